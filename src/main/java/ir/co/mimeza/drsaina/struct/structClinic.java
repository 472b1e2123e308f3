/*
 * Public mutable clinic row holding two ids, a caption, a summary, a row id and a selection flag.
 */
package ir.co.mimeza.drsaina.struct;

public class structClinic {

    public int ClinicId;
    public String ClinicGId;
    public String caption;
    public String summary;
    public long rowId;
    public boolean chose;
}
