/*
 * Holds one notification as fourteen nullable fields: a local Long id, a separate Integer
 * notification id, text parts, two forms of the insert date, Boolean flags, Integer counters and a
 * photo string. The full constructor assigns every field by position, and each setter stores its
 * argument unchanged. No field is computed from another, so callers must keep related fields, such
 * as the two date forms, in step themselves.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "NOTIFICATIONS_MESSAGE".
 */
public class notificationsMessage {

    /**
     * Local row key, kept apart from notificationId; nothing here links the two values.
     */
    private Long id;
    /**
     * Integer rather than Long, so unlike id it is limited to the int range.
     */
    private Integer notificationId;
    private String notificationBeforCaption;
    private String notificationCaption;
    private String notificationLead;
    private String notificationText;
    /**
     * Text form of the insert date. It is not parsed into notificationDateInsert, and setting
     * either field leaves the other unchanged.
     */
    private String notificationDateInsertStr;
    /**
     * java.util.Date is mutable and the getter returns this same object, so a caller who changes
     * it changes the stored value.
     */
    private java.util.Date notificationDateInsert;
    /**
     * Boolean objects allow null as a third state besides true and false.
     */
    private Boolean notificationReaded;
    private Boolean notificationChose;
    /**
     * The counters accept any int, including negatives, because the setters do no checks.
     */
    private Integer notificationLikes;
    private Integer notificationViewCount;
    private String notificationPhoto;
    /**
     * The setter only stores this flag on the object; setting it does nothing else.
     */
    private Boolean notificationDeleted;

    public notificationsMessage() {
    }

    /**
     * Leaves every other field null, including the flags and counters.
     */
    public notificationsMessage(Long id) {
        this.id = id;
    }

    /**
     * Fourteen parameters are assigned by position, and several share a type, so swapping two
     * String or Integer arguments compiles yet fills the wrong fields.
     */
    public notificationsMessage(Long id, Integer notificationId, String notificationBeforCaption, String notificationCaption, String notificationLead, String notificationText, String notificationDateInsertStr, java.util.Date notificationDateInsert, Boolean notificationReaded, Boolean notificationChose, Integer notificationLikes, Integer notificationViewCount, String notificationPhoto, Boolean notificationDeleted) {
        this.id = id;
        this.notificationId = notificationId;
        this.notificationBeforCaption = notificationBeforCaption;
        this.notificationCaption = notificationCaption;
        this.notificationLead = notificationLead;
        this.notificationText = notificationText;
        this.notificationDateInsertStr = notificationDateInsertStr;
        this.notificationDateInsert = notificationDateInsert;
        this.notificationReaded = notificationReaded;
        this.notificationChose = notificationChose;
        this.notificationLikes = notificationLikes;
        this.notificationViewCount = notificationViewCount;
        this.notificationPhoto = notificationPhoto;
        this.notificationDeleted = notificationDeleted;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationBeforCaption() {
        return notificationBeforCaption;
    }

    public void setNotificationBeforCaption(String notificationBeforCaption) {
        this.notificationBeforCaption = notificationBeforCaption;
    }

    public String getNotificationCaption() {
        return notificationCaption;
    }

    public void setNotificationCaption(String notificationCaption) {
        this.notificationCaption = notificationCaption;
    }

    public String getNotificationLead() {
        return notificationLead;
    }

    public void setNotificationLead(String notificationLead) {
        this.notificationLead = notificationLead;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public String getNotificationDateInsertStr() {
        return notificationDateInsertStr;
    }

    public void setNotificationDateInsertStr(String notificationDateInsertStr) {
        this.notificationDateInsertStr = notificationDateInsertStr;
    }

    public java.util.Date getNotificationDateInsert() {
        return notificationDateInsert;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object show through here.
     */
    public void setNotificationDateInsert(java.util.Date notificationDateInsert) {
        this.notificationDateInsert = notificationDateInsert;
    }

    public Boolean getNotificationReaded() {
        return notificationReaded;
    }

    public void setNotificationReaded(Boolean notificationReaded) {
        this.notificationReaded = notificationReaded;
    }

    public Boolean getNotificationChose() {
        return notificationChose;
    }

    public void setNotificationChose(Boolean notificationChose) {
        this.notificationChose = notificationChose;
    }

    public Integer getNotificationLikes() {
        return notificationLikes;
    }

    public void setNotificationLikes(Integer notificationLikes) {
        this.notificationLikes = notificationLikes;
    }

    public Integer getNotificationViewCount() {
        return notificationViewCount;
    }

    public void setNotificationViewCount(Integer notificationViewCount) {
        this.notificationViewCount = notificationViewCount;
    }

    public String getNotificationPhoto() {
        return notificationPhoto;
    }

    public void setNotificationPhoto(String notificationPhoto) {
        this.notificationPhoto = notificationPhoto;
    }

    public Boolean getNotificationDeleted() {
        return notificationDeleted;
    }

    public void setNotificationDeleted(Boolean notificationDeleted) {
        this.notificationDeleted = notificationDeleted;
    }

}
