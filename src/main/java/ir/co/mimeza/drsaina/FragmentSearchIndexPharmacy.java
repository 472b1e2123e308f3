/*
 * Lists pharmacies for the chosen province in a list that grows as the user scrolls, either from
 * the local database or, when General.currentposition is set, from a nearby-centers web service.
 * Local loads run in FetchData, ten rows per page, starting at the adapter's current count. Nearby
 * loads send a Volley request and match each returned guid to a local row. Both paths hand their
 * rows to the shared static responseListener, which appends them to the static adapter. The static
 * views and the adapter are assigned in onCreateView, so InterNetInit, LoadPharmacyGPS and
 * ListDataBound must only run after it.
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
import ir.co.mimeza.drsaina.adapter.AdapterPharmacy;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterPharmacy;
import ir.co.mimeza.drsaina.model.pharmacy;
import ir.co.mimeza.drsaina.model.pharmacyDao;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.otherClass.HeaderMenuClass;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;
import ir.co.mimeza.drsaina.struct.structPharmacy;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen with a province spinner, a search field, a filter bar and the pharmacy list. Views are
 * held in static fields so that the static loaders can reach them, and those fields always point
 * at the most recently created view.
 */
public class FragmentSearchIndexPharmacy extends BaseFragment {

    private OnFragmentInteractionListener mListener;

    /**
     * Static and shared with LoadPharmacyGPS and responseListener; the footer progress bar is
     * attached to this list.
     */
    static ListView listViewPharmacy;
    ImageButton imgSearch;
    EditText inputSearch;
    /**
     * Shared between instances and rebuilt in every onCreateView. Its count is the offset for the
     * next local page.
     */
    public static ArrayAdapter PharmacyObjectsAdapter;
    static LinearLayout filterlist;
    static LinearLayout LinearLayout_internetTry;
    ViewGroup layout;
    static ProgressBar listProgress;

    public static FragmentSearchIndexPharmacy newInstance(String param1, String param2) {
        FragmentSearchIndexPharmacy fragment = new FragmentSearchIndexPharmacy();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Receives one batch of rows from either the local or the nearby load.
     */
    public interface ResponseListener {
        void onResponse(ArrayList<structPharmacy> responseItems);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_pharmacy, container, false);
        listViewPharmacy = layout.findViewById(R.id.listViewPharmacy);
        inputSearch = layout.findViewById(R.id.PharmacyFullName);
        imgSearch = layout.findViewById(R.id.imgSearch);

        // Sets up the shared header with this screen's title.
        HeaderMenuClass.InitFragment(getContext(), layout, "داروخانه های استان :", getFragmentManager());

        // Skips the selection event fired when the spinner is first populated
        final boolean[] isSpinnerCityLoad = {false};

        LinearLayout_internetTry= layout.findViewById(R.id.LinearLayout_internetTry);
        // A network status of 0 is treated as offline. Offline shows a dialog offering mobile or
        // Wi-Fi settings; otherwise it reloads nearby pharmacies.
        LinearLayout_internetTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(HellperNetwork.readNetworkStatus(getContext())==0){
                    LinearLayout_internetTry.setVisibility(View.VISIBLE);
                    listViewPharmacy.setVisibility(View.GONE);
                    filterlist.setVisibility(View.VISIBLE);
                    DialogPlus dialog = DialogPlus.newDialog(getContext())
                            .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                            .setGravity(Gravity.CENTER)
                            .create();
                    View dView = dialog.getHolderView();
                    Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
                    btn_mobile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SettingsScreen.showNetworkSettingScreen(getActivity());
                        }
                    });
                    Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
                    btn_wifi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(
                                    Settings.ACTION_WIFI_SETTINGS));
                        }
                    });
                    dialog.show();
                }else{
                    LinearLayout_internetTry.setVisibility(View.GONE);
                    listViewPharmacy.setVisibility(View.VISIBLE);
                    filterlist.setVisibility(View.VISIBLE);
                    LoadPharmacyGPS();
                }

            }
        });

        filterlist = layout.findViewById(R.id.filterlist);
        ImageButton btncancelfilter = layout.findViewById(R.id.btncancelfilter);
        // Leaves nearby mode by clearing currentposition, empties the list, and restarts local
        // paging from offset 0 with no search text.
        btncancelfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterlist.setVisibility(View.GONE);
                LinearLayout_internetTry.setVisibility(View.GONE);
                listViewPharmacy.setVisibility(View.VISIBLE);
                if (PharmacyObjectsAdapter != null)
                    PharmacyObjectsAdapter.clear();
                General.currentposition = null;
                listViewPharmacy.setAdapter(PharmacyObjectsAdapter);
                listViewPharmacy.setOnScrollListener(new LazyLoader() {
                    @Override
                    public void loadMore(AbsListView v, int fvi, int vic, int tic) {
                        ListDataBound("");
                    }
                });
                ListDataBound("");
            }
        });

        // Posted to the spinner so that it runs after the current layout pass. Position is the
        // stored id minus one; for example, id 3 selects position 2.
        final Runnable waitThread = new Runnable() {
            @Override
            public void run() {
                final AppCompatSpinner AppCompatSpinnerCity = layout.findViewById(R.id.AppCompatSpinnerCity);
                AppCompatSpinnerCity.setSelection(General.provinceSelectedId - 1);
            }
        };

        AppCompatSpinner AppCompatSpinnerCity = layout.findViewById(R.id.AppCompatSpinnerCity);
        AppCompatSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @TargetApi(14)
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The first selection event only sets the flag. Every later selection stores the
                // province id, clears the search text and restarts local paging.
                if (isSpinnerCityLoad[0]) {
                    SpinnerDataRow selectedProvince = (SpinnerDataRow) parent.getSelectedItem();
                    General.provinceSelectedId = selectedProvince.getDdlID();

                    // Clearing the text also fires onTextChanged, which clears the adapter and
                    // starts its own load. ListDataBound skips a second load when a fetch for the
                    // same text is still pending.
                    inputSearch.setText("");
                    General.currentposition = null;
                    if (PharmacyObjectsAdapter != null) {
                        PharmacyObjectsAdapter.clear();
                    }
                    listViewPharmacy.setAdapter(PharmacyObjectsAdapter);

                    listViewPharmacy.setOnScrollListener(new LazyLoader() {
                        @Override
                        public void loadMore(AbsListView v, int fvi, int vic, int tic) {
                            ListDataBound("");
                        }
                    });
                    ListDataBound("");
                    filterlist.setVisibility(View.GONE);
                    listViewPharmacy.setVisibility(View.VISIBLE);
                    LinearLayout_internetTry.setVisibility(View.GONE);
                    // Guarded because the selected view may be null or not a TextView.
                    try {
                        ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.header_text_color));
                    } catch (Exception ex) {

                    }
                }
                isSpinnerCityLoad[0] = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        AppCompatSpinnerCity.post(waitThread);


        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change starts the list again from the first page. Later scroll loads
                // read the current field text rather than the captured CharSequence.
                if (PharmacyObjectsAdapter != null)
                    PharmacyObjectsAdapter.clear();
                listViewPharmacy.setAdapter(PharmacyObjectsAdapter);
                listViewPharmacy.setOnScrollListener(new LazyLoader() {
                    @Override
                    public void loadMore(AbsListView v, int fvi, int vic, int tic) {
                        if (General.currentposition != null)
                            InterNetInit(getContext());
                        else {
                            if (inputSearch != null) {
                                String str = inputSearch.getText().toString();
                                ListDataBound(str);
                            }
                        }
                    }
                });

                // In nearby mode the text is ignored and the location results are reloaded.
                if (General.currentposition != null)
                    InterNetInit(getContext());
                else
                    ListDataBound(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ImageButton imgLocation = layout.findViewById(R.id.imgLocation);
        imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityMaps.class);
                // Tells the map screen which kind of center to show.
                intent.putExtra("preActivity", "pharmacy");
                startActivity(intent);
            }
        });

        // The adapter is static, so rows left from an earlier instance are removed first.
        if (PharmacyObjectsAdapter != null)
            PharmacyObjectsAdapter.clear();

        listProgress = new ProgressBar(getContext());
        // The footer is added before setAdapter, which older platform versions require.
        // responseListener removes it once a short batch arrives.
        listViewPharmacy.addFooterView(listProgress);

        ArrayList<structPharmacy> PharmacyObjects = new ArrayList<structPharmacy>();
        PharmacyObjectsAdapter = new AdapterPharmacy(getContext(), PharmacyObjects, new IAdapterPharmacy() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(Object object) {
                // The adapter passes the row id; it is unboxed here, so it must be a Long.
                long pharmacyId = (long) object;

                Intent intent = new Intent(getActivity(), ActivityProfilePharmacy.class);

                // This custom transition needs API 16, hence the RequiresApi on this method.
                Bundle bndlanimation =
                        ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();

                intent.putExtra("id", pharmacyId);
                startActivity(intent, bndlanimation);
            }
        });

        listViewPharmacy.setAdapter(PharmacyObjectsAdapter);
        listViewPharmacy.setOnScrollListener(new LazyLoader() {
            @Override
            public void loadMore(AbsListView v, int a, int s, int page) {
                if (General.currentposition != null)
                    InterNetInit(getContext());
                else {
                    ListDataBound("");
                }
            }
        });

        // The first page comes from the location service if a position was set, otherwise from the
        // database.
        if (General.currentposition != null)
            InterNetInit(getContext());
        else
            ListDataBound("");

        HellperUI.ChangFonts(layout);

        return layout;
    }

    /**
     * At most one local page load runs at a time. ListDataBound sets this and skips while it is
     * set for the same search text, and only responseListener clears it. A scroll during a pending
     * load therefore does not queue a second page.
     */
    static boolean isFetchData = false;
    /**
     * Search text of the most recently started local load, compared in ListDataBound.
     */
    static String fetchSearch;
    /**
     * Latest local task, cancelled when a newer one starts.
     */
    static FetchData fetchTask;
    /**
     * Used by both load paths. A batch of five or fewer rows (empty included) removes the loading
     * footer: 3 rows remove it, 7 rows keep it. It also clears isFetchData, so the next scroll may
     * load again.
     */
    private static ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structPharmacy> responseItems) {
            FragmentSearchIndexPharmacy.PharmacyObjectsAdapter.addAll(responseItems);
            FragmentSearchIndexPharmacy.PharmacyObjectsAdapter.notifyDataSetChanged();
            if (responseItems.isEmpty())
                listViewPharmacy.removeFooterView(listProgress);
            else if (responseItems.size() <= 5)
                listViewPharmacy.removeFooterView(listProgress);
            isFetchData = false;
        }
    };

    /**
     * Forwards a URI to the host activity, if the activity implements
     * OnFragmentInteractionListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is only set when the host implements the interface; otherwise mListener
        // stays null and onButtonPressed does nothing.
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
     * Inner class, so it reads General.provinceSelectedId when the query is built, not when the
     * task was created.
     */
    private class FetchData extends AsyncTask<String, Void, ArrayList<structPharmacy>> {

        private int startIndex;
        private String inputSearch;
        private ResponseListener responseListener;

        public FetchData(int startIndex, String inputSearch, ResponseListener listener) {
            this.startIndex = startIndex;
            this.inputSearch = inputSearch;
            this.responseListener = listener;
        }

        @Override
        protected void onPostExecute(ArrayList<structPharmacy> newItems) {
            // AsyncTask skips onPostExecute for a cancelled task, so rows from a superseded search
            // are never appended.
            responseListener.onResponse(newItems);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<structPharmacy> doInBackground(String... strings) {
            pharmacyDao hBDao = DbContext.newSession().getPharmacyDao();
            ArrayList<structPharmacy> LocalPharmacyObjects = new ArrayList<structPharmacy>();
            QueryBuilder qb = hBDao.queryBuilder();
            // Normalize Arabic Yeh and Kaf to their Persian forms
            inputSearch = inputSearch.replace("ي", "ی");
            inputSearch = inputSearch.replace("ك", "ک");
            // Text that is empty after trimming falls to the province-only query.
            inputSearch = inputSearch.trim();
            if (inputSearch.trim().length() > 0) {
                // Matches the text anywhere in the caption or the address, within the selected
                // province, sorted by caption.
                qb.where(
                        qb.and(qb.or(pharmacyDao.Properties.PharmacyCaption.like("%" + inputSearch + "%"), pharmacyDao.Properties.PharmacyAddress.like("%" + inputSearch + "%")), pharmacyDao.Properties.PharmacyProvince.eq(General.provinceSelectedId))
                        ).orderAsc(pharmacyDao.Properties.PharmacyCaption).build();
            } else {
                qb.where(pharmacyDao.Properties.PharmacyProvince.eq(General.provinceSelectedId)).orderAsc(pharmacyDao.Properties.PharmacyCaption).build();
            }
            // For example, with 20 rows already shown, offset 20 and limit 10 return the 21st to
            // 30th rows.
            List page = qb.offset(startIndex).limit(10).list();
            Iterator<pharmacy> obj = page.iterator();

            while
                    (obj.hasNext()) {
                if (obj.hasNext()) {
                    pharmacy row = obj.next();
                    structPharmacy item = new structPharmacy();
                    item.caption = row.getPharmacyCaption();
                    item.rowId = row.getId();
                    item.summary = row.getPharmacyAddress();
                    // Addresses longer than 40 characters are cut. A 50-character address becomes
                    // its first 39 characters followed by " ...".
                    if (item.summary.length() > 40)
                        item.summary = item.summary.substring(0, 39) + " ...";
                    LocalPharmacyObjects.add(item);
                }
            }

            return LocalPharmacyObjects;
        }
    }

    @NonNull
    public String ListDataBound(String inputSearch) {
        // Loads when nothing is pending, or when the text differs from the pending load. A scroll
        // during a load with the same text is dropped.
        if (!isFetchData || !inputSearch.equals(fetchSearch)) {
            if (fetchTask != null)
                fetchTask.cancel(false);
            isFetchData = true;
            fetchSearch = inputSearch;
            // The adapter's count excludes the footer view, so the offset counts only pharmacy
            // rows.
            int startIndex = PharmacyObjectsAdapter.getCount();
            fetchTask = new FetchData(startIndex, inputSearch, responseListener);
            fetchTask.execute();
        }
        // Always returns an empty string; callers ignore it.
        return "";
    }

    /**
     * Same offline and online split as the retry button, without the settings dialog.
     */
    public static void InterNetInit(Context context) {
        if (HellperNetwork.readNetworkStatus(context) == 0) {
            LinearLayout_internetTry.setVisibility(View.VISIBLE);
            listViewPharmacy.setVisibility(View.GONE);
            filterlist.setVisibility(View.VISIBLE);
        } else {
            LinearLayout_internetTry.setVisibility(View.GONE);
            listViewPharmacy.setVisibility(View.VISIBLE);
            filterlist.setVisibility(View.VISIBLE);
            LoadPharmacyGPS();
        }
    }

    public static void LoadPharmacyGPS() {
        // Nearby results replace the list rather than being appended.
        PharmacyObjectsAdapter.clear();
        listViewPharmacy.setAdapter(PharmacyObjectsAdapter);

        // Requires currentposition to be non-null. For example, latitude 35.7 and longitude 51.4
        // give "35.7,51.4".
        String point = General.currentposition.latitude + "," + General.currentposition.longitude;

        // Radius is in the units the service expects and never goes below 1000; for example, 500
        // is raised to 1000.
        if (General.redius < 1000)
            General.redius = 1000;

        // Bracketed placeholders are replaced below with the point, the radius and the center type
        // "ph".
        String url = "https://www.health-portal.example/Modules/mDarmanJoo/Mobile/GetNearPointOfCenterProcedure.aspx?point=[point]&m=[m]&cn=[cn]";

        url = url.replace("[point]", point);
        url = url.replace("[m]", "" + General.redius);
        url = url.replace("[cn]", "ph");

        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                ArrayList<structPharmacy> pharmacyObjects = new ArrayList<>();
                try {
                    pharmacyDao phDao = DbContext.newSession().getPharmacyDao();
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonobject = response.getJSONObject(i);

                        String guid = jsonobject.getString("guid");
                        jsonobject.getString("dmeter");


                        structPharmacy pharmacy1 = new structPharmacy();

                        // If several local rows share the guid, the last one's fields win. If none
                        // match, an empty item is still added.
                        List<pharmacy> list = phDao.queryBuilder().where(pharmacyDao.Properties.PharmacyGuid.eq(guid)).list();
                        for (pharmacy item : list) {
                            pharmacy1.rowId = item.getId();
                            pharmacy1.caption = item.getPharmacyCaption();
                            pharmacy1.summary = item.getPharmacyAddress();
                        }
                        pharmacyObjects.add(pharmacy1);
                    }
                    // Resets the radius and leaves nearby mode, so the next scroll load reads from
                    // the database.
                    General.redius = 1000;
                    General.currentposition = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Goes through the shared listener, so the footer rule and the isFetchData reset
                // apply here too.
                responseListener.onResponse(pharmacyObjects);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the list is hidden and the retry area is shown.
                LinearLayout_internetTry.setVisibility(View.VISIBLE);
                listViewPharmacy.setVisibility(View.GONE);
            }
        });
        // 6000 ms timeout per attempt, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(request);
    }


    /**
     * Implemented by the host activity to receive URIs from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
