/*
 * Binds a list of SliderModel items to RecyclerView rows, each showing the item's caption and the
 * image Picasso loads from the item's URL. The list and the IImage callback come in through the
 * constructor and are held by reference, so changes to the list show on the next bind. The Context
 * argument is not kept. A tap on a row looks up the item at the row's current position and hands
 * it to onRowClick.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.R;

import java.util.List;

/**
 * Clinic category slider: image and caption per item. A tap passes the SliderModel to IImage.
 */
public class AdapterSlider extends RecyclerView.Adapter<AdapterSlider.MyViewHolder> {

    private List<SliderModel> listData;
    private IImage iImage;

    public AdapterSlider(Context context, List<SliderModel> listData, IImage iImage) {
        this.listData = listData;
        this.iImage = iImage;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_clinic_slider_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Reads the holder's adapter position rather than the position argument.
        SliderModel item = listData.get(holder.getAdapterPosition());
        holder.txtContent.setText(item.getCaption());
        Picasso.get().load(item.getImageUrl()).into(holder.imgBaner);
        // The position is read again when the tap happens, so the item passed is the one the row
        // holds at that moment, not the one it held when bound.
        holder.itemView.setOnClickListener(v -> iImage.onRowClick(listData.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgBaner;
        public TextView txtContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgBaner = itemView.findViewById(R.id.imgBaner);
            txtContent = itemView.findViewById(R.id.txtContent);
        }
    }
}
