/*
 * Public mutable chat-question row with ids, doctor details, text, date and time strings, payment
 * status, closed and rated flags, a rating and a message count; questionId is a long while rowId
 * is an int.
 */
package ir.co.mimeza.drsaina.struct;

public class structsQuestionsChat {

    public long questionId;
    public String questionGuid;
    public int rowId;
    public String doctorGuid;
    public String drname;
    public String caption;
    public String summary;
    public String date;
    public String time;
    public boolean chose;
    public String datetime;
    public String paymentStatus;
    public String urlpic;
    public boolean IsClosed;
    public boolean IsRate;
    public int rate;
    public int nRcoundmessage;
}
