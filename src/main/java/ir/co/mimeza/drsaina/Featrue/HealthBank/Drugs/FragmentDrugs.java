/*
 * Shows a searchable, paged list of drugs fetched from a remote service, and opens a web page for
 * a tapped row. onViewCreated builds the toolbar, list and adapter, then after a short delay
 * resets the list and calls InternetCheck. InternetCheck either shows an offline state with a
 * settings dialog or calls loadData. loadData posts one page request at a time, guarded by the
 * loading flag, and appends the parsed rows through responseListener; the scroll listener repeats
 * the same path for more pages. Each search submit or search close sets searchExpression, resets
 * the list and starts again, and requestGeneration discards replies sent before the reset.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Drugs;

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

import ir.co.mimeza.drsaina.ActivityWebview;
import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequestArrayJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDrugs extends BaseFragment {
    private OnFragmentInteractionListener mListener;
    /**
     * Child 0 shows the list and loader, child 1 is shown when a response leaves the adapter
     * empty, child 2 when offline or the request fails, and child 3 when the reply cannot be
     * parsed.
     */
    private ViewFlipper viewFlipper;
    SearchView searchView;
    /**
     * Root view inflated in onCreateView; every view lookup here goes through it, so none of them
     * may run before onCreateView.
     */
    ViewGroup layout;
    private RecyclerView ryView;
    private AdapterDrugs adapter;
    private LinearLayout lyInternetTry;
    private LinearLayout lyServerTry;
    private ProgressBar loader;
    private LinearLayout LinearLayout_internetTry;
    private LinearLayoutManager lyManager;
    /**
     * Sent as the se parameter of every page request; the toolbar listeners set it before each
     * reset.
     */
    private String searchExpression = "";
    /**
     * True while a page request is in flight, so repeated scroll events send no overlapping
     * requests; every response path and resetList clear it.
     */
    private boolean loading = false;
    /**
     * Bumped by resetList so a response to a request sent before the reset is ignored.
     */
    private int requestGeneration = 0;

    @Override
    public boolean onBackPressed() {
        return true;
    }


    public FragmentDrugs() {
    }

    /**
     * Both parameters are ignored; the fragment takes no arguments.
     */
    public static FragmentDrugs newInstance(String param1, String param2) {
        FragmentDrugs fragment = new FragmentDrugs();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        ryView = (RecyclerView) layout.findViewById(R.id.ryView);
        loader = (ProgressBar) layout.findViewById(R.id.Loader);
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);
        viewFlipper = (ViewFlipper) layout.findViewById(R.id.viewFlipper);

        ArrayList<structDrugs> drugs = new ArrayList<>();
        adapter = new AdapterDrugs(getContext(), drugs, new IAdapterDrugs() {
            @Override
            public void onRowClick(structDrugs object) {
                structDrugs drug = object;
                // The link is built from the drug's guid and its caption with spaces turned into
                // underscores, so a caption "A B" gives a path ending in "/A_B".
                String link = "https://www.healthportal.example/cn-dsh-" + drug.getGuid() + "/" + drug.getCaption().replaceAll(" ", "_");
                Intent intent_web = new Intent(getActivity(), ActivityWebview.class);
                intent_web.putExtra("url", link);
                startActivity(intent_web);
            }
        });

        ryView.setAdapter(adapter);
        ryView.setHasFixedSize(true);
        lyManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ryView.setLayoutManager(lyManager);
        // Paging goes through InternetCheck, so each request for more rows also rechecks
        // connectivity; loadData drops calls made while a page is still loading.
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int current_page, int total_size, int visible_item) {
                InternetCheck();
            }
        });
        // The first load runs 250 ms after view creation on this thread's handler; resetList bumps
        // the generation and re-registers the scroll listener before the first request.
        Handler handler = new Handler();
        Runnable runnable = () -> {
            resetList();
            InternetCheck();
        };
        handler.postDelayed(runnable, 250);

        HellperUI.ChangFonts(layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_drugs_v2, container, false);
        return layout;
    }


    /**
     * Finds the two retry layouts on the first call and makes a tap on either rerun this check. A
     * nonzero network status hides the offline panel and requests the next page. Otherwise it
     * shows child 2 and a new dialog whose buttons open the mobile network or Wi-Fi settings.
     */
    public void InternetCheck() {
        if (lyInternetTry == null) {
            lyInternetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(v -> InternetCheck());
        }
        if (lyServerTry == null) {
            lyServerTry = (LinearLayout) layout.findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(v -> InternetCheck());
        }

        if (HellperNetwork.readNetworkStatus(getContext()) != 0) {
            lyInternetTry.setVisibility(View.GONE);
            loadData();
        } else {
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);
            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER).create();
            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener((view) -> SettingsScreen.showNetworkSettingScreen(getActivity()));
            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener((view) -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
            dialog.show();
        }

    }


    /**
     * Picks the flipper child from the adapter's total count, not the page size, so an empty later
     * page keeps the existing rows shown.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structDrugs> response_items) {
            adapter.AddOder(response_items);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) viewFlipper.setDisplayedChild(1);
            else viewFlipper.setDisplayedChild(0);
            loader.setVisibility(View.GONE);
            loading = false;
        }
    };


    private void loadData() {
        if (!loading) {
            loading = true;
            // Captured at send time so both callbacks can tell whether resetList has run since.
            final int generation = requestGeneration;
            // Page through the list: skip the items already shown
            int skip = 0;
            if (adapter != null) skip = adapter.getItemCount();
            loader.setVisibility(View.VISIBLE);
            viewFlipper.setDisplayedChild(0);
            String url = "http://www.healthportal.example/Modules/HealthDatabase/Mobile/GetDrugsList.aspx";
            Map<String, String> params = new HashMap<>();
            params.put("tp", "-1");
            params.put("sid", "-1");
            params.put("se", searchExpression);
            params.put("take", "20");
            params.put("skip", skip + "");
            SendAnnounRequestArrayJson jsonObjectRequest =
                    new SendAnnounRequestArrayJson(Request.Method.POST, params, url, response -> {
                        // Example: a search bumps requestGeneration from 0 to 1 while a page is
                        // pending; the old reply carries 0 and is dropped without touching the
                        // adapter, because resetList has already cleared loading.
                        if (generation != requestGeneration) return;
                        ArrayList<structDrugs> pageDrugs = new ArrayList<>();
                        try {
                            // A JSONException on any field drops the whole page, so no rows are
                            // added and child 3 is shown.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonobject = response.getJSONObject(i);
                                structDrugs drug = new structDrugs();
                                drug.setGuid(jsonobject.getString("DRGid"));
                                drug.setCaption(jsonobject.getString("DRCpt"));
                                drug.setCaptionEn(jsonobject.getString("DRNAM"));
                                drug.setAddress(jsonobject.getString("DRDsc"));
                                drug.setImage(jsonobject.getString("DRPhto"));
                                pageDrugs.add(drug);

                            }
                            responseListener.onResponse(pageDrugs);
                        } catch (JSONException e1) {
                            viewFlipper.setDisplayedChild(3);
                            loader.setVisibility(View.GONE);
                            loading = false;
                        }
                    }, error -> {
                        if (generation != requestGeneration) return;
                        viewFlipper.setDisplayedChild(2);
                        loader.setVisibility(View.GONE);
                        loading = false;
                    });
            // 30 second initial timeout and at most one retry.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            RequestManager.getRequestQueue().add(jsonObjectRequest);
        }
    }

    /**
     * Forwards to the host only when onAttach found that the host implements the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) mListener.onFragmentInteraction(uri);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener)
            mListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Callback for one parsed page; its only implementation is the responseListener field.
     */
    interface ResponseListener {
        public void onResponse(ArrayList<structDrugs> response_items);
    }

    /**
     * Empties the adapter and bumps the generation so in-flight replies are ignored. It clears
     * loading so the next loadData sends at once, and swaps the scroll listener for a new one on
     * the same layout manager. Every caller follows it with InternetCheck.
     */
    public void resetList() {
        if (adapter != null) adapter.clear();
        adapter.notifyDataSetChanged();
        requestGeneration++;
        loading = false;
        ryView.clearOnScrollListeners();
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int current_page, int total_size, int visible_item) {
                InternetCheck();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_VOICE:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognition result is used; setQuery with submit true fires
                    // onQueryTextSubmit, which resets the list and searches.
                    searchView.setQuery(result.get(0), true);
                }
                break;
        }
    }

    /**
     * Matches the speech recognizer's result in onActivityResult.
     */
    private final static int REQUEST_CODE_VOICE = 262;

    /**
     * Launches free-form speech recognition; if no activity can handle it, the exception is
     * swallowed and nothing happens.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "\u0633\u0644\u0627\u0645\u060c \u062f\u0646\u0628\u0627\u0644 \u0686\u0647 \u0647\u0633\u062a\u06cc\u062f\u061f");
        try {
            startActivityForResult(intent, REQUEST_CODE_VOICE);
        } catch (ActivityNotFoundException a) {
        }
    }

    public void initToolbar() {
        AppCompatTextView txtTitle = (AppCompatTextView) layout.findViewById(R.id.txtTitle);
        AppCompatImageButton btnBack = (AppCompatImageButton) layout.findViewById(R.id.btnBack);
        AppCompatImageButton btnSearch = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonSearch);
        // Reads the current query text and restarts the list; the button is visible only while the
        // query is nonempty (see onQueryTextChange).
        btnSearch.setOnClickListener(view -> {
            searchExpression = searchView.getQuery().toString();
            resetList();
            InternetCheck();
        });
        AppCompatImageButton btnSearchVoice = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonMic);
        btnSearchVoice.setOnClickListener(view -> startVoiceInput());
        searchView = (android.support.v7.widget.SearchView) layout.findViewById(R.id.searchView);
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        searchAutoComplete.setTextColor(Color.WHITE);

        btnBack.setOnClickListener(view -> {
            getFragmentManager().popBackStackImmediate();
        });

        searchView.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchExpression = query;
                resetList();
                InternetCheck();
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty() || newText.length() == 0)
                    btnSearch.setVisibility(View.GONE);
                else btnSearch.setVisibility(View.VISIBLE);
                return true;
            }
        });

        // Restores the title and back button, hides the mic and reloads with an empty search
        // expression; returning false lets the SearchView clear and collapse itself.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                txtTitle.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.VISIBLE);
                btnSearchVoice.setVisibility(View.GONE);
                searchExpression = "";
                resetList();
                InternetCheck();
                return false;
            }
        });

        // Expanding the search swaps the title and back button for the mic button; onClose swaps
        // them back.
        searchView.setOnSearchClickListener(view -> {
            btnBack.setVisibility(View.GONE);
            btnSearchVoice.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.GONE);
        });

    }
}
