/*
 * Lists the user's questions in a RecyclerView and opens the answers screen for the one tapped.
 * Each row shows the question's date, its text, and a read or unread icon taken from isRead.
 * Tapping a row whose item is not marked read first inserts a questions record holding the item's
 * cGid into the local database. The click then replaces the fragmentLayout container with a
 * Fragment_Answers that receives the question id and guid as arguments.
 */
package ir.co.mimeza.drsaina.ContactUs.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.co.mimeza.drsaina.ContactUs.Fragment_Answers;
import ir.co.mimeza.drsaina.ContactUs.structs.structsQuestionsNew;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.model.questions;
import ir.co.mimeza.drsaina.model.questionsDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterQuestionRec extends RecyclerView.Adapter<AdapterQuestionRec.MyViewHolder> {

    /**
     * Row clicks use this manager to swap in the answers fragment, so it must belong to the host
     * that holds the fragmentLayout container.
     */
    public FragmentManager fragmentManager;
    private List<structsQuestionsNew> listData;
    public AdapterQuestionRec(List<structsQuestionsNew> questionList, FragmentManager fManager) {
        // The caller's list is kept by reference, so AddOder and clear change the caller's list as
        // well.
        listData = questionList;
        this.fragmentManager = fManager;
    }
    /**
     * Appends in place without a notify call, so the RecyclerView shows the new rows only once one
     * of the adapter's notify methods is called.
     */
    public void AddOder(List<structsQuestionsNew> newDatum){
        listData.addAll(newDatum);
    }
    public void clear() {
        listData.clear();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView txtQuestionCaption;
        public TextView txtDateInsert;

        public LinearLayout root;

        public ImageButton imageIcon;

        public MyViewHolder(View view) {
            super(view);
            txtQuestionCaption = (TextView) view.findViewById(R.id.txtQuestionCaption);
            txtDateInsert = (TextView) view.findViewById(R.id.txtDateInsert);

            root = (LinearLayout) view.findViewById(R.id.viewGroupQuestionRow);
            imageIcon = (ImageButton) view.findViewById(R.id.imageButtonReadesStatus);
        }
    }


    @Override
    public AdapterQuestionRec.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemVeiw = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.m_contactus_fragment_questions_row, parent, false);


        return new AdapterQuestionRec.MyViewHolder(itemVeiw);
    }

    @Override
    public void onBindViewHolder(final AdapterQuestionRec.MyViewHolder holder, int position) {

        // Every field is read through getAdapterPosition, the holder's current position, not the
        // position argument.
        holder.txtDateInsert.setText(listData.get(holder.getAdapterPosition()).date);
        holder.txtDateInsert.setTypeface(General.typeface);
        holder.txtQuestionCaption.setText(listData.get(holder.getAdapterPosition()).comment);
        if (listData.get(holder.getAdapterPosition()).isRead) {
            holder.imageIcon.setImageResource(R.drawable.ic_action_footer_notification_selected);
        } else {
            holder.imageIcon.setImageResource(R.drawable.ic_action_footer_notification_unselected);
        }

        // The click handler resolves the item again at click time, so it acts on the row's current
        // item.
        holder.root.setOnClickListener(v -> {
            // Store a local record for an unread question, marking it as read
            if (!listData.get(holder.getAdapterPosition()).isRead) {
                // The current time is formatted and parsed here. If parsing fails,
                // OrderDate stays null and the record is saved with a null date.
                String OrderDateText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).trim();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date OrderDate = null;

                try {
                    OrderDate = format.parse(OrderDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                questions nQuestion = new questions();
                // Only the guid and the date carry information in this record; the caption is left
                // empty.
                nQuestion.setCaption("");
                nQuestion.setMessageDate(OrderDate);
                nQuestion.setMessageGuid(listData.get(holder.getAdapterPosition()).cGid);
                // Each click opens a new session from DbContext for this single insert.
                questionsDao questionsDao = DbContext.newSession().getQuestionsDao();
                questionsDao.insert(nQuestion);
            }

            Bundle bundle = new Bundle();
            bundle.putString("questionId", listData.get(holder.getAdapterPosition()).cid);
            bundle.putString("requestGuId", listData.get(holder.getAdapterPosition()).cGid);
            Fragment Fragment_Answers;
            Fragment_Answers = new Fragment_Answers();
            Fragment_Answers.setArguments(bundle);
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragmentLayout, Fragment_Answers);
            // Adding the transaction to the back stack lets Back return to the question list
            // instead of leaving the screen.
            transaction.addToBackStack(null);
            transaction.commit();

        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
