/*
 * RecyclerView adapter that draws one tab per test category, with a caption and a category icon. A
 * tap reports the row's categouryID to the IAdapterExperimentationTab callback and then redraws
 * every item. The constructor also records the first row's category id in seleccionados.
 */
package ir.co.mimeza.drsaina.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterExperimentationTab;
import ir.co.mimeza.drsaina.struct.structExperimentationRow;

import java.util.ArrayList;
import java.util.List;

public class AdapterExperimentationTab extends RecyclerView.Adapter<AdapterExperimentationTab.MyViewHolder> {
    /**
     * Holds the caller's list by reference, so changes the caller makes to it show up after the
     * next notify.
     */
    private List<structExperimentationRow> listData;
    private final ArrayList<Integer> seleccionados = new ArrayList<Integer>();
    private IAdapterExperimentationTab iAdapterExperimentationTab;
    public AdapterExperimentationTab(List<structExperimentationRow> resource, IAdapterExperimentationTab iAdapterExperimentationTab) {

        listData = resource;
        // This guard skips an empty list or a null first element, but a null list itself still
        // fails at isEmpty().
        if(!resource.isEmpty() && resource.get(0)!= null)
            seleccionados.add(resource.get(0).categouryID);
        this.iAdapterExperimentationTab = iAdapterExperimentationTab;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCaption;
        public ImageView imageViewIcon;
        public ViewGroup ExperimentationRow;

        public MyViewHolder(View view) {
            super(view);

            txtCaption = (TextView) view.findViewById(R.id.txtCaption);

            imageViewIcon = (ImageView) view.findViewById(R.id.imageViewIcon);
            ExperimentationRow = (ViewGroup) view.findViewById(R.id.ExperimentationRow);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates from the parent's context, so this adapter needs no Context of its own.
        View itemView = LayoutInflater.from(parent.getContext()) .inflate(R.layout.fragment_search_index_experimentation_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txtCaption.setText(listData.get(position).caption);


        // Ids 1 to 6 each map to one drawable. Any other id leaves whatever icon the recycled
        // holder last showed.
        switch (listData.get(position).categouryID)
        {
            case 1: // خون
                holder.imageViewIcon.setImageResource(R.drawable.ico_exp_khon); break;
            case 2: // ادرار
                holder.imageViewIcon.setImageResource(R.drawable.ico_exp_edrar); break;
            case 3: // تایروئید
                holder.imageViewIcon.setImageResource(R.drawable.ico_exp_tyroid); break;
            case 4: // بارداری
                holder.imageViewIcon.setImageResource(R.drawable.ico_exp_bardari); break;
            case 5: // دیابت
                holder.imageViewIcon.setImageResource(R.drawable.ico_exp_diyabet); break;
            case 6: // پاپ اسمیر
                holder.imageViewIcon.setImageResource(R.drawable.ico_exp_papsmir); break;

        }

        // The position is captured at bind time, and listData is read at click time, so the click
        // reports whatever row that index holds when it is tapped.
        holder.ExperimentationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iAdapterExperimentationTab.onItemClick(listData.get(position).categouryID);
                // Rebinding all items after the callback lets any change the callback made to
                // listData show up.
                notifyDataSetChanged();
            }
        });

    }



    @Override
    public int getItemCount() {
        return listData.size();
    }

}
