/*
 * Holds one clinic record as twelve nullable fields with plain getters and setters. No method
 * validates or converts any value: the location and service text stay raw Strings, and the city,
 * province, category and speciality values stay Integers. Besides the empty constructor, there is
 * an id-only constructor and an all-fields constructor whose argument order mirrors the field
 * declarations.
 */
package ir.co.mimeza.drsaina.model;

public class clinics {

    private Long id;
    private String clinicGuid;
    /**
     * Kept as a raw String; this class neither parses it into coordinates nor checks its format.
     */
    private String clinicGooglePoint;
    private Integer clinicCity;
    private Integer clinicProvince;
    private String clinicCaption;
    private String clinicAddress;
    private String clinicComment;
    private String clinicService;
    private Integer clinicCategories;
    private Integer clinicSpeciality;
    /**
     * A Boolean, so it has three states: null, true and false. Unboxing getChose() into a boolean
     * throws NullPointerException while the field is still null.
     */
    private Boolean chose;

    public clinics() {
    }

    /**
     * Leaves every field except id null, including chose, so callers that unbox the Boolean or
     * Integer getters must first set those fields.
     */
    public clinics(Long id) {
        this.id = id;
    }

    /**
     * The twelve arguments follow the field order. The four Integer and six String arguments
     * compile in any order among themselves, so swapping, for example, clinicCity and
     * clinicProvince goes undetected.
     */
    public clinics(Long id, String clinicGuid, String clinicGooglePoint, Integer clinicCity, Integer clinicProvince, String clinicCaption, String clinicAddress, String clinicComment, String clinicService, Integer clinicCategories, Integer clinicSpeciality, Boolean chose) {
        this.id = id;
        this.clinicGuid = clinicGuid;
        this.clinicGooglePoint = clinicGooglePoint;
        this.clinicCity = clinicCity;
        this.clinicProvince = clinicProvince;
        this.clinicCaption = clinicCaption;
        this.clinicAddress = clinicAddress;
        this.clinicComment = clinicComment;
        this.clinicService = clinicService;
        this.clinicCategories = clinicCategories;
        this.clinicSpeciality = clinicSpeciality;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClinicGuid() {
        return clinicGuid;
    }

    public void setClinicGuid(String clinicGuid) {
        this.clinicGuid = clinicGuid;
    }

    public String getClinicGooglePoint() {
        return clinicGooglePoint;
    }

    public void setClinicGooglePoint(String clinicGooglePoint) {
        this.clinicGooglePoint = clinicGooglePoint;
    }

    public Integer getClinicCity() {
        return clinicCity;
    }

    public void setClinicCity(Integer clinicCity) {
        this.clinicCity = clinicCity;
    }

    public Integer getClinicProvince() {
        return clinicProvince;
    }

    public void setClinicProvince(Integer clinicProvince) {
        this.clinicProvince = clinicProvince;
    }

    public String getClinicCaption() {
        return clinicCaption;
    }

    public void setClinicCaption(String clinicCaption) {
        this.clinicCaption = clinicCaption;
    }

    public String getClinicAddress() {
        return clinicAddress;
    }

    public void setClinicAddress(String clinicAddress) {
        this.clinicAddress = clinicAddress;
    }

    public String getClinicComment() {
        return clinicComment;
    }

    public void setClinicComment(String clinicComment) {
        this.clinicComment = clinicComment;
    }

    public String getClinicService() {
        return clinicService;
    }

    public void setClinicService(String clinicService) {
        this.clinicService = clinicService;
    }

    public Integer getClinicCategories() {
        return clinicCategories;
    }

    public void setClinicCategories(Integer clinicCategories) {
        this.clinicCategories = clinicCategories;
    }

    public Integer getClinicSpeciality() {
        return clinicSpeciality;
    }

    public void setClinicSpeciality(Integer clinicSpeciality) {
        this.clinicSpeciality = clinicSpeciality;
    }

    /**
     * Returns the stored wrapper as is. A caller testing it with if (getChose()) needs a non-null
     * value, or the unboxing throws.
     */
    public Boolean getChose() {
        return chose;
    }

    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
