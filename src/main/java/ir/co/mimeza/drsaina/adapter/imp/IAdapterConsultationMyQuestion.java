/*
 * Click and remove callbacks, each receiving an untyped Object that implementers cast.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterConsultationMyQuestion {
    void onItemClick(Object object);
    void onItemRemove(Object object);
}
