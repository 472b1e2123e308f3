package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import java.util.List;

/**
 * The slider entry of the clinic list; it reports item type TYPE_Slider.
 */
public class TypeSlider implements IViewType {

    private List<SliderModel> listData;

    public List<SliderModel> getListData() {
        return listData;
    }

    @Override
    public int getListItemType() {
        return TYPE_Slider;
    }
}
