/*
 * Click and call callbacks, each receiving an untyped Object that implementers cast.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterMatabs {
    void onItemClick(Object object);
    void onCall(Object object);
}
