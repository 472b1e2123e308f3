/*
 * Declares onItemClick(Object) as its only method, leaving the argument type unchecked.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterHerbal {
    void onItemClick(Object obj);
}
