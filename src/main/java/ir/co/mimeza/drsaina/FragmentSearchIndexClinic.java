/*
 * Shows a searchable, page-by-page list of clinics for the selected province, read from the local
 * greenDAO database, and can instead ask a web service for clinics near a stored position.
 * onCreateView wires up the spinner, search box, retry panel and filter bar, then starts the first
 * load; each time scrolling reaches the end, LazyLoader asks for another page. Database pages come
 * from the FetchData AsyncTask started by ListDataBound, and the nearby search in LoadClinicGPS
 * uses a Volley request. On success, both hand their rows to the shared static responseListener,
 * which appends them to the adapter and releases the isFetchData guard. Views, adapter and guard
 * are static fields shared with these static members, while the province, position and radius live
 * in General.
 */
package ir.co.mimeza.drsaina;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.Utility.LazyLoader;
import ir.co.mimeza.drsaina.adapter.AdapterClinic;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterClinic;
import ir.co.mimeza.drsaina.model.clinics;
import ir.co.mimeza.drsaina.model.clinicsDao;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.otherClass.HeaderMenuClass;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;
import ir.co.mimeza.drsaina.struct.structClinic;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSearchIndexClinic extends BaseFragment {
    public FragmentSearchIndexClinic() {

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Receives one batch of rows on the main thread; the static responseListener below is its only
     * implementation here.
     */
    public interface ResponseListener {
        public void onResponse(ArrayList<structClinic> responseItems);
    }

    ViewGroup layout;
    /**
     * Static so the static responseListener and LoadClinicGPS can reach it; each onCreateView
     * replaces it with a new AdapterClinic.
     */
    public static ArrayAdapter ClinicObjectsAdapter;
    int count,del;
    ImageButton imgSearch;
    EditText inputSearch;
    /**
     * Static so the static InterNetInit, LoadClinicGPS and responseListener can show or hide these
     * views; onCreateView assigns them each time the view is built.
     */
    static ListView listViewClinic;
    static LinearLayout LinearLayout_internetTry,filterlist;
    static ProgressBar listProgress;
    /**
     * True while a database page load is pending; ListDataBound sets it and responseListener
     * clears it.
     */
    static boolean isFetchData = false;
    /**
     * The latest FetchData started, kept so that a newer request with a different offset, text or
     * province can cancel it.
     */
    private static FetchData fetchTask;

    private OnFragmentInteractionListener mListener;

    /**
     * Appends a batch and decides whether more can follow. An empty batch, or one with five rows
     * or fewer, removes the loading footer, so a page of 3 ends paging while a full page of 10
     * keeps the spinner for the next scroll. Clearing isFetchData last lets the next scroll start
     * a load.
     */
    private static ResponseListener responseListener = new ResponseListener() {
        public void onResponse(ArrayList<structClinic> responseItems) {

            ClinicObjectsAdapter.addAll(responseItems);
            ClinicObjectsAdapter.notifyDataSetChanged();
            if (responseItems.isEmpty())
                listViewClinic.removeFooterView(listProgress);
            else if (responseItems.size()<=5){
                listViewClinic.removeFooterView(listProgress);
            }
            isFetchData = false;
        }
    };

    public static FragmentSearchIndexClinic newInstance(String param1, String param2) {
        FragmentSearchIndexClinic fragment = new FragmentSearchIndexClinic();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_clinic, container, false);

        HeaderMenuClass.InitFragment(getContext(), layout, "\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u0647\u0627\u06cc \u0627\u0633\u062a\u0627\u0646 :", getFragmentManager());

        // The host must be ActivityIndex, or this cast throws; its footer menu is shown while this
        // screen is up.
        ActivityIndex activityIndex = (ActivityIndex)getActivity();
        activityIndex.footer_menu.setVisibility(View.VISIBLE);

        listViewClinic = (ListView)layout.findViewById(R.id.listViewClinic);
        inputSearch = (EditText)layout.findViewById(R.id.ClinicFullName);
        imgSearch = (ImageButton)layout.findViewById(R.id.imgSearch);
        final AppCompatSpinner AppCompatSpinnerCity = (AppCompatSpinner)layout.findViewById(R.id.AppCompatSpinnerCity);

        // skips the selection fired when the spinner is first set up
        final boolean[] isSpinnerCityLoad = {false};

        AppCompatSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The flag is set only after this check, so the first callback leaves the list as
                // loaded below, and each later pick reloads it.
                if (isSpinnerCityLoad[0]) {
                    // The province must be stored before loading, because FetchData reads
                    // General.provinceSelectedId both when it is built and in its query.
                    General.provinceSelectedId = ((SpinnerDataRow) parent.getSelectedItem()).getDdlID();
                    // Clearing the text and the position points the reload back at the province
                    // list from offset 0 instead of the nearby search.
                    inputSearch.setText("");
                    General.currentposition = null;
                    if (ClinicObjectsAdapter != null)
                        ClinicObjectsAdapter.clear();
                    // Reattaching the emptied adapter with a fresh scroll loader restarts paging;
                    // later scroll-ends fetch further pages with empty search text.
                    listViewClinic.setAdapter(ClinicObjectsAdapter);
                    listViewClinic.setOnScrollListener(new LazyLoader() {
                        @Override
                        public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            ListDataBound("");
                        }
                    });
                    ListDataBound("");

                    filterlist.setVisibility(View.GONE);
                    listViewClinic.setVisibility(View.VISIBLE);
                    LinearLayout_internetTry.setVisibility(View.GONE);

                    // The selected row's view is cast to TextView to recolour it; any failure,
                    // including a null view, is ignored.
                    try {
                        ((TextView) view)
                                .setTextColor(getContext().getResources().getColor(R.color.header_text_color));
                    } catch (Exception ex) {

                    }

                }
                isSpinnerCityLoad[0] = true;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        LinearLayout_internetTry = (LinearLayout)layout.findViewById(R.id.LinearLayout_internetTry);
        LinearLayout_internetTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When readNetworkStatus returns 0, the list stays hidden and a dialog offers the
                // mobile-data and Wi-Fi settings screens. Otherwise the nearby search runs again,
                // and LoadClinicGPS then reads General.currentposition, so this branch expects a
                // stored position.
                if (HellperNetwork.readNetworkStatus(getContext())==0){

                    LinearLayout_internetTry.setVisibility(View.VISIBLE);
                    listViewClinic.setVisibility(View.GONE);
                    filterlist.setVisibility(View.VISIBLE);

                    final DialogPlus dialog = DialogPlus.newDialog(getContext())
                            .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                            .setGravity(Gravity.CENTER)
                            .create();
                    View dView = dialog.getHolderView();

                    Button btn_mobile = (Button)dView.findViewById(R.id.btn_mobile);
                    btn_mobile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SettingsScreen.showNetworkSettingScreen(getActivity());
                        }
                    });

                    Button btn_wifi = (Button)dView.findViewById(R.id.btn_wifi);
                    btn_wifi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        }
                    });
                    dialog.show();

                }
                else {
                    LinearLayout_internetTry.setVisibility(View.GONE);
                    listViewClinic.setVisibility(View.VISIBLE);
                    filterlist.setVisibility(View.VISIBLE);

                    LoadClinicGPS();
                }

            }
        });

        filterlist = (LinearLayout)layout.findViewById(R.id.filterlist);

        ImageButton btncancelfilter = (ImageButton)layout.findViewById(R.id.btncancelfilter);
        // Drops the nearby search by clearing the position, then restarts the province list from
        // offset 0 with a loader that pages with empty text.
        btncancelfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterlist.setVisibility(View.GONE);
                LinearLayout_internetTry.setVisibility(View.GONE);
                listViewClinic.setVisibility(View.VISIBLE);

                if (ClinicObjectsAdapter != null)
                    ClinicObjectsAdapter.clear();
                General.currentposition =null;
                listViewClinic.setAdapter(ClinicObjectsAdapter);
                listViewClinic.setOnScrollListener(new LazyLoader() {
                    @Override
                    public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        ListDataBound("");
                    }
                });
                ListDataBound("");
            }
        });

        ImageButton imgLocation = (ImageButton)layout.findViewById(R.id.imgLocation);
        imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map screen; the preActivity extra tells it the clinic list started it.
                Intent intent = new Intent(getActivity(),ActivityMaps.class);
                intent.putExtra("preActivity","clinic");
                startActivity(intent);
            }
        });




        // Posted to the spinner's queue so it runs after the current setup; province ids map to
        // positions one lower, so province id 3 selects position 2.
        AppCompatSpinnerCity.post(new Runnable() {
            @Override
            public void run() {
                 // select the stored province
                AppCompatSpinner AppCompatSpinnerCity = (AppCompatSpinner) layout.findViewById(R.id.AppCompatSpinnerCity);
                AppCompatSpinnerCity.setSelection(General.provinceSelectedId - 1);
            }
        });

        inputSearch.clearFocus();
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change in the text restarts the list: the adapter is emptied and
                // reattached, so the next load begins at offset 0.
                if (ClinicObjectsAdapter != null)
                    ClinicObjectsAdapter.clear();

                listViewClinic.setAdapter(ClinicObjectsAdapter);
                // The loader reads the box's live text on each scroll-end, so later pages keep the
                // current filter; with a stored position it goes to the network check instead.
                listViewClinic.setOnScrollListener(new LazyLoader() {
                    @Override
                    public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (General.currentposition !=null)
                            InterNetInit(getContext());
                        else if (inputSearch != null){
                            String str = inputSearch.getText().toString();
                            ListDataBound(str);
                        }
                    }
                });

                // With a stored position, typing triggers the network path; otherwise the new text
                // is queried from offset 0.
                if (General.currentposition !=null)
                    InterNetInit(getContext());
                else {
                    ListDataBound(s.toString());
                }

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Empties the adapter left by an earlier view before a new one replaces the static field.
        if (ClinicObjectsAdapter != null)
            ClinicObjectsAdapter.clear();

        // The footer spinner is added before any adapter is set, which ListView requires before
        // API 19; responseListener removes it once a short page arrives.
        listProgress = new ProgressBar(getContext());
        listViewClinic.addFooterView(listProgress);

        ArrayList<structClinic> ClinicObjects = new ArrayList<>();
        // Rows start empty. The click callback receives the clinic id as a Long and opens its
        // profile with a slide animation, and ActivityOptions.makeCustomAnimation needs API 16.
        ClinicObjectsAdapter = new AdapterClinic(getContext(), ClinicObjects, new IAdapterClinic() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(Object object) {
                long clinicId = (Long) object;
                Intent intent = new Intent(getActivity(), ActivityProfileClinic.class);
                Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                intent.putExtra("id",clinicId);
                startActivity(intent, bndlanimation);
            }
        });
        listViewClinic.setAdapter(ClinicObjectsAdapter);
        // This first loader pages through the nearby search while a position is stored, and
        // through the province list otherwise.
        listViewClinic.setOnScrollListener(new LazyLoader() {
            @Override
            public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (General.currentposition !=null)
                    LoadClinicGPS();
                else {
                    ListDataBound("");
                }
            }
        });
        ClinicObjectsAdapter.notifyDataSetChanged();

        // Initial load: nearby clinics if a position is already stored, else the first page of the
        // province.
        if (General.currentposition !=null)
            LoadClinicGPS();
        else {
            ListDataBound("");
        }

        HellperUI.ChangFonts(layout);
        return layout;
    }

    @NonNull
    public String ListDataBound(String inputSearch) {
        // This guard allows only one database page load at a time, so repeated scroll callbacks
        // start no overlapping loads. It stays true until responseListener runs, unless a request
        // for other text, province or offset replaces the running one. The offset is the
        // number of rows already shown: with 20 rows loaded, the next query skips 20 and takes 10.
        int startIndex = ClinicObjectsAdapter.getCount();
        // Example: rows 0 to 9 are shown and a load at offset 10 is running. Typing clears the
        // list, so the new call has offset 0 and new text; the old task is cancelled and its
        // onPostExecute never runs. A repeat with the same offset, text and province just waits
        // for the running task.
        if (isFetchData && fetchTask != null && !fetchTask.isSameRequest(startIndex, inputSearch)) {
            fetchTask.cancel(false);
            isFetchData = false;
        }
        // Starts a task only when none is pending, so repeated scroll events during a load add
        // nothing.
        if (!isFetchData) {
            isFetchData = true;
            fetchTask = new FetchData(startIndex,inputSearch,responseListener);
            fetchTask.execute();
        }
        return "";
    }

    /**
     * Loads one page of at most ten clinics off the main thread and passes it back through the
     * listener given at construction.
     */
    private class FetchData extends AsyncTask<String, Void, ArrayList<structClinic>>  {

        private ResponseListener responseListener;
        private int startIndex;
        private String inputSearch="";
        /**
         * inputSearch is normalized in doInBackground, so the untouched requestedSearch and
         * requestedProvince keep what the caller asked for; isSameRequest compares against these
         * two.
         */
        private final String requestedSearch;
        private final long requestedProvince;

        public FetchData(final int startIndex,String inputSeatch,ResponseListener responseListener) {
             this.startIndex = startIndex;
             this.inputSearch = inputSeatch;
             this.responseListener = responseListener;
             this.requestedSearch = inputSeatch;
             this.requestedProvince = General.provinceSelectedId;
        }

        /**
         * String.valueOf keeps the comparison from throwing when the stored text is null.
         */
        private boolean isSameRequest(int startIndex, String inputSearch) {
            return this.startIndex == startIndex
                    && requestedProvince == General.provinceSelectedId
                    && String.valueOf(requestedSearch).equals(inputSearch);
        }

        @Override
        protected void onPostExecute(ArrayList<structClinic> newItems) {
            // Runs on the main thread after doInBackground; AsyncTask skips it for a cancelled
            // task, so results of replaced requests never reach the adapter.
            this.responseListener.onResponse(newItems);
        }

        @Override
        protected ArrayList<structClinic> doInBackground(String... strings) {
            clinicsDao hBDao = DbContext.newSession().getClinicsDao();
            ArrayList<structClinic> ClinicObjects = new ArrayList<>();

            // normalize Arabic yeh and kaf to their Persian forms
            inputSearch = inputSearch.replace("\u064a","\u06cc").replace("\u0643","\u06a9").trim();
            QueryBuilder qb = hBDao.queryBuilder();

            // With text, a row must be in the province and contain that text in its caption or
            // address; empty text, after trimming, lists the whole province.
            if (!inputSearch.equals("")) {
                qb.where(qb.and(qb.or(clinicsDao.Properties.ClinicCaption.like("%" + inputSearch + "%"), clinicsDao.Properties.ClinicAddress.like("%" + inputSearch + "%"))
                        ,clinicsDao.Properties.ClinicProvince.eq(General.provinceSelectedId))).build();
            } else {
                qb.where(clinicsDao.Properties.ClinicProvince.eq(General.provinceSelectedId)).build();
            }

            // Sorting by caption keeps offsets consistent between pages: offset 20 with limit 10
            // returns rows 21 to 30.
            List page = qb.orderAsc(clinicsDao.Properties.ClinicCaption).offset(startIndex).limit(10).list();
            int i =0;
            for (Iterator<clinics> obj = page.iterator(); obj.hasNext();) {
                if(obj.hasNext() ) {
                    clinics row = obj.next();
                    structClinic item = new structClinic();
                    // ClinicId counts from 0 within this page only, while rowId carries the
                    // database id.
                    item.ClinicId=i;
                    item.ClinicGId = row.getClinicGuid();
                    item.caption = row.getClinicCaption();
                    item.rowId = row.getId();
                    item.summary = row.getClinicAddress();
                    // Long addresses are shortened: a 50-character address keeps its first 39
                    // characters followed by " ...", while one of 40 characters is kept whole.
                    if (item.summary.length()>40)
                        item.summary = item.summary.substring(0,39) + " ...";
                    ClinicObjects.add(item);
                    i++;
                }
            }
            return ClinicObjects;
        }
    }

    /**
     * Forwards a Uri to the host only while an activity implementing OnFragmentInteractionListener
     * is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach stops onButtonPressed from reaching an activity that is
        // gone.
        mListener = null;
    }

    /**
     * Checks connectivity before the nearby search: when readNetworkStatus returns 0 the retry
     * panel replaces the list; otherwise the panel is hidden and LoadClinicGPS runs.
     */
    public static void InterNetInit(Context context){

        if (HellperNetwork.readNetworkStatus(context)==0){
            LinearLayout_internetTry.setVisibility(View.VISIBLE);
            listViewClinic.setVisibility(View.GONE);
            filterlist.setVisibility(View.VISIBLE);

        }
        else {
            LinearLayout_internetTry.setVisibility(View.GONE);
            filterlist.setVisibility(View.VISIBLE);


            LoadClinicGPS();
        }
    }

    /**
     * Replaces the list with clinics near General.currentposition, which must be set; rows keep
     * the order the service returns and are matched to local rows by guid.
     */
    public static void LoadClinicGPS(){
        ClinicObjectsAdapter.clear();
        listViewClinic.setAdapter(ClinicObjectsAdapter);

        // The point is sent as "latitude,longitude", and the radius is raised to at least 1000, so
        // a stored 500 becomes 1000 while 2500 is kept.
        String point = General.currentposition.latitude +","+ General.currentposition.longitude;
        if (General.redius <1000)
            General.redius =1000;


        String url = "https://www.clinic-portal.example/Modules/mDarmanJoo/Mobile/GetNearPointOfCenterProcedure.aspx?point=[point]&m=[m]&cn=[cn]";
        // The placeholders are filled with the point, the radius and the fixed code cl.
        url = url.replace("[point]",point).replace("[m]",General.redius+"").replace("[cn]","cl");

        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                ArrayList<structClinic> hospitalObjects = new ArrayList<>();
                try {

                    clinicsDao hDao = DbContext.newSession().getClinicsDao();

                    // Each returned guid is looked up in the local table for its id, caption and
                    // address. With no match the row is added with its default fields, and with
                    // several matches the last one wins.
                    for (int i = 0; i < response.length(); ++i) {
                        final JSONObject jsonobject = response.getJSONObject(i);
                        String guid = jsonobject.getString("guid");
                        jsonobject.getString("dmeter");

                        structClinic clinic = new structClinic();
                        List<clinics> list = hDao.queryBuilder().where(clinicsDao.Properties.ClinicGuid.eq(guid)).list();
                        for (clinics item : list) {
                            clinic.rowId = item.getId();
                            clinic.caption = item.getClinicCaption();
                            clinic.summary = item.getClinicAddress();
                        }
                        hospitalObjects.add(clinic);

                    }

                    // After a parsed response the position is cleared and the radius reset, so
                    // later scroll loads fall back to the province list.
                    General.redius=1000;
                    General.currentposition=null;

                }catch (JSONException e) {
                    e.printStackTrace();
                }
                // Delivering through responseListener also clears isFetchData, just as for
                // database pages.
                responseListener.onResponse(hospitalObjects);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LinearLayout_internetTry.setVisibility(View.VISIBLE);
                listViewClinic.setVisibility(View.GONE);
                filterlist.setVisibility(View.VISIBLE);
            }
        });

        // Allows a 6-second timeout, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Implemented by the host activity to receive Uris from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
