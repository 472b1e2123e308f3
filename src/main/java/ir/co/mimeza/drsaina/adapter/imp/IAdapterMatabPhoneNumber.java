/*
 * One click callback whose untyped Object argument implementers must cast before use.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterMatabPhoneNumber {
    void onItemClick(Object object);
}
