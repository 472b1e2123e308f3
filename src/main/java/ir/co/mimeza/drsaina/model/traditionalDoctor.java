/*
 * Holds one traditionalDoctor record as a plain mutable bean. It has a Long id, six Strings (guid,
 * caption, address, comment, phone number and photo) and a nullable Boolean named chose. Instances
 * are built empty, with only an id, or with all eight fields, and every value is stored exactly as
 * passed.
 */
package ir.co.mimeza.drsaina.model;

public class traditionalDoctor {

    /**
     * Null until one of the id-taking constructors or setId assigns it.
     */
    private Long id;
    private String traditionalDoctorGuid;
    private String traditionalDoctorCaption;
    private String traditionalDoctorAddress;
    private String traditionalDoctorComment;
    /**
     * Held as text rather than a number, so leading zeros and symbols such as "+" survive
     * unchanged; no format check is done here.
     */
    private String traditionalDoctorPhoneNumber;
    private String traditionalDoctorPhoto;
    /**
     * Nullable Boolean, so getChose can return null, and unboxing it directly in a condition
     * throws a NullPointerException.
     */
    private Boolean chose;

    public traditionalDoctor() {
    }

    public traditionalDoctor(Long id) {
        this.id = id;
    }

    /**
     * Six of the eight arguments are consecutive Strings, so swapping two of them, such as address
     * and comment, compiles but stores each in the wrong field.
     */
    public traditionalDoctor(Long id, String traditionalDoctorGuid, String traditionalDoctorCaption, String traditionalDoctorAddress, String traditionalDoctorComment, String traditionalDoctorPhoneNumber, String traditionalDoctorPhoto, Boolean chose) {
        this.id = id;
        this.traditionalDoctorGuid = traditionalDoctorGuid;
        this.traditionalDoctorCaption = traditionalDoctorCaption;
        this.traditionalDoctorAddress = traditionalDoctorAddress;
        this.traditionalDoctorComment = traditionalDoctorComment;
        this.traditionalDoctorPhoneNumber = traditionalDoctorPhoneNumber;
        this.traditionalDoctorPhoto = traditionalDoctorPhoto;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTraditionalDoctorGuid() {
        return traditionalDoctorGuid;
    }

    public void setTraditionalDoctorGuid(String traditionalDoctorGuid) {
        this.traditionalDoctorGuid = traditionalDoctorGuid;
    }

    public String getTraditionalDoctorCaption() {
        return traditionalDoctorCaption;
    }

    public void setTraditionalDoctorCaption(String traditionalDoctorCaption) {
        this.traditionalDoctorCaption = traditionalDoctorCaption;
    }

    public String getTraditionalDoctorAddress() {
        return traditionalDoctorAddress;
    }

    public void setTraditionalDoctorAddress(String traditionalDoctorAddress) {
        this.traditionalDoctorAddress = traditionalDoctorAddress;
    }

    public String getTraditionalDoctorComment() {
        return traditionalDoctorComment;
    }

    public void setTraditionalDoctorComment(String traditionalDoctorComment) {
        this.traditionalDoctorComment = traditionalDoctorComment;
    }

    public String getTraditionalDoctorPhoneNumber() {
        return traditionalDoctorPhoneNumber;
    }

    public void setTraditionalDoctorPhoneNumber(String traditionalDoctorPhoneNumber) {
        this.traditionalDoctorPhoneNumber = traditionalDoctorPhoneNumber;
    }

    public String getTraditionalDoctorPhoto() {
        return traditionalDoctorPhoto;
    }

    public void setTraditionalDoctorPhoto(String traditionalDoctorPhoto) {
        this.traditionalDoctorPhoto = traditionalDoctorPhoto;
    }

    public Boolean getChose() {
        return chose;
    }

    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
