/*
 * RecyclerView adapter that shows a list of doctors with rating, question count, specialty, online
 * state and photo. Taps on the row, photo, caption or consult button all report the same doctor to
 * the IAdapterConsulationBooked callback. The list passed in is kept by reference, not copied.
 * AddOder and clear change it without notifying the RecyclerView, so callers must call a notify
 * method afterwards.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.Utility.RatingBar;
import ir.co.mimeza.drsaina.Utility.RippleView;
import ir.co.mimeza.drsaina.struct.structDoctor;

import java.util.List;

public class AdapterConsulationBooked extends RecyclerView.Adapter<AdapterConsulationBooked.MyViewHolder> {

    /**
     * The caller's list itself, so changes made through either reference are shared.
     */
    private List<structDoctor> listData;
    private IAdapterConsulationBooked iAdapterConsulationBooked;
    private Context context;


    public AdapterConsulationBooked(Context context, List<structDoctor> dataList, IAdapterConsulationBooked iAdapterConsulationBooked) {
        listData = dataList;
        this.context = context;
        this.iAdapterConsulationBooked = iAdapterConsulationBooked;
    }

    /**
     * Appends without notifying the RecyclerView; the caller must refresh it.
     */
    public void AddOder(List<structDoctor> dataList) {
        listData.addAll(dataList);
    }

    public void clear() {
        listData.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_consultation_doctor_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Converts a 0–100 percentage into a 0–5 star value. For example, a score of 80 gives 80 ×
        // 5 / 100 = 4.0 stars.
        float score = (listData.get(holder.getAdapterPosition()).score * 5f) / 100f;
        holder.txtfavorite.setText(listData.get(holder.getAdapterPosition()).score + " % کاملا راضی");
        holder.txtQuestionCount.setText(listData.get(holder.getAdapterPosition()).questioncount + " سوال پرسیده شده");
        holder.ratingBar.setStar(score);

        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()).caption);
        holder.txtSummery.setText(Html.fromHtml(listData.get(holder.getAdapterPosition()).drSpetioality));

        // Both background branches are set on every bind, so a recycled row never keeps the
        // previous doctor's online or offline dot.
        holder.liState.setVisibility(View.VISIBLE);
        if (listData.get(holder.getAdapterPosition()).state) {
            holder.liState.setBackgroundResource(R.drawable.circle_online);
        } else {
            holder.liState.setBackgroundResource(R.drawable.circle_offline);
        }

        Picasso.get()
                .load(listData.get(holder.getAdapterPosition()).imageAddress)
                .into(holder.mNetworkImageView);

        // The position is read when the tap happens, not when the row is bound, so the tap reports
        // the doctor shown in the row at that moment.
        View.OnClickListener ViewConsulationProfileAction = v -> iAdapterConsulationBooked.onItemClick(listData.get(holder.getAdapterPosition()));
        holder.TDoctorConsulationRow.setOnClickListener(ViewConsulationProfileAction);
        holder.mNetworkImageView.setOnClickListener(ViewConsulationProfileAction);
        holder.txtCaption.setOnClickListener(ViewConsulationProfileAction);

        // The consult button reports the same doctor as the other tap targets. It skips the
        // callback when the row no longer has an adapter position, for example while it is being
        // removed.
        holder.btnConsulation.setOnRippleCompleteListener(rippleView -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                iAdapterConsulationBooked.onItemClick(listData.get(pos));
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up each row's views once at creation and sets the caption typeface once, so binding
     * only fills in data.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCaption, txtSummery, txtfavorite, txtQuestionCount;
        private CircleImageView mNetworkImageView;
        LinearLayout TDoctorConsulationRow, liState;
        public RippleView btnConsulation;
        RatingBar ratingBar;
        public TextView txtAddress,txtSeeMore;

        public MyViewHolder(View itemView) {
            super(itemView);
            mNetworkImageView = (CircleImageView) itemView.findViewById(R.id.networkImageView);
            TDoctorConsulationRow = (LinearLayout) itemView.findViewById(R.id.TDoctorConsulationRow);
            txtCaption = (TextView) itemView.findViewById(R.id.txtCentralCaption);
            txtCaption.setTypeface(General.typefaceBold);

            txtSummery = (TextView) itemView.findViewById(R.id.txtSummery);
            txtfavorite = (TextView) itemView.findViewById(R.id.txtfavorite);
            txtQuestionCount = (TextView) itemView.findViewById(R.id.txtQuestionCount);

            btnConsulation = (RippleView) itemView.findViewById(R.id.btnConsulation);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);

            liState = (LinearLayout) itemView.findViewById(R.id.linerStatus);



        }
    }

}
