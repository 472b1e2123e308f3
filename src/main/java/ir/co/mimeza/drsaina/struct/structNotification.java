/*
 * Public mutable notification row with int and string ids, caption, date string, image and row id,
 * plus separate read and chosen flags.
 */
package ir.co.mimeza.drsaina.struct;

public class structNotification {

    public int NotificationId;
    public String NotificationGId;
    public String NotificationCaption;
    public String NotificationDateStr;
    public String NotificationImage;
    public long rowId;
    public boolean NotificationReaded;
    public boolean NotificationChose;

}
