/*
 * Shows a searchable, paged list of laboratories for the selected province, fetched by POST and
 * shown in a RecyclerView. onCreateView inflates the layout, and onViewCreated then wires the
 * toolbar, adapter and scroll listener before scheduling the first load. Every reload goes through
 * resetList and then InternetCheck, which calls loadData only when the network status is non-zero.
 * The loading flag, together with cancelling requests tagged with this fragment, keeps pages from
 * overlapping. Search text, voice results and province choice all feed into that same
 * reset-and-load path.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Laboratory;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

public class FragmentLaboratory extends BaseFragment {

    //region Override Methods
    @Override
    public boolean onBackPressed() {
        return true;
    }
    //endregion


    //region Private Elements Struct
    private LinearLayoutManager lyManager;
    /**
     * Root of the inflated layout, set in onCreateView; every findViewById here goes through it,
     * so onViewCreated and the methods it triggers depend on onCreateView having run first.
     */
    ViewGroup layout;
    private RecyclerView ryView;
    SearchView searchView;
    private ProgressBar loader;
    private AdapterLaboratory adapter;
    /**
     * Sent to the server as "se"; it starts empty, is set on search submit or the search button,
     * and is cleared when the search view closes.
     */
    private String searchExpression = "";
    /**
     * Set when a request is sent and cleared by each callback and by resetList, so scroll events
     * arriving mid-request do not fire a second page.
     */
    private boolean loading = false;
    /**
     * Child 0 holds the list, 1 is shown when no rows exist, 2 on no network or a request error,
     * and 3 when the JSON cannot be parsed.
     */
    private ViewFlipper viewFlipper;
    private LinearLayout lyInternetTry;
    private LinearLayout lyServerTry;
    private LinearLayout LinearLayout_internetTry;
    private OnFragmentInteractionListener mListener;

    /**
     * Appends a page and picks the flipper child from the total row count, not the page size; for
     * example, 20 rows followed by an empty page leaves a count of 20, so the list stays visible.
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
    interface ResponseListener {
        void onResponse(ArrayList<structHospital> responseItems);
    }
    //endregion


    public FragmentLaboratory() {
        // Required empty public constructor
    }


    public static FragmentLaboratory newInstance(String param1, String param2) {
        FragmentLaboratory fragment = new FragmentLaboratory();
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


        ryView = (RecyclerView) layout.findViewById(R.id.recyclerViewHospital);

        loader = (ProgressBar) layout.findViewById(R.id.Loader);
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);

        viewFlipper = (ViewFlipper) layout.findViewById(R.id.viewFlipper);

        // The adapter starts empty; rows arrive only through responseListener.
        ArrayList<structHospital> structHospital = new ArrayList<>();
        // A tapped row opens the detail screen, passing the guid, caption and image as extras.
        adapter = new AdapterLaboratory(getContext(), structHospital, new IAdapterLaboratory() {
            @Override
            public void onRowClick(Object object) {
                structHospital _object = (structHospital) object;
                Intent intent = new Intent(getActivity(), ActivityDetailLaboratory.class);
                intent.putExtra("guid", _object.getHospitalGuid());
                intent.putExtra("caption", _object.getHospitalCaption());
                intent.putExtra("image", _object.getHospitalImage());
                startActivity(intent);
            }
        });
        ryView.setAdapter(adapter);
        ryView.setHasFixedSize(true);
        lyManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ryView.setLayoutManager(lyManager);
        // Scrolling goes through InternetCheck rather than straight to loadData, so each further
        // page re-checks connectivity first.
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                InternetCheck();
            }
        });


        // The first load runs 250 ms later on this thread's handler; resetList cancels any request
        // still tagged with this fragment and empties the adapter before InternetCheck runs.
        Handler handler = new Handler();
        Runnable runnable = () -> {
            resetList();
            InternetCheck();
        };
        handler.postDelayed(runnable, 250);


        // Fonts are applied to the whole view tree after all views are configured.
        HellperUI.ChangFonts(layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_laboratory_v2, container, false);
        return layout;
    }


    /**
     * The retry panels are looked up and given click listeners only on the first call, thanks to
     * the null checks; both panels call this method again. When offline, each call builds and
     * shows a new dialog offering mobile-data and Wi-Fi settings.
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
        // Any non-zero status is treated as connected; only 0 leads to the offline branch.
        if (HellperNetwork.readNetworkStatus(getContext()) != 0) {
            lyInternetTry.setVisibility(View.GONE);
            loadData();
        } else {
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);
            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected)).setGravity(Gravity.CENTER).create();
            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(v -> {
                SettingsScreen.showNetworkSettingScreen(getActivity());
            });
            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v -> {
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            });

            dialog.show();
        }
    }


    /**
     * Paging is offset based, with take fixed at 20 and skip equal to the rows already shown. For
     * example, with 40 rows loaded the next request sends skip 40, take 20. The loading flag is
     * reset in the response, parse-failure and error callbacks, and by resetList.
     */
    public void loadData() {

        if (!loading) {
            loading = true;
            int skip = 0;
            if (adapter != null) {
                skip = adapter.getItemCount();
            }
            // The spinner stays visible until one of the three callbacks below hides it.
            loader.setVisibility(View.VISIBLE);

            // Post params to be sent to the server
            String url = "https://www.healthportal.example/Modules/HealthDatabase/Mobile/GetLaboratoriesList.aspx";
            Map<String, String> params = new HashMap<String, String>();
            // The province id is sent as is, including -1 when none has been chosen.
            params.put("pi", String.valueOf(General.provinceSelectedId));
            params.put("se", searchExpression);
            params.put("take", "20");
            params.put("skip", "" + skip);


            // The response is a JSON array; each element maps LGid, LCpt, LAdrs and LPhto to the
            // guid, caption, address and image. If any key is missing, a JSONException discards
            // the whole page and shows child 3.
            SendAnnounRequestArrayJson jsonObjectRequest = new SendAnnounRequestArrayJson(Request.Method.POST, params, url,
                    response -> {
                        ArrayList<structHospital> tempStructHospital = new ArrayList<>();
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonobject = response.getJSONObject(i);
                                structHospital objectStructHospital = new structHospital();
                                objectStructHospital.setHospitalGuid(jsonobject.getString("LGid"));
                                objectStructHospital.setHospitalCaption(jsonobject.getString("LCpt"));
                                objectStructHospital.setHospitalAddress(jsonobject.getString("LAdrs"));
                                objectStructHospital.setHospitalImage(jsonobject.getString("LPhto"));
                                tempStructHospital.add(objectStructHospital);
                            }
                            // Display result, parse Json
                            responseListener.onResponse(tempStructHospital);
                        } catch (JSONException e) {
                            viewFlipper.setDisplayedChild(3);
                            loader.setVisibility(View.GONE);
                            loading = false;
                        }
                    },
                    error -> {
                        // A network or server error shows the same child as the offline case and
                        // frees the flag so a retry can load.
                        viewFlipper.setDisplayedChild(2);
                        loader.setVisibility(View.GONE);
                        loading = false;
                    }
            );
            // Volley's DefaultRetryPolicy gives a 30 s timeout and one retry; with a backoff
            // multiplier of 1, the retry's timeout grows by 30000 × 1 to 60 s.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000, 1, 1));
            // Tagging with this fragment lets resetList cancel only this screen's requests.
            jsonObjectRequest.setTag(this);
            RequestManager.getRequestQueue().add(jsonObjectRequest);

        }
    }


    /**
     * Forwards the uri to the host activity, but only when onAttach found that the host implements
     * the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and onButtonPressed
        // then does nothing.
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
     * Returns the list to its first page: cancelled Volley requests deliver no callbacks, so the
     * flag is cleared here. Clearing the adapter resets skip to 0, and a new LazyLoaderRecycler
     * replaces the old listener so any scroll state the old one kept is dropped.
     */
    public void resetList() {
        RequestManager.getRequestQueue().cancelAll(this);
        loading = false;
        if (adapter != null) {
            adapter.clear();
        }
        adapter.notifyDataSetChanged();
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
            // 262 is the request code used by startVoiceInput.
            case 262: {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first recognition result is submitted with submit=true, which runs
                    // onQueryTextSubmit and starts a new search.
                    searchView.setQuery(result.get(0), true);
                }
                break;
            }
        }
    }

    /**
     * Asks for free-form speech recognition in the "fa" language with a prompt; if no recognizer
     * activity exists, the exception is swallowed and nothing happens.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "سلام، دنبال چه هستید؟");
        try {
            startActivityForResult(intent, 262);
        } catch (ActivityNotFoundException e) {
            // No speech recognizer available; ignore
        }
    }


    /**
     * Binds the toolbar, search view and province picker; onViewCreated calls it before anything
     * else, and it reads General.CityList and General.provinceSelectedId to set the title.
     */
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
                searchExpression = searchView.getQuery().toString();
                resetList();
                InternetCheck();
            }
        });

        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        searchAutoComplete.setTextColor(Color.WHITE);

        SpinnerDataRow city;
        // -1 falls back to the first city. Otherwise the id is used as a list index, so for
        // example id 3 reads CityList.get(3); ids must match list positions.
        if (General.provinceSelectedId == -1) {
            city = General.CityList.get(0);
        } else {
            city = General.CityList.get(General.provinceSelectedId);
        }
        txtTitle.setText("آزمایشگاه های " + city.getDdlCaption());
        // Tapping the title opens a province picker. A choice stores its id globally, renames the
        // title, reloads from the first page and closes the dialog.
        txtTitle.setOnClickListener(view -> {

            DialogPlus dialog = DialogPlus.newDialog(getContext())
                    .setContentHolder(new ViewHolder(R.layout.popup_province)).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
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
                    // This global id is what loadData sends as "pi" and what the title lookup
                    // above uses as an index.
                    General.provinceSelectedId = province.getDdlID();
                    txtTitle.setText("آزمایشگاه های " + province.getDdlCaption());
                    resetList();
                    InternetCheck();
                    dialog.dismiss();
                }
            });
            ryProvince.setLayoutManager(lyManagerProvicne);
            ryProvince.setAdapter(adapterProvince);

            dialog.show();
        });
        // Pops this fragment off the back stack right away.
        btnBack.setOnClickListener(view -> {
            getFragmentManager().popBackStackImmediate();
        });
        imgLocation.setOnClickListener(v -> {

        });
        // A submitted query replaces searchExpression and reloads from the first page; returning
        // false leaves the SearchView's default submit handling in place.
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
                // The search button is shown only while there is text to search for.
                if (newText.isEmpty() || newText.length() == 0) {
                    btnSearch.setVisibility(View.GONE);
                } else {
                    btnSearch.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        // Closing the search restores the title and back button, hides the mic, clears the search
        // and reloads. Returning false lets the SearchView also run its default close behaviour.
        searchView.setOnCloseListener(() -> {
            btnBack.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.VISIBLE);
            btnSearchVoice.setVisibility(View.GONE);
            searchExpression = "";
            resetList();
            InternetCheck();
            return false;
        });

        // Opening the search hides the title and back button and shows the mic, the reverse of the
        // close listener.
        searchView.setOnSearchClickListener(view -> {
            btnBack.setVisibility(View.GONE);
            txtTitle.setVisibility(View.GONE);
            btnSearchVoice.setVisibility(View.VISIBLE);
        });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
