/*
 * RecyclerView adapter for the herbal search list. Each row shows a bold caption, an HTML summary
 * and a circular image, and a row tap passes that row's structHerbal to the IAdapterHerbal
 * callback. The list shown is the very list passed to the constructor, not a copy. AddOder and
 * clear change it without notifying, so callers must call notifyDataSetChanged themselves.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Herbal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.struct.structHerbal;

import java.util.List;

public class AdapterHerbal extends RecyclerView.Adapter<AdapterHerbal.MyViewHolder> {
    Context context;
    IAdapterHerbal iAdapterHerbal;

    List<structHerbal> listData;

    public AdapterHerbal(Context context, List<structHerbal> resource
            , IAdapterHerbal iAdapterHerbal) {
        this.context = context;
        listData = resource;
        this.iAdapterHerbal = iAdapterHerbal;
    }

    /**
     * Appends in place; because the list is held by reference, the caller's list grows too.
     */
    public void AddOder (List<structHerbal> data){
        listData.addAll(data);
    }
    public void clear(){listData.clear();}
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_traditional_herbal_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()).caption);
        holder.txtCaption.setTypeface(General.typefaceBold);
        // Html.fromHtml renders any markup in the summary rather than showing the tags.
        holder.txtSummary.setText(Html.fromHtml(listData.get(holder.getAdapterPosition()).summary));
        String url = listData.get(holder.getAdapterPosition()).imageAddress;
        // A blank address cancels any pending load and clears the image. This keeps a recycled row
        // from keeping, or later receiving, the previous row's picture.
        if (!url.trim().isEmpty())
            Picasso.get().load(listData.get(holder.getAdapterPosition()).imageAddress)
                    .into(holder.networkImageView);
        else {
            Picasso.get().cancelRequest(holder.networkImageView);
            holder.networkImageView.setImageDrawable(null);
        }
        holder.remedialHerbalRow.setOnClickListener(v -> {
            // The position is read at tap time. NO_POSITION means the row is no longer tied to an
            // item, so the tap is ignored rather than indexing the list.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            iAdapterHerbal.onItemClick(listData.get(pos));
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Keeps the row's views, found once when the row is inflated, so binding does not search the
     * layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public CircleImageView networkImageView;

        public TextView txtCaption;
        public TextView txtSummary;
        public ViewGroup remedialHerbalRow;
        public ImageLoader mImageLoader;

        public MyViewHolder(View view) {
            super(view);
            txtCaption = (TextView) view.findViewById(R.id.txtCentralCaption);
            txtSummary = (TextView) view.findViewById(R.id.txtSummery);
            networkImageView = (CircleImageView) view.findViewById(R.id.networkImageView);
            remedialHerbalRow = (ViewGroup) view.findViewById(R.id.HerbalRow);
        }
    }
}
