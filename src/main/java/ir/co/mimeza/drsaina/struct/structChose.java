/*
 * Public mutable row with int and string ids, text, a row id and a free-form ChoseType string.
 */
package ir.co.mimeza.drsaina.struct;

public class structChose {

    public int ChoseId;
    public String ChoseGId;
    public String caption;
    public String summary;
    public long rowId;
    public String ChoseType;
}
