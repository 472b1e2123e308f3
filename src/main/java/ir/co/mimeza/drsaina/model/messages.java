/*
 * Holds one MESSAGES row as thirteen nullable fields: a local Long id, ten strings and two
 * Booleans. messagesDao builds it through the full constructor, whose parameter order must match
 * the column order readEntity reads. When it refreshes an existing object, it uses the setters
 * instead. No field is validated or derived from another; each setter just stores its argument.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "MESSAGES".
 */
public class messages {

    /**
     * Local row key assigned by SQLite on insert. It is separate from messageId, which is just
     * another text column with no uniqueness rule in the table.
     */
    private Long id;
    private String messageId;
    private String messageQuestionId;
    private String userGuid;
    private String doctorGuid;
    private String messageContent;
    private String messageType;
    private String messageState;
    private String messageSender;
    /**
     * Kept as a String; no parsing or format check happens here or in messagesDao.
     */
    private String messageDateUpload;
    private String messageFileAttach;
    /**
     * Boolean rather than boolean so that a NULL column can stay unset; messagesDao stores true as
     * 1 and false as 0.
     */
    private Boolean messageHasFile;
    /**
     * Set independently of messageHasFile, and nothing keeps the two consistent, so true here with
     * messageHasFile false is accepted.
     */
    private Boolean messageIsAudioFile;

    /**
     * Leaves every field null; messagesDao writes such an object as all-NULL columns, and SQLite
     * gives it a fresh id.
     */
    public messages() {
    }

    public messages(Long id) {
        this.id = id;
    }

    /**
     * Assigns arguments by position, so swapping two String arguments compiles but silently puts
     * the values in the wrong columns.
     */
    public messages(Long id, String messageId, String messageQuestionId, String userGuid, String doctorGuid, String messageContent, String messageType, String messageState, String messageSender, String messageDateUpload, String messageFileAttach, Boolean messageHasFile, Boolean messageIsAudioFile) {
        this.id = id;
        this.messageId = messageId;
        this.messageQuestionId = messageQuestionId;
        this.userGuid = userGuid;
        this.doctorGuid = doctorGuid;
        this.messageContent = messageContent;
        this.messageType = messageType;
        this.messageState = messageState;
        this.messageSender = messageSender;
        this.messageDateUpload = messageDateUpload;
        this.messageFileAttach = messageFileAttach;
        this.messageHasFile = messageHasFile;
        this.messageIsAudioFile = messageIsAudioFile;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageQuestionId() {
        return messageQuestionId;
    }

    public void setMessageQuestionId(String messageQuestionId) {
        this.messageQuestionId = messageQuestionId;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getDoctorGuid() {
        return doctorGuid;
    }

    public void setDoctorGuid(String doctorGuid) {
        this.doctorGuid = doctorGuid;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageState() {
        return messageState;
    }

    public void setMessageState(String messageState) {
        this.messageState = messageState;
    }

    public String getMessageSender() {
        return messageSender;
    }

    public void setMessageSender(String messageSender) {
        this.messageSender = messageSender;
    }

    public String getMessageDateUpload() {
        return messageDateUpload;
    }

    public void setMessageDateUpload(String messageDateUpload) {
        this.messageDateUpload = messageDateUpload;
    }

    public String getMessageFileAttach() {
        return messageFileAttach;
    }

    public void setMessageFileAttach(String messageFileAttach) {
        this.messageFileAttach = messageFileAttach;
    }

    public Boolean getMessageHasFile() {
        return messageHasFile;
    }

    public void setMessageHasFile(Boolean messageHasFile) {
        this.messageHasFile = messageHasFile;
    }

    public Boolean getMessageIsAudioFile() {
        return messageIsAudioFile;
    }

    public void setMessageIsAudioFile(Boolean messageIsAudioFile) {
        this.messageIsAudioFile = messageIsAudioFile;
    }

}
