/*
 * A plain mutable bean holding a Long id, an int ddlID, a nullable Integer SpecialtyId and a
 * SpecialtyCaption String. Values are set through the constructors or setters without any checks.
 */
package ir.co.mimeza.drsaina.model;

public class spetialityOrginal {

    private Long id;
    /**
     * Primitive int, so it defaults to 0 when an instance is built empty or with only an id, and
     * it never reads as null.
     */
    private int ddlID;
    private Integer SpecialtyId;
    private String SpecialtyCaption;

    public spetialityOrginal() {
    }

    public spetialityOrginal(Long id) {
        this.id = id;
    }

    public spetialityOrginal(Long id, int ddlID, Integer SpecialtyId, String SpecialtyCaption) {
        this.id = id;
        this.ddlID = ddlID;
        this.SpecialtyId = SpecialtyId;
        this.SpecialtyCaption = SpecialtyCaption;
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

    public Integer getSpecialtyId() {
        return SpecialtyId;
    }

    public void setSpecialtyId(Integer SpecialtyId) {
        this.SpecialtyId = SpecialtyId;
    }

    public String getSpecialtyCaption() {
        return SpecialtyCaption;
    }

    public void setSpecialtyCaption(String SpecialtyCaption) {
        this.SpecialtyCaption = SpecialtyCaption;
    }

}
