/*
 * Holds a single nullable Long id for one LABORATORIES_SERVICE row, read and written by
 * laboratoriesServiceDao.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "LABORATORIES_SERVICE".
 */
public class laboratoriesService {

    private Long id;

    public laboratoriesService() {
    }

    public laboratoriesService(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
