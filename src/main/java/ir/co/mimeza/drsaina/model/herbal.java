/*
 * Holds one row of the HERBAL table as a plain object with a getter and setter for each column.
 * herbalDao builds it through the all-fields constructor or fills it through the setters, and
 * reads the getters when it writes the row back.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "HERBAL".
 */
public class herbal {

    /**
     * Null until the row is inserted; herbalDao then sets it to the rowid SQLite assigned.
     */
    private Long id;
    /**
     * Must be non-null and distinct across rows before insert, because herbalDao binds it without
     * a null check and the column is NOT NULL UNIQUE.
     */
    private String herbalGuid;
    private String herbalCaption;
    private String herbalCaptionEnglish;
    private Integer herbalGdaroeiID;
    private String herbalComment;
    private String herbalProperties;
    private String herbalNature;
    private String herbaluseRecipe;
    private String herbalPhoto;
    /**
     * Boxed so it can be null, which is stored as NULL; true and false go to the CHOSE column as 1
     * and 0.
     */
    private Boolean chose;

    /**
     * Leaves all fields null, so the guid must be set before this object can be inserted.
     */
    public herbal() {
    }

    public herbal(Long id) {
        this.id = id;
    }

    /**
     * The parameter order equals the column ordinals in herbalDao.Properties, and
     * herbalDao.readEntity relies on that when it passes cursor values by position. Reordering
     * these parameters would put values into the wrong fields.
     */
    public herbal(Long id, String herbalGuid, String herbalCaption, String herbalCaptionEnglish, Integer herbalGdaroeiID, String herbalComment, String herbalProperties, String herbalNature, String herbaluseRecipe, String herbalPhoto, Boolean chose) {
        this.id = id;
        this.herbalGuid = herbalGuid;
        this.herbalCaption = herbalCaption;
        this.herbalCaptionEnglish = herbalCaptionEnglish;
        this.herbalGdaroeiID = herbalGdaroeiID;
        this.herbalComment = herbalComment;
        this.herbalProperties = herbalProperties;
        this.herbalNature = herbalNature;
        this.herbaluseRecipe = herbaluseRecipe;
        this.herbalPhoto = herbalPhoto;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHerbalGuid() {
        return herbalGuid;
    }

    public void setHerbalGuid(String herbalGuid) {
        this.herbalGuid = herbalGuid;
    }

    public String getHerbalCaption() {
        return herbalCaption;
    }

    public void setHerbalCaption(String herbalCaption) {
        this.herbalCaption = herbalCaption;
    }

    public String getHerbalCaptionEnglish() {
        return herbalCaptionEnglish;
    }

    public void setHerbalCaptionEnglish(String herbalCaptionEnglish) {
        this.herbalCaptionEnglish = herbalCaptionEnglish;
    }

    public Integer getHerbalGdaroeiID() {
        return herbalGdaroeiID;
    }

    public void setHerbalGdaroeiID(Integer herbalGdaroeiID) {
        this.herbalGdaroeiID = herbalGdaroeiID;
    }

    public String getHerbalComment() {
        return herbalComment;
    }

    public void setHerbalComment(String herbalComment) {
        this.herbalComment = herbalComment;
    }

    public String getHerbalProperties() {
        return herbalProperties;
    }

    public void setHerbalProperties(String herbalProperties) {
        this.herbalProperties = herbalProperties;
    }

    public String getHerbalNature() {
        return herbalNature;
    }

    public void setHerbalNature(String herbalNature) {
        this.herbalNature = herbalNature;
    }

    public String getHerbaluseRecipe() {
        return herbaluseRecipe;
    }

    public void setHerbaluseRecipe(String herbaluseRecipe) {
        this.herbaluseRecipe = herbaluseRecipe;
    }

    public String getHerbalPhoto() {
        return herbalPhoto;
    }

    public void setHerbalPhoto(String herbalPhoto) {
        this.herbalPhoto = herbalPhoto;
    }

    public Boolean getChose() {
        return chose;
    }

    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
