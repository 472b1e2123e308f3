/*
 * Public mutable patient row; paRegesterd is set explicitly to false, the same as Java's default
 * value for a boolean.
 */
package ir.co.mimeza.drsaina.struct;

public class structPatient {

    public int pationtId;
    public String paFullName;
    public String paAddress;
    public String paEmail;
    public long rowId;
    public boolean paRegesterd = false;
}
