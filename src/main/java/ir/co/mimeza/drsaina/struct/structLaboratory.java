/*
 * Public mutable laboratory row holding int and string ids, text, a row id and a selection flag.
 */
package ir.co.mimeza.drsaina.struct;

public class structLaboratory {

    public int LaboratoryId;
    public String LaboratoryGId;
    public String caption;
    public String summary;
    public long rowId;
    public boolean chose;
}
