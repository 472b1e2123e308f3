/*
 * Plain holder for one filter's caption, id and type. Each field has a getter and a setter that
 * store and return the value as given, null included.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

/**
 * One filter chip. Type is "category" or "province".
 */
public class structsFilter {
    private String caption;
    private String id;
    private String type;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
