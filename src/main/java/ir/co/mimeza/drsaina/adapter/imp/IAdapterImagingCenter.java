/*
 * Callback interface declaring only onItemClick, which receives any Object.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterImagingCenter {
    void onItemClick(Object obj);
}
