/*
 * Lists the doctors for a sickness, with each row showing a name and an optional photo loaded by
 * Picasso. Tapping either the photo or the name passes that row's SicknessDoctor to
 * IAdapterSkiness.onItemClickDoctor. The list given to the constructor is kept by reference, and
 * AddOder and clear change it without notifying the RecyclerView.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.Featrue.HealthBank.Skins.IAdapterSkiness;
import ir.co.mimeza.drsaina.ModelJson.SicknessDoctor;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CircleImageView;

import java.util.List;

public class AdapterDoctorSkiness extends RecyclerView.Adapter<AdapterDoctorSkiness.MyViewHolder> {

    private List<SicknessDoctor> listData;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCaption ;
        CircleImageView imgSkiness;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtCaption = (TextView) itemView.findViewById(R.id.txtCentralCaption);
            imgSkiness = (CircleImageView) itemView.findViewById(R.id.imgSkiness);
        }
    }
    private Context context;
    private IAdapterSkiness iAdapterSkiness;
    public AdapterDoctorSkiness(Context context, List<SicknessDoctor> orderList, IAdapterSkiness iAdapterSkiness) {
        this.listData = orderList;
        this.context = context;
        this.iAdapterSkiness = iAdapterSkiness;
    }
    /**
     * Appends to the shared list. The caller must notify the adapter afterwards for the new rows
     * to appear.
     */
    public void AddOder(List<SicknessDoctor> orderList) {
        this.listData.addAll(orderList);
    }

    public void clear() {
        this.listData.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_doctor_sikness_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()).getSDName());
        String url = listData.get(holder.getAdapterPosition()).getSDPhto();
        // A photo loads only for a non-blank URL. Otherwise any pending load is cancelled and
        // the image view is cleared.
        if(url!=null && !url.trim().isEmpty() && !url.equals(""))
            Picasso.get().load(url).into(holder.imgSkiness);
        else {
            // A recycled image view may still have a Picasso load pending for a previous row.
            // Cancelling it stops that photo from arriving later in this row.
            Picasso.get().cancelRequest(holder.imgSkiness);
            holder.imgSkiness.setImageDrawable(null);
        }
        // One listener serves both views and looks up the position only when tapped, so it reports
        // the record the row holds at that moment rather than at bind time.
        View.OnClickListener onClickListener = view -> iAdapterSkiness.onItemClickDoctor(listData.get(holder.getAdapterPosition()));
        holder.imgSkiness.setOnClickListener(onClickListener);
        holder.txtCaption.setOnClickListener(onClickListener);
    }
    @Override
    public int getItemCount() {
        return listData.size();
    }



}
