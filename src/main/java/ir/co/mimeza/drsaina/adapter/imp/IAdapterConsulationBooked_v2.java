/*
 * One-method callback interface; onItemClick passes its argument as a plain Object.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterConsulationBooked_v2 {
    void onItemClick(Object obj);
}
