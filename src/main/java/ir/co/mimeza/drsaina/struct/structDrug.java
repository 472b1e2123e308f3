/*
 * Public mutable drug row holding int and string ids, text, a row id and a selection flag.
 */
package ir.co.mimeza.drsaina.struct;

public class structDrug {

    public int DrugId;
    public String DrugGId;
    public String caption;
    public String summary;
    public long rowId;
    public boolean chose;

}
