/*
 * Shows the imaging centers of the selected province in a paged list, with a search box, a
 * province spinner and a map button. By default, pages of ten rows are read from the local
 * greenDAO database by a FetchData task that ListDataBound starts. When General.currentposition is
 * set, LoadImagingGPS instead asks a remote service for nearby centers and matches the returned
 * guids to local rows. Both paths deliver their rows to the static responseListener, which appends
 * them to the shared adapter. The static views and fetch flags are only usable after onCreateView
 * has assigned them.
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
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.Utility.LazyLoader;
import ir.co.mimeza.drsaina.adapter.AdapterImagingCenter;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterImagingCenter;
import ir.co.mimeza.drsaina.model.imagingCenters;
import ir.co.mimeza.drsaina.model.imagingCentersDao;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.otherClass.HeaderMenuClass;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;
import ir.co.mimeza.drsaina.struct.structCenterImaging;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentSearchIndexImaging#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentSearchIndexImaging extends BaseFragment {

    /**
     * Static so that InterNetInit, LoadImagingGPS and responseListener can reach it; it refers to
     * the view built by the most recent onCreateView.
     */
    static ListView listViewCenterImaging;
    /**
     * Its item count is the offset ListDataBound passes to the next page query.
     */
    static ArrayAdapter CenterImagingObjectsAdapter;
    ViewGroup layout;
    EditText inputSearch;
    ImageButton imgSearch;
    /**
     * List footer that responseListener removes once a page returns five items or fewer.
     */
    static ProgressBar listProgress;
    /**
     * Retry panel shown in place of the list when readNetworkStatus reports 0 or the nearby
     * request fails.
     */
    static LinearLayout LinearLayout_internetTry;
    private OnFragmentInteractionListener mListener;
    /**
     * Shown while nearby results are listed; its cancel button returns to the province list.
     */
    static LinearLayout filterlist;

    public FragmentSearchIndexImaging() {
        // Required empty public constructor
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Both parameters are ignored; the fragment needs no arguments.
     */
    public static FragmentSearchIndexImaging newInstance(String param1, String param2) {
        FragmentSearchIndexImaging fragment = new FragmentSearchIndexImaging();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_imaging, container, false);
        listViewCenterImaging = (ListView) layout.findViewById(R.id.listViewCenterImaging);
        inputSearch = (EditText) layout.findViewById(R.id.CenterImagingFullName);
        imgSearch = (ImageButton) layout.findViewById(R.id.imgSearch);

        HeaderMenuClass.InitFragment(getContext(), layout, "مراکز تصویربرداری استان:", getFragmentManager());

        LinearLayout_internetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);

        // Rechecks the network on each tap: offline opens a dialog that leads to the mobile-data
        // or Wi-Fi settings, online shows the list and requests nearby centers again.
        LinearLayout_internetTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HellperNetwork.readNetworkStatus(getContext()) == 0) {
                    LinearLayout_internetTry.setVisibility(View.VISIBLE);
                    listViewCenterImaging.setVisibility(View.GONE);
                    filterlist.setVisibility(View.VISIBLE);

                    final DialogPlus dialog = DialogPlus.newDialog(getContext())
                            .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                            .setGravity(Gravity.CENTER)
                            .create();
                    View dView = dialog.getHolderView();

                    Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
                    btn_mobile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SettingsScreen.showNetworkSettingScreen(getActivity());
                        }
                    });
                    Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
                    btn_wifi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        }
                    });
                    dialog.show();
                } else {
                    LinearLayout_internetTry.setVisibility(View.GONE);
                    listViewCenterImaging.setVisibility(View.VISIBLE);
                    filterlist.setVisibility(View.VISIBLE);
                    LoadImagingGPS();
                }
            }
        });

        // Assigned after the retry listener above, which is fine because that listener only reads
        // filterlist when clicked, after onCreateView has returned.
        filterlist = (LinearLayout) layout.findViewById(R.id.filterlist);
        ImageButton btncancelfilter = (ImageButton) layout.findViewById(R.id.btncancelfilter);
        // Leaves the nearby view: empties the list, installs a fresh scroll loader and reloads the
        // first province page from offset 0.
        btncancelfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterlist.setVisibility(View.GONE);
                if (CenterImagingObjectsAdapter != null)
                    CenterImagingObjectsAdapter.clear();
                // Setting the adapter again puts the emptied list back at the top before new pages
                // arrive.
                listViewCenterImaging.setAdapter(CenterImagingObjectsAdapter);
                // Replaces the scroll loader; each loadMore picks the nearby path while a position
                // is set, otherwise the next province page.
                listViewCenterImaging.setOnScrollListener(new LazyLoader() {
                    @Override
                    public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (General.currentposition != null)
                            InterNetInit(getContext());
                        else {
                            ListDataBound("");
                        }
                    }


                });
                ListDataBound("");
            }
        });
        // Skips the selection event fired when the spinner is first populated
        final boolean[] isSpinnerCityLoad = {false};
        AppCompatSpinner AppCompatSpinnerCity = (AppCompatSpinner) layout.findViewById(R.id.AppCompatSpinnerCity);
        AppCompatSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection event is skipped; every later one is handled as a user
                // choice.
                if (isSpinnerCityLoad[0]) {
                    // Stored globally because FetchData reads this id to filter its query by
                    // province.
                    General.provinceSelectedId = ((SpinnerDataRow) parent.getSelectedItem()).getDdlID();
                    // If clearing the box fires the text watcher, that starts a fetch for the
                    // empty text, and the ListDataBound("") below is then dropped because the text
                    // matches.
                    inputSearch.setText("");
                    // Clearing the position makes every later load use the local province list.
                    General.currentposition = null;
                    if (CenterImagingObjectsAdapter != null)
                        CenterImagingObjectsAdapter.clear();
                    listViewCenterImaging.setAdapter(CenterImagingObjectsAdapter);
                    listViewCenterImaging.setOnScrollListener(new LazyLoader() {
                        @Override
                        public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            ListDataBound("");
                        }
                    });
                    ListDataBound("");
                    filterlist.setVisibility(View.GONE);
                    listViewCenterImaging.setVisibility(View.VISIBLE);
                    LinearLayout_internetTry.setVisibility(View.GONE);
                    // Recolors the selected spinner text; any failure, such as a view that is not
                    // a TextView, is ignored.
                    try {
                        ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.header_text_color));
                    } catch (Exception e) {
                    }
                }
                isSpinnerCityLoad[0] = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Posted so the selection is applied after the spinner has been laid out. Ids are treated
        // as one-based positions, so province id 3 selects position 2.
        AppCompatSpinnerCity.post(new Runnable() {
            public void run() {
                AppCompatSpinner AppCompatSpinnerCity = (AppCompatSpinner) layout.findViewById(R.id.AppCompatSpinnerCity);
                AppCompatSpinnerCity.setSelection(General.provinceSelectedId - 1);
            }
        });
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restarts the list for the new text: emptied adapter, fresh scroll
                // loader and a first page from offset 0.
                if (CenterImagingObjectsAdapter != null)
                    CenterImagingObjectsAdapter.clear();
                listViewCenterImaging.setAdapter(CenterImagingObjectsAdapter);
                listViewCenterImaging.setOnScrollListener(new LazyLoader() {
                    @Override
                    public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Later pages reread the box, so scrolling continues the current search
                        // rather than the text captured here.
                        if (General.currentposition != null)
                            LoadImagingGPS();
                        else if (inputSearch != null) {

                            String str = inputSearch.getText().toString();
                            ListDataBound(str);
                        }
                    }
                });
                filterlist.setVisibility(View.GONE);
                ListDataBound(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ImageButton imgLocation = (ImageButton) layout.findViewById(R.id.imgLocation);
        imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityMaps.class);
                // The map activity reads this extra to learn which list opened it.
                intent.putExtra("preActivity", "imaging"); //Optional parameters
                startActivity(intent);
            }
        });

        if (CenterImagingObjectsAdapter != null)
            CenterImagingObjectsAdapter.clear();

        // A new footer is created on each view creation because responseListener may have removed
        // the previous one.
        listProgress = new ProgressBar(getContext());
        listViewCenterImaging.addFooterView(listProgress);

        ArrayList<structCenterImaging> CenterImagingObjects = new ArrayList<>();

        // Item clicks receive the row id as a Long and open the center's profile with a slide
        // animation. That animation bundle and startActivity(Intent, Bundle) require API 16, hence
        // the annotation.
        CenterImagingObjectsAdapter = new AdapterImagingCenter(getContext(), CenterImagingObjects, new IAdapterImagingCenter() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(@NonNull Object object) {
                long imageingId = (Long) object;
                Intent intent = new Intent(getActivity(), ActivityProfileCenterImaging.class);
                Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                intent.putExtra("id", imageingId);
                startActivity(intent, bndlanimation);
            }
        });
        listViewCenterImaging.setAdapter(CenterImagingObjectsAdapter);
        listViewCenterImaging.setOnScrollListener(new LazyLoader() {
            @Override
            public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (General.currentposition != null)
                    InterNetInit(getContext());
                else {
                    ListDataBound("");
                }
            }


        });
        CenterImagingObjectsAdapter.notifyDataSetChanged();
        // Initial load: nearby results when a position is already set, otherwise the first
        // province page.
        if (General.currentposition != null) {
            InterNetInit(getContext());
        } else
            ListDataBound("");

        HellperUI.ChangFonts(layout);
        return layout;
    }

    /**
     * Checks connectivity before a nearby search. Offline hides the list and shows the retry
     * panel, online requests nearby centers. The filter bar is visible either way.
     */
    public static void InterNetInit(Context context) {
        if (HellperNetwork.readNetworkStatus(context) == 0) {
            LinearLayout_internetTry.setVisibility(View.VISIBLE);
            listViewCenterImaging.setVisibility(View.GONE);
            filterlist.setVisibility(View.VISIBLE);

        } else {
            LinearLayout_internetTry.setVisibility(View.GONE);
            listViewCenterImaging.setVisibility(View.VISIBLE);
            filterlist.setVisibility(View.VISIBLE);
            LoadImagingGPS();
        }
    }

    /**
     * Requests centers near General.currentposition and replaces the list contents with them.
     * Needs a non-null position and the static views from onCreateView.
     */
    public static void LoadImagingGPS() {

        CenterImagingObjectsAdapter.clear();
        listViewCenterImaging.setAdapter(CenterImagingObjectsAdapter);

        // Sent as "latitude,longitude" in the point query parameter.
        String point = General.currentposition.latitude + "," + General.currentposition.longitude;

        // Raises any radius below 1000 to 1000: 400 becomes 1000, while 2500 is sent as is.
        if (General.redius < 1000)
            General.redius = 1000;

        String url = "https://www.medical-directory.example/Modules/mDarmanJoo/Mobile/GetNearPointOfCenterProcedure.aspx?point=[point]&m=[m]&cn=[cn]".replace("[point]", point).replace("[m]", General.redius + "").replace("[cn]", "im");

        JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(
                url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {


                        ArrayList<structCenterImaging> imagingObjects = new ArrayList<>();
                        try {
                            // Each response element carries a guid. The matching local row
                            // supplies the caption, id and address.
                            imagingCentersDao imDao = DbContext.newSession().getImagingCentersDao();

                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonobject = response.getJSONObject(i);
                                String guid = jsonobject.getString("guid");
                                // Read only for its presence: a missing dmeter throws
                                // JSONException, which stops the loop and delivers only the rows
                                // built so far.
                                jsonobject.getString("dmeter");

                                structCenterImaging imaging = new structCenterImaging();

                                List<imagingCenters> list = imDao.queryBuilder().where(imagingCentersDao.Properties.ImagingCenterGuid.eq(guid)).list();

                                // If several local rows share the guid, the last one wins. With
                                // none, an empty item is still added.
                                for (imagingCenters item : list) {
                                    imaging.rowId = item.getId();
                                    imaging.caption = item.getImagingCenterCaption();
                                    imaging.summary = item.getImagingCenterAddress();
                                }

                                imagingObjects.add(imaging);
                            }
                            // Resetting the radius and clearing the position after a successful
                            // parse makes the next scroll page come from the local province list.
                            General.redius = 1000;
                            General.currentposition = null;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Appends through the same listener as the paged path, which also clears
                        // isFetchData even though this path never set it.
                        responseListener.onResponse(imagingObjects);
                    }
                },
                new Response.ErrorListener() {
                    // On an error the retry panel is shown in place of the list.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LinearLayout_internetTry.setVisibility(View.VISIBLE);
                        listViewCenterImaging.setVisibility(View.GONE);
                    }
                }
        );
        // 6000 ms timeout with one retry and no backoff growth.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Set while a FetchData page is in flight; static, so it is shared by every instance of the
     * fragment.
     */
    static boolean isFetchData = false;
    static FetchData currentFetch;
    /**
     * The text of the running fetch; a different text cancels that fetch, the same text is
     * dropped.
     */
    static String currentFetchSearch;

    @NonNull
    public String ListDataBound(String inputSearch) {

        // This static flag allows only one page fetch at a time, across all instances.
        // responseListener clears it, and so does a new search text that replaces a running
        // fetch. Repeated triggers with the same text are dropped instead of queued.
        if (isFetchData && currentFetch != null && !inputSearch.equals(currentFetchSearch)) {
            // A cancelled AsyncTask skips onPostExecute, so the stale page is never added to the
            // list.
            currentFetch.cancel(false);
            isFetchData = false;
        }
        if (!isFetchData) {
            isFetchData = true;


            // Pages continue from the rows already shown: with 20 rows in the adapter, the next
            // fetch asks for rows 20 to 29.
            int startIndex = CenterImagingObjectsAdapter.getCount();
            currentFetch = new FetchData(startIndex, inputSearch, responseListener);
            currentFetchSearch = inputSearch;
            currentFetch.execute();
        }
        // Always returns an empty string; callers ignore it.
        return "";
    }

    /**
     * Runs on the UI thread for both load paths, so the adapter is only changed there.
     */
    private static ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structCenterImaging> responseItems) {
            FragmentSearchIndexImaging.CenterImagingObjectsAdapter.addAll(responseItems);
            FragmentSearchIndexImaging.CenterImagingObjectsAdapter.notifyDataSetChanged();
            // A full page has ten rows, so five or fewer is taken as the end of the data and the
            // footer goes. Six to nine rows keep it.
            if (responseItems.isEmpty())
                listViewCenterImaging.removeFooterView(listProgress);
            else if (responseItems.size() <= 5) {
                listViewCenterImaging.removeFooterView(listProgress);
            }

            // Cleared only after the rows are added, so a scroll event during delivery cannot
            // start an overlapping fetch.
            isFetchData = false;
        }
    };

    /**
     * Forwards the uri to the host activity, and only when it implements the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface leave mListener null, and onButtonPressed then
        // does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Reads one page of up to ten centers in the background and delivers it through the listener
     * it was given.
     */
    private class FetchData extends AsyncTask<String, Void, ArrayList<structCenterImaging>> {
        private int startIndex;
        private String inputSearch = "";
        private ResponseListener responseListener;

        public FetchData(int startIndex, String inputSearch, ResponseListener responseListener) {
            this.startIndex = startIndex;
            this.inputSearch = inputSearch;
            this.responseListener = responseListener;
        }

        @Override
        protected ArrayList<structCenterImaging> doInBackground(String... strings) {

            imagingCentersDao hBDao = DbContext.newSession().getImagingCentersDao();
            ArrayList<structCenterImaging> CenterImagingObjects = new ArrayList<structCenterImaging>();

            QueryBuilder qb = hBDao.queryBuilder();
            // Normalize Arabic yeh and kaf to their Persian forms
            inputSearch = inputSearch.replace("\u064a", "\u06cc").replace("\u0643", "\u06a9").trim();
            // With text, caption or address must contain it (text abc becomes the pattern %abc%)
            // within the selected province. Without text, every center of the province is listed.
            // Both are ordered by caption.
            if (!inputSearch.equals("")) {
                qb.where(qb.and(qb.or(imagingCentersDao.Properties.ImagingCenterCaption.like("%" + inputSearch + "%"),
                                imagingCentersDao.Properties.ImagingCenterAddress.like("%" + inputSearch + "%")),
                        imagingCentersDao.Properties.ImagingCenterProvince.eq(General.provinceSelectedId))
                ).orderAsc(imagingCentersDao.Properties.ImagingCenterCaption).build();
            } else {
                qb.where(imagingCentersDao.Properties.ImagingCenterProvince.eq(General.provinceSelectedId)).orderAsc(imagingCentersDao.Properties.ImagingCenterCaption).build();
            }
            // offset and limit select one page of at most ten rows starting after the rows already
            // shown.
            List page = qb.offset(startIndex).limit(10).list();
            Iterator<imagingCenters> obj = page.iterator();

            while (obj.hasNext()) {

                if (obj.hasNext()) {
                    imagingCenters row = obj.next();
                    structCenterImaging item = new structCenterImaging();
                    item.caption = row.getImagingCenterCaption();
                    item.rowId = row.getId();
                    item.summary = row.getImagingCenterAddress();
                    // Summaries longer than 40 characters become their first 39 plus " ...". A
                    // 50-character address shows 39 characters, while exactly 40 stays whole.
                    if (item.summary.length() > 40) {
                        item.summary = item.summary.substring(0, 39) + " ...";
                    }
                    CenterImagingObjects.add(item);
                    }
            }
            return CenterImagingObjects;
        }

        /**
         * Runs on the UI thread, so responseListener may touch the list views.
         */
        @Override
        protected void onPostExecute(ArrayList<structCenterImaging> newItems) {
            responseListener.onResponse(newItems);
        }
    }

    /**
     * Receives each batch of rows, from either the local page query or the nearby request.
     */
    public interface ResponseListener {
        void onResponse(ArrayList<structCenterImaging> responseItems);
    }
}
