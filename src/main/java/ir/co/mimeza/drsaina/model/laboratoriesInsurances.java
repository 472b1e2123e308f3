/*
 * Holds a single nullable Long id for one row of LABORATORIES_INSURANCES;
 * laboratoriesInsurancesDao reads it into this object and writes it out from it.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "LABORATORIES_INSURANCES".
 */
public class laboratoriesInsurances {

    private Long id;

    public laboratoriesInsurances() {
    }

    public laboratoriesInsurances(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
