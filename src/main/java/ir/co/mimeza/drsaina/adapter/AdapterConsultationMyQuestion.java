package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterConsultationMyQuestion;
import ir.co.mimeza.drsaina.struct.structsQuestionsChat;

import java.util.List;

/**
 * Lists the user's consultation questions with unread count, rate, payment status and lock state.
 * Row taps and deletes go to the IAdapterConsultationMyQuestion callback.
 */
public class AdapterConsultationMyQuestion extends RecyclerView.Adapter<AdapterConsultationMyQuestion.MyViewHolder> {
    private List<structsQuestionsChat> listData;
    private Context context;
   private IAdapterConsultationMyQuestion iAdapterConsultationMyQuestion;
    public AdapterConsultationMyQuestion(Context context, List<structsQuestionsChat> orderList, IAdapterConsultationMyQuestion iAdapterConsultationMyQuestion ) {
        this.listData = orderList;
        this.context = context;
        this.iAdapterConsultationMyQuestion=iAdapterConsultationMyQuestion;

    }

    /**
     * After the removal, rows from position onward are rebound so they show their shifted data.
     */
    public void removeitem(int position) {
        listData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, listData.size());
    }
    /**
     * A count of 0 hides the unread badge when the row is rebound by notifyItemChanged.
     */
    public void updateCountNoRead(int position) {
        listData.get(position).nRcoundmessage=0;

        notifyItemChanged(position);
    }
    public void AddOder(List<structsQuestionsChat> orderList) {
        this.listData.addAll(orderList);
    }

    public void clear() {
        this.listData.clear();
    }

    @Override
    public AdapterConsultationMyQuestion.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_questions_row, parent, false);

        return new AdapterConsultationMyQuestion.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterConsultationMyQuestion.MyViewHolder holder, int position) {
        holder.txtQuestionCaption.setText(listData.get(holder.getAdapterPosition()).caption);
        holder.txtDate.setText(listData.get(holder.getAdapterPosition()).date);
        holder.txtDate.setTypeface(General.typeface);
        holder.txtTime.setText(listData.get(holder.getAdapterPosition()).time);
        holder.txtTime.setTypeface(General.typeface);
        // The count is concatenated into a String because setText(int) would treat the number as a
        // resource id.
        holder.txtCountMessage.setText(""+listData.get(holder.getAdapterPosition()).nRcoundmessage);
        holder.txtCountMessage.setTypeface(General.typeface);

        holder.txtRateNumer.setText(""+listData.get(holder.getAdapterPosition()).rate);
        holder.txtRateNumer.setTypeface(General.typeface);
        // paymentStatus must not be null. "np" means unpaid and is shown in red, "pp" means
        // prepayment, "d" means a full discount, and any other value is treated as an amount. An
        // empty value throws in the substring below.
        String paymetnStatus = listData.get(holder.getAdapterPosition()).paymentStatus;

        if( paymetnStatus.equals("np")) {
            holder.txtPaymentStatus.setText("پرداخت نشده");
            holder.txtPaymentStatus.setTextColor(Color.RED);
        } else   if( paymetnStatus.equals("pp")) {
            holder.txtPaymentStatus.setText("پیش پرداخت");
            holder.txtPaymentStatus.setTextColor(context.getResources().getColor(R.color.colorBlueActionBar));
        } else   if( paymetnStatus.equals("d")) {
            holder.txtPaymentStatus.setText("100 درصد تخفیف");
            holder.txtPaymentStatus.setTextColor(context.getResources().getColor(R.color.colorBlueActionBar));
        }else {
            // otherwise the status is the paid amount with a trailing unit character
            paymetnStatus = paymetnStatus.substring(0,paymetnStatus.length()-1);
            // For example, the status "15000x" displays as "15000" followed by the paid text.
            holder.txtPaymentStatus.setText(paymetnStatus+"تومان پرداخت شده");
            holder.txtPaymentStatus.setTextColor(context.getResources().getColor(R.color.colorBlueActionBar));
        }

        if(listData.get(holder.getAdapterPosition()).nRcoundmessage!=0){
            holder.txtCountMessage.setVisibility(View.VISIBLE);
        }
        else{
            holder.txtCountMessage.setVisibility(View.GONE);
        }
        if(listData.get(holder.getAdapterPosition()).IsRate){
            holder.txtRateNumer.setVisibility(View.VISIBLE);
        }
        else{
            holder.txtRateNumer.setVisibility(View.GONE);
        }
        if(listData.get(holder.getAdapterPosition()).IsClosed){
           holder.imgLocked.setVisibility(View.VISIBLE);
        }
        else{
            holder.imgLocked.setVisibility(View.GONE);
        }
        String url = listData.get(holder.getAdapterPosition()).urlpic;
        // A null, empty or blank URL hides the avatar. Otherwise the placeholder shows until
        // Picasso finishes loading.
        if(url==null||url.trim().isEmpty()|| url.equals("")){
            holder.networkImageViewUserChat.setVisibility(View.GONE);

        }
        else{
            holder.networkImageViewUserChat.setVisibility(View.VISIBLE);
            Picasso.get().load(listData.get(holder.getAdapterPosition()).urlpic)

                    .placeholder(R.drawable.ic_user_svg)
                    .into(holder.networkImageViewUserChat);
        }

        // Tapping delete hides the badge at once and stores the current position in rowId, so the
        // callback knows which row was acted on.
        holder.btnDeleteQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.txtCountMessage.setVisibility(View.GONE);
                structsQuestionsChat i=listData.get(holder.getAdapterPosition());
                i.rowId=holder.getAdapterPosition();
                iAdapterConsultationMyQuestion.onItemRemove(i);
            }
        });


        // A row tap also stores the current position in rowId before the item is passed on.
        holder.QuestionRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                structsQuestionsChat i=listData.get(holder.getAdapterPosition());
                i.rowId=holder.getAdapterPosition();
                iAdapterConsultationMyQuestion.onItemClick(i);

            }

        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
  public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtQuestionCaption ;
        public TextView txtSummery ;
        public TextView txtTime;
        public TextView txtDate;
        public ViewGroup QuestionRow;
        public TextView txtCountMessage;
        public CircleImageView networkImageViewUserChat;
      public  ImageLoader mImageLoader;
      public  ImageView imgLocked;
      public  Button btnDeleteQuestion;

      public TextView txtRateNumer;
       public TextView txtPaymentStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            networkImageViewUserChat = (CircleImageView) itemView.findViewById(R.id.networkImageViewqu);
            txtQuestionCaption = (TextView) itemView.findViewById(R.id.txtQuestionCaption);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            QuestionRow=(ViewGroup) itemView.findViewById(R.id.viewGroupQuestionRow);
            txtCountMessage = (TextView) itemView.findViewById(R.id.txtCountMessage);

            txtRateNumer = (TextView) itemView.findViewById(R.id.txtRateNumer);
            imgLocked=(ImageView) itemView.findViewById(R.id.imgLocked);
            btnDeleteQuestion=(Button) itemView.findViewById(R.id.btnDeleteQuestion);
            txtPaymentStatus=(TextView) itemView.findViewById(R.id.txtPaymentStatus);

            // Fonts are applied to the whole row once, when the holder is created, rather than on
            // every bind.
            HellperUI.ChangFonts(QuestionRow);

        }
    }

}
