/*
 * Shows notificationsMessage records as rows with a caption, the message text and the insert-date
 * string, and passes a tapped row's record to IAdapterNotification. The adapter keeps the caller's
 * list object itself. AddOder and clear change that list in place but send no notify call, so the
 * caller must notify the RecyclerView before the rows change on screen.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterNotification;
import ir.co.mimeza.drsaina.model.notificationsMessage;

import java.util.List;

public class AdapterNotification extends RecyclerView.Adapter<AdapterNotification.MyViewHolder> {

    private List<notificationsMessage> listData;
    IAdapterNotification iAdapterNotification;


    public AdapterNotification(Context context, List<notificationsMessage> records,
                               IAdapterNotification iAdapterNotificationt) {
        listData = records;
        iAdapterNotification = iAdapterNotificationt;
    }

    /**
     * Appends records after the existing ones, keeping their order; the list is the one passed to
     * the constructor.
     */
    public void AddOder(List<notificationsMessage> records) {
        listData.addAll(records);
    }

    /**
     * Empties the shared list; getItemCount returns 0 from then on, but rows already on screen
     * stay until a notify call.
     */
    public void clear() {
        listData.clear();
    }


    @Override
    public MyViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_notifications_row, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Each field is read from the record at the holder's current adapter position.
        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()).getNotificationCaption());
        holder.txtSummery.setText(listData.get(holder.getAdapterPosition()).getNotificationText());
        holder.txtDateInsert.setText(listData.get(holder.getAdapterPosition()).getNotificationDateInsertStr());
        // The lambda reads the position when the tap happens, so the record sent matches the row's
        // position at that moment rather than at bind time.
        holder.NotificationRow.setOnClickListener(v -> iAdapterNotification.onItemClick(listData.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up row views once per inflated row; the caption text view has the id
     * txtCentralCaption.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup NotificationRow;
        public TextView txtCaption, txtSummery, txtDateInsert;
        public ImageButton imgBtnReaded;
        private ImageLoader mImageLoader;
        private NetworkImageView mNetworkImageView;

        public MyViewHolder(View view) {
            super(view);
            txtCaption = (TextView) view.findViewById(R.id.txtCentralCaption);
            txtSummery = (TextView) view.findViewById(R.id.txtSummery);
            NotificationRow = (ViewGroup) view.findViewById(R.id.NotificationRow);
            imgBtnReaded = (ImageButton) view.findViewById(R.id.imgBtnReaded);
            txtDateInsert = (TextView) view.findViewById(R.id.txtDateInsert);
            mNetworkImageView = (NetworkImageView) view.findViewById(R.id.networkImageView);

        }

    }
}
