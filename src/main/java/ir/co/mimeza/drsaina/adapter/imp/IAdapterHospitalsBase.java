/*
 * One-method interface whose onItemClick takes an untyped Object parameter.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterHospitalsBase {
    void onItemClick(Object obj);
}
