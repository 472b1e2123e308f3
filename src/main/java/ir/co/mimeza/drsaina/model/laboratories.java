/*
 * Holds one row of the LABORATORIES table: an id, four text fields, an Integer province value and
 * a Boolean chose flag. Every field is a boxed type, so any of them can be null. Each field has a
 * plain getter and setter.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "LABORATORIES".
 */
public class laboratories {

    private Long id;
    private String laboratoryGuid;
    private String laboratoryCaption;
    private String laboratoryAddress;
    private String laboratoryComment;
    private Integer laboratoryProvince;
    /**
     * A Boolean rather than a boolean, so "not set" (null) can be told apart from false.
     * laboratoriesDao stores it as NULL, 0 or 1.
     */
    private Boolean chose;

    public laboratories() {
    }

    public laboratories(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the table's column order, which is the order laboratoriesDao.readEntity
     * passes values in.
     */
    public laboratories(Long id, String laboratoryGuid, String laboratoryCaption, String laboratoryAddress, String laboratoryComment, Integer laboratoryProvince, Boolean chose) {
        this.id = id;
        this.laboratoryGuid = laboratoryGuid;
        this.laboratoryCaption = laboratoryCaption;
        this.laboratoryAddress = laboratoryAddress;
        this.laboratoryComment = laboratoryComment;
        this.laboratoryProvince = laboratoryProvince;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLaboratoryGuid() {
        return laboratoryGuid;
    }

    public void setLaboratoryGuid(String laboratoryGuid) {
        this.laboratoryGuid = laboratoryGuid;
    }

    public String getLaboratoryCaption() {
        return laboratoryCaption;
    }

    public void setLaboratoryCaption(String laboratoryCaption) {
        this.laboratoryCaption = laboratoryCaption;
    }

    public String getLaboratoryAddress() {
        return laboratoryAddress;
    }

    public void setLaboratoryAddress(String laboratoryAddress) {
        this.laboratoryAddress = laboratoryAddress;
    }

    public String getLaboratoryComment() {
        return laboratoryComment;
    }

    public void setLaboratoryComment(String laboratoryComment) {
        this.laboratoryComment = laboratoryComment;
    }

    public Integer getLaboratoryProvince() {
        return laboratoryProvince;
    }

    public void setLaboratoryProvince(Integer laboratoryProvince) {
        this.laboratoryProvince = laboratoryProvince;
    }

    public Boolean getChose() {
        return chose;
    }

    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
