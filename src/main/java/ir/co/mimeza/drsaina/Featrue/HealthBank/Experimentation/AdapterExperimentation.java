/*
 * Fills a RecyclerView with structHospital rows, each showing an address, a bold caption and an
 * optional image. When a row is tapped, the adapter passes its item to the IAdapterExperimentation
 * callback. The list given to the constructor is kept by reference, so AddOder and clear change
 * the caller's list in place. Neither method notifies the RecyclerView, so the caller must call a
 * notify method after using them.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Experimentation;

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

public class AdapterExperimentation extends RecyclerView.Adapter<AdapterExperimentation.SearchIndexHospitalViewHolder> {
    private List<structHospital> listData;
    private IAdapterExperimentation iAdapterSearchIndexHospital;
    private Context context;

    /**
     * The list and the click callback are stored as given and are not copied.
     */
    public AdapterExperimentation(Context context, ArrayList<structHospital> listData, IAdapterExperimentation iAdapterSearchIndexHospital) {
        this.listData = listData;
        this.iAdapterSearchIndexHospital = iAdapterSearchIndexHospital;
        this.context = context;
    }

    /**
     * Appends to the end, so existing positions keep their items.
     */
    public void AddOder(List<structHospital> listPharmacy) {
        listData.addAll(listPharmacy);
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
    public void onBindViewHolder(SearchIndexHospitalViewHolder holder, final int position) {

        // Each lookup reads the holder's adapter position instead of the position argument.
        holder.txtHospitalAddress.setText(listData.get(holder.getAdapterPosition()).getHospitalAddress());
        holder.txtHospitalCaption.setText(listData.get(holder.getAdapterPosition()).getHospitalCaption());
        holder.txtHospitalCaption.setTypeface(General.typefaceBold);

        String url = listData.get(holder.getAdapterPosition()).getHospitalImage();
        // Picasso is called only for a non-null URL that still has characters after trimming.
        // Picasso shows the hospital icon while loading and again if the load fails.
        if (url != null && !url.trim().isEmpty() && !url.equals("")) {
            Picasso.get()
                    .load(url)
                    .error(R.drawable.ic_hospital_svg)
                    .placeholder(R.drawable.ic_hospital_svg)
                    .into(holder.imgHospital);
        }

        // The position is read at click time, so the item passed matches the row's current place
        // after inserts or removals. NO_POSITION, which a row gets while it is being removed, is
        // ignored.
        holder.remedialHospitalListRow.setOnClickListener(view1 -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            iAdapterSearchIndexHospital.onRowClick(listData.get(pos));
        });

    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the row's views once, so binding can reuse them without searching the layout again.
     */
    public class SearchIndexHospitalViewHolder extends RecyclerView.ViewHolder {
        TextView txtHospitalAddress, txtHospitalCaption;
        LinearLayout remedialHospitalListRow;
        CircleImageView imgHospital;

        public SearchIndexHospitalViewHolder(View view) {
            super(view);
            txtHospitalAddress = (TextView) view.findViewById(R.id.txtSummery);
            txtHospitalCaption = (TextView) view.findViewById(R.id.txtCentralCaption);
            remedialHospitalListRow = (LinearLayout) view.findViewById(R.id.root_view);
            imgHospital = (CircleImageView) view.findViewById(R.id.avatar);
            // The avatar is hidden when each holder is created, and no code here makes it visible
            // again.
            imgHospital.setVisibility(View.GONE);
        }
    }
}
