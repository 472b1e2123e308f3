/*
 * Shows payment plans as rows with one radio button each and keeps a single selection across all
 * rows. selectedPlanId holds the chosen plan's id, and lastCheckedRB holds the radio button most
 * recently checked. Binding paints the row whose planId matches as active, checked and disabled,
 * and resets every other row. A click stores the new id, reports the plan through
 * OnItemClickListener and rebinds all rows. Because matching is by planId, several plans sharing
 * one id would all show as selected.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.Listener.OnItemClickListener;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.struct.structPlan;

import java.util.List;

public class AdapterConsultationQuestionPayment extends RecyclerView.Adapter<AdapterConsultationQuestionPayment.MyViewHolder> {
    private List<structPlan> listData;
    private Context context;
    /**
     * Holders are recycled, so this button may later show a different plan. The rebind after each
     * click repaints every row from selectedPlanId, which makes the id, not this reference, the
     * record of the choice.
     */
    private RadioButton lastCheckedRB = null;
    /**
     * -1 means no plan is chosen yet. clear leaves the value as it is, so a reloaded list still
     * marks a plan whose planId matches the earlier choice.
     */
    private int selectedPlanId=-1;

    OnItemClickListener onItemClickListener;
    public AdapterConsultationQuestionPayment(Context context, List<structPlan> orderList,OnItemClickListener onItemClickListener ) {
        this.listData = orderList;
        this.onItemClickListener = onItemClickListener;

        this.context = context;
    }
    public void AddOder(List<structPlan> orderList) {
        this.listData.addAll(orderList);
    }

    public void clear() {
        this.listData.clear();
    }

    @Override
    public AdapterConsultationQuestionPayment.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_consultation_question_payment_plans, parent, false);

        return new AdapterConsultationQuestionPayment.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AdapterConsultationQuestionPayment.MyViewHolder holder, final int position) {
        // With an empty list nothing is bound, so the default selection below runs only once plans
        // exist.
        if( listData.size()!=0) {
            // the first plan is selected by default while nothing is chosen yet
            if( selectedPlanId==-1 && holder.getAdapterPosition()==0 ) {
                holder.viewGroupPlanRow.setBackgroundResource(R.drawable.consulation_question_chat_room_plan_active);
                holder.radioButtonPlan.setTextColor(context.getResources().getColor(R.color.colorSelectedPlan));
                holder.radioButtonPlan.setChecked(true);
                if (lastCheckedRB != null) {
                    lastCheckedRB.setChecked(false);
                    lastCheckedRB.setEnabled(true);
                }
                lastCheckedRB = holder.radioButtonPlan;
                lastCheckedRB.setEnabled(false);

                selectedPlanId= listData.get(holder.getAdapterPosition()).planId;
            }
            // For example, with selectedPlanId 7 and plans with ids 5, 7 and 9, only the second
            // row gets the active background and colors.
            if( selectedPlanId== listData.get(holder.getAdapterPosition()).planId){
                holder.viewGroupPlanRow.setBackgroundResource(R.drawable.consulation_question_chat_room_plan_active);
                holder.radioButtonPlan.setTextColor(context.getResources().getColor(R.color.colorSelectedPlan));
                holder.txtplanPrice.setTextColor(context.getResources().getColor(R.color.colorSelectedPlan));
                holder.radioButtonPlan.setChecked(true);
                // Disabling the checked button stops a second tap on it from firing the click
                // listener, so the current plan cannot be unchecked or reported again.
                holder.radioButtonPlan.setEnabled(false);
                lastCheckedRB = holder.radioButtonPlan;

            }else {
                holder.viewGroupPlanRow.setBackgroundResource(R.drawable.consulation_question_chat_room_plan);
                holder.radioButtonPlan.setTextColor(context.getResources().getColor(R.color.textColor));
                holder.txtplanPrice.setTextColor(context.getResources().getColor(R.color.textColor));
                holder.radioButtonPlan.setChecked(false);
                holder.radioButtonPlan.setEnabled(true);

            }
            holder.radioButtonPlan.setText(""+ listData.get(holder.getAdapterPosition()).caption  );
            holder.radioButtonPlan.setTypeface(General.typeface);
            holder.txtplanPrice.setText(listData.get(holder.getAdapterPosition()).price +" تومان" );
            holder.txtplanPrice.setTypeface(General.typefaceBold);
            holder.radioButtonPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.radioButtonPlan.setTextColor(context.getResources().getColor(R.color.colorSelectedPlan));
                    holder.radioButtonPlan.setChecked(true);

                    if (lastCheckedRB != null) {

                        lastCheckedRB.setChecked(false);
                        lastCheckedRB.setEnabled(true);
                    }
                    lastCheckedRB = holder.radioButtonPlan;
                    lastCheckedRB.setEnabled(false);
                    selectedPlanId= listData.get(holder.getAdapterPosition()).planId;

                    onItemClickListener.OnClick( listData.get(holder.getAdapterPosition()));

                        // The click itself restyles only the two radio buttons. Rebinding every
                        // row resets the old row's background and price color and applies the
                        // active style to the new one.
                        notifyDataSetChanged();

                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtplanPrice;

         public AppCompatRadioButton radioButtonPlan;
         public ViewGroup viewGroupPlanRow;



        public MyViewHolder(View itemView) {
            super(itemView);

            txtplanPrice = (TextView) itemView.findViewById(R.id.txtprice);
            radioButtonPlan = (AppCompatRadioButton ) itemView.findViewById(R.id.radioCaptionPlan);
            viewGroupPlanRow=(ViewGroup) itemView.findViewById(R.id.LinearLayoutPlanRow);
            HellperUI.ChangFonts(  viewGroupPlanRow);

        }
    }


}
