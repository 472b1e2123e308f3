/*
 * A plain value object for one named entry tied to a herbalID, holding a name, a caption, a value
 * and an Integer stats field, with a getter and setter for each.
 */
package ir.co.mimeza.drsaina.model;

public class herbalsProperties {

    private Long id;
    /**
     * Boxed Integer, so unlike herbalsPhotos.herbalId it may be null, and callers must check it
     * before unboxing.
     */
    private Integer herbalID;
    private String herbalPropertyName;
    private String herbalPropertyCaption;
    private String herbalPropertyValue;
    /**
     * Also boxed and nullable, so unboxing a null here to int throws NullPointerException.
     */
    private Integer herbalPropertyStats;

    /**
     * Leaves every field null.
     */
    public herbalsProperties() {
    }

    public herbalsProperties(Long id) {
        this.id = id;
    }

    /**
     * Sets all six fields in declaration order, storing the arguments as given.
     */
    public herbalsProperties(Long id, Integer herbalID, String herbalPropertyName, String herbalPropertyCaption, String herbalPropertyValue, Integer herbalPropertyStats) {
        this.id = id;
        this.herbalID = herbalID;
        this.herbalPropertyName = herbalPropertyName;
        this.herbalPropertyCaption = herbalPropertyCaption;
        this.herbalPropertyValue = herbalPropertyValue;
        this.herbalPropertyStats = herbalPropertyStats;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getHerbalID() {
        return herbalID;
    }

    public void setHerbalID(Integer herbalID) {
        this.herbalID = herbalID;
    }

    public String getHerbalPropertyName() {
        return herbalPropertyName;
    }

    public void setHerbalPropertyName(String herbalPropertyName) {
        this.herbalPropertyName = herbalPropertyName;
    }

    public String getHerbalPropertyCaption() {
        return herbalPropertyCaption;
    }

    public void setHerbalPropertyCaption(String herbalPropertyCaption) {
        this.herbalPropertyCaption = herbalPropertyCaption;
    }

    public String getHerbalPropertyValue() {
        return herbalPropertyValue;
    }

    public void setHerbalPropertyValue(String herbalPropertyValue) {
        this.herbalPropertyValue = herbalPropertyValue;
    }

    public Integer getHerbalPropertyStats() {
        return herbalPropertyStats;
    }

    public void setHerbalPropertyStats(Integer herbalPropertyStats) {
        this.herbalPropertyStats = herbalPropertyStats;
    }

}
