/*
 * Holds only a nullable Long id, set through the one-argument constructor or setId.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "CLINICS_INSURANCES".
 */
public class clinicsInsurances {

    private Long id;

    public clinicsInsurances() {
    }

    public clinicsInsurances(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
