/*
 * Public mutable pharmacy row holding a row id, a caption, a summary and a selection flag.
 */
package ir.co.mimeza.drsaina.struct;

public class structPharmacy {

    public long rowId;
    public String caption;
    public String summary;
    public boolean chose;
}
