/*
 * Declares a single onItemClick(Object) callback with no return value.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterLaboratory {
    void onItemClick(Object obj);
}
