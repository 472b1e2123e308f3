/*
 * Public mutable plan row with an int id and caption, summery, price and title strings.
 */
package ir.co.mimeza.drsaina.struct;

public class structPlan {
    public int planId;
    public String caption;
    public String summery;
    public String price;
    public String title;
}
