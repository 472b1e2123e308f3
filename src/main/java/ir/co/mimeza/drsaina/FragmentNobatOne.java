/*
 * Shows a doctor's visit-booking screen: a header with the doctor's caption, specialty and image,
 * a Persian-calendar month label, a horizontal strip of day numbers and a four-column grid of free
 * visit times. A shared CalendarTool converts dates between the Gregorian and Iranian calendars,
 * and its current date drives both the month label and the Gregorian date sent to the server.
 * Tapping a day, pressing the today button, or getting a result from the first-free-visit request
 * each end in LoadTimeVisit. LoadTimeVisit fetches the times for a year_month_day Gregorian date
 * through Volley. It hands the parsed list to responseListenerplan, which refills the grid adapter
 * and hides the loading indicator. The static deyselect is shared with the day adapter and decides
 * which day number is drawn highlighted.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.Utility.CalendarTool;
import ir.co.mimeza.drsaina.adapter.adapterTimeVisit;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;
import ir.co.mimeza.drsaina.struct.strucDayMonth;
import ir.co.mimeza.drsaina.struct.structVistiTime;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.vimages.ImageCacheManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FragmentNobatOne extends BaseFragment {
    ViewGroup layout;
    RecyclerView listViewSetVisitDateTime;
    adapterTimeVisit adapterTimeVisit;
    Calendar myCalendar;
    TextView txtSlecectMonth;
    /**
     * Iranian day number that onBindViewHolder highlights; being static it is shared by every
     * instance of this fragment. It is set on creation, by the today button, by the
     * first-free-visit result and by a day tap.
     */
    private static int deyselect;
    /**
     * Set only by a day tap; BindeLiteDay compares it with each day, and since it starts at zero
     * while days start at 1, the first build matches no item.
     */
    private int currendayselect;
    ImageView prevMonth, nextMonth;
    TextView txtcaption, txtSummery, txtmsgempty;
    /**
     * Date cursor read and moved by the month buttons, day taps and the today and first-free
     * handlers, which also replace it with a fresh instance.
     */
    CalendarTool calendarTool;
    private HorizontalAdapterSet horizontalAdapterSet;
    private RecyclerView horizontal_recycler_viewSetTime;
    Button btngetTodayVisit, btngetAllVisit;
    NetworkImageView doctorimage;
    AVLoadingIndicatorView avi;
    TextView txtAddress;
    TextView txtVisitManagerCaption;
    ImageButton imgCloseDialog;

    /**
     * Factory returning a new fragment with no arguments attached.
     */
    public static Fragment instance() {
        Fragment f = new FragmentNobatOne();
        return f;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_nobat_one, null);
        // Publishes this fragment's manager through the shared General holder.
        General.fragmentManagerBooked = getFragmentManager();
        txtcaption = (TextView) layout.findViewById(R.id.txtCaption);
        txtSummery = (TextView) layout.findViewById(R.id.txtSummery);
        txtAddress = (TextView) layout.findViewById(R.id.txtAddress);
        txtmsgempty = (TextView) layout.findViewById(R.id.txtmsgempty);
        doctorimage = (NetworkImageView) layout.findViewById(R.id.networkImageView);
        horizontal_recycler_viewSetTime = (RecyclerView) layout.findViewById(R.id.horizontal_recycler_view_SetVisit);
        List<structVistiTime> listtime = new ArrayList<>();
        // The grid adapter starts with an empty list; responseListenerplan later clears and
        // refills it.
        adapterTimeVisit = new adapterTimeVisit(getContext(), listtime);
        avi = (AVLoadingIndicatorView) layout.findViewById(R.id.avi);
        listViewSetVisitDateTime = (RecyclerView) layout.findViewById(R.id.listViewSetVisitDateTime);
        listViewSetVisitDateTime.setAdapter(adapterTimeVisit);
        // Four spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so times
        // flow in rows of four.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(4, 1);
        listViewSetVisitDateTime.setLayoutManager(gridLayoutManager);
        nextMonth = (ImageView) layout.findViewById(R.id.next_monthSetVisit);
        prevMonth = (ImageView) layout.findViewById(R.id.prev_monthSetVisit);
        btngetTodayVisit = (Button) layout.findViewById(R.id.btngetTodayVisit);
        btngetAllVisit = (Button) layout.findViewById(R.id.btngetAllVisit);
        // The listeners are attached here but read calendarTool only when clicked, by which time
        // the next lines have created it.
        setFuntion();
        myCalendar = new GregorianCalendar();
        calendarTool = new CalendarTool();
        // Calendar.MONTH is zero-based, so 1 is added; for March, MONTH is 2 and 3 is passed.
        calendarTool.setGregorianDate(myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH) + 1, myCalendar.get(Calendar.DAY_OF_MONTH));
        int curentmonthFa = calendarTool.getIranianMonth();
        int curentYearFa = calendarTool.getIranianYear();
        int curentDeyFa = calendarTool.getIranianDay();
        deyselect = curentDeyFa;
        // Scrolls to adapter position deyselect; since position i shows day i+1, day 10 brings the
        // item showing 11 into view.
        horizontal_recycler_viewSetTime.scrollToPosition(deyselect);
        // Sets the Iranian date from its own values, then copies the Gregorian result back into
        // myCalendar, subtracting 1 to return to the zero-based month.
        calendarTool.setIranianDate(curentYearFa, curentmonthFa, curentDeyFa);
        myCalendar.set(Calendar.YEAR, calendarTool.getGregorianYear());
        myCalendar.set(Calendar.MONTH, calendarTool.getGregorianMonth() - 1);
        myCalendar.set(Calendar.DAY_OF_MONTH, calendarTool.getGregorianDay());
        txtSlecectMonth = (TextView) layout.findViewById(R.id.txtSlecectMonth);
        // The label reads the Iranian month name, a space, then the Iranian year.
        txtSlecectMonth.setText(calendarTool.getIranianMonthStr() + " " + calendarTool.getIranianYear());
        display();
        BindeLiteDay();
        // The first load sends an empty d parameter.
        LoadTimeVisit("");
        return layout;
    }

    void setMessage(String msg) {
        display();
    }

    /**
     * Callback contract for delivering a parsed time list; being private, its only implementation
     * is the responseListenerplan field.
     */
    private interface ResponseListenerplan {
        void onResponse(List<structVistiTime> list);
    }

    /**
     * Reads the doctor's details from the global userInfo; LoadTimeVisit calls this again before
     * every request.
     */
    public void display() {
        txtcaption.setText(General.userInfo.getDoctorinfo().caption);
        txtSummery.setText(General.userInfo.getDoctorinfo().drSpetioality);
        txtSlecectMonth.setTypeface(General.typeface);
        String url = General.userInfo.getDoctorinfo().imageAddress;
        // Blank or whitespace-only URLs skip setImageUrl, leaving the default image.
        if (!url.trim().isEmpty()) {
            if (!url.equals(""))
                doctorimage.setImageUrl(url, ImageCacheManager.getInstance().getImageLoader());
        }
        // Both the default and the error image fall back to the profile icon.
        doctorimage.setDefaultImageResId(R.mipmap.ic_docter_profile);
        doctorimage.setErrorImageResId(R.mipmap.ic_docter_profile);
    }

    /**
     * Always builds 31 day items whatever the month's length.
     */
    protected void BindeLiteDay() {
        List<strucDayMonth> listday = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            strucDayMonth newStrucDayMonth = new strucDayMonth();
            newStrucDayMonth.setDay(i);
            // The tapped day gets the dark colour and GONE; every other day gets the light colour
            // and VISIBLE.
            if (currendayselect == i) {
                newStrucDayMonth.setColor("#FF26282A");
                newStrucDayMonth.setVisibility(View.GONE);
            } else {
                newStrucDayMonth.setColor("#FFC8C8C8");
                newStrucDayMonth.setVisibility(View.VISIBLE);
            }
            listday.add(newStrucDayMonth);
        }
        // Each call builds a new adapter and layout manager, replacing any previous ones.
        horizontalAdapterSet = new HorizontalAdapterSet(listday);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_viewSetTime.setLayoutManager(horizontalLayoutManagaer);
        horizontal_recycler_viewSetTime.setAdapter(horizontalAdapterSet);
    }

    private void setFuntion() {
        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves to day 1 of the next Iranian month; only the label changes here, and the
                // next day tap uses this month from calendarTool.
                calendarTool.setIranianDate(calendarTool.getIranianYear(), calendarTool.getIranianMonth() + 1, 1);
                txtSlecectMonth.setText(calendarTool.getIranianMonthStr() + " " + calendarTool.getIranianYear());
            }
        });
        prevMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the next-month button, one Iranian month back.
                calendarTool.setIranianDate(calendarTool.getIranianYear(), calendarTool.getIranianMonth() - 1, 1);
                txtSlecectMonth.setText(calendarTool.getIranianMonthStr() + " " + calendarTool.getIranianYear());
            }
        });
        btngetAllVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // API 21+ uses Context.getDrawable and API 16–20 uses ContextCompat; below 16
                // neither branch runs, since setBackground needs API 16.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    btngetTodayVisit.setBackground(getActivity().getDrawable(R.drawable.button_border_deybtn));
                    btngetTodayVisit.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else if (android.os.Build.VERSION.SDK_INT >= 16) {
                    btngetTodayVisit.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_border_deybtn));
                    btngetTodayVisit.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                // The pressed button turns white-on-primary while the other goes back to its
                // border style.
                btngetAllVisit.setTextColor(Color.parseColor("#ffffff"));
                btngetAllVisit.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                horizontalAdapterSet.notifyDataSetChanged();
                // Asks the server for the first free date, and on success loads the times for that
                // date.
                LoadFristTimeVisit();
            }
        });
        btngetTodayVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    btngetAllVisit.setBackground(getActivity().getDrawable(R.drawable.button_border_deybtn));
                    btngetAllVisit.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else if (android.os.Build.VERSION.SDK_INT >= 16) {
                    btngetAllVisit.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_border_deybtn));
                    btngetAllVisit.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                btngetTodayVisit.setTextColor(Color.parseColor("#ffffff"));
                btngetTodayVisit.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimary));
                String strTodatDate = "";
                // Resets myCalendar and a fresh calendarTool to the device's current date.
                Calendar newmyCalendar = new GregorianCalendar();
                myCalendar.set(Calendar.MONTH, newmyCalendar.get(Calendar.MONTH));
                myCalendar.set(Calendar.YEAR, newmyCalendar.get(Calendar.YEAR));
                myCalendar.set(Calendar.DAY_OF_MONTH, newmyCalendar.get(Calendar.DAY_OF_MONTH));
                calendarTool = new CalendarTool();
                calendarTool.setGregorianDate(newmyCalendar.get(Calendar.YEAR), newmyCalendar.get(Calendar.MONTH) + 1, newmyCalendar.get(Calendar.DAY_OF_MONTH));
                String s = calendarTool.getIranianYear() + "_" + calendarTool.getIranianMonth() + "_" + calendarTool.getIranianDay();
                // Gregorian year_month_day without zero padding; for the fifth of March, MONTH is
                // 2, so the string ends in _3_5.
                strTodatDate = newmyCalendar.get(newmyCalendar.YEAR) + "_" + (newmyCalendar.get(newmyCalendar.MONTH) + 1) + "_" + newmyCalendar.get(newmyCalendar.DAY_OF_MONTH);
                txtSlecectMonth.setText(calendarTool.getIranianMonthStr() + " " + calendarTool.getIranianYear());
                // Highlights today's Iranian day and rebinds the strip so the old highlight
                // clears.
                deyselect = calendarTool.getIranianDay();
                horizontal_recycler_viewSetTime.scrollToPosition(deyselect);
                horizontalAdapterSet.notifyDataSetChanged();
                LoadTimeVisit(strTodatDate);
            }
        });
    }

    public void LoadFristTimeVisit() {
        avi.show();
        // The doctor's GUID replaces the [guid] placeholder in the first-empty-time endpoint.
        String url = "https://www.clinic-booking.example/Modules/mDarmanJoo/Mobile/GetMatabDoctorFirstEmptyTimeVisit.aspx?g=[guid]"
                .replace("[guid]", General.userInfo.getDoctorinfo().doctorGId);
        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    // A null or empty array means no free visit: the loader hides, the grid
                    // empties and the empty-result message is shown.
                    if (jsonArray != null && jsonArray.length() != 0) {
                        JSONObject object = jsonArray.getJSONObject(0);
                        String EnDate = object.getString("EnDate");
                        // The value is discarded, but getString throws JSONException when FaDate
                        // is missing, sending the response to the catch branch.
                        object.getString("FaDate");
                        // EnDate is expected as year-month-day with hyphens; "07" and "09" parse
                        // to 7 and 9, while the zero padding stays in the underscore string sent
                        // to LoadTimeVisit.
                        String[] splitEnDate = EnDate.split("-");
                        int year = Integer.parseInt(splitEnDate[0]);
                        int month = Integer.parseInt(splitEnDate[1]);
                        int dey = Integer.parseInt(splitEnDate[2]);
                        EnDate = EnDate.replace("-", "_");
                        calendarTool = new CalendarTool();
                        calendarTool.setGregorianDate(year, month, dey);
                        txtSlecectMonth.setText(calendarTool.getIranianMonthStr() + " " + calendarTool.getIranianYear());
                        // Takes the Iranian day of the first free date as the highlighted day and
                        // rebinds the strip.
                        deyselect = calendarTool.getIranianDay();
                        horizontal_recycler_viewSetTime.scrollToPosition(deyselect);
                        horizontalAdapterSet.notifyDataSetChanged();
                        LoadTimeVisit(EnDate);
                    } else {
                        avi.hide();
                        responseListenerplan.onResponse(new ArrayList<structVistiTime>());
                        txtmsgempty.setText("نوبتی یافت نشد");
                        txtmsgempty.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A JSON error clears the grid and shows the message view with whatever text
                    // it already holds.
                    responseListenerplan.onResponse(new ArrayList<structVistiTime>());
                    txtmsgempty.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached after Volley's retries fail; clears the grid the same way.
                responseListenerplan.onResponse(new ArrayList<structVistiTime>());
                txtmsgempty.setVisibility(View.VISIBLE);
            }
        });
        // Volley starts with a 6000 ms timeout and allows one retry; with multiplier 1 the timeout
        // doubles, so the retry waits 12000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Inner (non-static) class, so it reads the fragment's deyselect and calendarTool and calls
     * its LoadTimeVisit.
     */
    public class HorizontalAdapterSet extends RecyclerView.Adapter<HorizontalAdapterSet.MyViewHolder> {
        /**
         * Holds the last tapped day view, written in the click handler.
         */
        public TextView txtselect;
        private List<strucDayMonth> horizontalList;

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
            // The item text is the bare day number, which is also what the click handler parses
            // back.
            holder.txtView.setText(horizontalList.get(position).getDay() + "");
            holder.txtView.setTypeface(General.typeface);
            // Compares text against deyselect as strings, for example "7" against "7", to choose
            // the highlighted style.
            if (holder.txtView.getText().toString().equals(deyselect + "")) {
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    holder.txtView.setBackground(getActivity().getDrawable(R.drawable.ic_action_cycle));
                    holder.txtView.setTextColor(getResources().getColor(R.color.colorWhite));
                } else if (android.os.Build.VERSION.SDK_INT >= 16) {
                    holder.txtView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_action_cycle));
                    holder.txtView.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    holder.txtView.setBackground(getActivity().getDrawable(R.color.colorWhite));
                    holder.txtView.setTextColor(getResources().getColor(R.color.char_user_date));
                } else if (android.os.Build.VERSION.SDK_INT >= 16) {
                    holder.txtView.setBackground(ContextCompat.getDrawable(getActivity(), R.color.colorWhite));
                    holder.txtView.setTextColor(getResources().getColor(R.color.char_user_date));
                }
            }
            // A new listener is attached on every bind, capturing this holder and position.
            holder.txtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GregorianCalendar newmyCalendar = new GregorianCalendar();
                    txtselect = holder.txtView;
                    // Both the tapped-day field and the highlighted-day field take the number
                    // shown on the tapped item.
                    currendayselect = Integer.parseInt(holder.txtView.getText().toString());
                    deyselect = Integer.parseInt(holder.txtView.getText().toString());
                    String s = calendarTool.getIranianYear() + "/" + calendarTool.getIranianMonth() + "/" + currendayselect;
                    // Keeps calendarTool's current Iranian year and month, which the month buttons
                    // may have moved, and sets the tapped day; the Gregorian getters then give the
                    // request date.
                    calendarTool.setIranianDate(calendarTool.getIranianYear(), calendarTool.getIranianMonth(), currendayselect);
                    String strdateMiladi = calendarTool.getGregorianYear() + "_" + calendarTool.getGregorianMonth() + "_" + calendarTool.getGregorianDay();
                    String strDatefa = calendarTool.getIranianYear() + "_" + calendarTool.getIranianMonth() + "_" + calendarTool.getIranianDay();
                    // Forwards the Gregorian date to LoadTimeVisit; notifyDataSetChanged then
                    // rebinds so the new deyselect is highlighted.
                    ChangeViweDayStyle(position, getItemCount(), strdateMiladi);
                    notifyDataSetChanged();
                }
            });
        }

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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    /**
     * Single sink for every result path: clears the grid, adds the list, notifies the grid and
     * hides the loader. As a field initializer it exists before any request is sent.
     */
    private ResponseListenerplan responseListenerplan = new ResponseListenerplan() {
        @Override
        public void onResponse(List<structVistiTime> list) {
            adapterTimeVisit.clear();
            adapterTimeVisit.AddOder(list);
            adapterTimeVisit.notifyDataSetChanged();
            avi.hide();
        }
    };

    private void LoadTimeVisit(String date) {
        // Hides the empty-result message and shows the loader before the request; the header is
        // redrawn on each load.
        txtmsgempty.setVisibility(View.GONE);
        avi.show();
        display();
        // The date is substituted as given (year_month_day with underscores) along with the
        // doctor's GUID.
        String url = "https://www.clinic-booking.example/Modules/mDarmanJoo/Mobile/GetMatabDoctorTimeVisitForPatient.aspx?d=[date]&g=[MatabGuid]"
                .replace("[date]", date).replace("[MatabGuid]", General.userInfo.getDoctorinfo().doctorGId);
        // Final so the response callback can fill it; each request gets its own list.
        final List<structVistiTime> list = new ArrayList<structVistiTime>();
        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Each object needs keys t, fa and en; a missing key throws and stops the
                    // loop, but entries added before it are still delivered below.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonobject = response.getJSONObject(i);
                        String time = jsonobject.getString("t");
                        String dateFa = jsonobject.getString("fa");
                        String dateEn = jsonobject.getString("en");
                        structVistiTime vistiTime = new structVistiTime();
                        vistiTime.dateFa = dateFa;
                        vistiTime.dateEn = dateEn;
                        vistiTime.time = time;
                        list.add(vistiTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty result shows the message view with whatever text it already holds,
                // while the grid is still refreshed.
                if (list.size() == 0)
                    txtmsgempty.setVisibility(View.VISIBLE);

                responseListenerplan.onResponse(list);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListenerplan.onResponse(new ArrayList<structVistiTime>());
                txtmsgempty.setVisibility(View.VISIBLE);
            }
        });
        // Same policy as the first-free request: a 6000 ms first timeout and one retry at 12000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(request);
    }
}
