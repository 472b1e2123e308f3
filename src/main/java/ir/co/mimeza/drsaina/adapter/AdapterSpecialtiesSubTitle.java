/*
 * Shows specialty subtitles as a list in which one row can be marked selected. The selected item
 * is kept in currentSelect. A tap stores it, tells the IAdapterSpecialtiesSubTitle callback and
 * rebinds every row. onBindViewHolder then paints the matching row with the select border and all
 * others with the noselect border. A row matches when both its cid and its type equal those of the
 * selected item, so two entries with the same cid but different types are told apart.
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
import ir.co.mimeza.drsaina.adapter.imp.IAdapterSpecialtiesSubTitle;
import ir.co.mimeza.drsaina.struct.strutSpecialtiesTitle;

import java.util.List;

public class AdapterSpecialtiesSubTitle extends RecyclerView.Adapter<AdapterSpecialtiesSubTitle.MyViewHolder> {

    private List<strutSpecialtiesTitle> listData;
    private Context context;
    private IAdapterSpecialtiesSubTitle iAdapterSpecialtiesSubTitle;


    public AdapterSpecialtiesSubTitle(Context context, List<strutSpecialtiesTitle> listData, IAdapterSpecialtiesSubTitle iAdapterSpecialtiesSubTitler) {
        this.listData = listData;
        this.context = context;
        this.iAdapterSpecialtiesSubTitle = iAdapterSpecialtiesSubTitler;
    }

    public void AddOder(List<strutSpecialtiesTitle> loadData) {
        this.listData.addAll(loadData);
    }

    /**
     * Empties the shared list but keeps currentSelect, so a later item with the same cid and type
     * shows as selected again.
     */
    public void clear() {

        listData.clear();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_specialties_sub_row, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Null until the first tap; while it is null, every row gets the noselect border.
     */
    private strutSpecialtiesTitle currentSelect;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.txtName.setText(listData.get(holder.getAdapterPosition()).getName());
        holder.txtName.setTypeface(General.typeface);

        if (currentSelect != null) {
            // currentSelect.getType() must be non-null, because equals is called on it.
            if (currentSelect.getCid() == listData.get(holder.getAdapterPosition()).getCid() && currentSelect.getType().equals(listData.get(holder.getAdapterPosition()).getType())) {
                // API 21 and up use the Context drawable lookup, and API 16 to 20 use
                // ContextCompat. Below 16 neither branch runs and the row keeps whatever
                // background it already had.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.rootview.setBackground(context.getDrawable(R.drawable.border_right_filter_select_sub));
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.rootview.setBackground(ContextCompat.getDrawable(context, R.drawable.border_right_filter_select_sub));
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.rootview.setBackground(context.getDrawable(R.drawable.border_right_filter_noselect_sub));
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.rootview.setBackground(ContextCompat.getDrawable(context, R.drawable.border_right_filter_noselect_sub));
                }
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                holder.rootview.setBackground(context.getDrawable(R.drawable.border_right_filter_noselect_sub));
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.rootview.setBackground(ContextCompat.getDrawable(context, R.drawable.border_right_filter_noselect_sub));
            }
        }

        // notifyDataSetChanged comes after currentSelect is set, so the rebind sees the new
        // choice. Without it, the old and new rows would keep their previous borders.
        holder.rootview.setOnClickListener(v -> {
            currentSelect = listData.get(holder.getAdapterPosition());
            iAdapterSpecialtiesSubTitle.onItemClick(listData.get(holder.getAdapterPosition()));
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
