/*
 * Lists phone-number strings, each row with a call button and a share button. Each button passes
 * the row's string to the listener's onCall or onShare. AddOder and clear edit the caller's list
 * in place without a notify call.
 */
package ir.co.mimeza.drsaina.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.Listener.AdapterListener;
import ir.co.mimeza.drsaina.R;

import java.util.List;

public class AdapterPhoneNumberHealth extends RecyclerView.Adapter<AdapterPhoneNumberHealth.MyViewHolder> {
    private List<String> listData;
    private AdapterListener.OnPhoneNumber listener;

    public AdapterPhoneNumberHealth(List<String> records, AdapterListener.OnPhoneNumber listener) {
        listData = records;
        this.listener = listener;
    }

    /**
     * Adds records to the end of the held list; the RecyclerView sees them only after the caller
     * notifies it.
     */
    public void AddOder(List<String> records) {
        listData.addAll(records);
    }

    /**
     * Empties the held list, so getItemCount becomes 0.
     */
    public void clear() {
        listData.clear();
    }


    @Override
    public MyViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_phone_number_health_row, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()));
        holder.txtCaption.setTypeface(General.typeface);

        // Both lambdas read the holder's adapter position at tap time, so each button sends the
        // number the row shows at that moment.
        holder.btnCall.setOnClickListener(v -> listener.onCall(listData.get(holder.getAdapterPosition())));
        holder.btnShare.setOnClickListener(view -> listener.onShare(listData.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the text view and both buttons once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCaption;
        public ImageButton btnCall, btnShare;


        public MyViewHolder(View itemView) {
            super(itemView);
            txtCaption = (TextView) itemView.findViewById(R.id.txtPhoneNumberOne);
            btnCall = (ImageButton) itemView.findViewById(R.id.btncall);
            btnShare = (ImageButton) itemView.findViewById(R.id.btnShare);
        }

    }
}
