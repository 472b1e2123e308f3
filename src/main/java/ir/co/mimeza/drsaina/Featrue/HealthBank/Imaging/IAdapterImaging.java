/*
 * Callback an adapter uses to report a tapped row's item.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Imaging;

public interface IAdapterImaging {
    void onRowClick(Object object);
}
