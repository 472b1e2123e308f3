/*
 * Row-click callback; FragmentClinic's version opens the tapped clinic's web page.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

public interface IAdapterClinic {
    void onRowClick(Object object);
}
