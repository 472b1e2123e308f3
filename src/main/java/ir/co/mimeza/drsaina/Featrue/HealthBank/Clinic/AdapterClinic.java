/*
 * RecyclerView adapter that shows ClinicModel items as rows with a caption, an address and a round
 * photo, and reports row taps through IAdapterClinic. It works directly on the list passed in, so
 * AddOder and clear change that same list. Photos load through Picasso with a hospital icon as the
 * fallback.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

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

import java.util.List;

public class AdapterClinic extends RecyclerView.Adapter<AdapterClinic.ClinicViewHolder> {

    private List<ClinicModel> listData;
    private IAdapterClinic iAdapterClinic;
    private Context context;

    public AdapterClinic(Context context, List<ClinicModel> listData, IAdapterClinic iAdapterClinic) {

        this.listData                   = listData;
        this.iAdapterClinic = iAdapterClinic;
        this.context                    = context;


    }

    /**
     * Appends to the backing list and redraws all rows. Call clear first to replace the results
     * rather than extend them.
     */
    public void AddOder(List<ClinicModel> dataList) {
        listData.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the view, so notifyDataSetChanged or AddOder must follow
     * for the rows to update.
     */
    public void clear() {
        listData.clear();
    }

    @Override
    public ClinicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_remedial_hosbital_row, parent, false);

        return new ClinicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ClinicViewHolder holder, int position) {
        // getCLAdrs fills the address line and getCLDsc the caption, both taken from the item at
        // the holder's adapter position.
        holder.txtHospitalAddress.setText(listData.get(holder.getAdapterPosition()).getCLAdrs());
        holder.txtHospitalCaption.setText(listData.get(holder.getAdapterPosition()).getCLDsc());
        holder.txtHospitalCaption.setTypeface(General.typefaceBold);

        String url = listData.get(holder.getAdapterPosition()).getCLPhto();

        // Picasso loads only a non-blank photo URL; otherwise the hospital icon is shown. It is
        // used while loading and on failure.
        if (url != null && !url.trim().isEmpty() && !url.equals("")) {
            Picasso.get().load(url)
                    .error(R.drawable.ic_hospital_svg)
                    .placeholder(R.drawable.ic_hospital_svg)
                    .into(holder.imgHospital);
        } else {
            // Cancelling stops an earlier load for this recycled view from replacing the icon
            // later.
            Picasso.get().cancelRequest(holder.imgHospital);
            holder.imgHospital.setImageResource(R.drawable.ic_hospital_svg);
        }

        holder.rootView.setOnClickListener(v -> {
            // The position is read at tap time, so a row that moved since binding reports its
            // current item. NO_POSITION, as during a removal, is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            iAdapterClinic.onRowClick(listData.get(pos));
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listData != null ? listData.size() : 0;
    }


    public class ClinicViewHolder extends RecyclerView.ViewHolder {


        TextView txtHospitalCaption;
        TextView txtHospitalAddress;
        LinearLayout rootView;
        CircleImageView imgHospital;


        public ClinicViewHolder(View itemView) {
            super(itemView);
            txtHospitalAddress = (TextView) itemView.findViewById(R.id.txtSummery);
            txtHospitalCaption = (TextView) itemView.findViewById(R.id.txtCentralCaption);

            rootView = (LinearLayout) itemView.findViewById(R.id.root_view);
            imgHospital = (CircleImageView) itemView.findViewById(R.id.avatar);
        }
    }

}
