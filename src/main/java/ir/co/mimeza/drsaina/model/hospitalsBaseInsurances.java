/*
 * Links a Long hospitalsBaseId to an Integer InsurancesId under its own Long id, as a plain bean
 * that stores values without checks.
 */
package ir.co.mimeza.drsaina.model;

public class hospitalsBaseInsurances {

    private Long id;
    private Long hospitalsBaseId;
    /**
     * This field is an Integer while hospitalsBaseId is a Long, so comparing or copying between
     * the two needs an explicit conversion. Either may be null.
     */
    private Integer InsurancesId;

    public hospitalsBaseInsurances() {
    }

    public hospitalsBaseInsurances(Long id) {
        this.id = id;
    }

    public hospitalsBaseInsurances(Long id, Long hospitalsBaseId, Integer InsurancesId) {
        this.id = id;
        this.hospitalsBaseId = hospitalsBaseId;
        this.InsurancesId = InsurancesId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getHospitalsBaseId() {
        return hospitalsBaseId;
    }

    public void setHospitalsBaseId(Long hospitalsBaseId) {
        this.hospitalsBaseId = hospitalsBaseId;
    }

    public Integer getInsurancesId() {
        return InsurancesId;
    }

    public void setInsurancesId(Integer InsurancesId) {
        this.InsurancesId = InsurancesId;
    }

}
