/*
 * Holds one hospital record as a mutable bean of seventeen nullable fields, each with a getter and
 * a setter, and no logic of its own. Objects start empty, with only an id, or with every field
 * set. Values are stored and returned exactly as given, with no checks or conversion, so any
 * validation has to happen in the code that fills them.
 */
package ir.co.mimeza.drsaina.model;

public class hospitals {

    /**
     * The id is a boxed Long and may be null before a key is given. Compare ids with equals,
     * because == on Long compares references outside the small cached range.
     */
    private Long id;
    private String hospitalGuid;
    private String hospitalGooglePoint;
    /**
     * City and province are boxed Integers, so unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer hospitalCity;
    private Integer hospitalProvince;
    private String hospitalCaption;
    private String hospitalAddress;
    private String hospitalParaClinic;
    private String hospitalClinic;
    private String hospitalPhoto;
    private String hospitalComment;
    private String hospitalServices;
    private String hospitalStarSections;
    /**
     * A null bed count is distinct from 0. Code that sums or compares counts must handle null
     * before unboxing.
     */
    private Integer hospitalBedCount;
    private Integer hospitalActivityType;
    private Integer hospitalType;
    /**
     * chose has three states: true, false and null. Writing if (getChose()) throws when it is
     * null, while Boolean.TRUE.equals(getChose()) treats null as false.
     */
    private Boolean chose;

    /**
     * Leaves every field null, including chose and the numeric fields.
     */
    public hospitals() {
    }

    /**
     * Sets only the id and leaves the other sixteen fields null.
     */
    public hospitals(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order, and many neighbouring ones are Strings.
     * Swapping two of them, such as caption and address, still compiles and silently stores each
     * value in the wrong field.
     */
    public hospitals(Long id, String hospitalGuid, String hospitalGooglePoint, Integer hospitalCity, Integer hospitalProvince, String hospitalCaption, String hospitalAddress, String hospitalParaClinic, String hospitalClinic, String hospitalPhoto, String hospitalComment, String hospitalServices, String hospitalStarSections, Integer hospitalBedCount, Integer hospitalActivityType, Integer hospitalType, Boolean chose) {
        this.id = id;
        this.hospitalGuid = hospitalGuid;
        this.hospitalGooglePoint = hospitalGooglePoint;
        this.hospitalCity = hospitalCity;
        this.hospitalProvince = hospitalProvince;
        this.hospitalCaption = hospitalCaption;
        this.hospitalAddress = hospitalAddress;
        this.hospitalParaClinic = hospitalParaClinic;
        this.hospitalClinic = hospitalClinic;
        this.hospitalPhoto = hospitalPhoto;
        this.hospitalComment = hospitalComment;
        this.hospitalServices = hospitalServices;
        this.hospitalStarSections = hospitalStarSections;
        this.hospitalBedCount = hospitalBedCount;
        this.hospitalActivityType = hospitalActivityType;
        this.hospitalType = hospitalType;
        this.chose = chose;
    }

    /**
     * Returns the stored Long itself, which is null until an id is set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHospitalGuid() {
        return hospitalGuid;
    }

    public void setHospitalGuid(String hospitalGuid) {
        this.hospitalGuid = hospitalGuid;
    }

    public String getHospitalGooglePoint() {
        return hospitalGooglePoint;
    }

    public void setHospitalGooglePoint(String hospitalGooglePoint) {
        this.hospitalGooglePoint = hospitalGooglePoint;
    }

    public Integer getHospitalCity() {
        return hospitalCity;
    }

    public void setHospitalCity(Integer hospitalCity) {
        this.hospitalCity = hospitalCity;
    }

    public Integer getHospitalProvince() {
        return hospitalProvince;
    }

    public void setHospitalProvince(Integer hospitalProvince) {
        this.hospitalProvince = hospitalProvince;
    }

    public String getHospitalCaption() {
        return hospitalCaption;
    }

    public void setHospitalCaption(String hospitalCaption) {
        this.hospitalCaption = hospitalCaption;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public String getHospitalParaClinic() {
        return hospitalParaClinic;
    }

    public void setHospitalParaClinic(String hospitalParaClinic) {
        this.hospitalParaClinic = hospitalParaClinic;
    }

    public String getHospitalClinic() {
        return hospitalClinic;
    }

    public void setHospitalClinic(String hospitalClinic) {
        this.hospitalClinic = hospitalClinic;
    }

    public String getHospitalPhoto() {
        return hospitalPhoto;
    }

    public void setHospitalPhoto(String hospitalPhoto) {
        this.hospitalPhoto = hospitalPhoto;
    }

    public String getHospitalComment() {
        return hospitalComment;
    }

    public void setHospitalComment(String hospitalComment) {
        this.hospitalComment = hospitalComment;
    }

    public String getHospitalServices() {
        return hospitalServices;
    }

    public void setHospitalServices(String hospitalServices) {
        this.hospitalServices = hospitalServices;
    }

    public String getHospitalStarSections() {
        return hospitalStarSections;
    }

    public void setHospitalStarSections(String hospitalStarSections) {
        this.hospitalStarSections = hospitalStarSections;
    }

    public Integer getHospitalBedCount() {
        return hospitalBedCount;
    }

    public void setHospitalBedCount(Integer hospitalBedCount) {
        this.hospitalBedCount = hospitalBedCount;
    }

    public Integer getHospitalActivityType() {
        return hospitalActivityType;
    }

    public void setHospitalActivityType(Integer hospitalActivityType) {
        this.hospitalActivityType = hospitalActivityType;
    }

    public Integer getHospitalType() {
        return hospitalType;
    }

    /**
     * Accepts null, which clears the value rather than setting it to 0.
     */
    public void setHospitalType(Integer hospitalType) {
        this.hospitalType = hospitalType;
    }

    /**
     * May return null, so callers must not unbox the result directly.
     */
    public Boolean getChose() {
        return chose;
    }

    /**
     * Stores the given Boolean as is, including null.
     */
    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
