/*
 * Lists hospital-style records in a RecyclerView, each row showing a caption, an address and a
 * round image, and passes the tapped record to the IAdapterPharmacy callback. The adapter keeps
 * the caller's list itself, so AddOder and clear change that same list. Neither method notifies
 * the RecyclerView, so callers must call a notify method afterwards for rows to update.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Pharmacy;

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

public class AdapterPharmacy extends RecyclerView.Adapter<AdapterPharmacy.SearchIndexHospitalViewHolder> {
    private List<structHospital> listData;
    private IAdapterPharmacy iAdapterSearchIndexHospital;
    private Context context;

    /**
     * Stores the given list reference, not a copy, so later changes by either side are seen by
     * both.
     */
    public AdapterPharmacy(Context context, ArrayList<structHospital> listData , IAdapterPharmacy iAdapterSearchIndexHospital) {
        this.listData = listData;
        this.iAdapterSearchIndexHospital=iAdapterSearchIndexHospital;
        this.context = context;
    }

    public void AddOder(List<structHospital> data){

        listData.addAll(data);

    }

    public void clear() {
        listData.clear();
    }

    @Override
    public SearchIndexHospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_remedial_hosbital_row, parent, false);
        return new SearchIndexHospitalViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final SearchIndexHospitalViewHolder holder, int position) {


        // Reads the row through getAdapterPosition rather than the position parameter; at bind
        // time the two normally match.
        holder.txtHospitalAddress.setText(listData.get(holder.getAdapterPosition()).getHospitalAddress());
        holder.txtHospitalCaption.setText(listData.get(holder.getAdapterPosition()).getHospitalCaption());
         holder.txtHospitalCaption.setTypeface(General.typefaceBold);

        String url = listData.get(holder.getAdapterPosition()).getHospitalImage();
        // A null or blank url loads nothing; any pending load is cancelled and the default image
        // is shown. The placeholder and error image apply only when a load is attempted.
        if (url != null && !url.trim().isEmpty() && !url.equals("")) {
            // A failed load and a load still in progress both show the hospital icon.
            Picasso.get().load(url).error(R.drawable.ic_hospital_svg).placeholder(R.drawable.ic_hospital_svg).into(holder.imgHospital);
        } else {
            Picasso.get().cancelRequest(holder.imgHospital);
            holder.imgHospital.setImageResource(R.drawable.ic_hospital_svg);
        }


        holder.remedialHospitalListRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read again at click time, so a row that moved since binding
                // reports its current record. NO_POSITION occurs while the item is being removed
                // or a layout is pending, and then the click is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                iAdapterSearchIndexHospital.onRowClick(listData.get(pos));
            }
        });
    }



    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the row views once per holder so binding only sets values; the address goes into
     * the view with id txtSummery.
     */
    public class SearchIndexHospitalViewHolder extends RecyclerView.ViewHolder {
        TextView txtHospitalAddress,txtHospitalCaption;
        LinearLayout remedialHospitalListRow;
        CircleImageView imgHospital;

        public SearchIndexHospitalViewHolder(View itemView) {
            super(itemView);
            txtHospitalAddress = itemView.findViewById(R.id.txtSummery);
            txtHospitalCaption = itemView.findViewById(R.id.txtCentralCaption);
            remedialHospitalListRow = itemView.findViewById(R.id.root_view);
            imgHospital=itemView.findViewById(R.id.avatar);
        }

    }
}
