/*
 * Row holder that shows the images of a TypeSlider in a nested horizontal RecyclerView. Unlike the
 * list holder, every bindType builds a fresh AdapterSlider and layout manager, replacing the
 * previous ones, and it pins the inner list to a fixed height.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import ir.co.mimeza.drsaina.R;

public class ViewHolderSlider extends ViewHolder {
        RecyclerView rySlider;
        AdapterSlider adapterSlider;
        Context context;
    public ViewHolderSlider(View itemView,Context context) {
        super(itemView);
        rySlider=itemView.findViewById(R.id.ryslider);
        this.context=itemView.getContext();
    }

    @Override
    public void setCallBack(CallList list) {

    }

    @Override
    public void bindType(IViewType item) {

            // With reverseLayout set to true, items are laid out from the end edge, so the first
            // image sits at the far end of the row.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,true);
            TypeSlider slider=(TypeSlider) item;
            adapterSlider=new AdapterSlider(context, slider.getListData(), new IImage() {
                @Override
                public void onRowClick(Object caption) {

                }
            });

            rySlider.setAdapter(adapterSlider);
            rySlider.setLayoutManager(linearLayoutManager);

            // slider keeps a fixed height
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // LayoutParams height is in pixels, so the slider is 200 px tall whatever the screen
            // density, while its width wraps its content.
            params.height = 200;
            rySlider.setLayoutParams(params);

     }

        public  void addItem(){
            // Only redraws the current adapter and adds no data itself. It needs bindType to have
            // run first, because adapterSlider starts out null.
            adapterSlider.notifyDataSetChanged();
        }

}
