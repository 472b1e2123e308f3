/*
 * Holds one city record as four nullable fields behind plain getters and setters, with an empty
 * constructor, an id-only constructor and an all-fields constructor.
 */
package ir.co.mimeza.drsaina.model;

public class city {

    private Long id;
    private String cityName;
    private String cityCaption;
    private String cityCode;

    public city() {
    }

    public city(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order. Three of them are Strings, so passing name, caption and
     * code in the wrong order still compiles and silently stores them under the wrong fields.
     */
    public city(Long id, String cityName, String cityCaption, String cityCode) {
        this.id = id;
        this.cityName = cityName;
        this.cityCaption = cityCaption;
        this.cityCode = cityCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCaption() {
        return cityCaption;
    }

    public void setCityCaption(String cityCaption) {
        this.cityCaption = cityCaption;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

}
