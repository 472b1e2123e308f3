/*
 * Backs a RecyclerView of structDoctorService captions, each row with a remove button that deletes
 * its own entry. The adapter keeps the caller's list object itself, so changes made through either
 * side are seen by both. additem and removeitem notify the RecyclerView themselves. AddOder and
 * clear only change the list, so the caller must send a notify call afterwards.
 */
package ir.co.mimeza.drsaina.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.struct.structDoctorService;

import java.util.List;

public class AdapterListService extends RecyclerView.Adapter<AdapterListService.MyViewHolder> {

    private List<structDoctorService> listData;

    public AdapterListService(List<structDoctorService> horizontalList) {
        this.listData = horizontalList;
    }

    public void AddOder(List<structDoctorService> listData) {
        this.listData.addAll(listData);
    }

    public void additem(structDoctorService item) {
        this.listData.add(item);
        // The new item is last, at index size()-1; notifyDataSetChanged then also asks for a full
        // rebind.
        notifyItemInserted(listData.size() - 1);
        notifyDataSetChanged();
    }

    public void removeitem(int position) {
        listData.remove(position);
        notifyItemRemoved(position);
        // Later rows shift up by one, so their bound positions are refreshed; e.g. removing index
        // 2 from 5 items leaves 4 and refreshes a range starting at index 2.
        notifyItemRangeChanged(position, listData.size());
    }

    public void clear() {
        listData.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_service_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // performs changes to ItemViews in the RecyclerView
        holder.txtCaption.setText(listData.get(position).caption);

        // The listener is set anew on each bind and removes the entry at the position this bind
        // received.
        holder.btnremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                removeitem(position);

            }
        });


    }

    // total number of items in the data set held by the adapter
    @Override
    public int getItemCount() {
        return listData.size();
    }

    // provide a direct reference to each of the Views within a data item
    // used to cache the Views within the item layout for fast access
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCaption;
        public ImageButton btnremove;

        public MyViewHolder(View view) {
            super(view);
            // Looked up once per holder from the inflated list_service_row view.
            btnremove = (ImageButton) itemView.findViewById(R.id.btnremove);
            txtCaption = (TextView) itemView.findViewById(R.id.txtCaption);
        }
    }

}
