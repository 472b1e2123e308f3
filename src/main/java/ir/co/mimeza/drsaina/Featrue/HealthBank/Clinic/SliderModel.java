package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

/**
 * One clinic category of the slider: its image, id (sent as cid) and caption.
 */
public class SliderModel {
    private String imageUrl;
    private String id;
    private String caption;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
