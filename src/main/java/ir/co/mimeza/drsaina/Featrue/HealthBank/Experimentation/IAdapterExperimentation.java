/*
 * Row-click callback; FragmentExperimentation casts the passed object to structHospital.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Experimentation;

public interface IAdapterExperimentation {
    void onRowClick(Object Obj);
}
