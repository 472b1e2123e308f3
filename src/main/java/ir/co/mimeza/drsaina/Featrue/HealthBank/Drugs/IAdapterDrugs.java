/*
 * Row-click callback given to AdapterDrugs; FragmentDrugs opens the tapped drug's page.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Drugs;

public interface IAdapterDrugs {
    public void onRowClick(structDrugs object);
}
