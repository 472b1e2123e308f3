/*
 * Callback for a tapped pharmacy row, which receives that row as an Object.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Pharmacy;

public interface IAdapterPharmacy {
    void onRowClick(Object object);
}
