/*
 * RecyclerView adapter for a list of structHospital items. Each row shows the address, the caption
 * in bold and a round image loaded through Picasso, with a hospital icon as fallback. Tapping a
 * row passes its item to the IAdapterLaboratory callback. The data is the list given to the
 * constructor; AddOder and clear change it but never notify the adapter, so the caller must do
 * that.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Laboratory;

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

public class AdapterLaboratory extends RecyclerView.Adapter<AdapterLaboratory.SearchIndexHospitalViewHolder> {


    /**
     * The caller's ArrayList is kept by reference, so AddOder and clear also change the caller's
     * list.
     */
    private List<structHospital> listData;
    IAdapterLaboratory iAdapterSearchIndexHospital;
    Context context;

    public AdapterLaboratory(Context context, ArrayList<structHospital> listData, IAdapterLaboratory iAdapterSearchIndexHospital) {
        this.listData = listData;
        this.iAdapterSearchIndexHospital = iAdapterSearchIndexHospital;
        this.context = context;
    }

    /**
     * Appends without notifying; rows stay stale until the caller calls a notify method.
     */
    public void AddOder(List<structHospital> listData) {
        this.listData.addAll(listData);
    }

    public void clear() {
        this.listData.clear();
    }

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
        }
    }

    @Override
    public SearchIndexHospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_remedial_hosbital_row, parent, false);

        return new SearchIndexHospitalViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final SearchIndexHospitalViewHolder holder, int position) {
        // Every field is read through holder.getAdapterPosition() instead of the position
        // argument.
        holder.txtHospitalAddress.setText(listData.get(holder.getAdapterPosition()).getHospitalAddress());
        holder.txtHospitalCaption.setText(listData.get(holder.getAdapterPosition()).getHospitalCaption());
        holder.txtHospitalCaption.setTypeface(General.typefaceBold);

        String url = listData.get(holder.getAdapterPosition()).getHospitalImage();
        // Null or blank URLs cancel any pending load and show the hospital icon. The hospital icon
        // serves as both placeholder and error image.
        if (url != null && !url.trim().isEmpty() && !url.equals("")) {
            Picasso.get().load(url)
                    .error(R.drawable.ic_hospital_svg)
                    .placeholder(R.drawable.ic_hospital_svg)
                    .into(holder.imgHospital);
        } else {
            // Cancelling first stops a pending load from this recycled holder's earlier row from
            // later overwriting the icon.
            Picasso.get().cancelRequest(holder.imgHospital);
            holder.imgHospital.setImageResource(R.drawable.ic_hospital_svg);
        }

        // A new listener is set on each bind, replacing the one left on a recycled holder.
        holder.remedialHospitalListRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // The position is read at click time; NO_POSITION means the row has no current
                // adapter position, and the click is ignored.
                if (pos == RecyclerView.NO_POSITION) return;
                iAdapterSearchIndexHospital.onRowClick(listData.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the backing list directly, including changes made through AddOder and
        // clear.
        return listData.size();
    }

}
