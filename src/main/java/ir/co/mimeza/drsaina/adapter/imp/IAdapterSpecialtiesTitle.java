/*
 * One click callback whose Object argument implementers cast to the expected type.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterSpecialtiesTitle {
    void onItemClick(Object object);
}
