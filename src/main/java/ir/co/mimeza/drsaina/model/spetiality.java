/*
 * A plain mutable bean pairing a Long id with a set of ddl-named fields: an int ddlID, an Integer
 * ddlParentID, and three Strings for caption, value and type.
 */
package ir.co.mimeza.drsaina.model;

public class spetiality {

    private Long id;
    /**
     * Primitive int, so unlike ddlParentID it cannot be null, and it reads as 0 after the
     * no-argument or id-only constructor.
     */
    private int ddlID;
    /**
     * An Integer, so a null parent can be stored here, whereas ddlID always carries a number.
     */
    private Integer ddlParentID;
    private String ddlCaption;
    private String ddlValue;
    private String ddlType;

    public spetiality() {
    }

    public spetiality(Long id) {
        this.id = id;
    }

    /**
     * ddlID must be given as an int here, so passing a null Integer throws on unboxing.
     */
    public spetiality(Long id, int ddlID, Integer ddlParentID, String ddlCaption, String ddlValue, String ddlType) {
        this.id = id;
        this.ddlID = ddlID;
        this.ddlParentID = ddlParentID;
        this.ddlCaption = ddlCaption;
        this.ddlValue = ddlValue;
        this.ddlType = ddlType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDdlID() {
        return ddlID;
    }

    public void setDdlID(int ddlID) {
        this.ddlID = ddlID;
    }

    public Integer getDdlParentID() {
        return ddlParentID;
    }

    public void setDdlParentID(Integer ddlParentID) {
        this.ddlParentID = ddlParentID;
    }

    public String getDdlCaption() {
        return ddlCaption;
    }

    public void setDdlCaption(String ddlCaption) {
        this.ddlCaption = ddlCaption;
    }

    public String getDdlValue() {
        return ddlValue;
    }

    public void setDdlValue(String ddlValue) {
        this.ddlValue = ddlValue;
    }

    public String getDdlType() {
        return ddlType;
    }

    public void setDdlType(String ddlType) {
        this.ddlType = ddlType;
    }

}
