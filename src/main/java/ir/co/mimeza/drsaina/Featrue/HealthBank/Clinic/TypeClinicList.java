/*
 * Wraps a list of ClinicModel as a single row item and reports the constant 2 as its list item
 * type through IViewType.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import java.util.List;

public class TypeClinicList implements IViewType {

    private List<ClinicModel> listData;

    public List<ClinicModel> getListData() {
        return listData;
    }

    public void setListData(List<ClinicModel> listData) {
        this.listData = listData;
    }


    @Override
    public int getListItemType() {
        return 2;
    }
}
