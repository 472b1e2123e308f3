/*
 * Shows a paged list of pharmacies for the chosen province and an optional search text, fetched
 * from a server 20 rows at a time. onViewCreated wires up the toolbar, list and adapter, then
 * after a short delay clears the list and calls InternetCheck, which either shows the offline
 * state or calls loadData. loadData posts province, search text, take and skip, where skip is the
 * adapter's current row count; parsed rows go to responseListener, which appends them and picks
 * the flipper page. Search, voice input, province choice and closing the search each set the
 * filter, then call resetList before InternetCheck so paging restarts at offset zero. The shared
 * loading flag keeps only one request in flight at a time.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Pharmacy;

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

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.adapter.AdapterProvince;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterProvince;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.struct.SpinnerDataRow;
import ir.co.mimeza.drsaina.struct.structHospital;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequestArrayJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static android.app.Activity.RESULT_OK;
import static ir.co.mimeza.drsaina.General.provinceSelectedId;

public class FragmentPharmacy extends BaseFragment {

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Set in onAttach only when the host context implements the interface, and cleared in
     * onDetach, so it may be null at any time.
     */
    private OnFragmentInteractionListener mListener;

    private AdapterPharmacy adapter;
    private LinearLayoutManager lyManager;
    private RecyclerView ryView;

    /**
     * Root view inflated in onCreateView; every view lookup in this class goes through it, so none
     * of them may run before onCreateView.
     */
    private ViewGroup layout;

    /**
     * Pages chosen by index: 0 when rows exist, 1 when the result is empty, 2 when offline or the
     * request fails, 3 when the response cannot be parsed.
     */
    private ViewFlipper viewFlipper;
    /**
     * Looked up on the first InternetCheck call; tapping either this or lyServerTry retries by
     * calling InternetCheck again.
     */
    private LinearLayout lyInternetTry;
    private LinearLayout lyServerTry;
    private LinearLayout LinearLayout_internetTry;
    private ProgressBar loader;

    SearchView searchView;
    /**
     * Sent as the "se" parameter; it starts empty and returns to empty when the search view
     * closes.
     */
    private String searchExpression = "";

    /**
     * Keeps requests from overlapping. It is set in loadData and cleared by the success
     * listener, the error callback, the JSON failure branch or resetList.
     */
    private boolean loading = false;

    public FragmentPharmacy() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment. The parameters are not used.
     *
     * @return A new instance of fragment FragmentPharmacy.
     */

    public static FragmentPharmacy newInstance(String param1, String param2) {
        FragmentPharmacy fragment = new FragmentPharmacy();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before the list setup because it assigns searchView, which onActivityResult later
        // uses for voice results.
        initToolbar();


        //region ryHospital
        ryView = (RecyclerView) layout.findViewById(R.id.recyclerViewHospital);
        loader = (ProgressBar) layout.findViewById(R.id.Loader);
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);


        viewFlipper = (ViewFlipper) layout.findViewById(R.id.viewFlipper);

        ArrayList<structHospital> struct = new ArrayList<>();
        // A tapped row opens the detail screen and passes its guid, caption and image as extras.
        adapter = new AdapterPharmacy(getContext(), struct, item -> {
            structHospital it = (structHospital) item;
            Intent i = new Intent(getActivity(), ActivityDetailPharmacy.class);
            i.putExtra("guid", it.getHospitalGuid());
            i.putExtra("caption", it.getHospitalCaption());
            i.putExtra("image", it.getHospitalImage());
            startActivity(i);

        });
        ryView.setAdapter(adapter);
        ryView.setHasFixedSize(true);
        lyManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ryView.setLayoutManager(lyManager);

        // load more
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                InternetCheck();
            }
        });

        // first load, shortly after the view is ready
        Handler handler = new Handler();
        // After 250 ms, resetList cancels any tagged request and empties the adapter, so the first
        // page is fetched with skip 0.
        Runnable runnable = () -> {
            resetList();

            InternetCheck();

        };
        handler.postDelayed(runnable, 250);

        //endregion

        HellperUI.ChangFonts(layout);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_pahrmacy_v2, container, false);
        return layout;
    }


    /**
     * Decides between fetching and the offline state, and is the single entry point every trigger
     * uses to load a page.
     */
    public void InternetCheck() {
        if (lyInternetTry == null) {
            lyInternetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(v -> {
                InternetCheck();
            });
        }

        if (lyServerTry == null) {
            lyServerTry = (LinearLayout) layout.findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(v -> {
                InternetCheck();
            });
        }

        // A status of 0 counts as no connection; any other value counts as online.
        boolean isInternetActive = HellperNetwork.readNetworkStatus(getContext()) != 0;

        if (isInternetActive) {
            lyInternetTry.setVisibility(View.GONE);
            loadData();
        } else {
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);

            // A new dialog is built on each offline call, with buttons for the mobile network
            // settings and the Wi-Fi settings screen.
            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))

                    .setGravity(Gravity.CENTER)
                    .create();

            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(v -> SettingsScreen.showNetworkSettingScreen(getActivity()));
            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
            dialog.show();
        }

    }

    /**
     * Does nothing while a request is already pending, so repeated scroll or retry calls cannot
     * ask for the same page twice.
     */
    private void loadData() {

        if (!loading) {

            loading = true;

            // Offset equals rows already shown: after two pages the adapter holds 40, so the
            // server is asked to skip 40 and take the next 20.
            int skip = 0;

            if (adapter != null) {
                skip = adapter.getItemCount();
            }

            loader.setVisibility(View.VISIBLE);

            String url = "http://www.health-portal.example/Modules/HealthDatabase/Mobile/GetPharmaciesList.aspx";

            Map<String, String> params = new HashMap<>();
            params.put("pi", String.valueOf(provinceSelectedId));
            params.put("se", searchExpression);
            params.put("take", "20");
            params.put("skip", skip + "");

            SendAnnounRequestArrayJson jsonObjectRequest = new SendAnnounRequestArrayJson(
                    Request.Method.POST,
                    params,
                    url,
                    response -> {
                        // Each array element becomes one structHospital built from the PGid, PCpt,
                        // PAdrs and PPhto fields.
                        ArrayList<structHospital> tempStructHospital = new ArrayList<>();
                        try {
                            for (int i = 0; i < response.length(); i++) {

                                JSONObject jsonobject = response.getJSONObject(i);
                                structHospital objectStructHospital = new structHospital();

                                objectStructHospital.setHospitalGuid(jsonobject.getString("PGid"));
                                objectStructHospital.setHospitalCaption(jsonobject.getString("PCpt"));
                                objectStructHospital.setHospitalAddress(jsonobject.getString("PAdrs"));
                                objectStructHospital.setHospitalImage(jsonobject.getString("PPhto"));
                                tempStructHospital.add(objectStructHospital);
                            }

                            // Only a fully parsed page reaches the adapter; loading is cleared
                            // inside responseListener.
                            responseListener.onResponse(tempStructHospital);

                        } catch (JSONException e) {
                            // A missing field throws, so the whole page is dropped, the
                            // parse-failure page is shown and loading is cleared for a retry.
                            viewFlipper.setDisplayedChild(3);
                            loader.setVisibility(View.GONE);
                            loading = false;
                        }
                    }, error -> {
                // Volley errors use the same page as being offline, and loading is cleared so the
                // retry rows can start another request.
                viewFlipper.setDisplayedChild(2);
                loader.setVisibility(View.GONE);
                loading = false;
            }
            );


            // 30 s initial timeout, one retry and backoff multiplier 1, so Volley gives the retry
            // a 60 s timeout.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            // The fragment is the tag so resetList can cancel this request with cancelAll(this); a
            // cancelled request delivers no callback.
            jsonObjectRequest.setTag(this);

            // Adding request to request queue
            RequestManager.getRequestQueue().add(jsonObjectRequest);
        }

    }

    /**
     * Forwards the Uri to the host only while a listener is attached.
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
     * Emptying the adapter resets the offset used by loadData to 0. Every call also replaces the
     * load-more listener on the list.
     */
    public void resetList() {
        // Cancelling first stops a late page from an old filter being appended to the new list;
        // loading is cleared here because a cancelled request never reaches the callbacks that
        // would clear it.
        RequestManager.getRequestQueue().cancelAll(this);
        loading = false;
        if (adapter != null) {
            adapter.clear();
        }
        adapter.notifyDataSetChanged();
        // Removing all scroll listeners before adding one keeps exactly one load-more listener on
        // the list.
        ryView.clearOnScrollListeners();
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                InternetCheck();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Takes the first recognised phrase and submits it, which fires onQueryTextSubmit and
            // starts a new search.
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchView.setQuery(result.get(0), true);
                }
                break;
            }

        }

    }

    /**
     * Request code shared by startVoiceInput and the match in onActivityResult.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 262;

    /**
     * Asks for free-form speech in the "fa" language with a prompt; when no recogniser activity
     * exists the exception is swallowed and nothing happens.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "\u0633\u0644\u0627\u0645\u060c \u062f\u0646\u0628\u0627\u0644 \u0686\u0647 \u0647\u0633\u062a\u06cc\u062f\u061f");
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Binds the toolbar views and every search and province control; each filter change follows
     * the same order of setting the filter, then resetList, then InternetCheck.
     */
    public void initToolbar() {

        AppCompatTextView txtTitle = (AppCompatTextView) layout.findViewById(R.id.appComCaption);
        AppCompatImageButton btnBack = (AppCompatImageButton) layout.findViewById(R.id.btnBack);
        AppCompatImageButton imgLocation = (AppCompatImageButton) layout.findViewById(R.id.imgLocation);

        AppCompatImageButton btnSearchVoice = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonMic);
        btnSearchVoice.setOnClickListener(view -> {
            startVoiceInput();
        });

        searchView = (SearchView) layout.findViewById(R.id.searchView);
        AppCompatImageButton btnSearch = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the text currently in the search view instead of waiting for a keyboard
                // submit.
                searchExpression = searchView.getQuery().toString();
                resetList();
                InternetCheck();

            }
        });

        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        searchAutoComplete.setTextColor(Color.WHITE);

        SpinnerDataRow city;
        // A value of -1 means no province chosen, so the first CityList entry supplies the title;
        // any other value is used directly as a CityList index.
        if (provinceSelectedId == -1) {
            city = General.CityList.get(0);
        } else {
            city = General.CityList.get(provinceSelectedId);
        }

        txtTitle.setText("\u062f\u0627\u0631\u0648\u062e\u0627\u0646\u0647 \u0647\u0627\u06cc " + city.getDdlCaption());
        txtTitle.setOnClickListener(view -> {

            DialogPlus dialog = DialogPlus.newDialog(getContext())
                    .setContentHolder(new ViewHolder(R.layout.popup_province))
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(0, 0, 0, 0)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .setGravity(Gravity.CENTER)
                    .create();

            RecyclerView ryProvince = (RecyclerView) dialog.getHolderView().findViewById(R.id.ryProvince);
            LinearLayoutManager lyManagerProvicne = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            AdapterProvince adapterProvince = new AdapterProvince(getContext(), General.CityList, new IAdapterProvince() {
                @Override
                public void onItemClick(Object object) {
                    SpinnerDataRow province = (SpinnerDataRow) object;
                    // Writes the shared static field that loadData sends as "pi", so the choice
                    // also applies to later loads and other users of General.
                    provinceSelectedId = province.getDdlID();

                    txtTitle.setText("\u062f\u0627\u0631\u0648\u062e\u0627\u0646\u0647 \u0647\u0627\u06cc " + province.getDdlCaption());

                    resetList();
                    InternetCheck();

                    dialog.dismiss();
                }

            });
            ryProvince.setLayoutManager(lyManagerProvicne);
            ryProvince.setAdapter(adapterProvince);

            dialog.show();
        });

        btnBack.setOnClickListener(view -> {
            // Back pops the fragment back stack immediately.
            getFragmentManager().popBackStackImmediate();
        });

        imgLocation.setOnClickListener(view -> {

        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                searchExpression = query;
                resetList();
                InternetCheck();
                // Returning false leaves SearchView to carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Search button is shown only while the query has text.
                if (newText.isEmpty() || newText.length() == 0) {
                    btnSearch.setVisibility(View.GONE);
                } else {
                    btnSearch.setVisibility(View.VISIBLE);
                }

                return true;
            }
        });

        // Closing the search shows the title and back button again, hides the mic, clears the
        // filter and reloads the unfiltered list; returning false keeps the default close
        // behaviour.
        searchView.setOnCloseListener(() -> {

            btnBack.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.VISIBLE);
            btnSearchVoice.setVisibility(View.GONE);

            searchExpression = "";
            resetList();
            InternetCheck();

            return false;
        });

        // Opening the search hides the title and back button to make room, and shows the mic.
        searchView.setOnSearchClickListener(view -> {

            btnBack.setVisibility(View.GONE);
            txtTitle.setVisibility(View.GONE);
            btnSearchVoice.setVisibility(View.VISIBLE);

        });
    }

    /**
     * Implemented by a host activity to receive Uri events from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Receives one parsed page of rows from loadData's success path.
     */
    interface ResponseListener {
        void onResponse(ArrayList<structHospital> responseItems);
    }

    /**
     * Appends the page and then chooses the page from the total count, so an empty later page
     * leaves page 0 showing, while an empty first page shows page 1.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structHospital> responseItems) {
            adapter.AddOder(responseItems);
            adapter.notifyDataSetChanged();

            if (adapter.getItemCount() == 0) {
                viewFlipper.setDisplayedChild(1);
            } else {
                viewFlipper.setDisplayedChild(0);
            }

            loader.setVisibility(View.GONE);
            loading = false;
        }
    };
}
