/*
 * Click and call callbacks, each passed an untyped Object for implementers to cast.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterPhoneNumber {
    void onItemClick(Object object);
    void onCall(Object object);
}
