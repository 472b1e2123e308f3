/*
 * Backs a RecyclerView of structHerbal cards, each with a bold caption, an HTML-rendered summary
 * and a banner image loaded from the item's imageAddress. The adapter keeps the caller's list
 * object. AddOder and clear change that list without notifying, so the caller must signal the
 * RecyclerView afterwards. Tapping the banner hands the whole structHerbal item to
 * IAdapterSlider.onItemClick.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterSlider;
import ir.co.mimeza.drsaina.struct.structHerbal;

import java.util.List;

public class AdapterSlider extends RecyclerView.Adapter<AdapterSlider.MyViewHolder> {

    private IAdapterSlider iAdapterSlider;

    private List<structHerbal> listData;

    private Context context;

    /**
     * horizontalList is stored as is, so later changes to it by the caller show up in getItemCount
     * and binding.
     */
    public AdapterSlider(Context context, List<structHerbal> horizontalList, IAdapterSlider iAdapterSlider) {

        this.listData = horizontalList;

        this.context = context;

        this.iAdapterSlider = iAdapterSlider;

    }

    public void AddOder(List<structHerbal> listData) {
        this.listData.addAll(listData);
    }

    public void clear() {
        listData.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_search_index_traditional_herbal_slider_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each field is read from listData at the bound position on every bind, so a holder reused
        // for another position shows that item.
        holder.txtContent.setText(listData.get(position).caption);

        // Html.fromHtml turns tags in summary into styled text, so markup shows as formatting
        // rather than literal tags.
        holder.txtSubText.setText(Html.fromHtml(listData.get(position).summary));

        // Only the caption is made bold; the summary keeps the typeface its layout gives it.
        holder.txtContent.setTypeface(General.typefaceBold);

        // Picasso loads the image asynchronously into imgBaner and shows the
        // ic_search_traditional_herbal mipmap if loading fails; both callback methods do nothing.
        Picasso
                .get()
                .load(listData.get(position).imageAddress)
                .error(R.mipmap.ic_search_traditional_herbal)
                .into(holder.imgBaner, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

        // The lambda looks up listData at the position this bind received when the tap happens,
        // and passes the item itself rather than an id.
        holder.imgBaner.setOnClickListener(v -> iAdapterSlider.onItemClick( listData.get(position)));

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgBaner;

        public TextView txtContent, txtSubText;

        public MyViewHolder(View view) {

            super(view);

            // Looked up once per holder from the inflated slider row view.
            imgBaner = (ImageView) itemView.findViewById(R.id.imgBaner);

            txtContent = (TextView) itemView.findViewById(R.id.txtContent);

            txtSubText = (TextView) itemView.findViewById(R.id.txtSubText);

        }
    }

}
