/*
 * Holds one imaging center record as a mutable bean of thirteen nullable fields, each with a
 * getter and a setter, and no logic of its own. Objects start empty, with only an id, or fully
 * populated through the long constructor. Values pass in and out unchanged and unchecked, so any
 * range, format or null rules belong to the code that fills or reads them.
 */
package ir.co.mimeza.drsaina.model;

public class imagingCenters {

    /**
     * A boxed Long id that is null until assigned. Compare ids with equals, not ==.
     */
    private Long id;
    private String imagingCenterGuid;
    private String imagingCenterCaption;
    private String imagingCenterGooglePoint;
    /**
     * Boxed Integers: city and province may be null, and unboxing a null throws
     * NullPointerException.
     */
    private Integer imagingCenterCity;
    private Integer imagingCenterProvince;
    /**
     * The category id is stored unchecked, so null, zero and negative values are all accepted.
     */
    private Integer imagingCenterCategoryId;
    /**
     * The name stands as written. This Integer is stored and returned unchanged, with no lookup or
     * validation.
     */
    private Integer imagingCenterSpetioalityId;
    /**
     * A plain String that this class does not parse or restrict to any set of values.
     */
    private String imagingCenterGenderPersonels;
    private String imagingCenterAddress;
    private String imagingCenterPhoto;
    private String imagingCenterComment;
    /**
     * chose may be true, false or null. Test it with Boolean.TRUE.equals(getChose()) to avoid
     * unboxing a null.
     */
    private Boolean chose;

    /**
     * Leaves all thirteen fields null.
     */
    public imagingCenters() {
    }

    /**
     * Sets only the id and leaves the other fields null.
     */
    public imagingCenters(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order, which puts caption before the map point, the
     * reverse of the hospitals class. Because both are Strings, a swapped call compiles and
     * silently stores values in the wrong fields.
     */
    public imagingCenters(Long id, String imagingCenterGuid, String imagingCenterCaption, String imagingCenterGooglePoint, Integer imagingCenterCity, Integer imagingCenterProvince, Integer imagingCenterCategoryId, Integer imagingCenterSpetioalityId, String imagingCenterGenderPersonels, String imagingCenterAddress, String imagingCenterPhoto, String imagingCenterComment, Boolean chose) {
        this.id = id;
        this.imagingCenterGuid = imagingCenterGuid;
        this.imagingCenterCaption = imagingCenterCaption;
        this.imagingCenterGooglePoint = imagingCenterGooglePoint;
        this.imagingCenterCity = imagingCenterCity;
        this.imagingCenterProvince = imagingCenterProvince;
        this.imagingCenterCategoryId = imagingCenterCategoryId;
        this.imagingCenterSpetioalityId = imagingCenterSpetioalityId;
        this.imagingCenterGenderPersonels = imagingCenterGenderPersonels;
        this.imagingCenterAddress = imagingCenterAddress;
        this.imagingCenterPhoto = imagingCenterPhoto;
        this.imagingCenterComment = imagingCenterComment;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagingCenterGuid() {
        return imagingCenterGuid;
    }

    public void setImagingCenterGuid(String imagingCenterGuid) {
        this.imagingCenterGuid = imagingCenterGuid;
    }

    public String getImagingCenterCaption() {
        return imagingCenterCaption;
    }

    public void setImagingCenterCaption(String imagingCenterCaption) {
        this.imagingCenterCaption = imagingCenterCaption;
    }

    public String getImagingCenterGooglePoint() {
        return imagingCenterGooglePoint;
    }

    public void setImagingCenterGooglePoint(String imagingCenterGooglePoint) {
        this.imagingCenterGooglePoint = imagingCenterGooglePoint;
    }

    public Integer getImagingCenterCity() {
        return imagingCenterCity;
    }

    public void setImagingCenterCity(Integer imagingCenterCity) {
        this.imagingCenterCity = imagingCenterCity;
    }

    public Integer getImagingCenterProvince() {
        return imagingCenterProvince;
    }

    public void setImagingCenterProvince(Integer imagingCenterProvince) {
        this.imagingCenterProvince = imagingCenterProvince;
    }

    public Integer getImagingCenterCategoryId() {
        return imagingCenterCategoryId;
    }

    public void setImagingCenterCategoryId(Integer imagingCenterCategoryId) {
        this.imagingCenterCategoryId = imagingCenterCategoryId;
    }

    public Integer getImagingCenterSpetioalityId() {
        return imagingCenterSpetioalityId;
    }

    public void setImagingCenterSpetioalityId(Integer imagingCenterSpetioalityId) {
        this.imagingCenterSpetioalityId = imagingCenterSpetioalityId;
    }

    public String getImagingCenterGenderPersonels() {
        return imagingCenterGenderPersonels;
    }

    public void setImagingCenterGenderPersonels(String imagingCenterGenderPersonels) {
        this.imagingCenterGenderPersonels = imagingCenterGenderPersonels;
    }

    public String getImagingCenterAddress() {
        return imagingCenterAddress;
    }

    public void setImagingCenterAddress(String imagingCenterAddress) {
        this.imagingCenterAddress = imagingCenterAddress;
    }

    public String getImagingCenterPhoto() {
        return imagingCenterPhoto;
    }

    public void setImagingCenterPhoto(String imagingCenterPhoto) {
        this.imagingCenterPhoto = imagingCenterPhoto;
    }

    public String getImagingCenterComment() {
        return imagingCenterComment;
    }

    public void setImagingCenterComment(String imagingCenterComment) {
        this.imagingCenterComment = imagingCenterComment;
    }

    /**
     * May return null, so callers must not unbox the result directly.
     */
    public Boolean getChose() {
        return chose;
    }

    /**
     * Stores the given Boolean unchanged, including null.
     */
    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
