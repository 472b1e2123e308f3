/*
 * Links a Long imagingCenterId to an Integer InsurancesId under its own Long id, as a plain bean
 * that stores values without checks.
 */
package ir.co.mimeza.drsaina.model;

public class imagingCentersInsurances {

    private Long id;
    /**
     * A Long here and an Integer in InsurancesId, so mixing the two needs an explicit conversion.
     * Either may be null, and nothing here checks that a matching record exists.
     */
    private Long imagingCenterId;
    private Integer InsurancesId;

    public imagingCentersInsurances() {
    }

    public imagingCentersInsurances(Long id) {
        this.id = id;
    }

    public imagingCentersInsurances(Long id, Long imagingCenterId, Integer InsurancesId) {
        this.id = id;
        this.imagingCenterId = imagingCenterId;
        this.InsurancesId = InsurancesId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getImagingCenterId() {
        return imagingCenterId;
    }

    public void setImagingCenterId(Long imagingCenterId) {
        this.imagingCenterId = imagingCenterId;
    }

    public Integer getInsurancesId() {
        return InsurancesId;
    }

    public void setInsurancesId(Integer InsurancesId) {
        this.InsurancesId = InsurancesId;
    }

}
