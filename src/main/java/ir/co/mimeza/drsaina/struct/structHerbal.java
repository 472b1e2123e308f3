/*
 * Public mutable herbal row holding int and string ids, text, a row id, a selection flag and an
 * image address.
 */
package ir.co.mimeza.drsaina.struct;

public class structHerbal {

    public int HerbalId;
    public String HerbalGId;
    public String caption;
    public String summary;
    public long rowId;
    public boolean chose;
    public String imageAddress;

}
