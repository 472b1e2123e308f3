/*
 * Shows a paged list of experimentations fetched from a server, filtered by a row of category tabs
 * and a search expression. Categories come from the local database, with a leading "all" entry
 * whose id is -1. Every filter change (tab click, search submit, search button, search close)
 * calls resetList and then InternetCheck, which checks connectivity and calls loadData. loadData
 * posts for the next 20 rows after those already in the adapter, and responseListener appends
 * them. Scrolling also calls InternetCheck, while the loading flag keeps one request in flight.
 * ViewFlipper children are 0 list, 1 empty, 2 network problem and 3 parse failure.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Experimentation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.model.experimentationsCategoury;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.struct.structExperimentationRow;
import ir.co.mimeza.drsaina.struct.structHospital;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequestArrayJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentExperimentation extends BaseFragment {

    /**
     * Set only when the host activity implements OnFragmentInteractionListener, and cleared again
     * in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private LinearLayout lyInternetTry;
    private LinearLayout lyServerTry;
    private LinearLayout LinearLayout_internetTry;
    SearchView searchView;
    private ProgressBar loader;
    private ViewFlipper viewFlipper;
    private RecyclerView ryView;
    private LinearLayout filterlist;
    private LinearLayoutManager lyManager;
    private AdapterExperimentation adapter;
    ViewGroup layout;
    /**
     * Sent as the "cid" parameter; -1 matches the "all" tab built in onViewCreated.
     */
    private int categouryID = -1;
    /**
     * Sent as the "se" parameter; it is reset to an empty string when the search view closes.
     */
    private String searchExpression = "";
    /**
     * Allows only one page request in flight. It is cleared on success, on a parse failure, on a
     * network error and when the list is reset.
     */
    private boolean loading = false;
    /**
     * Last queued page request, kept so resetList can cancel it and a page for an old filter does
     * not get appended after the filter changes.
     */
    private Request<?> pendingRequest;
    private RecyclerView ryTabs;

    /**
     * Returns true unconditionally, whatever the fragment's state.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Both parameters are ignored and the fragment gets no arguments.
     */
    public static FragmentExperimentation newInstance(String param1, String param2) {
        FragmentExperimentation fragment = new FragmentExperimentation();

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // layout is assigned in onCreateView, which runs before onViewCreated, so all view lookups
        // go through it.
        ryView = layout.findViewById(R.id.ryView);
        ryTabs = layout.findViewById(R.id.ryTab);
        // Must run after layout exists, because it assigns searchView and wires all toolbar and
        // search listeners.
        initToolbar();
        loader = layout.findViewById(R.id.Loader);
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), android.graphics.PorterDuff.Mode.SRC_ATOP);
        viewFlipper = layout.findViewById(R.id.viewFlipper);

        ArrayList<structHospital> hospitals = new ArrayList<>();
        // The adapter starts empty; a row click casts the item to structHospital and opens the
        // details screen with its guid under the "id" extra.
        adapter = new AdapterExperimentation(getContext(), hospitals, new IAdapterExperimentation() {
            @Override
            public void onRowClick(Object Obj) {
                structHospital obj = (structHospital) Obj;
                Intent intent = new Intent(getActivity(), ActivityExpermentationDetails.class);
                intent.putExtra("id", obj.getHospitalGuid());
                startActivity(intent);
            }
        });

        ryView.setAdapter(adapter);
        ryView.setHasFixedSize(true);

        lyManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ryView.setLayoutManager(lyManager);
        // Near the end of the list this asks for the next page; if a request is already running,
        // loadData ignores the call.
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int page, int totalItemsCount, int visibleItemsCount) {
                InternetCheck();
            }
        });
        {

            // Tab captions and ids come from the local category table and are read once when the
            // view is created.
            QueryBuilder<experimentationsCategoury> qbSpinnerExperimentationCategory = DbContext.newSession().getExperimentationsCategouryDao().queryBuilder();
            qbSpinnerExperimentationCategory.build();
            List<experimentationsCategoury> listspinnerExperimentationCategory = qbSpinnerExperimentationCategory.list();

            ArrayList<structExperimentationRow> spinnerAdapterExperimentationCategory = new ArrayList<>();
            // The synthetic first tab carries id -1, so choosing it sends cid=-1 to the server.
            structExperimentationRow structRow2 = new structExperimentationRow();
            structRow2.caption = "همه آزمایش ها";
            structRow2.categouryID = -1;
            spinnerAdapterExperimentationCategory.add(structRow2);
            Iterator<experimentationsCategoury> ite = listspinnerExperimentationCategory.iterator();
            while (ite.hasNext()) {
                if (ite.hasNext()) {
                    experimentationsCategoury ddlObject = ite.next();
                    structExperimentationRow structRow = new structExperimentationRow();
                    structRow.caption = ddlObject.getCategouryCaption();
                    structRow.categouryID = ddlObject.getCategouryID();
                    spinnerAdapterExperimentationCategory.add(structRow);
                }
            }
            // A tab click stores the chosen id, clears the list and loads the first page for that
            // category.
            AdapterExperimentationTab dataAdapter = new AdapterExperimentationTab(spinnerAdapterExperimentationCategory, new IAdapterExperimentationTab() {
                @Override
                public void onItemClick(Object Obj) {
                    categouryID = ((int)Obj);
                    resetList();
                    InternetCheck();
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // A reversed horizontal layout puts the first tab, the "all" entry, at the right edge
            // when the layout direction is left-to-right.
            layoutManager.setReverseLayout(true);
            ryTabs
                    .setLayoutManager(layoutManager);
            ryTabs.setAdapter(dataAdapter);
        }

        // The first load is posted 250 ms later on the main thread and goes through the same
        // reset-then-check path as a filter change.
        final Handler handler = new Handler();
        Runnable r = () -> {
            resetList();
            InternetCheck();
        };
        handler.postDelayed(r, 250);
        HellperUI.ChangFonts(layout);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_experimentation_v2, container, false);
        return layout;
    }

    /**
     * Wires both retry views once, on the first call, and then either loads data or, when
     * readNetworkStatus returns 0, shows child 2 and a dialog with shortcuts to the mobile network
     * and Wi-Fi settings. A new dialog is built on each offline call.
     */
    public void InternetCheck() {

        if (lyInternetTry == null) {//try again buttun
            lyInternetTry = layout.findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(view -> InternetCheck());
        }
        if (lyServerTry == null) {//try again buttun
            lyServerTry = layout.findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(view -> InternetCheck());
        }
        if (HellperNetwork.readNetworkStatus(getContext()) != 0) {
            lyInternetTry.setVisibility(View.GONE);
            loadData();
        } else {
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);

            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();

            View dView = dialog.getHolderView();

            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(view1 -> SettingsScreen.showNetworkSettingScreen(getActivity()));

            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(view12 -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));

            dialog.show();
        }

    }

    /**
     * Paging is offset-based: skip is the adapter's current count, so after two full pages it is
     * 40 and the server is asked for rows 40 to 59. While loading is true, calls return with no
     * effect.
     */
    private void loadData() {
        if (!loading) {
            loading = true;
            int Skip = 0;
            if (adapter != null) {
                Skip = adapter.getItemCount();
            }
            loader.setVisibility(View.VISIBLE);
            String url = "https://www.health-app.example/Modules/HealthDatabase/Mobile/GetExperimentationsList.aspx";
            Map<String, String> params = new HashMap<>();
            params.put("se", searchExpression);
            params.put("cid", String.valueOf(categouryID));
            params.put("take", 20 + "");
            params.put("skip", Skip + "");
            // On success, each element's EXId and EXCpt become the guid and caption of a
            // structHospital, and the batch is handed to responseListener for appending.
            SendAnnounRequestArrayJson jsonObjectRequest = new SendAnnounRequestArrayJson(Request.Method.POST, params, url, response -> {

                ArrayList<structHospital> tempStructHospital = new ArrayList<>();

                JSONArray jsonArray;
                try {

                    JSONArray data = response;

                    for (int i = 0; i < data.length(); i++) {

                        jsonArray = response;
                        JSONObject ex = jsonArray.getJSONObject(i);
                        structHospital objectStructHospital = new structHospital();
                        objectStructHospital.setHospitalGuid(ex.getString("EXId"));
                        objectStructHospital.setHospitalCaption(ex.getString("EXCpt"));
                        tempStructHospital.add(objectStructHospital);
                    }

                    responseListener.onResponse(tempStructHospital);
                } catch (JSONException e) {
                    // A malformed response shows child 3 and clears loading so a later scroll or
                    // retry can request again.
                    viewFlipper.setDisplayedChild(3);
                    loader.setVisibility(View.GONE);
                    loading = false;
                }

            }, error -> {
                // A Volley error shows the same child 2 as having no connection, so the retry
                // views in that state apply to both.
                viewFlipper.setDisplayedChild(2);
                loader.setVisibility(View.GONE);
                loading = false;
            });
            pendingRequest = jsonObjectRequest;
            // 30-second timeout, one retry and a backoff multiplier of 1.0, so the retry waits the
            // same 30 seconds.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));

            RequestManager.getRequestQueue().add(jsonObjectRequest);
        }
    }

    /**
     * Forwards to the host only while an implementing activity is attached.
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
        mListener = null;
    }

    /**
     * Cancels the in-flight request and clears loading so the next loadData is not skipped. It
     * empties the adapter so the skip offset starts again at 0, and replaces the scroll listener
     * with a new instance on the same layout manager.
     */
    public void resetList() {
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        loading = false;
        if (adapter != null) {
            adapter.clear();
        }
        adapter.notifyDataSetChanged();
        ryView.clearOnScrollListeners();
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int page, int totalItemsCount, int visibleItemsCount) {
                InternetCheck();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0x106 is the request code passed by startVoiceInput; the first recognition result
        // becomes the query and is submitted, which runs onQueryTextSubmit.
        switch (requestCode) {
            case 0x106:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchView.setQuery(result.get(0), true);
                }
                break;
        }
    }

    /**
     * Asks for free-form recognition with language "fa"; if no activity can handle the intent, the
     * exception is swallowed and nothing happens.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "سلام، دنبال چه هستید؟");
        try {
            startActivityForResult(intent, 0x106);
        } catch (ActivityNotFoundException a) {
        }
    }

    public void initToolbar() {
        AppCompatTextView txtTitle = (AppCompatTextView) layout.findViewById(R.id.appComCaption);
        final AppCompatImageButton btnBack = (AppCompatImageButton) layout.findViewById(R.id.btnBack);
        AppCompatImageButton imgLocation = (AppCompatImageButton) layout.findViewById(R.id.imgLocation);
        imgLocation.setVisibility(View.GONE);
        txtTitle.setBackgroundDrawable(null);
        //- Search View
        final AppCompatImageButton btnSearchVoice = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonMic);
        btnSearchVoice.setOnClickListener(view -> startVoiceInput());
        searchView = (SearchView) layout.findViewById(R.id.searchView);
        final AppCompatImageButton btnSearch = layout.findViewById(R.id.AppCompatImageButtonSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search button uses whatever text is currently in the search view.
                searchExpression = searchView.getQuery().toString();
                resetList();
                InternetCheck();
            }
        });
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        searchAutoComplete.setTextColor(Color.WHITE);

        txtTitle.setText("جواب آزمایش");
        btnBack.setOnClickListener(view -> getFragmentManager().popBackStackImmediate());
        // onQueryTextSubmit returns false, so SearchView still does its default handling after the
        // reload. onQueryTextChange shows the search button only while the field has text.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchExpression = query;
                resetList();
                InternetCheck();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (newText.isEmpty() || newText.length() == 0) {
                    btnSearch.setVisibility(View.GONE);//empty search view
                } else {
                    btnSearch.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        // Closing the search brings back the title and back button, hides the mic, clears the
        // expression and reloads the unfiltered list.
        searchView.setOnCloseListener(() -> {
            btnBack.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.VISIBLE);
            btnSearchVoice.setVisibility(View.GONE);
            searchExpression = "";
            resetList();
            InternetCheck();
            return false;
        });
        // Opening the search hides the back button and title and shows the mic button.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View backButton) {
                btnBack.setVisibility(View.GONE);
                txtTitle.setVisibility(View.GONE);
                btnSearchVoice.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Implemented by a host activity that wants URIs passed through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Internal callback through which a parsed page reaches the adapter.
     */
    interface ResponseListener {
        void onResponse(ArrayList<structHospital> responseItems);
    }

    /**
     * Appends the page and shows the empty child only when the adapter's total count is zero, so
     * an empty later page keeps the list visible. It also clears loading so paging can continue.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structHospital> responseItems) {

            adapter.AddOder(responseItems);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0)
                viewFlipper.setDisplayedChild(1);//empty
            else
                viewFlipper.setDisplayedChild(0);
            loader.setVisibility(View.GONE);
            loading = false;
        }
    };
}
