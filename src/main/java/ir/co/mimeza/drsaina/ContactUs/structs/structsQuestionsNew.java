/*
 * Public-field record of one comment entry with its time, date and read flag.
 */
package ir.co.mimeza.drsaina.ContactUs.structs;

public class structsQuestionsNew {
     public String cid ;
     public String cGid ;
     public String comment ;
     public String time ;
     public String date ;
     public boolean isRead ;
}
