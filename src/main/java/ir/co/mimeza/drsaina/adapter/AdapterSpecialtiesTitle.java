/*
 * Shows specialty titles as a list in which each row whose cid equals cidSelect gets the select
 * border and the rest get the noselect border. Tapping a row's name stores its cid, passes the
 * item to the IAdapterSpecialtiesTitle callback and rebinds all rows so the border moves. Unlike
 * the subtitle list, selection here is by cid alone and is kept as a plain int.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterSpecialtiesTitle;
import ir.co.mimeza.drsaina.struct.strutSpecialtiesTitle;

import java.util.List;

public class AdapterSpecialtiesTitle extends RecyclerView.Adapter<AdapterSpecialtiesTitle.MyViewHolder> {

    private List<strutSpecialtiesTitle> listData;
    private Context context;
    private IAdapterSpecialtiesTitle iAdapterSpecialtiesTitle;
    int backgroud;


    public AdapterSpecialtiesTitle(Context context, List<strutSpecialtiesTitle> listData, int backgroud, IAdapterSpecialtiesTitle iAdapterSpecialtiesTitle) {
        this.listData = listData;
        this.backgroud = backgroud;
        this.context = context;
        this.iAdapterSpecialtiesTitle = iAdapterSpecialtiesTitle;
    }

    public void AddOder(List<strutSpecialtiesTitle> loadData) {
        this.listData.addAll(loadData);
    }

    /**
     * Empties the shared list but leaves cidSelect as it is, so reloaded rows with that cid show
     * as selected.
     */
    public void clear() {

        listData.clear();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_specialties_row, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * An int field starts at 0, so before any tap a row whose cid is 0 is already drawn as
     * selected. For example, rows with cids 0, 3 and 7 show the first one selected.
     */
    int cidSelect;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.txtName.setText(listData.get(holder.getAdapterPosition()).getName());
        holder.txtName.setTypeface(General.typeface);

        // The comparison is by cid alone, so rows that share a cid are all drawn selected
        // together.
        if (cidSelect == listData.get(holder.getAdapterPosition()).getCid()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                holder.rootview.setBackground(context.getDrawable(R.drawable.border_right_filter_select));
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.rootview.setBackground(ContextCompat.getDrawable(context, R.drawable.border_right_filter_select));
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                holder.rootview.setBackground(context.getDrawable(R.drawable.border_right_filter_noselect));
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.rootview.setBackground(ContextCompat.getDrawable(context, R.drawable.border_right_filter_noselect));
            }
        }

        // Only the name text reacts to taps, not the whole row. The cid is stored before
        // notifyDataSetChanged so the rebind paints the new choice.
        holder.txtName.setOnClickListener(v -> {
            cidSelect = listData.get(holder.getAdapterPosition()).getCid();
            iAdapterSpecialtiesTitle.onItemClick(listData.get(holder.getAdapterPosition()));
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtName;
        public LinearLayout rootview;

        public MyViewHolder(View itemView) {
            super(itemView);

            txtName = (TextView) itemView.findViewById(R.id.txtNamespecialties);
            rootview = (LinearLayout) itemView.findViewById(R.id.rootview);

        }
    }


}
