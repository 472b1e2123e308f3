/*
 * Binds a list of structDrugs rows to drugs_row items in a RecyclerView. Each item shows the row's
 * address as its summary, its caption in bold, its English caption and an avatar loaded by
 * Picasso. The list given to the constructor is held by reference, and AddOder and clear change it
 * in place. A tap on a row hands the item at its current position to IAdapterDrugs.onRowClick.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Drugs;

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

import java.util.ArrayList;
import java.util.List;

public class AdapterDrugs extends RecyclerView.Adapter<AdapterDrugs.DrugViewHolder> {

    private Context context;
    private List<structDrugs> listData;
    private IAdapterDrugs iAdapterDrugs;

    /**
     * The caller's ArrayList is stored as is, not copied, so changes made through either reference
     * are shared with this adapter.
     */
    public AdapterDrugs(Context context, ArrayList<structDrugs> listData, IAdapterDrugs iAdapterDrugs) {
        this.context = context;
        this.listData = listData;
        this.iAdapterDrugs = iAdapterDrugs;
    }
    /**
     * Appends in place without notifying the RecyclerView. The caller has to call a notify method
     * before the new rows are drawn.
     */
    public void AddOder(List <structDrugs> listData){
        this.listData.addAll(listData);

    }
    /**
     * Empties the shared list in place and also sends no notification, so getItemCount drops to 0
     * before the view is told.
     */
    public void clear(){ this.listData.clear();};

    public class DrugViewHolder extends RecyclerView.ViewHolder {
        TextView txtSummery;
        TextView txtCaption;
        TextView txtCaptionEn;
        LinearLayout rootView;
        CircleImageView avatar;

        public DrugViewHolder(View itemView) {
            super(itemView);
            txtSummery = (TextView)itemView.findViewById(R.id.txtSummery);
            txtCaption = (TextView)itemView.findViewById(R.id.txtCentralCaption);
            txtCaptionEn = (TextView)itemView.findViewById(R.id.txtCaptionEn);
            rootView = (LinearLayout) itemView.findViewById(R.id.root_view);
            avatar = itemView.findViewById(R.id.avatar);

        }
    }

    @Override
    public DrugViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.drugs_row, parent, false);

        return new DrugViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DrugViewHolder holder, final int position) {
        // Fields are read through getAdapterPosition at bind time rather than through the position
        // parameter. During a normal bind the two match.
        holder.txtSummery.setText(listData.get(holder.getAdapterPosition()).getAddress());
        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()).getCaption());
        holder.txtCaption.setTypeface(General.typefaceBold);
        holder.txtCaptionEn.setText(listData.get(holder.getAdapterPosition()).getCaptionEn());

        String url=listData.get(holder.getAdapterPosition()).getImage();
        // A null or blank url skips loading, cancels any pending load and shows the default avatar.
        if (url != null && !url.trim().isEmpty() && !url.equals(""))
        {
            // The error and placeholder images are the same hospital drawable, so a pending or
            // failed load looks just like the case with no url.
            Picasso.get()
                    .load(url)
                    .error(R.drawable.ic_hospital_svg)
                    .placeholder(R.drawable.ic_hospital_svg)
                    .into(holder.avatar);
        }
        else
        {
            Picasso.get().cancelRequest(holder.avatar);
            holder.avatar.setImageResource(R.drawable.ic_hospital_svg);
        }
        // A new listener is set on every bind, and it reads the position only when tapped. Rows
        // moved after binding therefore report their current item, and a tap during removal or a
        // pending data change returns early with NO_POSITION.
        holder.rootView.setOnClickListener((v) -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            this.iAdapterDrugs.onRowClick(listData.get(pos));
        });


    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so AddOder and clear show up here at once,
        // but rows redraw only after a notify.
        return listData.size();
    }
}
