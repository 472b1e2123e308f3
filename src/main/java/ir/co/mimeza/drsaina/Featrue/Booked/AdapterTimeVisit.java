/*
 * Shows visit time slots as buttons in a RecyclerView and lets the user pick one. A click hands
 * the slot to the IAdapterTimeVisit listener, remembers the row's position and redraws every row.
 * After the redraw only the picked row has the selected colour and all other rows are green.
 */
package ir.co.mimeza.drsaina.Featrue.Booked;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.struct.structVistiTime;

import java.util.List;

public class AdapterTimeVisit extends RecyclerView.Adapter<AdapterTimeVisit.MyViewHolder> {
    private List<structVistiTime> listData;
    private Context context;
    private IAdapterTimeVisit iAdapterTimeVisit;
    /**
     * Position of the picked row. The value -1 means nothing is picked yet, so every row starts
     * green.
     */
    private int rowindex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public Button txttimevisit;

        public MyViewHolder(View itemView) {
            super(itemView);
            txttimevisit = (Button) itemView.findViewById(R.id.txtTime);
        }
    }

    /**
     * Keeps the caller's list itself, so AddOder and clear change that same list.
     */
    public AdapterTimeVisit(Context context, List<structVistiTime> dataList, IAdapterTimeVisit iAdapterTimeVisit) {
        this.listData = dataList;
        this.context = context;
        this.iAdapterTimeVisit = iAdapterTimeVisit;

    }

    /**
     * Appends slots without notifying the RecyclerView. The caller must call notifyDataSetChanged
     * for the new rows to appear, and the same applies after clear.
     */
    public void AddOder(List<structVistiTime> list) {
        this.listData.addAll(list);
    }

    public void clear() {
        this.listData.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_nobat_one_visit_time_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txttimevisit.setText(listData.get(holder.getAdapterPosition()).time);
        holder.txttimevisit.setTypeface(General.typeface);
        // On versions below JELLY_BEAN neither branch sets a background, so the row keeps the
        // background from its layout.
        if (rowindex == holder.getAdapterPosition()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.txttimevisit.setBackground(context.getDrawable(R.color.btn_booked_selected));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.txttimevisit.setBackground(ContextCompat.getDrawable(context, R.color.btn_booked_selected));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.txttimevisit.setBackground(context.getDrawable(R.color.btn_booked_green));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.txttimevisit.setBackground(ContextCompat.getDrawable(context, R.color.btn_booked_green));
            }
        }
        // The listener hears about the click before the selection moves. A full redraw is used
        // because the previously picked row, wherever it is, has to lose its highlight.
        holder.txttimevisit.setOnClickListener((View v) -> {
            iAdapterTimeVisit.onItemClick(listData.get(holder.getAdapterPosition()));
            rowindex = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

}
