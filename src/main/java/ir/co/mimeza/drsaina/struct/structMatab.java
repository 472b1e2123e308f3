/*
 * Public mutable row with a long id, string id, summary, address and selection flag.
 */
package ir.co.mimeza.drsaina.struct;

public class structMatab {
    public long rowId;
    public long matabId;
    public String matabGId;
    public String summary;
    public String MatabAddress;
    public boolean chose;
}
