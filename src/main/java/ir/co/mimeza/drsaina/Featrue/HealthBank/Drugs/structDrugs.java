/*
 * Plain data holder for one drug entry with five string fields. Each field has a getter and a
 * setter that store and return the value as given, with no checks, so any field stays null until
 * it is set. Nothing in the class fills the object; callers set each field.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Drugs;

/**
 * One drug row of the drug list: guid, Persian and Latin names, description and photo.
 */
public class structDrugs {
    private String guid;
    private String caption;
    private String captionEn;
    private String address;
    private String image;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaptionEn() {
        return captionEn;
    }

    public void setCaptionEn(String captionEn) {
        this.captionEn = captionEn;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
