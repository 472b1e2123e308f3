/*
 * Public mutable doctor record holding ids, display text, flags, score, price and contact fields.
 * It implements Serializable so that it can be written through Java serialization, and
 * structUserVisit depends on this when it serializes its doctorinfo field.
 */
package ir.co.mimeza.drsaina.struct;

import java.io.Serializable;

/**
 * Doctor row structure
 */

public class structDoctor implements Serializable {

    public int doctorId;
    public String doctorGId;
    public String caption;
    public String summary;
    public long rowId;
    public boolean chose;
    public String imageAddress;
    public boolean state;
    public String point;
    public int score;
    public boolean IsCuns;
    public boolean IsBooked;
    public boolean IsProfile;
    public String drMatabAddress;
    public String drSpetioality;
    public String ptype;
    /**
     * price is an int here, while structDoctorService keeps its price as a String.
     */
    public int price;
    public String phonenumber;
    public String drguidconsu;
    public int questioncount;
}
