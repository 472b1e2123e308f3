/*
 * Plain data holder for one experimentation record: a local Long id, a GUID, a category number,
 * several text fields and two Boolean flags. Nothing here validates or derives values; each getter
 * returns its field and each setter replaces it. All fields use wrapper types, so any of them,
 * including both flags, can be null, and code that reads a flag into a primitive boolean must
 * check for null first or risk a NullPointerException.
 */
package ir.co.mimeza.drsaina.model;

public class experimentations {

    private Long id;
    private String experimentationsGuid;
    /**
     * Integer category number, separate from the Long id; this field does not hold a reference to
     * a category object.
     */
    private Integer CategouryID;
    private String experimentationCaption;
    private String experimentationSummary;
    private String experimentationComment;
    private String experimentationNormalValue;
    private String experimentationExposure;
    private String experimentationPoint;
    /**
     * A Boolean, not a boolean, so it has three states: true, false and unset (null).
     */
    private Boolean experimentationStatus;
    /**
     * Also a nullable Boolean; the no-argument and id-only constructors leave it null rather than
     * false.
     */
    private Boolean chose;

    public experimentations() {
    }

    /**
     * Only id is set; every other field stays null until a setter is called.
     */
    public experimentations(Long id) {
        this.id = id;
    }

    /**
     * Eleven arguments in this fixed order: id, GUID, category number, caption, summary, comment,
     * normal value, exposure, point, status, then chose; several neighbouring arguments share a
     * type, so swapping two of them still compiles.
     */
    public experimentations(Long id, String experimentationsGuid, Integer CategouryID, String experimentationCaption, String experimentationSummary, String experimentationComment, String experimentationNormalValue, String experimentationExposure, String experimentationPoint, Boolean experimentationStatus, Boolean chose) {
        this.id = id;
        this.experimentationsGuid = experimentationsGuid;
        this.CategouryID = CategouryID;
        this.experimentationCaption = experimentationCaption;
        this.experimentationSummary = experimentationSummary;
        this.experimentationComment = experimentationComment;
        this.experimentationNormalValue = experimentationNormalValue;
        this.experimentationExposure = experimentationExposure;
        this.experimentationPoint = experimentationPoint;
        this.experimentationStatus = experimentationStatus;
        this.chose = chose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExperimentationsGuid() {
        return experimentationsGuid;
    }

    public void setExperimentationsGuid(String experimentationsGuid) {
        this.experimentationsGuid = experimentationsGuid;
    }

    public Integer getCategouryID() {
        return CategouryID;
    }

    public void setCategouryID(Integer CategouryID) {
        this.CategouryID = CategouryID;
    }

    public String getExperimentationCaption() {
        return experimentationCaption;
    }

    public void setExperimentationCaption(String experimentationCaption) {
        this.experimentationCaption = experimentationCaption;
    }

    public String getExperimentationSummary() {
        return experimentationSummary;
    }

    public void setExperimentationSummary(String experimentationSummary) {
        this.experimentationSummary = experimentationSummary;
    }

    public String getExperimentationComment() {
        return experimentationComment;
    }

    public void setExperimentationComment(String experimentationComment) {
        this.experimentationComment = experimentationComment;
    }

    public String getExperimentationNormalValue() {
        return experimentationNormalValue;
    }

    public void setExperimentationNormalValue(String experimentationNormalValue) {
        this.experimentationNormalValue = experimentationNormalValue;
    }

    public String getExperimentationExposure() {
        return experimentationExposure;
    }

    public void setExperimentationExposure(String experimentationExposure) {
        this.experimentationExposure = experimentationExposure;
    }

    public String getExperimentationPoint() {
        return experimentationPoint;
    }

    public void setExperimentationPoint(String experimentationPoint) {
        this.experimentationPoint = experimentationPoint;
    }

    public Boolean getExperimentationStatus() {
        return experimentationStatus;
    }

    public void setExperimentationStatus(Boolean experimentationStatus) {
        this.experimentationStatus = experimentationStatus;
    }

    public Boolean getChose() {
        return chose;
    }

    public void setChose(Boolean chose) {
        this.chose = chose;
    }

}
