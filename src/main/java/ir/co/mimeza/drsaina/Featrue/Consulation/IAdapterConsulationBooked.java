/*
 * Click callback that passes the clicked item as a plain Object for the receiver to cast.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

public interface IAdapterConsulationBooked {
    void onItemClick(Object object);
}
