/*
 * Shows one doctor's header and lets the user pick an Iranian-calendar day, then fetches and lists
 * that day's free visit times. The doctor record and an IFragmentBooked callback come in through
 * arguments built by instance and read in onCreate. onCreateView wires the views and handlers,
 * builds the day strip for the month held in calendarTool, and loads slots. Every date change
 * (month arrows, today, first free time or tapping a day) moves the shared calendarTool and
 * deyselect and rebuilds or rebinds the strip. The today, first-free-time and day-tap paths then
 * call LoadTimeVisit, whose Volley response goes through responseListenerplan to refill the slot
 * grid.
 */
package ir.co.mimeza.drsaina.Featrue.Booked;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CalendarTool;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;
import ir.co.mimeza.drsaina.struct.strucDayMonth;
import ir.co.mimeza.drsaina.struct.structUserVisit;
import ir.co.mimeza.drsaina.struct.structVistiTime;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FragmentBookedOne extends BaseFragment {
    private TextView txtcaption;
    private TextView txtSummery;
    private TextView txtAddress;
    /**
     * Doctor record whose getDoctorinfo() fields feed the header and whose doctorGId goes into
     * both request URLs; it is read from arguments only when the iFragmentBooked key is present.
     */
    private structUserVisit userInfo;
    private AVLoadingIndicatorView avi;
    private ViewGroup layout;
    private CircleImageView doctorimage;

    private HorizontalAdapterSet horizontalAdapterSet;
    private Calendar myCalendar;
    private ImageView nextMonth;
    private ImageView prevMonth;
    private RecyclerView horizontal_recycler_viewSetTime;
    /**
     * Iranian day number shown highlighted in the day strip; onBindViewHolder compares each cell's
     * text against it, so changing it and then calling notifyDataSetChanged moves the highlight.
     */
    private int deyselect = 0;
    private TextView txtSlecectMonth;
    /**
     * Shared date cursor: the month arrows, the today button, the first-free-time response and day
     * taps all move it, and initDay and the month label read from it.
     */
    private CalendarTool calendarTool;
    /**
     * Last tapped day number; it stays 0 until a tap, so no day matches it in initDay, and it
     * survives month changes, so the same number is marked in whichever month is built next.
     */
    private int currendayselect;
    private Button btngetTodayVisit;
    private Button btngetAllVisit;
    private RecyclerView listViewSetVisitDateTime;
    /**
     * The field has the same name as its class; where a name could be either, as in
     * AdapterTimeVisit.clear(), Java resolves it to this field, which is set only in onCreateView.
     */
    private AdapterTimeVisit AdapterTimeVisit;
    private TextView txtmsgempty;
    private IFragmentBooked iFragmentBooked;

    /**
     * Factory that packs the host callback as a Parcelable and the doctor record as a
     * Serializable, so both come back from the arguments when the fragment is rebuilt.
     */
    public static Fragment instance(IFragmentBooked iFragmentBooked, structUserVisit userInfo) {
        Fragment fragment = new FragmentBookedOne();
        Bundle bundle = new Bundle();
        bundle.putParcelable("iFragmentBooked", iFragmentBooked);
        bundle.putSerializable("UserInfo", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // userInfo is read only together with the callback, so arguments without the
        // iFragmentBooked key leave both fields null.
        if (getArguments() != null) {
            if (getArguments().containsKey("iFragmentBooked")) {
                iFragmentBooked = getArguments().getParcelable("iFragmentBooked");
                userInfo = (structUserVisit) getArguments().getSerializable("UserInfo");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onBackPressed() {

        return true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the returned view is attached by the fragment manager.
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_nobat_one, null);

        txtcaption = (TextView) layout.findViewById(R.id.txtCentralCaption);
        txtSummery = (TextView) layout.findViewById(R.id.txtSummery);
        txtAddress = (TextView) layout.findViewById(R.id.txtAddress);
        txtmsgempty = (TextView) layout.findViewById(R.id.txtmsgempty);
        doctorimage = (CircleImageView) layout.findViewById(R.id.networkImageView);
        horizontal_recycler_viewSetTime = (RecyclerView) layout.findViewById(R.id.horizontal_recycler_view_SetVisit);

        List<structVistiTime> listtime = new ArrayList<structVistiTime>();
        // The slot grid adapter starts empty and is refilled by responseListenerplan. A tap stores
        // the slot with the host, refreshes the page at pager position 2, and only then asks the
        // host to move there, so that page already shows the date when it appears.
        AdapterTimeVisit = new AdapterTimeVisit(getContext(), listtime, new IAdapterTimeVisit() {
            @Override
            public void onItemClick(Object data) {
                structVistiTime vistiTime = (structVistiTime) data;
                iFragmentBooked.setVisitTime(vistiTime);
                // ViewPager tag of the page showing the chosen date
                String tag = "android:switcher:" + R.id.container + ":" + 2;
                FragmentBookedTwo f = (FragmentBookedTwo) getFragmentManager().findFragmentByTag(tag);
                f.showDate();
                iFragmentBooked.onNextPage(2);
            }
        });

        avi = (AVLoadingIndicatorView) layout.findViewById(R.id.avi);
        listViewSetVisitDateTime = (RecyclerView) layout.findViewById(R.id.listViewSetVisitDateTime);
        listViewSetVisitDateTime.setAdapter(AdapterTimeVisit);
        // Four slot cells per row, scrolling vertically.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        listViewSetVisitDateTime.setLayoutManager(gridLayoutManager);

        nextMonth = (ImageView) layout.findViewById(R.id.next_monthSetVisit);
        prevMonth = (ImageView) layout.findViewById(R.id.prev_monthSetVisit);

        btngetTodayVisit = (Button) layout.findViewById(R.id.btngetTodayVisit);
        btngetAllVisit = (Button) layout.findViewById(R.id.btngetAllVisit);

        // Handlers are wired before calendarTool is created; the lambdas read the field when
        // clicked, so they see the instance created just below.
        setFuntion();

        myCalendar = new GregorianCalendar();

        calendarTool = new CalendarTool();
        int curentMonthFa = calendarTool.getIranianMonth();
        int curentYearFa = calendarTool.getIranianYear();
        int curentDeyFa = calendarTool.getIranianDay();

        // The initial highlight is the Iranian day of a fresh CalendarTool.
        deyselect = curentDeyFa;
        horizontal_recycler_viewSetTime.scrollToPosition(deyselect);

        txtSlecectMonth = (TextView) layout.findViewById(R.id.txtSlecectMonth);
        txtSlecectMonth.setText(calendarTool.getIranianMonthStr() + " " + calendarTool.getIranianYear());

        // Order matters: display needs txtSlecectMonth found above, initDay installs the strip
        // adapter, and LoadTimeVisit with an empty date requests slots before any day is picked.
        display();
        initDay();
        LoadTimeVisit("");

        return layout;

    }

    void setMessage(String msg) {
        display();
    }

    /**
     * Fills the header from userInfo. Picasso fetches the photo only for a non-null, non-empty URL
     * and shows the default profile image if loading fails; otherwise the view keeps what the
     * layout set.
     */
    public void display() {
        txtcaption.setText(userInfo.getDoctorinfo().caption);
        txtSummery.setText(userInfo.getDoctorinfo().drSpetioality);
        txtAddress.setText(userInfo.getDoctorinfo().drMatabAddress);
        txtSlecectMonth.setTypeface(General.typeface);

        String url = userInfo.getDoctorinfo().imageAddress;
        if (url != null) {
            if (!url.equals("")) {
                Picasso.get()
                        .load(url)
                        .error(R.mipmap.ic_docter_profile)
                        .into(doctorimage);
            }
        }

    }

    /**
     * Builds a fresh day list for calendarTool's month and installs a new adapter and layout
     * manager on each call, replacing the previous strip. Callers notify horizontalAdapterSet
     * afterwards, which by then refers to this new adapter.
     */
    protected void initDay() {
        // Iranian calendar: months 1-6 have 31 days, 7-11 have 30, the last has 30 in a leap year
        // (day 30 then stays in month 12) and 29 otherwise
        CalendarTool esfand30 = new CalendarTool();
        esfand30.setIranianDate(calendarTool.getIranianYear(), 12, 30);
        // For example, month 8 gives 30 days and month 3 gives 31; for month 12 the probe date
        // decides between 30 and 29.
        int daysMonth = (calendarTool.getIranianMonth() <= 6) ? 31 : ((calendarTool.getIranianMonth()) > 6 && (calendarTool.getIranianMonth()) <= 11 ? 30 : (esfand30.getIranianMonth() == 12 ? 30 : 29));
        List<strucDayMonth> listday = new ArrayList<strucDayMonth>();
        for (int i = 1; i <= daysMonth; i++) {
            strucDayMonth newStrucDayMonth = new strucDayMonth();
            newStrucDayMonth.setDay(i);
            // The tapped day gets the dark colour and GONE visibility; every other day gets the
            // light colour and VISIBLE.
            if (currendayselect == i) {
                newStrucDayMonth.setColor("#FF26282A");
                newStrucDayMonth.setVisibility(View.GONE);
            } else {
                newStrucDayMonth.setColor("#FFC8C8C8");
                newStrucDayMonth.setVisibility(View.VISIBLE);
            }

            listday.add(newStrucDayMonth);
        }
        horizontalAdapterSet = new HorizontalAdapterSet(listday);
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_viewSetTime.setLayoutManager(horizontalLayoutManagaer);
        horizontal_recycler_viewSetTime.setAdapter(horizontalAdapterSet);
    }

    private void setFuntion() {

        // Next month: 12 wraps to 1 and the year rises by one, so month 12 of year Y becomes month
        // 1 of Y+1. The cursor moves to day 1, the strip is rebuilt for the new month length and
        // day 1 is highlighted; no slots are requested.
        nextMonth.setOnClickListener(view -> {
            int month = calendarTool.getIranianMonth() + 1;
            int year = calendarTool.getIranianYear();
            if (month > 12) {
                month = 1;
                year += 1;
            }
            calendarTool.setIranianDate(year, month, 1);
            txtSlecectMonth.setText(calendarTool.getIranianMonthStr() + " " + calendarTool.getIranianYear());
            initDay();
            deyselect = calendarTool.getIranianDay();
            horizontal_recycler_viewSetTime.scrollToPosition(deyselect);
            horizontalAdapterSet.notifyDataSetChanged();

        });

        // Previous month mirrors the next one: month 1 wraps to 12 of the year before, and day 1
        // of that month becomes both the cursor and the highlight.
        prevMonth.setOnClickListener(view -> {
            int month = calendarTool.getIranianMonth() - 1;
            int year = calendarTool.getIranianYear();
            if (month < 1) {
                month = 12;
                year -= 1;
            }
            calendarTool.setIranianDate(year, month, 1);
            txtSlecectMonth.setText(calendarTool.getIranianMonthStr() + " " + calendarTool.getIranianYear());
            initDay();
            deyselect = calendarTool.getIranianDay();
            horizontal_recycler_viewSetTime.scrollToPosition(deyselect);
            horizontalAdapterSet.notifyDataSetChanged();

        });

        // Marks the all button as active and the today button as outlined, then asks the server
        // for the first free date. Below Jelly Bean neither branch runs, so the today button keeps
        // its current look.
        btngetAllVisit.setOnClickListener(view -> {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btngetTodayVisit.setBackground(getActivity().getDrawable(R.drawable.button_border_deybtn));
                btngetTodayVisit.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btngetTodayVisit.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_border_deybtn));
                btngetTodayVisit.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            btngetAllVisit.setTextColor(Color.parseColor("#ffffff"));
            btngetAllVisit.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
            horizontalAdapterSet.notifyDataSetChanged();
            LoadFristTimeVisit();
        });

        // Marks today as active, resets calendarTool to a fresh instance, rebuilds the strip, and
        // loads slots for that instance's date.
        btngetTodayVisit.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btngetAllVisit.setBackground(getActivity().getDrawable(R.drawable.button_border_deybtn));
                btngetAllVisit.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btngetAllVisit.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_border_deybtn));
                btngetAllVisit.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            btngetTodayVisit.setTextColor(Color.parseColor("#ffffff"));
            btngetTodayVisit.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
            calendarTool = new CalendarTool();
            initDay();
            // The Gregorian date as unpadded numbers joined with underscores, the form
            // LoadTimeVisit sends as d and the same form LoadFristTimeVisit makes from EnDate.
            String strTodatDate = "" + calendarTool.getGregorianYear() + "_" + calendarTool.getGregorianMonth() + "_" + calendarTool.getGregorianDay();
            txtSlecectMonth.setText(calendarTool.getIranianMonthStr() + " " + calendarTool.getIranianYear());

            deyselect = calendarTool.getIranianDay();
            horizontal_recycler_viewSetTime.scrollToPosition(deyselect);
            horizontalAdapterSet.notifyDataSetChanged();

            LoadTimeVisit(strTodatDate);
        });


    }

    /**
     * Asks the server for the doctor's first free visit date; if one comes back, it moves the
     * whole view to that date and loads its slots.
     */
    public void LoadFristTimeVisit() {
        avi.show();

        String url = "https://www.clinic-booking.example/Modules/mDarmanJoo/Mobile/GetMatabDoctorFirstEmptyTimeVisit.aspx?g=[guid]";
        url = url.replace("[guid]", userInfo.getDoctorinfo().doctorGId);
        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    // Only the first array element is used; its EnDate is split on hyphens into
                    // the year, month and day passed to the Gregorian setter.
                    if (jsonArray != null && jsonArray.length() != 0) {
                        JSONObject object = jsonArray.getJSONObject(0);
                        String EnDate = object.getString("EnDate");
                        String FadateStr = object.getString("FaDate");
                        String[] splitEnDate = EnDate.split("-");

                        int year = Integer.parseInt(splitEnDate[0]);
                        int month = Integer.parseInt(splitEnDate[1]);
                        int dey = Integer.parseInt(splitEnDate[2]);

                        // Hyphens become underscores so the date matches the d parameter form
                        // built elsewhere; for example a-b-c becomes a_b_c.
                        EnDate = EnDate.replace("-", "_");

                        // A fresh cursor is set from the Gregorian date; its Iranian month drives
                        // initDay and the label, and its Iranian day becomes the highlight.
                        calendarTool = new CalendarTool();
                        calendarTool.setGregorianDate(year, month, dey);
                        initDay();

                        txtSlecectMonth.setText(calendarTool.getIranianMonthStr() + " " + calendarTool.getIranianYear());

                        deyselect = calendarTool.getIranianDay();
                        horizontal_recycler_viewSetTime.scrollToPosition(deyselect);
                        horizontalAdapterSet.notifyDataSetChanged();

                        LoadTimeVisit(EnDate);
                    } else {
                        // An empty answer clears the slot grid, hides the spinner through
                        // responseListenerplan and shows the not-found message.
                        responseListenerplan.onResponse(new ArrayList<structVistiTime>());
                        txtmsgempty.setText("نوبتی یافت نشد");
                        txtmsgempty.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // On a parse failure the grid is cleared the same way, but the message keeps
                    // its current text.
                    responseListenerplan.onResponse(new ArrayList<structVistiTime>());
                    txtmsgempty.setVisibility(View.VISIBLE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListenerplan.onResponse(new ArrayList<structVistiTime>());
                txtmsgempty.setVisibility(View.VISIBLE);
            }
        });
        // Volley policy: the first attempt times out after 6000 ms, and with one retry and
        // multiplier 1.0 the retry waits up to 12000 ms before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(request);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Day strip adapter over the list built by initDay; the constructor keeps the list reference
     * rather than copying it.
     */
    public class HorizontalAdapterSet extends RecyclerView.Adapter<HorizontalAdapterSet.MyViewHolder> {
        private List<strucDayMonth> horizontalList;
        public TextView txtselect;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtView;

            public MyViewHolder(View view) {
                super(view);
                txtView = (TextView) view.findViewById(R.id.txtday);
            }
        }


        public HorizontalAdapterSet(List<strucDayMonth> horizontalList) {
            this.horizontalList = horizontalList;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_view_day, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.txtView.setText("" + horizontalList.get(position).getDay());
            holder.txtView.setTypeface(General.typeface);
            // The highlight is decided by comparing the cell's text with deyselect as strings, so
            // cell "5" matches when deyselect is 5.
            if (holder.txtView.getText().toString().equals("" + deyselect)) {
                // Versions below Jelly Bean match neither branch and keep the recycled cell's
                // previous background and text colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtView.setBackground(getActivity().getDrawable(R.drawable.ic_action_cycle));
                    holder.txtView.setTextColor(getResources().getColor(R.color.colorWhite));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.txtView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_action_cycle));
                    holder.txtView.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.txtView.setBackground(getActivity().getDrawable(R.color.colorWhite));
                    holder.txtView.setTextColor(getResources().getColor(R.color.char_user_date));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.txtView.setBackground(ContextCompat.getDrawable(getActivity(), R.color.colorWhite));
                    holder.txtView.setTextColor(getResources().getColor(R.color.char_user_date));
                }
            }

            holder.txtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new GregorianCalendar();
                    txtselect = holder.txtView;
                    // Both selection fields take the tapped number: deyselect drives the highlight
                    // and currendayselect drives initDay's marking.
                    currendayselect = Integer.parseInt(holder.txtView.getText().toString());
                    deyselect = Integer.parseInt(holder.txtView.getText().toString());
                    String showmessagestr = "" + calendarTool.getIranianYear() + "/" + calendarTool.getIranianMonth() + "/" + currendayselect;

                    // Moves the cursor to the tapped day within the month already shown, then
                    // converts it to the Gregorian underscore form for the slot request.
                    calendarTool.setIranianDate(calendarTool.getIranianYear(), calendarTool.getIranianMonth(), currendayselect);
                    String strdateMiladi = "" + calendarTool.getGregorianYear() + "_" + calendarTool.getGregorianMonth() + "_" + calendarTool.getGregorianDay();
                    String strdateFarsi = "" + calendarTool.getIranianYear() + "_" + calendarTool.getIranianMonth() + "_" + calendarTool.getIranianDay();
                    ChangeViweDayStyle(position, getItemCount(), strdateMiladi);
                    // Rebinds every cell so the old highlight clears and the tapped cell gets it.
                    notifyDataSetChanged();

                }
            });
        }

        /**
         * Loads slots for the given Gregorian date through LoadTimeVisit.
         */
        private void ChangeViweDayStyle(int postion, int ViewCount, String strDateMiladi) {
            LoadTimeVisit(strDateMiladi);

        }

        @Override
        public int getItemCount() {
            return horizontalList.size();
        }

        private boolean InterNetInitforChangeDay(String strDateMiladi) {
            return true;

        }
    }

    @Override
    public void onAttach(Context context) {
        // Wraps the context with Calligraphy so views inflated by this fragment pick up its font
        // injection.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }


    /**
     * Requests free slots for one date, and an empty date is sent as is. Each array entry's t, fa
     * and en fields become one structVistiTime.
     */
    private void LoadTimeVisit(String date) {
        // Hides the empty message and shows the spinner; every outcome below ends in
        // responseListenerplan, which hides the spinner again.
        txtmsgempty.setVisibility(View.GONE);
        avi.show();
        display();

        String url = "https://www.clinic-booking.example/Modules/mDarmanJoo/Mobile/GetMatabDoctorTimeVisitForPatient.aspx?d=[date]&g=[MatabGuid]";
        url = url.replace("[date]", date);
        url = url.replace("[MatabGuid]", userInfo.getDoctorinfo().doctorGId);
        // Filled inside the listener. It starts empty on each call, so a network error passes an
        // empty list.
        final List<structVistiTime> list = new ArrayList<structVistiTime>();

        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {

                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonobject2 = jsonArray.getJSONObject(i);
                        String time = jsonobject2.getString("t");
                        String dateFa = jsonobject2.getString("fa");
                        String dateEn = jsonobject2.getString("en");

                        structVistiTime vistiTime = new structVistiTime();
                        vistiTime.dateFa = dateFa;
                        vistiTime.dateEn = dateEn;
                        vistiTime.time = time;

                        list.add(vistiTime);

                    }

                } catch (JSONException e) {
                    // Entries read before a failing one stay in the list and are still shown.
                    e.printStackTrace();
                }

                // The message appears only for zero entries; the grid is refilled either way.
                if (list.size() == 0) {
                    txtmsgempty.setVisibility(View.VISIBLE);
                }

                responseListenerplan.onResponse(list);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                txtmsgempty.setVisibility(View.VISIBLE);
                responseListenerplan.onResponse(list);
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Single sink for both requests: it replaces the grid's contents with the given list and hides
     * the spinner. It uses the AdapterTimeVisit field, so it must not run before onCreateView.
     */
    private ResponseListenerplan responseListenerplan = new ResponseListenerplan() {
        @Override
        public void onResponse(List<structVistiTime> o) {
            AdapterTimeVisit.clear();
            AdapterTimeVisit.AddOder(o);
            AdapterTimeVisit.notifyDataSetChanged();
            avi.hide();
        }

    };

    /**
     * Callback shape for slot lists, used only inside this fragment.
     */
    private interface ResponseListenerplan {
        void onResponse(List<structVistiTime> o);
    }
}
