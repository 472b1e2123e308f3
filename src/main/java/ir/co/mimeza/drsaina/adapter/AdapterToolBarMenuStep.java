/*
 * Draws a step indicator in which each string in the list is a step, titled by that string and
 * numbered from 1. currentStep decides which steps look reached, and setCurrentStep rebinds every
 * row so a change shows at once. The first row hides its liStep container, while every later row
 * shows it.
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

import ir.co.mimeza.drsaina.R;

import java.util.List;

public class AdapterToolBarMenuStep extends RecyclerView.Adapter<AdapterToolBarMenuStep.MyViewHolder> {


    private List<String> listData;
    private Context context;

    /**
     * Steps count from 1, so the default of 2 marks the first two steps as reached before any call
     * to setCurrentStep.
     */
    private int currentStep=2;

    public AdapterToolBarMenuStep(Context context, List<String> listData) {
        this.listData = listData;

        this.context = context;

    }

    /**
     * There is no range check. A value of 0 or less marks no step as reached, and a value at or
     * above the item count marks all of them.
     */
    public void setCurrentStep(int currentStep){
        this.currentStep=currentStep;
        notifyDataSetChanged();
    }

    public void clear() {
        listData.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bread_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Visibility is set in both branches because holders are recycled; a holder moved away
        // from position 0 would otherwise stay hidden.
        if (holder.getAdapterPosition() == 0) {
            holder.liStep.setVisibility(View.GONE);
        } else {
            holder.liStep.setVisibility(View.VISIBLE);
        }

        // Steps up to and including the current one are shown as reached
        if (holder.getAdapterPosition()+1 <= currentStep) {
            // With currentStep 3, positions 0, 1 and 2 (steps 1 to 3) get primary-colored text on
            // white, and position 3 onward gets white text on blue.
            holder.txtStep.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            // On API levels below 16 neither branch runs, so only the text color changes and the
            // backgrounds stay as they were.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                holder.liStep.setBackground(context.getDrawable(R.drawable.card_edge_white));
                holder.txtStep.setBackground(context.getDrawable(R.drawable.circle_white));
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {

                holder.liStep.setBackground(ContextCompat.getDrawable(context,R.drawable.card_edge_white));
                holder.txtStep.setBackground(ContextCompat.getDrawable(context,R.drawable.circle_white));
            }
        } else {
            holder.txtStep.setTextColor(context.getResources().getColor(R.color.White));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                holder.liStep.setBackground(context.getDrawable(R.drawable.card_edge_blue));
                holder.txtStep.setBackground(context.getDrawable(R.drawable.circle_blue));
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.liStep.setBackground(ContextCompat.getDrawable(context, R.drawable.card_edge_blue));
                holder.txtStep.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_blue));
            }

        }

        // Converts the zero-based position to a one-based label, so position 0 shows "1". The "" +
        // makes the value a String, which avoids the setText(int) resource lookup.
        holder.txtStep.setText("" + (position+1));
        holder.txtTitleStep.setText(listData.get(position));


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtStep;
        TextView txtTitleStep;
        LinearLayout liStep;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtStep = (TextView) itemView.findViewById(R.id.txtStep);
            txtTitleStep = (TextView) itemView.findViewById(R.id.txtTitleStep);
            liStep = (LinearLayout) itemView.findViewById(R.id.liStep);
        }
    }


}
