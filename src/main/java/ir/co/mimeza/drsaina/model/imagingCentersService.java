/*
 * Holds one row of IMAGING_CENTERS_SERVICE, which stores only a nullable Long id.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "IMAGING_CENTERS_SERVICE".
 */
public class imagingCentersService {

    private Long id;

    public imagingCentersService() {
    }

    public imagingCentersService(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
