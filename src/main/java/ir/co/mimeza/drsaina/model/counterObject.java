/*
 * Holds an id, objectName, objectCaption, cityName and a count as nullable boxed fields. They can
 * be set all at once through the five-argument constructor or one at a time through the setters.
 * Because the fields are boxed, count and id may be null as well as zero.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "COUNTER_OBJECT".
 */
public class counterObject {

    private Long id;
    private String objectName;
    private String objectCaption;
    private String cityName;
    private Integer count;

    public counterObject() {
    }

    public counterObject(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in the order they are declared. Callers that build an instance from
     * query results must pass values in this same order.
     */
    public counterObject(Long id, String objectName, String objectCaption, String cityName, Integer count) {
        this.id = id;
        this.objectName = objectName;
        this.objectCaption = objectCaption;
        this.cityName = cityName;
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getObjectCaption() {
        return objectCaption;
    }

    public void setObjectCaption(String objectCaption) {
        this.objectCaption = objectCaption;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
