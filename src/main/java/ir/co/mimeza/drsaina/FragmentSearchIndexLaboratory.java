/*
 * Lists laboratories either from the local database, paged and filtered by the selected province
 * and search text, or from a web service that returns laboratories near a stored position, which
 * are matched to local rows by guid. The views, the adapter and the fetch flags are static so that
 * the static InterNetInit, LoadLaboratoryGPS and the shared responseListener can reach them, which
 * means onCreateView must have run before any of those are called. Each user action clears the
 * adapter, installs a fresh LazyLoader scroll listener and starts one load: ListDataBound for the
 * local path, or InterNetInit when General.currentposition is set. Both paths end in
 * responseListener, which appends the items, manages the progress footer and clears isFetchData.
 * fetchGeneration lets a newer search make an older local result that is still running get
 * dropped.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import ir.co.mimeza.drsaina.adapter.AdapterLaboratory;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterLaboratory;
import ir.co.mimeza.drsaina.model.laboratories;
import ir.co.mimeza.drsaina.model.laboratoriesDao;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.otherClass.HeaderMenuClass;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;
import ir.co.mimeza.drsaina.struct.structLaboratory;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSearchIndexLaboratory extends BaseFragment {

    /**
     * Host activity callback, set in onAttach only when the context implements the interface and
     * cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Static view references written by onCreateView; the static network methods and
     * responseListener use whatever view was created last.
     */
    static ListView listViewLaboratory;
    EditText inputSearch;
    ImageButton imgSearch;
    static ArrayAdapter LaboratoryObjectsAdapter;
    ViewGroup layout;
    /**
     * True while a page load is in flight; ListDataBound starts nothing while it is set, and
     * responseListener or a text change clears it.
     */
    static boolean isFetchData = false;
    /**
     * Bumped on every text change that takes the local path; each FetchData records the value at
     * construction and drops its result if it no longer matches.
     */
    static int fetchGeneration = 0;
    static LinearLayout LinearLayout_internetTry, filterlist;
    static ProgressBar listProgress;

    public FragmentSearchIndexLaboratory() { }

    public static FragmentSearchIndexLaboratory newInstance(String param1, String param2) {

        FragmentSearchIndexLaboratory fragment = new FragmentSearchIndexLaboratory();

        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_laboratory, container, false);

        listViewLaboratory = (ListView) layout.findViewById(R.id.listViewLaboratory);

        inputSearch = (EditText) layout.findViewById(R.id.LaboratoryFullName);
        imgSearch = (ImageButton) layout.findViewById(R.id.imgSearch);
        inputSearch.clearFocus();

        LinearLayout_internetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
        LinearLayout_internetTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the retry panel checks the network again: a status of 0 keeps the panel
                // and offers settings shortcuts, any other status hides the panel and loads nearby
                // results.
                if (HellperNetwork.readNetworkStatus(getContext()) == 0) {

                    LinearLayout_internetTry.setVisibility(View.VISIBLE);
                    listViewLaboratory.setVisibility(View.GONE);
                    filterlist.setVisibility(View.VISIBLE);

                    DialogPlus dialog = DialogPlus.newDialog(getContext())
                            .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                            .setGravity(Gravity.CENTER)
                            .create();

                    View dView = dialog.getHolderView();

                    Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
                    btn_mobile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the mobile network settings, while the Wi-Fi button below uses
                            // the system Wi-Fi settings action directly.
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
                    listViewLaboratory.setVisibility(View.VISIBLE);
                    filterlist.setVisibility(View.VISIBLE);
                    LoadLaboratoryGPS();
                }
            }
        });

        filterlist = (LinearLayout) layout.findViewById(R.id.filterlist);
        ImageButton btncancelfilter = (ImageButton) layout.findViewById(R.id.btncancelfilter);
        // Cancelling the filter leaves the position-based mode: it clears the stored position so
        // later scrolls and loads use the local province list with no search text.
        btncancelfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterlist.setVisibility(View.GONE);
                LinearLayout_internetTry.setVisibility(View.GONE);
                listViewLaboratory.setVisibility(View.VISIBLE);

                if (LaboratoryObjectsAdapter != null) {
                    LaboratoryObjectsAdapter.clear();
                }
                General.currentposition=null;
                listViewLaboratory.setAdapter(LaboratoryObjectsAdapter);
                listViewLaboratory.setOnScrollListener(new LazyLoader() {
                    @Override
                    public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        ListDataBound("", -1, -1);
                    }
                });

                // Loads the first local page into the now empty adapter; the scroll listener set
                // just above fetches the following pages.
                ListDataBound("", -1, -1);
            }
        });

        HeaderMenuClass.InitFragment(getContext(), layout, "آزمایشگاه های استان :", getFragmentManager());

        // Held in a one-element array so the anonymous listener can change it; the first selection
        // callback is skipped and only sets it to true, so only later user choices reload the
        // list.
        final boolean[] isSpinnerCityLoad = {false};
        final AppCompatSpinner AppCompatSpinnerCity = (AppCompatSpinner) layout.findViewById(R.id.AppCompatSpinnerCity);
        AppCompatSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int postion, long l) {
                if (isSpinnerCityLoad[0]) {
                    SpinnerDataRow actQuestion = (SpinnerDataRow) adapterView.getSelectedItem();
                    // Stores the chosen province globally because FetchData reads
                    // General.provinceSelectedId when building its query.
                    General.provinceSelectedId = actQuestion.getDdlID();
                    inputSearch.setText("");
                    General.currentposition=null;
                    if (LaboratoryObjectsAdapter != null) {
                        LaboratoryObjectsAdapter.clear();
                    }

                    listViewLaboratory.setAdapter(LaboratoryObjectsAdapter);
                    listViewLaboratory.setOnScrollListener(new LazyLoader() {
                        @Override
                        public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            ListDataBound("", -1, -1);
                        }
                    });

                    ListDataBound("", -1, -1);

                    filterlist.setVisibility(View.GONE);
                    listViewLaboratory.setVisibility(View.VISIBLE);
                    LinearLayout_internetTry.setVisibility(View.GONE);


                    // Recolours the selected row's text; any failure, such as the view not being a
                    // TextView, is silently ignored.
                    try {
                        ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.header_text_color));
                    } catch (Exception ex) {
                    }
                }
                isSpinnerCityLoad[0] = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Posted so it runs after onCreateView returns; position is provinceSelectedId - 1, so id
        // 1 selects the first row. This selection triggers the skipped first callback above.
        AppCompatSpinnerCity.post(new Runnable() {
            public void run() {
                AppCompatSpinner AppCompatSpinnerCity = (AppCompatSpinner) layout.findViewById(R.id.AppCompatSpinnerCity);
                AppCompatSpinnerCity.setSelection(General.provinceSelectedId - 1);
            }
        });


        ImageButton imgLocation = (ImageButton) layout.findViewById(R.id.imgLocation);
        imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map screen and tells it, through the preActivity extra, that it was
                // launched from the laboratory list.
                Intent intent = new Intent(getActivity(), ActivityMaps.class);
                intent.putExtra("preActivity","laboratory");
                startActivity(intent);
            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke restarts the list from offset 0: the adapter is emptied so
                // ListDataBound computes startIndex 0.
                if (LaboratoryObjectsAdapter != null) {
                    LaboratoryObjectsAdapter.clear();
                }

                listViewLaboratory.setAdapter(LaboratoryObjectsAdapter);
                // Later pages reuse whatever text is in the box at scroll time, or the
                // nearby-results path while a position is stored.
                listViewLaboratory.setOnScrollListener(new LazyLoader() {
                    @Override
                    public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (General.currentposition != null) {
                            InterNetInit(getContext());
                        } else {
                            if (inputSearch != null) {
                                String searchText = inputSearch.getText().toString();
                                ListDataBound(searchText, -1, -1);
                            }
                        }
                    }
                });
                if (General.currentposition != null) {
                    InterNetInit(getContext());
                } else {
                    // Typing "ab" quickly starts a fetch for "a" under generation 1, then "b"
                    // raises it to 2, so the "a" result is dropped in onPostExecute. Clearing
                    // isFetchData lets the new fetch start even though the old one is still
                    // running.
                    fetchGeneration++;
                    isFetchData = false;
                    ListDataBound(s.toString(), -1, -1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard search action is handled; returning true for it consumes the
                // event, while other actions return false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (LaboratoryObjectsAdapter != null) {
                        LaboratoryObjectsAdapter.clear();
                    }

                    listViewLaboratory.setAdapter(LaboratoryObjectsAdapter);
                    listViewLaboratory.setOnScrollListener(new LazyLoader() {
                        @Override
                        public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            if (General.currentposition != null) {
                                InterNetInit(getContext());
                            } else {
                                if (inputSearch != null) {
                                    String searchText = inputSearch.getText().toString();
                                    ListDataBound(searchText, -1, -1);
                                }
                            }
                        }
                    });

                    // Loads the first page for the submitted text, then drops focus from the box
                    // so the list can take it.
                    ListDataBound(String.valueOf(v.getText()), -1, -1);
                    inputSearch.clearFocus();
                    listViewLaboratory.setFocusable(true);
                    handled = true;
                }
                return handled;
            }
        });

        // The adapter is static and may still hold rows from an earlier view, so it is emptied
        // before a new one replaces it.
        if (LaboratoryObjectsAdapter != null) {
            LaboratoryObjectsAdapter.clear();
        }

        // A spinner shown as the list footer while more pages may exist; responseListener removes
        // it once a short page arrives, and nothing else in this class adds it back.
        listProgress = new ProgressBar(getContext());
        // Added before setAdapter because older ListView versions accept footers only before an
        // adapter is set.
        listViewLaboratory.addFooterView(listProgress);

        ArrayList<structLaboratory> LaboratoryObjects = new ArrayList<>();

        // Item clicks open the laboratory profile with the row id passed as a long extra, using a
        // slide-left enter and exit animation.
        LaboratoryObjectsAdapter = new AdapterLaboratory(getContext(), LaboratoryObjects, new IAdapterLaboratory() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(Object laboratoryId) {
                Intent intent = new Intent(getActivity(), ActivityProfileCenterLaboratory.class);
                Bundle bndlanimation =
                        ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter,R.anim.fragment_slide_left_exit).toBundle();
                intent.putExtra("id", (long) laboratoryId);
                startActivity(intent, bndlanimation);
            }
        });

        listViewLaboratory.setAdapter(LaboratoryObjectsAdapter);
        // Default paging for the first screen: the nearby-results path while a position is stored,
        // else further local pages with no search text.
        listViewLaboratory.setOnScrollListener(new LazyLoader() {
            @Override
            public void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (General.currentposition != null) {
                    InterNetInit(getContext());
                } else {
                    ListDataBound("",-1,-1);
                }
            }
        });

        LaboratoryObjectsAdapter.notifyDataSetChanged();
        // When a position is already stored, the first screen shows nearby laboratories instead of
        // the province list.
        if (General.currentposition != null) {
            InterNetInit(getContext());
        } else {
            ListDataBound("",-1,-1);
        }

        HellperUI.ChangFonts(layout);

        return layout;
    }

    /**
     * Chooses between the offline panel and a nearby-results load from the network status; with
     * status 0 the list is hidden and the filter strip stays visible.
     */
    public static void InterNetInit(Context context) {
        if (HellperNetwork.readNetworkStatus(context) == 0) {

            LinearLayout_internetTry.setVisibility(View.VISIBLE);
            listViewLaboratory.setVisibility(View.GONE);
            filterlist.setVisibility(View.VISIBLE);

        } else {
            LinearLayout_internetTry.setVisibility(View.GONE);
            listViewLaboratory.setVisibility(View.VISIBLE);
            filterlist.setVisibility(View.VISIBLE);
            LoadLaboratoryGPS();
        }
    }

    /**
     * Clears the list and asks the web service for laboratories near General.currentposition
     * within General.redius, then maps the returned guids to local rows. Results, or an empty list
     * on error, go to responseListener.
     */
    public static void LoadLaboratoryGPS() {
        filterlist.setVisibility(View.VISIBLE);
        LaboratoryObjectsAdapter.clear();
        listViewLaboratory.setAdapter(LaboratoryObjectsAdapter);

        // With no stored position the point parameter stays empty.
        String point = "";
        if (General.currentposition != null) {
            point = General.currentposition.latitude + "," + General.currentposition.longitude;
        }

        // Enforces a minimum radius of 1000; a stored radius of 500 is sent as 1000, while 2500 is
        // sent unchanged.
        if (General.redius < 1000) {
            General.redius = 1000;
        }

        String url = "https://www.clinic-finder.example/Modules/mDarmanJoo/Mobile/GetNearPointOfCenterProcedure.aspx?point=[point]&m=[m]&cn=[cn]";
        url = url.replace("[point]", point).replace("[m]", "" + General.redius).replace("[cn]", "lb");

        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // Each response element becomes one list item, filled from local rows whose
                // LaboratoryGuid matches the element's guid. When several rows match, the last one
                // wins, and with no match the item keeps default values.
                ArrayList<structLaboratory> hospitalObjects = new ArrayList<>();

                try {
                    laboratoriesDao lDao = DbContext.newSession().getLaboratoriesDao();
                    for (int i = 0; i < response.length(); i++) {

                        JSONObject jsonobject = response.getJSONObject(i);
                        String guid = jsonobject.getString("guid");
                        jsonobject.getString("dmeter");

                        structLaboratory laboratory = new structLaboratory();
                        List<laboratories> list = lDao.queryBuilder().where(laboratoriesDao.Properties.LaboratoryGuid.eq(guid)).list();
                        for (laboratories item : list) {
                            laboratory.rowId = item.getId();
                            laboratory.caption = item.getLaboratoryCaption();
                            laboratory.summary = item.getLaboratoryAddress();
                        }

                        hospitalObjects.add(laboratory);
                    }

                    // After a successful parse the radius is reset and the position cleared, so
                    // later scrolls and loads fall back to the local province list. A
                    // JSONException skips this reset and passes on only the items built before the
                    // failure.
                    General.redius = 1000;
                    General.currentposition = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                responseListener.onResponse(hospitalObjects);
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // An empty result still goes through responseListener so the footer is removed and
                // isFetchData is cleared before the retry panel is shown.
                responseListener.onResponse(new ArrayList<structLaboratory>());
                LinearLayout_internetTry.setVisibility(View.VISIBLE);
                listViewLaboratory.setVisibility(View.GONE);
            }
        });

        // Six-second timeout with one retry and a backoff multiplier of 1.0, so the retry also
        // waits six seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * The single sink for both load paths; it runs on the main thread, being called from
     * onPostExecute or a Volley listener.
     */
    private static ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structLaboratory> responceItems) {
            LaboratoryObjectsAdapter.addAll(responceItems);
            LaboratoryObjectsAdapter.notifyDataSetChanged();

            // A page of 5 or fewer items is taken as the last one and the footer is removed; a
            // full local page of 10 keeps it. Nearby results arrive all at once, so their count
            // alone decides.
            if (responceItems.isEmpty()) {
                listViewLaboratory.removeFooterView(listProgress);
            } else {
                if (responceItems.size() <= 5) {
                    listViewLaboratory.removeFooterView(listProgress);
                }
            }

            // Cleared only here and on a text change, so a load that never reports back blocks
            // further paging.
            isFetchData = false;
        }
    };

    /**
     * Callback that receives one page of list items, shared by the local fetch task and the
     * network request.
     */
    public interface ResponseListener {
        void onResponse(ArrayList<structLaboratory> responceItems);
    }

    @NonNull
    public String ListDataBound(String inputSearch, int laboratoriesCategoryId, int laboratoriesSpetioalityId) {

        // Only one fetch runs at a time. isFetchData is set here and cleared in responseListener
        // or by a text change, so scroll events that arrive while a page is loading are ignored,
        // not queued.
        if (!isFetchData) {
            isFetchData = true;
            // The rows already in the adapter serve as the offset: after two pages of 10 the count
            // is 20, so the next query starts at row 20.
            int startIndex = LaboratoryObjectsAdapter.getCount();
            new FetchData(startIndex, inputSearch, responseListener).execute();
        }

        return "";
    }

    /**
     * Inner class so it can read fetchGeneration; the query runs in doInBackground and the result
     * is delivered in onPostExecute on the main thread.
     */
    public class FetchData extends AsyncTask<String, Void, ArrayList<structLaboratory>> {

        private int startIndex;
        private String inputSearch = "";
        private ResponseListener responseListener;
        /**
         * Field initialiser, so it captures the generation current when the task is constructed in
         * ListDataBound.
         */
        private int generation = fetchGeneration;

        public FetchData(int startIndex, String inputSearch, ResponseListener responseListener) {
            super();
            this.startIndex = startIndex;
            this.inputSearch = inputSearch;
            this.responseListener = responseListener;

        }

        @Override
        protected void onPostExecute(ArrayList<structLaboratory> newItems) {

            // A stale result is discarded without calling the listener; isFetchData was already
            // cleared by the text change that bumped the generation.
            if (generation != fetchGeneration) {
                return;
            }
            responseListener.onResponse(newItems);
        }

        @Override
        protected ArrayList<structLaboratory> doInBackground(String... strings) {
            ArrayList<structLaboratory> LaboratoryObjects;
            LaboratoryObjects = new ArrayList<>();
            laboratoriesDao hBDao;
            hBDao = DbContext.newSession().getLaboratoriesDao();
            QueryBuilder qb = hBDao.queryBuilder();
            // Replaces two character variants with alternative letter forms and trims surrounding
            // spaces before the text is used in the LIKE patterns.
            inputSearch = inputSearch.replace("ي", "ی").replace("ك", "ک").trim();

            // With text: caption or address contains it, and the province matches. Without text:
            // every row of the province. Both are ordered by caption.
            if (!inputSearch.equals("")) {
                qb.where(
                        qb.and(
                                qb.or(
                                        laboratoriesDao.Properties.LaboratoryCaption.like("%" + inputSearch + "%")
                                        , laboratoriesDao.Properties.LaboratoryAddress.like("%" + inputSearch + "%")
                                )
                                , laboratoriesDao.Properties.LaboratoryProvince.eq(General.provinceSelectedId)
                        )
                ).orderAsc(laboratoriesDao.Properties.LaboratoryCaption).build();
            } else {
                qb.where(laboratoriesDao.Properties.LaboratoryProvince.eq(General.provinceSelectedId)).orderAsc(laboratoriesDao.Properties.LaboratoryCaption).build();
            }

            // Reads one page of at most 10 rows starting at startIndex.
            List page = qb.offset(startIndex).limit(10).list();
            Iterator<laboratories> obj = page.iterator();
            structLaboratory item;
            while (obj.hasNext()) {
                if (obj.hasNext()) {
                    laboratories row = obj.next();

                    item = new structLaboratory();
                    item.caption = row.getLaboratoryCaption();
                    item.rowId = row.getId();
                    item.summary = row.getLaboratoryAddress();
                    // A 50-character address becomes its first 39 characters plus " ...", 43
                    // characters in all; addresses of 40 characters or fewer are kept whole.
                    if (item.summary.length() > 40) {
                        item.summary = item.summary.substring(0, 39) + " ...";
                    }
                    LaboratoryObjects.add(item);
                }
            }
            return LaboratoryObjects;
        }
    }

    /**
     * Forwards the uri to the host activity only while one is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface leave mListener null, so onButtonPressed then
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
