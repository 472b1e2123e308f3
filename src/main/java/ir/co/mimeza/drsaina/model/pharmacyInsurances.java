/*
 * Pairs a Long named PharmacyId with an Integer named InsurancesId under its own Long id, as a
 * plain mutable bean. All three are nullable wrappers and are stored exactly as given.
 */
package ir.co.mimeza.drsaina.model;

public class pharmacyInsurances {

    private Long id;
    private Long PharmacyId;
    private Integer InsurancesId;

    public pharmacyInsurances() {
    }

    public pharmacyInsurances(Long id) {
        this.id = id;
    }

    /**
     * PharmacyId is a Long while InsurancesId is an Integer, so the two ids have different widths.
     */
    public pharmacyInsurances(Long id, Long PharmacyId, Integer InsurancesId) {
        this.id = id;
        this.PharmacyId = PharmacyId;
        this.InsurancesId = InsurancesId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPharmacyId() {
        return PharmacyId;
    }

    public void setPharmacyId(Long PharmacyId) {
        this.PharmacyId = PharmacyId;
    }

    public Integer getInsurancesId() {
        return InsurancesId;
    }

    public void setInsurancesId(Integer InsurancesId) {
        this.InsurancesId = InsurancesId;
    }

}
