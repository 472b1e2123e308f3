/*
 * Public mutable row with int and string ids, text, a row id and a selection flag.
 */
package ir.co.mimeza.drsaina.struct;

public class structTDoctor {

    public int TDoctorId;
    public String TDoctorGId;
    public String caption;
    public String summary;
    public long rowId;
    public boolean chose;
}
