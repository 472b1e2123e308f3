/*
 * Tab-click callback; FragmentExperimentation casts the passed object to an int category id.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Experimentation;

public interface IAdapterExperimentationTab {
    void onItemClick(Object Obj);
}
