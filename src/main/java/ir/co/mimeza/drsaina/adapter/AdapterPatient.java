/*
 * Lists booked visits stored as structsPatient entries, each showing doctor, date, time,
 * specialty, serial number, patient name and a photo loaded by Picasso. A cancel button is shown
 * only when the entry's IsCancelValidat flag is true. Pressing it writes the row's current adapter
 * position into the entry's id field and passes the entry to OnDeleteObject.OnDelete. AddOder,
 * clear and removeitem all change the caller's list in place.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.Listener.AdapterListener;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.struct.structsPatient;

import java.util.List;

public class AdapterPatient extends RecyclerView.Adapter<AdapterPatient.MyViewHolder> {
    private List<structsPatient> listData;
    private Context context;
    private AdapterListener.OnDeleteObject onDeleteObject;

    public AdapterPatient(Context context, List<structsPatient> items, AdapterListener.OnDeleteObject onDeleteObject) {
        listData = items;
        this.onDeleteObject = onDeleteObject;
        this.context = context;
    }

    /**
     * Appends records at the end and sends no notify call, so the caller has to refresh the
     * RecyclerView.
     */
    public void AddOder(List<structsPatient> records) {
        listData.addAll(records);
    }

    public void clear() {
        listData.clear();
    }

    /**
     * The index must be valid, or List.remove throws IndexOutOfBoundsException. After removal, the
     * range notify rebinds the rows from that index onward so their click handlers see the shifted
     * positions. For example, with 5 entries, removeitem(2) leaves 4 and calls
     * notifyItemRangeChanged(2, 4).
     */
    public void removeitem(int position) {
        listData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, listData.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_patient_row, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.patient_drname.setText(listData.get(holder.getAdapterPosition()).drname);
        holder.patient_drname.setTypeface(General.typeface);

        holder.patient_Date.setText(listData.get(holder.getAdapterPosition()).date);
        holder.patient_Date.setTypeface(General.typeface);

        holder.patient_Time.setText(listData.get(holder.getAdapterPosition()).time);
        holder.patient_Time.setTypeface(General.typeface);

        holder.patient_Specialty.setText(listData.get(holder.getAdapterPosition()).specialty);

        // Adding the number to an empty string makes it a String, so setText shows it as text
        // instead of calling another overload.
        holder.serialnumber.setText("" + listData.get(holder.getAdapterPosition()).serialnumber);
        holder.serialnumber.setTypeface(General.typeface);

        holder.patientName.setText(listData.get(holder.getAdapterPosition()).patientname);
        // Picasso loads the image url without blocking and puts it into the circle image view;
        // each bind starts a new request for that holder.
        Picasso.get().load(listData.get(holder.getAdapterPosition()).urlimage).into(holder.mNetworkImageView);


        // Both branches set visibility because holders are recycled; with only one branch, a
        // reused row could keep the button state of another entry.
        if (listData.get(holder.getAdapterPosition()).IsCancelValidat) {
            holder.btnCancelBooked.setVisibility(View.VISIBLE);
        } else {
            holder.btnCancelBooked.setVisibility(View.GONE);
        }
        // The position is read at tap time and stored in the entry's id field before the callback,
        // so the receiver gets the row index as well as the entry.
        holder.btnCancelBooked.setOnClickListener(v -> {

            structsPatient structsPatient = listData.get(holder.getAdapterPosition());
            structsPatient.id = holder.getAdapterPosition();
            onDeleteObject.OnDelete(structsPatient);

        });


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup QuestionRow;
        public TextView patient_drname, patient_Date, patient_Time, patient_Specialty, patientName, serialnumber;
        public Button btnCancelBooked;
        public ImageLoader mImageLoader;
        public CircleImageView mNetworkImageView;

        public MyViewHolder(View itemView) {

            super(itemView);
            mNetworkImageView = (CircleImageView) itemView.findViewById(R.id.networkImageViewqu);
            patient_drname = (TextView) itemView.findViewById(R.id.patient_drname);
            patient_Specialty = (TextView) itemView.findViewById(R.id.patient_Specialty);
            patient_Time = (TextView) itemView.findViewById(R.id.patient_Time);
            patient_Date = (TextView) itemView.findViewById(R.id.patient_Date);
            patientName = (TextView) itemView.findViewById(R.id.txtpatientname);
            serialnumber = (TextView) itemView.findViewById(R.id.txtserialnumber);

            QuestionRow = (ViewGroup) itemView.findViewById(R.id.viewGroupQuestionRow);
            btnCancelBooked = (Button) itemView.findViewById(R.id.btnCancelBooked);


            // Applies the helper's font change to the whole row group once, when the holder is
            // created.
            HellperUI.ChangFonts(QuestionRow);
        }

    }
}
