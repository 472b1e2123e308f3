/*
 * Shows a list of phone-number strings, one per card, and hands a tapped card's string to
 * AdapterListener.OnClick. The adapter keeps the caller's list object itself. AddOder and clear
 * edit it in place with no notify call, so the caller has to refresh the RecyclerView.
 */
package ir.co.mimeza.drsaina.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.Listener.AdapterListener;
import ir.co.mimeza.drsaina.R;

import java.util.List;

public class AdapterPhoneNumberBooked extends RecyclerView.Adapter<AdapterPhoneNumberBooked.MyViewHolder> {
    private List<String> listData;
    private AdapterListener.OnClick listener;


    public AdapterPhoneNumberBooked(List<String> records, AdapterListener.OnClick listener) {
        listData = records;
        this.listener = listener;

    }

    /**
     * Appends the new numbers after the existing ones; duplicates are kept as separate cards.
     */
    public void AddOder(List<String> records) {
        listData.addAll(records);
    }

    public void clear() {
        listData.clear();
    }


    @Override
    public MyViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_call_row, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The number is shown as given, with the shared typeface set on each bind.
        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()));
        holder.txtCaption.setTypeface(General.typeface);

        // The position is read when the tap happens, not at bind time, so the string sent matches
        // the card's current place in the list.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(listData.get(holder.getAdapterPosition()));
            }
        });


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Holds the text view with id txtPhoneNumberOne and the card that receives taps.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtCaption;
        public CardView cardView;

        public MyViewHolder(View itemView) {

            super(itemView);

            txtCaption = (TextView) itemView.findViewById(R.id.txtPhoneNumberOne);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
        }

    }
}
