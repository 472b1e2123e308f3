/*
 * Callback interface whose one method, onItemClick, accepts any Object argument.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterSlider {

    void onItemClick(Object obj);
}
