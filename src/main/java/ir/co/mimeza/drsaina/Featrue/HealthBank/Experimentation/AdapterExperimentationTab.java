/*
 * Shows experimentation categories as tabs. Each row has a caption and an icon picked by
 * categouryID, and the row at itemSelected is drawn white while the others are grey. A tap sends
 * the row's category id to IAdapterExperimentationTab, stores the new position in itemSelected and
 * rebinds every row, so the old highlight clears and the new one appears. itemSelected starts at
 * 0, so the first row is highlighted before any tap.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Experimentation;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.struct.structExperimentationRow;

import java.util.ArrayList;
import java.util.List;

public class AdapterExperimentationTab extends RecyclerView.Adapter<AdapterExperimentationTab.MyViewHolder> {
    private List<structExperimentationRow> listData;
    /**
     * This holds a position, not a category id, so it indexes listData and is not adjusted when
     * the list changes.
     */
    private int itemSelected = 0;
    private IAdapterExperimentationTab iAdapterExperimentationTab;
    private final ArrayList<Integer> seleccionados = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCaption;
        public ImageView imageViewIcon;
        public ViewGroup ExperimentationRow;

        public MyViewHolder(View view) {
            super(view);
            txtCaption = view.findViewById(R.id.txtCentralCaption);
            imageViewIcon = view.findViewById(R.id.imageViewIcon);
            ExperimentationRow = view.findViewById(R.id.ExperimentationRow);
        }
    }

    /**
     * The list is kept by reference.
     */
    public AdapterExperimentationTab(List<structExperimentationRow> listData, IAdapterExperimentationTab imp) {
        this.listData = listData;
        // An empty list, or a null first element, leaves seleccionados empty.
        if (!listData.isEmpty() && listData.get(0) != null)
            seleccionados.add(listData.get(0).categouryID);
        this.iAdapterExperimentationTab = imp;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_search_index_experimentation_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()).caption);
        // A row is highlighted when its current adapter position equals itemSelected.
        if (holder.getAdapterPosition() == itemSelected) {
            // "#FFFFFFFF" is read as ARGB, fully opaque white; the six-digit grey below gets an
            // opaque alpha from parseColor.
            holder.txtCaption.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            holder.txtCaption.setTextColor(Color.parseColor("#8d8d8d"));
        }
        // Ids 1 to 6 and -1 each map to one icon. Any other id leaves the image the view already
        // had, which for a recycled holder is the icon of the row it showed before.
        switch (listData.get(holder.getAdapterPosition()).categouryID) {
            case -1:
                holder.imageViewIcon.setImageResource(R.drawable.ic_laboratory_microscope_svg);
                break;
            case 1://هموتولوژی
                holder.imageViewIcon.setImageResource(R.drawable.ic_blood_svg);
                break;
            case 2://ادرار و مایعات
                holder.imageViewIcon.setImageResource(R.drawable.ic_urine_svg);
                break;
            case 3://هورمونی
                holder.imageViewIcon.setImageResource(R.drawable.ic_thyroid_svg);
                break;
            case 4://عفونی
                holder.imageViewIcon.setImageResource(R.drawable.ic_pregnancy_svg);
                break;
            case 5://بیوشیمی
                holder.imageViewIcon.setImageResource(R.drawable.ic_sugar_svg);
                break;
            case 6://میکروب شناسی
                holder.imageViewIcon.setImageResource(R.drawable.ic_petri_dish_svg);
                break;
            default:
        }
        holder.ExperimentationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int pos = holder.getAdapterPosition();
                // Taps on a row that has no adapter position, such as one being removed, are
                // ignored.
                if (pos == RecyclerView.NO_POSITION) return;
                // The listener is told before itemSelected changes, so if it reads the adapter
                // during the call it still sees the old selection.
                iAdapterExperimentationTab.onItemClick(listData.get(pos).categouryID);
                itemSelected = pos;
                // A full refresh is needed because two rows change color, the one losing the
                // highlight and the one gaining it.
                notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });



    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

}
