/*
 * Declares one callback, onItemClick, taking any Object; implementers must cast it.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterClinic {
    void onItemClick(Object obj);
}
