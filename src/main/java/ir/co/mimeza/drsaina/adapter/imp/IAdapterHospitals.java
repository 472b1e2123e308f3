/*
 * Single-method callback; onItemClick receives an Object that implementers must cast.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterHospitals {
    void onItemClick(Object obj);
}
