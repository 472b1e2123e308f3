/*
 * Row-click callback; FragmentLaboratory casts the passed object to structHospital.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Laboratory;

public interface IAdapterLaboratory {
    void onRowClick(Object object);
}
