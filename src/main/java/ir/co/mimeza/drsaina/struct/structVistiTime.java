/*
 * Public mutable visit-time row holding a time, state and date in two forms, all strings.
 */
package ir.co.mimeza.drsaina.struct;

public class structVistiTime {

    public String time;
    public String state;
    public String dateFa;
    public String dateEn;
}
