/*
 * Plain data holder for one relation row. It has a Long key, an Integer drugId, an Integer
 * drugCompanyId, four strings and an Integer drugVaredkonnandeh. The two ids have the same types
 * as drug.getDrugId and drugCompany.getDrugCompanyId. It only stores and returns values, and
 * nothing checks that the ids match existing objects.
 */
package ir.co.mimeza.drsaina.model;

public class drugCompanyRelation {

    private Long id;
    /**
     * Integer like drug.drugId, so the two can be compared directly; null when unset.
     */
    private Integer drugId;
    private Integer drugCompanyId;
    private String drugRelaroinGuid;
    /**
     * An independent copy of a caption that is not read from any drug object, so it can differ
     * from drug.getDrugCaption.
     */
    private String drugCaption;
    private String drugNameTejari;
    private String drugLanguage;
    /**
     * Integer, so an unset value stays null rather than 0.
     */
    private Integer drugVaredkonnandeh;

    public drugCompanyRelation() {
    }

    public drugCompanyRelation(Long id) {
        this.id = id;
    }

    /**
     * Eight arguments in field order. drugRelaroinGuid, drugCaption, drugNameTejari and
     * drugLanguage are four adjacent Strings, so swapping two of them compiles silently.
     */
    public drugCompanyRelation(Long id, Integer drugId, Integer drugCompanyId, String drugRelaroinGuid, String drugCaption, String drugNameTejari, String drugLanguage, Integer drugVaredkonnandeh) {
        this.id = id;
        this.drugId = drugId;
        this.drugCompanyId = drugCompanyId;
        this.drugRelaroinGuid = drugRelaroinGuid;
        this.drugCaption = drugCaption;
        this.drugNameTejari = drugNameTejari;
        this.drugLanguage = drugLanguage;
        this.drugVaredkonnandeh = drugVaredkonnandeh;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDrugId() {
        return drugId;
    }

    public void setDrugId(Integer drugId) {
        this.drugId = drugId;
    }

    public Integer getDrugCompanyId() {
        return drugCompanyId;
    }

    public void setDrugCompanyId(Integer drugCompanyId) {
        this.drugCompanyId = drugCompanyId;
    }

    public String getDrugRelaroinGuid() {
        return drugRelaroinGuid;
    }

    public void setDrugRelaroinGuid(String drugRelaroinGuid) {
        this.drugRelaroinGuid = drugRelaroinGuid;
    }

    public String getDrugCaption() {
        return drugCaption;
    }

    public void setDrugCaption(String drugCaption) {
        this.drugCaption = drugCaption;
    }

    public String getDrugNameTejari() {
        return drugNameTejari;
    }

    public void setDrugNameTejari(String drugNameTejari) {
        this.drugNameTejari = drugNameTejari;
    }

    public String getDrugLanguage() {
        return drugLanguage;
    }

    public void setDrugLanguage(String drugLanguage) {
        this.drugLanguage = drugLanguage;
    }

    public Integer getDrugVaredkonnandeh() {
        return drugVaredkonnandeh;
    }

    public void setDrugVaredkonnandeh(Integer drugVaredkonnandeh) {
        this.drugVaredkonnandeh = drugVaredkonnandeh;
    }

}
