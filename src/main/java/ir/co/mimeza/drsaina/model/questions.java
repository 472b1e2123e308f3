/*
 * Holds one row of the QUESTIONS table as a plain object: a key, a caption, a message time and a
 * message guid. questionsDao copies each field to and from its column, turning the Date into
 * milliseconds on the way in.
 */
package ir.co.mimeza.drsaina.model;

/**
 * Entity mapped to table "QUESTIONS".
 */
public class questions {

    private Long id;
    private String caption;
    /**
     * Kept as a Date here; questionsDao stores it as getTime() milliseconds in an INTEGER column.
     */
    private java.util.Date messageDate;
    private String messageGuid;

    public questions() {
    }

    /**
     * Sets only the key and leaves the other fields null.
     */
    public questions(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order that questionsDao.readEntity reads.
     */
    public questions(Long id, String caption, java.util.Date messageDate, String messageGuid) {
        this.id = id;
        this.caption = caption;
        this.messageDate = messageDate;
        this.messageGuid = messageGuid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public java.util.Date getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(java.util.Date messageDate) {
        this.messageDate = messageDate;
    }

    public String getMessageGuid() {
        return messageGuid;
    }

    public void setMessageGuid(String messageGuid) {
        this.messageGuid = messageGuid;
    }

}
