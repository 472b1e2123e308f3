/*
 * Accepts an untyped list of rows to append to a holder.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import java.util.List;

public interface IViewHolderList {
    void addItem(List newItems);

}
