/*
 * View type codes; TYPE_Filter shares the list clinic code.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

public interface IViewType {
    int TYPE_Slider = 1;
    int TYPE_List_Clinic = 2;
    int TYPE_Filter=TYPE_List_Clinic;
    int getListItemType();

}
