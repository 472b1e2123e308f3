/*
 * Public mutable row for a booked clinic, holding a caption, summary, image address, row id and
 * selection flag.
 */
package ir.co.mimeza.drsaina.struct;

public class structBookedClinic {

    public String caption;
    public String summary;
    public String imageAddress;
    public long rowId;
    public boolean chose;
}
