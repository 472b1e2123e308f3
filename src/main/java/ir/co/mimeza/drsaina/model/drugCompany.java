/*
 * Plain data holder for one drug company: a Long key, a drugCompanyGuid string, a
 * drugCompanyCaption string and an Integer drugCompanyId, all nullable and stored as given.
 */
package ir.co.mimeza.drsaina.model;

public class drugCompany {

    private Long id;
    private String drugCompanyGuid;
    private String drugCompanyCaption;
    /**
     * Integer, separate from the Long id key; nothing here keeps the two equal.
     */
    private Integer drugCompanyId;

    public drugCompany() {
    }

    public drugCompany(Long id) {
        this.id = id;
    }

    /**
     * Order is id, guid, caption, drugCompanyId; guid and caption are both Strings, so swapping
     * them compiles without error.
     */
    public drugCompany(Long id, String drugCompanyGuid, String drugCompanyCaption, Integer drugCompanyId) {
        this.id = id;
        this.drugCompanyGuid = drugCompanyGuid;
        this.drugCompanyCaption = drugCompanyCaption;
        this.drugCompanyId = drugCompanyId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDrugCompanyGuid() {
        return drugCompanyGuid;
    }

    public void setDrugCompanyGuid(String drugCompanyGuid) {
        this.drugCompanyGuid = drugCompanyGuid;
    }

    public String getDrugCompanyCaption() {
        return drugCompanyCaption;
    }

    public void setDrugCompanyCaption(String drugCompanyCaption) {
        this.drugCompanyCaption = drugCompanyCaption;
    }

    public Integer getDrugCompanyId() {
        return drugCompanyId;
    }

    public void setDrugCompanyId(Integer drugCompanyId) {
        this.drugCompanyId = drugCompanyId;
    }

}
