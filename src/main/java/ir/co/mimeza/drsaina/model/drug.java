/*
 * Plain data holder for one drug record: a Long key, a drugGuid string, an Integer drugId,
 * fourteen more String fields, two Integer group ids and a Boolean chose flag. It only stores what
 * it is given. No field is validated, trimmed or defaulted, and every field is a reference type,
 * so any of them can be null. Objects are built empty, with only the key, or with all twenty
 * values through the long constructor. After that they are read and changed through getters and
 * setters.
 */
package ir.co.mimeza.drsaina.model;

public class drug {

    /**
     * Key of the record, a Long distinct from the Integer drugId; nothing here keeps the two in
     * step.
     */
    private Long id;
    /**
     * Held as a plain String with no format check.
     */
    private String drugGuid;
    private Integer drugId;
    /**
     * The fourteen String fields from here down carry no length or content rules in this class;
     * null means the value was never set.
     */
    private String drugCaption;
    private String drugName;
    private String drugSideeffects;
    private String drugUseInperegnancy;
    private String drugStyles;
    private String drugAndikasion;
    private String drugMekanism;
    private String drugTadakholatmohem;
    private String drugMavaredmanemasraf;
    private String drugMohemtarin;
    private String drugMasrafdarshirdehi;
    private String drugNokatepezeshki;
    private String drugShayetarin;
    private String drugSharayetnegahdari;
    /**
     * Integer rather than int, so an unset group id stays null instead of becoming 0.
     */
    private Integer drugGroupId;
    private Integer drugGroupTreatmentId;
    /**
     * Boolean with three states, true, false and null; null is what the no-arg and id-only
     * constructors leave.
     */
    private Boolean chose;

    /**
     * Leaves every field null, including chose and the Integer ids.
     */
    public drug() {
    }

    public drug(Long id) {
        this.id = id;
    }

    /**
     * Arguments must follow the field order exactly. With fourteen String parameters in a row,
     * swapping two of them still compiles and silently stores values in the wrong fields.
     */
    public drug(Long id, String drugGuid, Integer drugId, String drugCaption, String drugName, String drugSideeffects, String drugUseInperegnancy, String drugStyles, String drugAndikasion, String drugMekanism, String drugTadakholatmohem, String drugMavaredmanemasraf, String drugMohemtarin, String drugMasrafdarshirdehi, String drugNokatepezeshki, String drugShayetarin, String drugSharayetnegahdari, Integer drugGroupId, Integer drugGroupTreatmentId, Boolean chose) {
        this.id = id;
        this.drugGuid = drugGuid;
        this.drugId = drugId;
        this.drugCaption = drugCaption;
        this.drugName = drugName;
        this.drugSideeffects = drugSideeffects;
        this.drugUseInperegnancy = drugUseInperegnancy;
        this.drugStyles = drugStyles;
        this.drugAndikasion = drugAndikasion;
        this.drugMekanism = drugMekanism;
        this.drugTadakholatmohem = drugTadakholatmohem;
        this.drugMavaredmanemasraf = drugMavaredmanemasraf;
        this.drugMohemtarin = drugMohemtarin;
        this.drugMasrafdarshirdehi = drugMasrafdarshirdehi;
        this.drugNokatepezeshki = drugNokatepezeshki;
        this.drugShayetarin = drugShayetarin;
        this.drugSharayetnegahdari = drugSharayetnegahdari;
        this.drugGroupId = drugGroupId;
        this.drugGroupTreatmentId = drugGroupTreatmentId;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDrugGuid() {
        return drugGuid;
    }

    public void setDrugGuid(String drugGuid) {
        this.drugGuid = drugGuid;
    }

    /**
     * Returns null, not 0, when drugId was never set.
     */
    public Integer getDrugId() {
        return drugId;
    }

    public void setDrugId(Integer drugId) {
        this.drugId = drugId;
    }

    public String getDrugCaption() {
        return drugCaption;
    }

    public void setDrugCaption(String drugCaption) {
        this.drugCaption = drugCaption;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugSideeffects() {
        return drugSideeffects;
    }

    public void setDrugSideeffects(String drugSideeffects) {
        this.drugSideeffects = drugSideeffects;
    }

    public String getDrugUseInperegnancy() {
        return drugUseInperegnancy;
    }

    public void setDrugUseInperegnancy(String drugUseInperegnancy) {
        this.drugUseInperegnancy = drugUseInperegnancy;
    }

    public String getDrugStyles() {
        return drugStyles;
    }

    public void setDrugStyles(String drugStyles) {
        this.drugStyles = drugStyles;
    }

    public String getDrugAndikasion() {
        return drugAndikasion;
    }

    public void setDrugAndikasion(String drugAndikasion) {
        this.drugAndikasion = drugAndikasion;
    }

    public String getDrugMekanism() {
        return drugMekanism;
    }

    public void setDrugMekanism(String drugMekanism) {
        this.drugMekanism = drugMekanism;
    }

    public String getDrugTadakholatmohem() {
        return drugTadakholatmohem;
    }

    public void setDrugTadakholatmohem(String drugTadakholatmohem) {
        this.drugTadakholatmohem = drugTadakholatmohem;
    }

    public String getDrugMavaredmanemasraf() {
        return drugMavaredmanemasraf;
    }

    public void setDrugMavaredmanemasraf(String drugMavaredmanemasraf) {
        this.drugMavaredmanemasraf = drugMavaredmanemasraf;
    }

    public String getDrugMohemtarin() {
        return drugMohemtarin;
    }

    public void setDrugMohemtarin(String drugMohemtarin) {
        this.drugMohemtarin = drugMohemtarin;
    }

    public String getDrugMasrafdarshirdehi() {
        return drugMasrafdarshirdehi;
    }

    public void setDrugMasrafdarshirdehi(String drugMasrafdarshirdehi) {
        this.drugMasrafdarshirdehi = drugMasrafdarshirdehi;
    }

    public String getDrugNokatepezeshki() {
        return drugNokatepezeshki;
    }

    public void setDrugNokatepezeshki(String drugNokatepezeshki) {
        this.drugNokatepezeshki = drugNokatepezeshki;
    }

    public String getDrugShayetarin() {
        return drugShayetarin;
    }

    public void setDrugShayetarin(String drugShayetarin) {
        this.drugShayetarin = drugShayetarin;
    }

    public String getDrugSharayetnegahdari() {
        return drugSharayetnegahdari;
    }

    public void setDrugSharayetnegahdari(String drugSharayetnegahdari) {
        this.drugSharayetnegahdari = drugSharayetnegahdari;
    }

    public Integer getDrugGroupId() {
        return drugGroupId;
    }

    public void setDrugGroupId(Integer drugGroupId) {
        this.drugGroupId = drugGroupId;
    }

    public Integer getDrugGroupTreatmentId() {
        return drugGroupTreatmentId;
    }

    public void setDrugGroupTreatmentId(Integer drugGroupTreatmentId) {
        this.drugGroupTreatmentId = drugGroupTreatmentId;
    }

    /**
     * Returns the boxed value; unboxing it into a boolean throws NullPointerException when it is
     * null, so callers should check for null first.
     */
    public Boolean getChose() {
        return chose;
    }

    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
