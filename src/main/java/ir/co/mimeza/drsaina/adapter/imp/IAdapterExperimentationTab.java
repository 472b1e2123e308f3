/*
 * Callback interface with a single onItemClick method accepting an Object argument.
 */
package ir.co.mimeza.drsaina.adapter.imp;

public interface IAdapterExperimentationTab {

    void onItemClick(Object obj);



}
