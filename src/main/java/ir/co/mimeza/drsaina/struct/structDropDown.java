/*
 * Public mutable dropdown entry with long and int ids, caption, value, type string and parent id.
 */
package ir.co.mimeza.drsaina.struct;

public class structDropDown {

    public long ddlLongID;
    public int ddlID;
    public String ddlCaption;
    public String ddlValue;
    public String ddlType;
    public int ddlParentID;
}
