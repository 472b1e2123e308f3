/*
 * One-method callback; its onItemClick argument is typed only as Object.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterPharmacy {
    void onItemClick(Object obj);
}
