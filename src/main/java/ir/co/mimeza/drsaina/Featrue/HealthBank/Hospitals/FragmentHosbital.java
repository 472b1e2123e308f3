/*
 * Lists hospitals for the selected province page by page, with text and voice search, a province
 * picker and offline handling. Every load goes through InternetCheck and then loadData. loadData
 * POSTs the province id, the search text, take 20 and a skip equal to the rows already shown, then
 * appends the parsed page through responseListener. The ViewFlipper shows child 0 for the list,
 * child 1 when nothing was loaded, child 2 when offline or when a request fails, and child 3 on a
 * parse error. Search, province change and closing the search each call resetList and then
 * InternetCheck.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Hospitals;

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
import com.android.volley.VolleyError;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.ActivityWebview;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHosbital extends BaseFragment {
    @Override
    public boolean onBackPressed() {
        return true;
    }

    private RecyclerView ryView;
    private LinearLayoutManager lyManager;
    private AdapterHospital adapter;
    private ViewFlipper viewFlipper;
    private ProgressBar loader;
    ViewGroup layout;
    SearchView searchView;
    /**
     * Sent as the se parameter. It starts empty, is replaced on search submit or a tap on the
     * search button, and is set back to empty when the search view closes.
     */
    private String searchExpression = "";
    /**
     * Allows only one page request at a time. loadData sets it, every outcome clears it (parsed,
     * parse error or network error), and resetList clears it too.
     */
    private boolean loading = false;
    /**
     * Each request captures this counter, resetList increments it, and a reply whose captured
     * value differs is ignored. For example, a page request taken at generation 3 is in flight and
     * the user picks a province. resetList makes the counter 4, and the old reply returns without
     * touching the new list.
     */
    private int requestGeneration = 0;
    private OnFragmentInteractionListener mListener;

    private LinearLayout lyInternetTry;
    private LinearLayout lyServerTry;
    private LinearLayout LinearLayout_internetTry;

    public FragmentHosbital() {
        // Required empty public constructor
    }
    /**
     * Both arguments are ignored and no Bundle is set.
     */
    public static FragmentHosbital newInstance(String param1, String param2) {
        FragmentHosbital fragment = new FragmentHosbital();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initToolbar reads from layout, which onCreateView assigns before this callback runs.
        initToolbar();

        ryView = (RecyclerView) layout.findViewById(R.id.recyclerViewHospital);

        loader = (ProgressBar) layout.findViewById(R.id.Loader);
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);
        viewFlipper = (ViewFlipper) layout.findViewById(R.id.viewFlipper);
        // Starts empty. AdapterHospital keeps this list object, and pages are appended into it.
        ArrayList<structHospital> structHospital = new ArrayList<>();
        adapter = new AdapterHospital(getContext(), structHospital, new IAdapterHospital() {
            @Override
            public void onRowClick(Object object) {
                structHospital structHospital = (structHospital) object;

                // Builds a web page link from the GUID and the caption with spaces turned into
                // underscores, so caption "A B" gives the path segment "A_B". The page opens in
                // ActivityWebview.
                String link = "https://www.medportal.example/cn-hs-"+structHospital.getHospitalGuid()+"/"+
                        structHospital.getHospitalCaption().replaceAll(" ", "_");
                Intent i = new Intent(getActivity(), ActivityWebview.class);
                i.putExtra("url", link);
                startActivity(i);
            }
        });
        ryView.setAdapter(adapter);
        ryView.setHasFixedSize(true);
        lyManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ryView.setLayoutManager(lyManager);

        // When LazyLoaderRecycler calls loadMore, the next page is requested through the same
        // network check as the first page.
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                InternetCheck();
            }
        });
        Handler handler = new Handler();
        // The first load is posted 250 ms later on a Handler tied to this thread, so it runs after
        // onViewCreated has returned. resetList first bumps the generation and empties the
        // adapter.
        Runnable runnable = () -> {
            resetList();
            InternetCheck();
        };
        handler.postDelayed(runnable, 250);
        HellperUI.ChangFonts(layout);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_hosbital, container, false);
        return layout;
    }

    public void InternetCheck() {
        // The retry views are looked up only on the first call, and tapping either of them runs
        // this check again.
        if (lyInternetTry == null) {
            lyInternetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(v -> InternetCheck());
        }
        if (lyServerTry == null) {
            lyServerTry = (LinearLayout) layout.findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(v -> InternetCheck());
        }

        // A readNetworkStatus result of 0 is treated as offline. Any other value goes on to
        // loadData, which returns at once if a page is already loading.
        if (HellperNetwork.readNetworkStatus(getContext()) != 0) {
            lyInternetTry.setVisibility(View.GONE);
            loadData();
        } else {
            // When offline, the flipper shows child 2 and a dialog offers the mobile-data and
            // Wi-Fi settings screens. Each offline call builds and shows a new dialog.
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);
            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(v -> SettingsScreen.showNetworkSettingScreen(getActivity()));
            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v -> {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            });
            dialog.show();
        }
    }
   interface ResponseListener {
        void onResponse(ArrayList<structHospital> responseItems);
    }

    /**
     * Runs only for a reply of the current generation. It appends the page and then picks the
     * flipper child from the total count. An empty later page therefore leaves the list (child 0)
     * showing, and only an empty first result shows child 1.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structHospital> responseItems) {
            adapter.AddOder(responseItems);
            adapter.notifyDataSetChanged();
            if(adapter.getItemCount()==0){
                viewFlipper.setDisplayedChild(1);
            }else
                viewFlipper.setDisplayedChild(0);
            loader.setVisibility(View.GONE);
            loading = false;
        }
    };
    public void loadData() {
        // skip is the number of rows already in the adapter. With 40 rows shown, the request
        // carries skip=40 and take=20 for the next page, and after resetList skip is 0.
        if (!loading) {
            loading = true;
            final int generation = requestGeneration;
            int skip = 0;
            if(adapter!=null)
                skip = adapter.getItemCount();
            loader.setVisibility(View.VISIBLE);
            String url = "https://www.medportal.example/Modules/HealthDatabase/Mobile/GetCenterHospitalList.aspx" ;
            Map<String, String> params = new HashMap<>();
            // pi is the shared province id, which is -1 when no province has been chosen, and se
            // may be empty.
            params.put("pi", String.valueOf(General.provinceSelectedId));
            params.put("se", searchExpression);
            params.put("take", "20");
            params.put("skip", skip+"");
            SendAnnounRequestArrayJson jsonObjectRequest = new SendAnnounRequestArrayJson(Request.Method.POST,
                    params,
                    url,
                    (JSONArray response) -> {
                        // A reply for a list that resetList has since cleared is dropped.
                        // Returning before touching loading also keeps a newer request's flag
                        // intact.
                        if (generation != requestGeneration) return;
                        ArrayList<structHospital> tempStructHospital = new ArrayList<>();
                        try {
                            // If any element lacks one of the four keys, getString throws. The
                            // whole page is then dropped and flipper child 3 is shown instead of a
                            // partial list.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonobject = response.getJSONObject(i);
                                structHospital objectStructHospital = new structHospital();
                                objectStructHospital.setHospitalGuid(jsonobject.getString("HsGid"));
                                objectStructHospital.setHospitalCaption(jsonobject.getString("HsCpt"));
                                objectStructHospital.setHospitalAddress(jsonobject.getString("HsAdrs"));
                                objectStructHospital.setHospitalImage(jsonobject.getString("HsPhto"));
                                tempStructHospital.add(objectStructHospital);
                            }
                            responseListener.onResponse(tempStructHospital);
                        } catch (JSONException e) {
                            viewFlipper.setDisplayedChild(3);
                            loader.setVisibility(View.GONE);
                            loading = false;
                        }
                    }, (VolleyError error) -> {
                // Volley errors, including timeouts after the retries, show flipper child 2, the
                // same child used when offline.
                if (generation != requestGeneration) return;
                viewFlipper.setDisplayedChild(2);
                loader.setVisibility(View.GONE);
                loading = false;
            });
            // Each attempt times out after 30000 ms (30 s), with Volley's default retries and
            // backoff.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestManager.getRequestQueue().add(jsonObjectRequest);
        }
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing unless the host activity implements OnFragmentInteractionListener, which
        // onAttach checks.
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
        // Drops the host reference so the detached activity is no longer called.
        mListener = null;
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * The order matters here. Bumping the generation first makes any reply in flight ignored.
     * Clearing loading then lets the next loadData send at once instead of waiting for that old
     * reply.
     */
    public void resetList() {
        requestGeneration++;
        loading = false;
        if(adapter!=null) {
            adapter.clear();
        }
        adapter.notifyDataSetChanged();
        // Removes all scroll listeners and attaches a new LazyLoaderRecycler on the same layout
        // manager for the emptied list.
        ryView.clearOnScrollListeners();
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                InternetCheck();
            }
        });
    }

    /**
     * The request code passed to startActivityForResult and matched in onActivityResult.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 0x106;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT:
                // Only a successful result with data is used. The first recognized phrase is put
                // in the search view and submitted, which runs onQueryTextSubmit and so starts a
                // new search.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchView.setQuery(result.get(0),true);
                }
        }
    }
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for Persian free-form recognition. If no activity can handle the intent, the tap
        // does nothing.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "سلام، دنبال چه هستید؟");
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {

        }
    }
    public void initToolbar() {
        AppCompatTextView txtTitle = (AppCompatTextView) layout.findViewById(R.id.appComCaption);
        AppCompatImageButton btnBack = (AppCompatImageButton) layout.findViewById(R.id.btnBack);
        AppCompatImageButton imgLocation = (AppCompatImageButton) layout.findViewById(R.id.imgLocation);
        AppCompatImageButton btnSearchVoice = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonMic);
        btnSearchVoice.setOnClickListener(view -> startVoiceInput());
        searchView = (SearchView) layout.findViewById(R.id.searchView);
        AppCompatImageButton btnSearch = (AppCompatImageButton) layout.findViewById(R.id.AppCompatImageButtonSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches with the text currently typed, following the same path as submitting
                // from the keyboard.
                searchExpression = searchView.getQuery().toString();
                resetList();
                InternetCheck();
            }
        });
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        searchAutoComplete.setTextColor(Color.WHITE);

        SpinnerDataRow city;
        // A value of -1 means no province has been chosen, and the title then uses the first
        // CityList entry. Otherwise the id is used directly as an index into CityList.
        if (General.provinceSelectedId == -1) {
            city=General.CityList.get(0);
        } else {
            city=General.CityList.get(General.provinceSelectedId);
        }
        txtTitle.setText("بیمارستان های "+city.getDdlCaption());
        txtTitle.setOnClickListener(view -> {
            DialogPlus dialog = DialogPlus.newDialog(getContext())
                    .setContentHolder(new ViewHolder(R.layout.popup_province))
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(0,0,0,0)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .setGravity(Gravity.CENTER)
                    .create();
            RecyclerView ryProvince= (RecyclerView) dialog.getHolderView().findViewById(R.id.ryProvince);
            LinearLayoutManager lyManagerProvicne = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            // Choosing a province updates the shared General.provinceSelectedId, retitles the
            // screen, restarts the list for that province and closes the dialog.
            AdapterProvince adapterProvince = new AdapterProvince(getContext(), General.CityList, new IAdapterProvince() {
                @Override
                public void onItemClick(Object object) {
                    SpinnerDataRow province = (SpinnerDataRow) object;
                    General.provinceSelectedId =province.getDdlID();
                    txtTitle.setText("بیمارستان های "+province.getDdlCaption());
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
            // Pops this screen off the fragment back stack immediately.
            getFragmentManager().popBackStackImmediate();
        });
        imgLocation.setOnClickListener(v -> {

        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchExpression = query;
                resetList();
                InternetCheck();
                // Returning false lets SearchView run its default submit handling after the search
                // has started.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // The search button is shown only while the query contains text.
                if (newText.isEmpty() || newText.length() == 0) {
                    btnSearch.setVisibility(View.GONE);
                } else {
                    btnSearch.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        // Closing the search restores the title and back button, hides the mic and reloads the
        // full list with an empty search text.
        searchView.setOnCloseListener(() -> {
            btnBack.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.VISIBLE);
            btnSearchVoice.setVisibility(View.GONE);
            searchExpression = "";
            resetList();
            InternetCheck();
            return false;
        });
        // Opening the search hides the title and back button and shows the voice-input button.
        searchView.setOnSearchClickListener(view -> {
            btnBack.setVisibility(View.GONE);
            txtTitle.setVisibility(View.GONE);
            btnSearchVoice.setVisibility(View.VISIBLE);
        });
    }
}
