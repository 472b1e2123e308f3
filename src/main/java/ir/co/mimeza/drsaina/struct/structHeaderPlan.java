/*
 * Plan header holding caption, price string and a list of item strings.
 */
package ir.co.mimeza.drsaina.struct;

import java.util.List;

public class structHeaderPlan {
    public String caption;
    public String price;
    public List<String> item;
}
