/*
 * RecyclerView adapter for a slider of herbal banners. Each item shows a bold title, an HTML
 * subtitle and a banner image loaded with Picasso, and a banner tap passes that item's
 * structHerbal to IAdapterSlider. Like AdapterHerbal, it keeps the caller's list by reference.
 * AddOder and clear do not notify, so callers must call notifyDataSetChanged for changes to show.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Herbal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.struct.structHerbal;

import java.util.List;

public class AdapterSliderHerbal extends RecyclerView.Adapter<AdapterSliderHerbal.MyViewHolder> {
    private List<structHerbal> listData;
    private Context context;

    private IAdapterSlider iAdapterSlider;

    public AdapterSliderHerbal(Context context, List<structHerbal> dataList,
                               IAdapterSlider iAdapterSlider) {
        this.listData = dataList;
        this.context = context;

        this.iAdapterSlider = iAdapterSlider;

    }
    /**
     * Appends to the shared list; the new items appear only after a notify call.
     */
    public void AddOder (List<structHerbal> data){
        listData.addAll(data);
    }
    public void clear(){listData.clear();}


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_search_index_traditional_herbal_slider_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.txtContent.setText(listData.get(holder.getAdapterPosition()).caption);

        // The summary is parsed as HTML, so tags in it are rendered rather than shown.
        holder.txtSubText.setText(Html.fromHtml( listData.get(holder.getAdapterPosition()).summary));
        holder.txtContent.setTypeface(General.typefaceBold);
        // Every bind starts a new load into the banner, which replaces any load still pending on a
        // recycled view.
        Picasso.get().load(listData.get(holder.getAdapterPosition()).imageAddress).into(holder.imgBaner);
        holder.imgBaner.setOnClickListener(v -> {
                // The item is looked up from the holder's position when tapped, not captured at
                // bind time.
                iAdapterSlider.onItemClick(listData.get(holder.getAdapterPosition()));

        });

    }

    @Override
    public int getItemCount() {
        return listData .size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgBaner;
        public TextView txtContent;
        public TextView txtSubText;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgBaner = itemView.findViewById(R.id.imgBaner);
            txtContent = itemView.findViewById(R.id.txtContent);
            txtSubText = itemView.findViewById(R.id.txtSubText);
        }
    }
}
