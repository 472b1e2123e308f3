/*
 * Binds doctor records into list rows and shows or hides each row's map, call, consultation,
 * booking and profile controls from that record's fields. Taps go to the IAdapterBookedDocter
 * callback with the record at the row's current position. The call control opens a DialogPlus
 * popup that holds a second list backed by AdapterPhoneNumberBooked; LoadPhoneNumbers then fetches
 * that doctor's numbers through Volley and appends them to it. The constructor keeps the caller's
 * list by reference, so AddOder and clear change that same list, and neither one notifies the
 * RecyclerView.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.Listener.AdapterListener;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.Utility.RippleView;
import ir.co.mimeza.drsaina.Utility.SainaButton;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterBookedDocter;
import ir.co.mimeza.drsaina.struct.structDoctor;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AdapterBookedDocter extends RecyclerView.Adapter<AdapterBookedDocter.MyViewHolder> {

    private List<structDoctor> listData;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCaption ;
        public TextView txtSummery ;
        public TextView txtAddress;
        public SainaButton btnRegisterBooked;
        public RippleView btncal;
        public Button btnConsulation;
        public SainaButton btnDoctorProfile;
        public LinearLayout btnmap;
        public LinearLayout linerConsuNob;

        LinearLayout TDoctorRow;
        private CircleImageView mNetworkImageView;


        public MyViewHolder(final View itemView) {
            super(itemView);

            mNetworkImageView = (CircleImageView) itemView.findViewById(R.id.networkImageView);
            TDoctorRow = (LinearLayout) itemView.findViewById(R.id.TDoctorRow);
            txtCaption = (TextView) itemView.findViewById(R.id.txtCentralCaption);
            txtSummery = (TextView) itemView.findViewById(R.id.txtSummery);
            txtAddress = (TextView) itemView.findViewById(R.id.txtAddress);
            btnRegisterBooked = (SainaButton) itemView.findViewById(R.id.btnRegisterBooked);
            btncal = (RippleView) itemView.findViewById(R.id.btncall);
            btnConsulation = (Button) itemView.findViewById(R.id.btnConsulation);
            btnDoctorProfile = (SainaButton) itemView.findViewById(R.id.btnDoctorProfile);
            btnmap = (LinearLayout) itemView.findViewById(R.id.btnmap);
            linerConsuNob = (LinearLayout) itemView.findViewById(R.id.linearNobatCons);

        }
    }
    private Context context;
    private IAdapterBookedDocter iAdapterBookedDocter;
    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes show up
     * here once the adapter is notified.
     */
    public AdapterBookedDocter(Context context, List<structDoctor> orderList, IAdapterBookedDocter iAdapterBookedDocter ) {
        this.listData = orderList;
        this.context = context;
        this.iAdapterBookedDocter = iAdapterBookedDocter;
    }
    /**
     * Appends to the shared list without notifying, so the caller must call notifyDataSetChanged
     * or a range notify afterwards, or the RecyclerView keeps drawing the old count.
     */
    public void AddOder(List<structDoctor> orderList) {
        this.listData.addAll(orderList);
    }

    public void clear() {
        this.listData.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_online_booking_search_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * These fields hold the most recent call popup and its adapter. Opening another popup replaces
     * both, but each phone response fills the adapter of the popup its request was started for.
     */
    private View dialog;
    private AdapterPhoneNumberBooked adapterPhoneNumberBooked;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every read below uses holder.getAdapterPosition() instead of the position argument, so a
        // row bound during a pending change still reads the record the holder currently maps to.
        holder.txtCaption.setText(listData.get(holder.getAdapterPosition()).caption);
        holder.txtSummery.setText(listData.get(holder.getAdapterPosition()).drSpetioality);
        holder.txtAddress.setText(listData.get(holder.getAdapterPosition()).drMatabAddress);
        holder.txtAddress.setTypeface(General.typeface);


        // ptype must not be null, because equals is called on it. A "temp" record shows only the
        // call control; any other value shows the consultation and booking group and hides the
        // call control.
        if(listData.get(holder.getAdapterPosition()).ptype.equals("temp")){
            holder.linerConsuNob.setVisibility(View.GONE);
            holder.btncal.setVisibility(View.VISIBLE);
        }
        else{
            holder.linerConsuNob.setVisibility(View.VISIBLE);
            holder.btncal.setVisibility(View.GONE);
        }
        // imageAddress must not be null. An empty address skips loading and shows the default
        // picture.
        if(!listData.get(holder.getAdapterPosition()).imageAddress.equals("")){
            Picasso.get().load(listData.get(holder.getAdapterPosition()).imageAddress).into(holder.mNetworkImageView);

        } else {
            Picasso.get().cancelRequest(holder.mNetworkImageView);
            holder.mNetworkImageView.setImageResource(R.mipmap.ic_docter_profile);
        }
        // The map control appears only for a non-null, non-empty point. INVISIBLE, unlike GONE,
        // keeps its space, so rows with and without a map keep the same layout.
        if (listData.get(holder.getAdapterPosition()).point!=null&&!listData.get(holder.getAdapterPosition()).point.equals("")){
            holder.btnmap.setVisibility(View.VISIBLE);
            holder.btnmap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that arrives after the row has been removed reports NO_POSITION (-1),
                    // and listData.get(-1) would throw. The same guard appears in every click
                    // handler here.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    iAdapterBookedDocter.onOpenMap(listData.get(holder.getAdapterPosition()));

                }
            });
        }else {
            holder.btnmap.setVisibility(View.INVISIBLE);
        }
        // The call listener is set on every bind, even when btncal is hidden, so a recycled holder
        // always points at its current record.
        holder.btncal.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                DialogPlus dialogZoomImage = DialogPlus.newDialog(context)
                        .setContentHolder(new ViewHolder(R.layout.popup_call_menu))
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setMargin(15, 40, 15, 40)
                        .setInAnimation(R.anim.fade_in_center)
                        .setOutAnimation(R.anim.fade_out_center)
                        .setGravity(Gravity.CENTER)
                        .create();
                // The popup's view is kept in a field so that the phone list inside it can be
                // found and filled.
                dialog = dialogZoomImage.getHolderView();
                RecyclerView list= (RecyclerView) dialog.findViewById(R.id.listphone);
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

                List<String> listphone=new ArrayList<>();

                // Each popup starts with its own empty list. Tapping a number passes that list
                // item to onCall unchanged.
                adapterPhoneNumberBooked=new AdapterPhoneNumberBooked(listphone, new AdapterListener.OnClick() {
                    @Override
                    public void onClick(Object object) {
                        iAdapterBookedDocter.onCall(object);

                    }
                });

                list.setAdapter(adapterPhoneNumberBooked);
                list.setLayoutManager(layoutManager);
                // LoadPhoneNumbers reads the adapterPhoneNumberBooked field, so it must run after
                // the field is set above. Moving this call earlier would attach the response to
                // the previous popup's adapter or to null.
                LoadPhoneNumbers(listData.get(holder.getAdapterPosition()).doctorGId);


                // The dialog is shown at once and the numbers arrive later, so the list starts
                // empty and fills in when the response comes back.
                dialogZoomImage.show();

            }
        });
        // IsCuns, IsBooked and IsProfile each switch their control between GONE and VISIBLE. Both
        // branches are set explicitly so that a recycled holder does not keep the previous row's
        // state.
        if(!listData.get(holder.getAdapterPosition()).IsCuns){
            holder.btnConsulation.setVisibility(View.GONE);
        }
        else{
            holder.btnConsulation.setVisibility(View.VISIBLE);
        }
        if(!listData.get(holder.getAdapterPosition()).IsBooked){
            holder.btnRegisterBooked.setVisibility(View.GONE);


        }
        else{
            holder.btnRegisterBooked.setVisibility(View.VISIBLE);
        }
        if(!listData.get(holder.getAdapterPosition()).IsProfile){
            holder.btnDoctorProfile.setVisibility(View.GONE);
        }
        else{
            holder.btnDoctorProfile.setVisibility(View.VISIBLE);
            // The profile listener is attached only to visible buttons. A hidden button may keep
            // an older listener from a previous bind, but a GONE view cannot be tapped.
            holder.btnDoctorProfile.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    iAdapterBookedDocter.onOpenDoctorProfile(listData.get(holder.getAdapterPosition()));

                }
            });
        }
        // The consultation listener is attached even when the button is hidden by IsCuns, in the
        // same way as the call control.
        holder.btnConsulation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                iAdapterBookedDocter.onOpenConsulation(listData.get(holder.getAdapterPosition()));

            }
        });
        holder.btnRegisterBooked.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                iAdapterBookedDocter.onOpenBooked(listData.get(pos));


            }
        });

    }
    /**
     * Requests the phone numbers for one doctor id and appends them to the phone adapter that is
     * current when the request starts.
     */
    private void LoadPhoneNumbers(String GUID){
        String url = "http://www.clinic-portal.example/Modules/mDarmanJoo/Mobile/getCenterForHomeAndroid15Phone.aspx?mgid=[mgid]";
        // GUID replaces the placeholder exactly as given, so whatever characters it holds go into
        // the query string unchanged.
        url = url.replace("[mgid]", GUID);
        final AdapterPhoneNumberBooked target = adapterPhoneNumberBooked;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            // the first item holds the phone numbers separated by commas
                            String res =  response.getString(0);
                            // Only the first array element is used. For example "111,222" gives
                            // two entries, "111,222," also gives two because split drops trailing
                            // empty strings, and an empty string gives one empty entry.
                            String[] parts = res.split(",");
                            List<String> listphone=new ArrayList<>();

                            for (String item:parts){
                                listphone.add(item);
                            }
                            // AddOder does not notify on its own, so the explicit
                            // notifyDataSetChanged is what makes the popup list redraw with the
                            // new numbers.
                            target.AddOder(listphone);
                            target.notifyDataSetChanged();

                        }
                        catch (JSONException ex){}


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The first timeout is Volley's default, with one retry. Volley grows the
        // timeout by itself times 1.0, so the retry waits twice as long.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
        com.android.volley.RequestQueue queue = RequestManager.getRequestQueue();
        queue.add(jsonArrayRequest);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list, which changes in place through AddOder and
        // clear.
        return listData.size();
    }

}
