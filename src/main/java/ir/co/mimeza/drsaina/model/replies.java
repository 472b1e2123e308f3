/*
 * Carries one reply row, linked by questionId, as a mutable bean that repliesDao fills from and
 * writes to the REPLIES table. Only questionId is a primitive, so it defaults to 0 and can never
 * be null, which matches its NOT NULL column; every other field may be null.
 */
package ir.co.mimeza.drsaina.model;

import java.util.Date;

/**
 * Entity mapped to table "REPLIES".
 */
public class replies {

    private Long id;
    private String Message;
    private Integer ReplyId;
    private Boolean ReadedForUser;
    private Boolean userReply;
    /**
     * getMessageDate hands back this same Date object, so a caller that mutates it changes the
     * entity too.
     */
    private Date MessageDate;
    private long questionId;

    public replies() {
    }

    public replies(Long id) {
        this.id = id;
    }

    /**
     * questionId is required here as a long, and 0 is stored as a real value rather than as null.
     */
    public replies(Long id, String Message, Integer ReplyId, Boolean ReadedForUser, Boolean userReply, Date MessageDate, long questionId) {
        this.id = id;
        this.Message = Message;
        this.ReplyId = ReplyId;
        this.ReadedForUser = ReadedForUser;
        this.userReply = userReply;
        this.MessageDate = MessageDate;
        this.questionId = questionId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Integer getReplyId() {
        return ReplyId;
    }

    public void setReplyId(Integer ReplyId) {
        this.ReplyId = ReplyId;
    }

    public Boolean getReadedForUser() {
        return ReadedForUser;
    }

    public void setReadedForUser(Boolean ReadedForUser) {
        this.ReadedForUser = ReadedForUser;
    }

    public Boolean getUserReply() {
        return userReply;
    }

    public void setUserReply(Boolean userReply) {
        this.userReply = userReply;
    }

    public Date getMessageDate() {
        return MessageDate;
    }

    public void setMessageDate(Date MessageDate) {
        this.MessageDate = MessageDate;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

}
