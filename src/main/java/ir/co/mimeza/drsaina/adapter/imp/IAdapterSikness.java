/*
 * Single onItemClick(Object) callback interface; the argument carries no compile-time type.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterSikness {
    void onItemClick(Object obj);
}
