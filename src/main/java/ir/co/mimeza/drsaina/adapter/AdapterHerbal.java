/*
 * RecyclerView adapter for herbal remedy entries. Each row shows a bold caption, a summary
 * rendered from HTML, and a round image that Picasso loads from imageAddress. A tap passes the
 * whole item to IAdapterHerbal. AddOder and clear change the shared list in place without
 * notifying, so callers must trigger a refresh afterwards.
 */
package ir.co.mimeza.drsaina.adapter;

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
import ir.co.mimeza.drsaina.adapter.imp.IAdapterHerbal;
import ir.co.mimeza.drsaina.struct.structHerbal;

import java.util.List;

public class AdapterHerbal  extends RecyclerView.Adapter<AdapterHerbal.MyViewHolder> {
    /**
     * The list passed to the constructor is used directly, so AddOder and clear change the
     * caller's list too.
     */
    List<structHerbal> listData;
    Context context;
    IAdapterHerbal iAdapterHerbal;
    public AdapterHerbal(Context context, List<structHerbal> objects, IAdapterHerbal iAdapterHerbal) {
        this.context = context;
        listData = objects;
        this.iAdapterHerbal = iAdapterHerbal;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView  txtCaption;
        public TextView  txtSummary;
        public CircleImageView networkImageView;
        public ViewGroup remedialHerbalRow;
        public ImageLoader mImageLoader;
        public MyViewHolder(View view){
            super(view);

            txtCaption = (TextView) view.findViewById(R.id.txtCaption);
            txtSummary = (TextView) view.findViewById(R.id.txtSummery);
            networkImageView = (CircleImageView) view.findViewById(R.id.networkImageView);

            remedialHerbalRow = (ViewGroup) view.findViewById(R.id.HerbalRow);
        }
    }
    /**
     * Appends in place; until the caller notifies the adapter, RecyclerView keeps showing the old
     * item count.
     */
    public void AddOder(List<structHerbal> orde){

        listData.addAll(orde);

    }

    /**
     * Empties the shared list in place. The same refresh rule as AddOder applies.
     */
    public void clear() {
        listData.clear();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_traditional_herbal_row,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtCaption.setText(listData.get(position).caption);
        holder.txtCaption.setTypeface(General.typefaceBold);
        // Html.fromHtml turns the summary's markup into styled text, so tags in the summary show
        // as formatting, not as raw text.
        holder.txtSummary.setText(Html.fromHtml(listData.get(position).summary));


        String url = listData.get(position).imageAddress;
        // imageAddress must not be null, because trim() is called on it. A blank address skips
        // loading and clears any image already in the recycled view.
        if(!url.trim().isEmpty()) {
            Picasso.with(context)
                    .load(listData.get(position).imageAddress)
                    .into(holder.networkImageView);
        } else {
            Picasso.with(context).cancelRequest(holder.networkImageView);
            holder.networkImageView.setImageDrawable(null);
        }
        // The lambda captures the bind-time position and reads listData when tapped.
        holder.remedialHerbalRow.setOnClickListener(view -> {
           iAdapterHerbal.onItemClick(listData.get(position));
        });

    }
    @Override
    public int getItemCount() {
        return listData.size();
    }
}
