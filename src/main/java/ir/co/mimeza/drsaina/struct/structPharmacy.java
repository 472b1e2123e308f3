package ir.co.mimeza.drsaina.struct;

/**
 * All fields are package-private with no accessors, so only code in this package can use them.
 */
public class structPharmacy {

    long rowId;
    String caption;
    String summary;
    boolean chose;
}
