/*
 * Public mutable pair of a caption and phone number string with a long id.
 */
package ir.co.mimeza.drsaina.struct;

public class structPhoneNumber {

    public long Id;
    public String caption;
    public String PhoneNumber;
}
