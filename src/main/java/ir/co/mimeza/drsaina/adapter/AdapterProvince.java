/*
 * Lists provinces as single caption rows in a popup and reports a tapped row to the
 * IAdapterProvince callback. The adapter holds the caller's list, so AddOder and clear change that
 * list directly. AddOder also refreshes the view, while clear does not.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterProvince;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;

import java.util.List;

public class AdapterProvince extends RecyclerView.Adapter<AdapterProvince.MyViewHolder> {

    private List<SpinnerDataRow> listData;
    private Context context;
    private IAdapterProvince iAdapterProvince;


    public AdapterProvince(Context context, List<SpinnerDataRow> listData, IAdapterProvince iAdapterProvince) {
        this.listData = listData;
        this.context = context;
        this.iAdapterProvince=iAdapterProvince;
    }

    /**
     * Appends the rows and calls notifyDataSetChanged, so every visible row is bound again and the
     * new entries show at once.
     */
    public void AddOder(List<SpinnerDataRow> loadData) {
        listData.addAll(loadData);
        notifyDataSetChanged();
    }


    public void clear() {
        listData.clear();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_province_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()).getDdlCaption());
        // The row is looked up when the tap happens, through the holder's current adapter
        // position. The callback therefore gets the item now shown in that row, not one captured
        // when it was bound.
        holder.txtCaption.setOnClickListener(view -> iAdapterProvince.onItemClick(listData.get(holder.getAdapterPosition())));

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtCaption;

        public MyViewHolder(View itemView) {
            super(itemView);

            txtCaption = (TextView) itemView.findViewById(R.id.txtCentralCaption);

        }
    }


}
