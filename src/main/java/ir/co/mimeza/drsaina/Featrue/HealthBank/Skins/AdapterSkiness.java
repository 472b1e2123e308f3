/*
 * Binds a list of Sickness items to rows showing caption, description and a round photo, plus a
 * nested horizontal list built by AdapterDoctorSkiness for items that have doctors. Taps on
 * caption, description or photo report the tapped Sickness through the IAdapterSkiness given to
 * the constructor. Doctor taps in the nested list are forwarded to the same listener's
 * onItemClickDoctor. The adapter shares its list with the caller; AddOder appends, clear empties,
 * and neither notifies the RecyclerView, so the caller must do that after changing data.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Skins;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.ModelJson.Sickness;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.adapter.AdapterDoctorSkiness;

import java.util.List;

public class AdapterSkiness extends RecyclerView.Adapter<AdapterSkiness.MyViewHolder> {



    /**
     * Stores the caller's list object itself, so changes the caller makes to that list also change
     * what is shown once the adapter is notified.
     */
    private List<Sickness> listData;
    private Context context;
    private IAdapterSkiness iAdapterSkiness;

    public AdapterSkiness(Context context, List<Sickness> dataList,IAdapterSkiness iAdapterSkiness) {
        this.listData = dataList;
        this.context = context;
        this.iAdapterSkiness = iAdapterSkiness;
    }

    public void AddOder(List<Sickness> dataList) {
        this.listData.addAll(dataList);
    }

    public void clear() {
        this.listData.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_sikness_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()).getSCpt());
        holder.txtCaption.setTypeface(General.typefaceBold);

        holder.txtSummery.setText(listData.get(holder.getAdapterPosition()).getSDsc());
        String url = listData.get(holder.getAdapterPosition()).getSPhto();

        // One listener serves all three views and reads the position only when tapped, so a row
        // moved after binding reports its current item; NO_POSITION, for a row being removed or
        // not yet laid out, is ignored.
        View.OnClickListener onClickListener = view -> {
            int clickedPosition = holder.getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION)
                return;
            iAdapterSkiness.onItemClickSkiness(listData.get(clickedPosition));
        };

        holder.txtCaption.setOnClickListener(onClickListener);
        holder.txtSummery.setOnClickListener(onClickListener);
        holder.imgSkiness.setOnClickListener(onClickListener);

        // Picasso loads only a non-blank URL; otherwise the image view is cleared.
        if(url != null && !url.trim().isEmpty() && !url.equals(""))
            Picasso.get().load(url).into(holder.imgSkiness);
        else {
            // Cancelling first stops an earlier load for a recycled row from filling the image
            // after it is cleared.
            Picasso.get().cancelRequest(holder.imgSkiness);
            holder.imgSkiness.setImageDrawable(null);
        }

        // The doctor strip is set visible or gone on every bind because recycled rows still carry
        // the previous item's visibility.
        if(listData.get(holder.getAdapterPosition()).getSDoc().size() != 0){
            holder.rlDoctors.setVisibility(View.VISIBLE);

            // A new nested adapter is made on each bind. Its sickness-click does nothing, so only
            // doctor taps reach the outer listener.
            AdapterDoctorSkiness adapterDoctorSkiness = new AdapterDoctorSkiness(context,listData.get(holder.getAdapterPosition()).getSDoc(), new IAdapterSkiness() {
                @Override
                public void onItemClickSkiness(Object object) {

                }

                @Override
                public void onItemClickDoctor(Object object) {
                    iAdapterSkiness.onItemClickDoctor(object);
                }
            });

            // Horizontal with reverseLayout true, so the first doctor sits at the end where layout
            // starts, the right edge in a left-to-right layout.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);

            holder.ryDoctors.setAdapter(adapterDoctorSkiness);
            holder.ryDoctors.setLayoutManager(linearLayoutManager);
        }
        else
            holder.rlDoctors.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binds reuse them; the caption
     * view comes from the id txtCentralCaption.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCaption,txtSummery;
        CircleImageView imgSkiness;
        RelativeLayout rlDoctors;
        RecyclerView ryDoctors;

        public MyViewHolder(View itemView) {
            super(itemView);

            txtCaption = itemView.findViewById(R.id.txtCentralCaption);
            txtSummery = itemView.findViewById(R.id.txtSummery);
            imgSkiness = itemView.findViewById(R.id.imgSkiness);
            rlDoctors = itemView.findViewById(R.id.rlDoctors);
            ryDoctors = itemView.findViewById(R.id.recycler_view_doctors);
        }
    }
}
