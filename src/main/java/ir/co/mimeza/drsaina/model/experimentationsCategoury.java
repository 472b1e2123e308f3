/*
 * Plain data holder for one row of the EXPERIMENTATIONS_CATEGOURY table: the local Long id, a
 * numeric CategouryID, an optional parent number, a caption and a name. The getters and setters
 * only read and write the fields, and every field is a nullable wrapper type.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "EXPERIMENTATIONS_CATEGOURY".
 */

public class experimentationsCategoury {

    private Long id;
    /**
     * CategouryID is its own number and is separate from id; the seeded rows in the DAO set it to
     * 1 through 6.
     */
    private Integer CategouryID;
    /**
     * Nullable; all six rows seeded by the DAO store NULL here.
     */
    private Integer CategouryParent;
    private String CategouryCaption;
    private String CategouryName;

    public experimentationsCategoury() {
    }

    public experimentationsCategoury(Long id) {
        this.id = id;
    }

    public experimentationsCategoury(Long id, Integer CategouryID, Integer CategouryParent, String CategouryCaption, String CategouryName) {
        this.id = id;
        this.CategouryID = CategouryID;
        this.CategouryParent = CategouryParent;
        this.CategouryCaption = CategouryCaption;
        this.CategouryName = CategouryName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCategouryID() {
        return CategouryID;
    }

    public void setCategouryID(Integer CategouryID) {
        this.CategouryID = CategouryID;
    }

    public Integer getCategouryParent() {
        return CategouryParent;
    }

    public void setCategouryParent(Integer CategouryParent) {
        this.CategouryParent = CategouryParent;
    }

    public String getCategouryCaption() {
        return CategouryCaption;
    }

    public void setCategouryCaption(String CategouryCaption) {
        this.CategouryCaption = CategouryCaption;
    }

    public String getCategouryName() {
        return CategouryName;
    }

    public void setCategouryName(String CategouryName) {
        this.CategouryName = CategouryName;
    }

}
