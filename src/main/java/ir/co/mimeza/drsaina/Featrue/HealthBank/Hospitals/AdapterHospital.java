/*
 * Binds a list of hospital records to RecyclerView rows, each showing an address, a bold caption
 * and a round image, and reports row taps through IAdapterHospital. The list given to the
 * constructor is held by reference, so AddOder and clear change the caller's list too. Neither of
 * them notifies the RecyclerView, so the caller must call notifyDataSetChanged afterwards, as
 * FragmentHosbital does.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Hospitals;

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

public class AdapterHospital extends RecyclerView.Adapter< AdapterHospital.SearchIndexHospitalViewHolder>{
    /**
     * This is the same list object the constructor received, and getItemCount and every bind read
     * it directly.
     */
    private List<structHospital> listData;
    IAdapterHospital iAdapterSearchIndexHospital;
    Context context;
    public AdapterHospital(Context context, ArrayList<structHospital> listData, IAdapterHospital iAdapterSearchIndexHospital) {
        this.listData = listData;
        this.iAdapterSearchIndexHospital = iAdapterSearchIndexHospital;
        this.context = context;
    }
    /**
     * Appends a page after the existing rows and keeps any duplicates as they are.
     */
    public void AddOder(List<structHospital> dataList){
        listData.addAll(dataList);
    }
    public void clear(){
        listData.clear();
    }

    @Override
    public SearchIndexHospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_remedial_hosbital_row, parent, false);
        SearchIndexHospitalViewHolder responseHolder = new SearchIndexHospitalViewHolder(itemView);
        return responseHolder;
    }

    @Override
    public void onBindViewHolder(final AdapterHospital.SearchIndexHospitalViewHolder holder, int position) {
        // Reads by getAdapterPosition rather than the position argument, so the bound row matches
        // the adapter's current view of the data.
        holder.txtHospitalAddress.setText(listData.get(holder.getAdapterPosition()).getHospitalAddress());
        holder.txtHospitalCaption.setText(listData.get(holder.getAdapterPosition()).getHospitalCaption());
        holder.txtHospitalCaption.setTypeface(General.typefaceBold);
        String url= listData.get(holder.getAdapterPosition()).getHospitalImage();
        // A null or blank URL, such as "  ", falls to the else branch. A real URL shows the
        // hospital icon while it loads and if the load fails.
        if(url!=null && !url.trim().isEmpty() && !url.equals(""))Picasso.get().load(url).error(R.drawable.ic_hospital_svg).placeholder(R.drawable.ic_hospital_svg).into(holder.imgHospital);
        else {
            // Cancelling first stops a Picasso load still pending from an earlier binding of this
            // recycled holder from overwriting the fallback icon.
            Picasso.get().cancelRequest(holder.imgHospital);
            holder.imgHospital.setImageResource(R.drawable.ic_hospital_svg);
        }
        holder.remedialHospitalListRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time. NO_POSITION means the row is
                // no longer in the adapter, so the tap is ignored.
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
        /**
         * View lookups happen once per holder instead of on every bind.
         */
        public SearchIndexHospitalViewHolder(View itemView) {
            super(itemView);
            txtHospitalAddress = (TextView) itemView.findViewById(R.id.txtSummery);
            txtHospitalCaption = (TextView) itemView.findViewById(R.id.txtCentralCaption);
            remedialHospitalListRow = (LinearLayout) itemView.findViewById(R.id.root_view);
            imgHospital = (CircleImageView) itemView.findViewById(R.id.avatar);
        }
    }
}
