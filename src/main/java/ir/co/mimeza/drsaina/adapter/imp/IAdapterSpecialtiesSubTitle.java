/*
 * One click callback receiving an untyped Object that implementers must cast.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterSpecialtiesSubTitle {
    void onItemClick(Object object);
}
