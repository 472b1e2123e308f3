/*
 * Holds one record of twelve nullable fields, each with a getter and a setter, and no logic beyond
 * storing and returning values. Objects start empty, with only an id, or with every field set
 * through the long constructor. Nothing checks or converts the values, so callers decide what null
 * or an empty string means in each field.
 */
package ir.co.mimeza.drsaina.model;

public class hospitalsbase {

    /**
     * The id is a boxed Long, null until assigned. Use equals rather than == when comparing two
     * ids.
     */
    private Long id;
    private String hospitalBaseGuid;
    private String hospitalBaseGooglePoint;
    /**
     * City and province are Integers, and unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer hospitalBaseCity;
    private Integer hospitalBaseProvince;
    private String hospitalBaseCaption;
    private String hospitalBaseAddress;
    /**
     * A free-form String that is stored as given, with no parsing.
     */
    private String hospitalBaseAdditional;
    private String hospitalBasePhoto;
    private String hospitalBaseComment;
    /**
     * hospitalBaseServicest is a single String, and this class neither splits nor parses it.
     */
    private String hospitalBaseServicest;
    /**
     * chose may be true, false or null. Boolean.TRUE.equals(getChose()) avoids the
     * NullPointerException that unboxing a null would cause.
     */
    private Boolean chose;

    /**
     * Leaves all twelve fields null.
     */
    public hospitalsbase() {
    }

    /**
     * Sets only the id and leaves the other fields null.
     */
    public hospitalsbase(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order, and most are Strings. Swapping neighbours
     * such as caption and address compiles but silently stores values in the wrong fields.
     */
    public hospitalsbase(Long id, String hospitalBaseGuid, String hospitalBaseGooglePoint, Integer hospitalBaseCity, Integer hospitalBaseProvince, String hospitalBaseCaption, String hospitalBaseAddress, String hospitalBaseAdditional, String hospitalBasePhoto, String hospitalBaseComment, String hospitalBaseServicest, Boolean chose) {
        this.id = id;
        this.hospitalBaseGuid = hospitalBaseGuid;
        this.hospitalBaseGooglePoint = hospitalBaseGooglePoint;
        this.hospitalBaseCity = hospitalBaseCity;
        this.hospitalBaseProvince = hospitalBaseProvince;
        this.hospitalBaseCaption = hospitalBaseCaption;
        this.hospitalBaseAddress = hospitalBaseAddress;
        this.hospitalBaseAdditional = hospitalBaseAdditional;
        this.hospitalBasePhoto = hospitalBasePhoto;
        this.hospitalBaseComment = hospitalBaseComment;
        this.hospitalBaseServicest = hospitalBaseServicest;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHospitalBaseGuid() {
        return hospitalBaseGuid;
    }

    public void setHospitalBaseGuid(String hospitalBaseGuid) {
        this.hospitalBaseGuid = hospitalBaseGuid;
    }

    public String getHospitalBaseGooglePoint() {
        return hospitalBaseGooglePoint;
    }

    public void setHospitalBaseGooglePoint(String hospitalBaseGooglePoint) {
        this.hospitalBaseGooglePoint = hospitalBaseGooglePoint;
    }

    public Integer getHospitalBaseCity() {
        return hospitalBaseCity;
    }

    public void setHospitalBaseCity(Integer hospitalBaseCity) {
        this.hospitalBaseCity = hospitalBaseCity;
    }

    public Integer getHospitalBaseProvince() {
        return hospitalBaseProvince;
    }

    public void setHospitalBaseProvince(Integer hospitalBaseProvince) {
        this.hospitalBaseProvince = hospitalBaseProvince;
    }

    public String getHospitalBaseCaption() {
        return hospitalBaseCaption;
    }

    public void setHospitalBaseCaption(String hospitalBaseCaption) {
        this.hospitalBaseCaption = hospitalBaseCaption;
    }

    public String getHospitalBaseAddress() {
        return hospitalBaseAddress;
    }

    public void setHospitalBaseAddress(String hospitalBaseAddress) {
        this.hospitalBaseAddress = hospitalBaseAddress;
    }

    public String getHospitalBaseAdditional() {
        return hospitalBaseAdditional;
    }

    public void setHospitalBaseAdditional(String hospitalBaseAdditional) {
        this.hospitalBaseAdditional = hospitalBaseAdditional;
    }

    public String getHospitalBasePhoto() {
        return hospitalBasePhoto;
    }

    public void setHospitalBasePhoto(String hospitalBasePhoto) {
        this.hospitalBasePhoto = hospitalBasePhoto;
    }

    public String getHospitalBaseComment() {
        return hospitalBaseComment;
    }

    public void setHospitalBaseComment(String hospitalBaseComment) {
        this.hospitalBaseComment = hospitalBaseComment;
    }

    public String getHospitalBaseServicest() {
        return hospitalBaseServicest;
    }

    public void setHospitalBaseServicest(String hospitalBaseServicest) {
        this.hospitalBaseServicest = hospitalBaseServicest;
    }

    /**
     * Returns the stored Boolean, which may be null.
     */
    public Boolean getChose() {
        return chose;
    }

    /**
     * Accepts null as well as true or false.
     */
    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
