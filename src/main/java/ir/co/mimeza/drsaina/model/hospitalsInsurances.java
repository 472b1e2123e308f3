/*
 * Entity whose only state is a nullable Long id, read and written by hospitalsInsurancesDao.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "HOSPITALS_INSURANCES".
 */
public class hospitalsInsurances {

    private Long id;

    public hospitalsInsurances() {
    }

    public hospitalsInsurances(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
