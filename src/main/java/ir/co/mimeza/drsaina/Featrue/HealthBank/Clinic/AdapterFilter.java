/*
 * RecyclerView adapter for the active search filters, where each row is a caption the user taps to
 * remove. addItem overwrites an existing category or province filter in place instead of adding a
 * second one, and appends every other type. Tapping a row deletes the item from the list and
 * reports it through IAdapterFilter.removeItem so the caller can update its search.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.co.mimeza.drsaina.R;

import java.util.List;

public class AdapterFilter extends RecyclerView.Adapter<AdapterFilter.MyViewHolder> {

    private List<structsFilter> listData;

    private Context context;
    private IAdapterFilter iAdapterFilter;

    public AdapterFilter(Context context, List<structsFilter> dataList, IAdapterFilter iAdapterFilter) {
        this.listData = dataList;
        this.context = context;
        this.iAdapterFilter = iAdapterFilter;
    }

    /**
     * Appends without notifying, so the caller must refresh the view.
     */
    public void AddOder(List<structsFilter> dataList) {
        listData.addAll(dataList);
    }

    /**
     * For example, with [category A, province B] and a new category C, index 0 takes C's caption
     * and id and notifyItemChanged(0) fires. A new item of any other type is appended at index 2.
     */
    public void addItem(structsFilter item) {

        int i = 0;

        // a category or province filter replaces the existing one of the same type
        for (structsFilter structsFilterItem : listData) {

            if ((item.getType().equals("category") && structsFilterItem.getType().equals("category")) || (item.getType().equals("province") && structsFilterItem.getType().equals("province"))) {

                listData.get(i).setCaption(item.getCaption());
                listData.get(i).setId(item.getId());
                notifyItemChanged(i);

                return;
            }

            i++;
        }

        // Any other type is appended even if an equal filter is already present.
        listData.add(item);

        // After the add, getItemCount() - 1 is the new item's index, for example 2 when two items
        // were already present.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Clears the list without notifying the view.
     */
    public void clear() {
        listData.clear();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtCaption;

        public MyViewHolder(View view) {
            super(view);

            txtCaption = (TextView) view.findViewById(R.id.txtCentralCaption);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_item_search, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()).getCaption());
        // Tapping the caption removes that filter. The item is taken from the list and passed to
        // removeItem, and notifyDataSetChanged then rebinds every row.
        holder.txtCaption.setOnClickListener(view -> {

            // A holder that is being removed or not yet laid out reports NO_POSITION and is
            // ignored.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            structsFilter item = listData.get(holder.getAdapterPosition());
            listData.remove(holder.getAdapterPosition());
            iAdapterFilter.removeItem(item);
            notifyItemRemoved(holder.getAdapterPosition());
            notifyDataSetChanged();
        });


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


}
