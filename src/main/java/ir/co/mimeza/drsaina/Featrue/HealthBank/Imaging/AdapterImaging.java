/*
 * Binds a list of structHospital entries to rows showing a caption, an address and an image. The
 * adapter keeps the caller's list itself and never notifies on its own, so callers must follow
 * AddOder or clear with a notify call. A tap on a row passes the entry at the row's current
 * position to the IAdapterImaging listener.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Imaging;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.struct.structHospital;

import java.util.ArrayList;
import java.util.List;

public class AdapterImaging extends RecyclerView.Adapter<AdapterImaging.SearchIndexHospitalViewHolder> {
    Context context;

    private List<structHospital> listData;
    IAdapterImaging iAdapterSearchIndexHospital;

    public AdapterImaging(Context context, ArrayList<structHospital> listData,
                          IAdapterImaging iAdapterSearchIndexHospital) {
        // The list is stored by reference, so the caller's list and the adapter's data are the
        // same object.
        this.listData = listData;
        this.iAdapterSearchIndexHospital = iAdapterSearchIndexHospital;
        this.context = context;
    }

    /**
     * Appends without notifying, and entries already present are added again.
     */
    public void AddOder(List<structHospital> dataList) {
        listData.addAll(dataList);
    }

    public void clear() {
        listData.clear();
    }

    @Override
    public SearchIndexHospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_remedial_hosbital_row, parent, false);
        return new SearchIndexHospitalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchIndexHospitalViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument for every
        // field it binds.
        holder.txtHospitalAddress.setText(listData.get(holder.getAdapterPosition()).getHospitalAddress());
        holder.txtHospitalCaption.setText(listData.get(holder.getAdapterPosition()).getHospitalCaption());
        holder.txtHospitalCaption.setTypeface(General.typefaceBold);

        String url = listData.get(holder.getAdapterPosition()).getHospitalImage();
        // Null or blank URLs cancel any pending load and show the hospital drawable. Otherwise the
        // hospital drawable is shown while loading and on failure.
        if (url != null && !url.trim().isEmpty() && !url.equals("")) {
            Picasso.get().load(url).error(R.drawable.ic_hospital_svg).placeholder(R.drawable.ic_hospital_svg).into(holder.imgHospital);
        } else {
            // Cancelling matters because a recycled holder may still have a load pending from an
            // earlier row. That load would otherwise replace the fallback drawable later.
            Picasso.get().cancelRequest(holder.imgHospital);
            holder.imgHospital.setImageResource(R.drawable.ic_hospital_svg);
        }

        // A new listener is set on each bind and replaces the one left from the row's earlier use.
        holder.remedialHospitalListRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at tap time, so a row that later inserts have shifted still
                // reports its current entry. NO_POSITION, returned while the row is being removed
                // or a layout is pending, ends the tap without a callback.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                iAdapterSearchIndexHospital.onRowClick(listData.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SearchIndexHospitalViewHolder extends RecyclerView.ViewHolder {
        TextView txtHospitalAddress, txtHospitalCaption;
        LinearLayout remedialHospitalListRow;
        CircleImageView imgHospital;

        public SearchIndexHospitalViewHolder(View itemView) {
            super(itemView);

            // The address goes into the view with id txtSummery and the caption into
            // txtCentralCaption.
            txtHospitalAddress = (TextView) itemView.findViewById(R.id.txtSummery);
            txtHospitalCaption = (TextView) itemView.findViewById(R.id.txtCentralCaption);
            remedialHospitalListRow = (LinearLayout) itemView.findViewById(R.id.root_view);
            imgHospital = (CircleImageView) itemView.findViewById(R.id.avatar);
        }
    }
}
