/*
 * Public mutable hospital-base row holding int and string ids, text, a row id and a selection
 * flag.
 */
package ir.co.mimeza.drsaina.struct;

public class structHospitalBase {

    public int hospitalBaseId;
    public String hospitalBaseGId;
    public String caption;
    public String summary;
    public long rowId;
    public boolean chose;
}
