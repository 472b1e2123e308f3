/*
 * Callback a hospital row uses to report the tapped record to its host.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Hospitals;

public interface IAdapterHospital {
    void onRowClick(Object object);
}
