/*
 * Shows a paged, searchable list of imaging centers for the province held in
 * General.provinceSelectedId, fetched 20 rows at a time by POST into a RecyclerView. onViewCreated
 * wires the adapter and a scroll listener, then after 250 ms calls resetList and InternetCheck.
 * InternetCheck either calls loadData or shows the offline view and a settings dialog. loadData
 * sends the adapter's item count as the offset, parses the JSON array into structHospital rows and
 * hands them to responseListener, which picks the ViewFlipper child. Search, voice input, the
 * province picker and closing search each change the query inputs, then call resetList and
 * InternetCheck to start again from the first page.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Imaging;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.adapter.AdapterProvince;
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

public class FragmentImaging extends BaseFragment {

    private LinearLayout LinearLayout_internetTry;
    private ViewGroup layout;
    private RecyclerView ryView;
    private AdapterImaging adapter;
    private LinearLayoutManager lyManager;
    /**
     * Sent as the "se" parameter on every page request; it starts empty and is cleared again when
     * the search view closes.
     */
    private String searchExpression = "";
    private ProgressBar loader;
    private OnFragmentInteractionListener mListener;
    private boolean loading = false;
    /**
     * Holds the last queued request so resetList can cancel it; Volley does not deliver a
     * cancelled request's response, so a page meant for an old query is not added to the new list.
     */
    private SendAnnounRequestArrayJson currentRequest;
    /**
     * Looked up lazily on the first InternetCheck call rather than in onViewCreated.
     */
    private LinearLayout lyInternetTry, lyServerTry;
    private ViewFlipper viewFlipper;
    /**
     * Assigned in initToolbar; onActivityResult writes the voice result into it, so it must run
     * after onViewCreated.
     */
    SearchView searchView;

    public FragmentImaging() {

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Both arguments are ignored and no arguments bundle is set, so this is the same as the
     * no-argument constructor.
     */
    public static FragmentImaging newInstance(String param1, String param2) {
        FragmentImaging fragment = new FragmentImaging();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // layout is assigned by onCreateView, which runs before onViewCreated, so the lookups here
        // find the inflated views.
        ryView = (RecyclerView) layout.findViewById(R.id.recyclerViewHospital);
        // Runs before the first load, since it sets the title from General.CityList and wires the
        // search controls that later feed searchExpression.
        initToolbar();
        loader = (ProgressBar) layout.findViewById(R.id.Loader);// find loader Layout
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), android.graphics.PorterDuff.Mode.SRC_ATOP);
        viewFlipper = (ViewFlipper) layout.findViewById(R.id.viewFlipper);
        // set Adapter And linear Layout manager
        ArrayList<structHospital> structHospital = new ArrayList<>();
        // A row tap starts ActivityDetailImaging with the row's guid, caption and image as intent
        // extras.
        adapter = new AdapterImaging(getContext(), structHospital, new IAdapterImaging() {
            @Override
            public void onRowClick(Object object) {
                structHospital structHospital = (structHospital) object;
                Intent intent = new Intent(getActivity(), ActivityDetailImaging.class);
                intent.putExtra("guid", structHospital.getHospitalGuid());
                intent.putExtra("caption", structHospital.getHospitalCaption());
                intent.putExtra("image", structHospital.getHospitalImage());
                startActivity(intent);
            }
        });
        ryView.setAdapter(adapter);
        ryView.setHasFixedSize(true);
        lyManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ryView.setLayoutManager(lyManager);
        // Each loadMore goes through InternetCheck rather than straight to loadData, so
        // connectivity is checked again before every further page; the loading flag drops repeated
        // triggers.
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                InternetCheck();
            }
        });
        // The first load is posted to this thread's Looper 250 ms later; resetList runs first so
        // the list starts empty with a new scroll listener.
        Handler handler = new Handler();
        Runnable runnable = () -> {
            resetList();
            InternetCheck();
        };
        handler.postDelayed(runnable, 250);

        HellperUI.ChangFonts(layout);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the fragment layout
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_imaging_v2, container, false);
        return layout;
    }

    /**
     * Every retry view tap calls this method again, so a user can retry from the offline or
     * server-error view without reloading the fragment.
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

        // status 0 means no connection
        if (HellperNetwork.readNetworkStatus(getContext()) != 0) {
            lyInternetTry.setVisibility(View.GONE);
            loadData();
        } else {
            // Child 2 is the same child the request error listener shows.
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);

            // A new dialog is built and shown on each call made while offline, including calls
            // from scroll triggers.
            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();

            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(v -> {
                // The mobile button opens the mobile network settings through SettingsScreen; the
                // Wi-Fi button opens the system Wi-Fi settings screen.
                SettingsScreen.showNetworkSettingScreen(getActivity());
            });

            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v -> {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            });
            dialog.show();
        }
    }

    /**
     * The loading flag lets only one page request run at a time; extra scroll triggers are dropped
     * until a response, an error or resetList clears it.
     */
    public void loadData() {
        if (!loading) {
            loading = true;
            // The offset equals the rows already shown, so with 20 rows listed the request asks
            // for skip=20, take=20, which gives rows 21 to 40.
            int skip = 0;
            if (adapter != null)
                skip = adapter.getItemCount();
            loader.setVisibility(View.VISIBLE);
            String url = "http://www.health-portal.example/Modules/HealthDatabase/Mobile/GetImagingCenterList.aspx";
            Map<String, String> params = new HashMap<String, String>();
            // The province id is sent as is, including -1, which initToolbar treats as no province
            // chosen.
            params.put("pi", String.valueOf(General.provinceSelectedId));
            params.put("se", searchExpression);
            params.put("take", "20");
            params.put("skip", skip + "");
            SendAnnounRequestArrayJson jsonObjectRequest = new SendAnnounRequestArrayJson(Request.Method.POST,
                    params,
                    url,
                    new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {
                            ArrayList<structHospital> tempStructHospital = new ArrayList<>();
                            JSONObject jsonobject;
                            try {
                                // Every row needs all four keys; a missing key throws
                                // JSONException, and the whole page is dropped and the catch block
                                // runs.
                                for (int i = 0; i < response.length(); i++) {
                                    jsonobject = response.getJSONObject(i);
                                    structHospital objectStructHospital = new structHospital();
                                    objectStructHospital.setHospitalGuid(jsonobject.getString("IMGid"));
                                    objectStructHospital.setHospitalCaption(jsonobject.getString("IMCpt"));
                                    objectStructHospital.setHospitalAddress(jsonobject.getString("IMAdrs"));
                                    objectStructHospital.setHospitalImage(jsonobject.getString("IMPhto"));
                                    tempStructHospital.add(objectStructHospital);
                                }
                                // The parsed rows pass through responseListener, which updates the
                                // list and clears the loading flag.
                                responseListener.onResponse(tempStructHospital);
                            } catch (JSONException e) {
                                // A parse failure shows child 3, separate from the child 2 shown
                                // on a network or server error, and clears loading so a later
                                // scroll can retry.
                                viewFlipper.setDisplayedChild(3);
                                loader.setVisibility(View.GONE);
                                loading = false;
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            viewFlipper.setDisplayedChild(2);
                            loader.setVisibility(View.GONE);
                            loading = false;
                        }
                    }
            );
            // Each attempt may take up to 30 seconds, with Volley's default retry count and
            // backoff multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            currentRequest = jsonObjectRequest;
            RequestManager.getRequestQueue().add(jsonObjectRequest);
        }
    }


    /**
     * Picks the displayed child from the adapter's total count after the new rows are passed in.
     * An empty first page shows child 1. An empty later page leaves child 0 because earlier rows
     * still count.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structHospital> responseItems) {
            adapter.AddOder(responseItems);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0)
                viewFlipper.setDisplayedChild(1);
            else
                viewFlipper.setDisplayedChild(0);
            loader.setVisibility(View.GONE);
            loading = false;
        }
    };

    interface ResponseListener {
        void onResponse(ArrayList<structHospital> responseItems);
    }

    /**
     * Forwards to the host only when onAttach found that it implements
     * OnFragmentInteractionListener; otherwise the call does nothing.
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
        // Cleared so the fragment keeps no reference to a detached host.
        mListener = null;
    }

    /**
     * Clears the rows, cancels any in-flight request and replaces all scroll listeners with a new
     * LazyLoaderRecycler on the same layout manager. Callers then call InternetCheck to fetch page
     * one.
     */
    public void resetList() {
        if (adapter != null)
            adapter.clear();
        adapter.notifyDataSetChanged();
        if (currentRequest != null)
            currentRequest.cancel();
        // Cleared here because a cancelled request's listeners never run, so they cannot reset the
        // flag.
        loading = false;
        ryView.clearOnScrollListeners();
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // load the next page when the list end is reached
                InternetCheck();
            }
        });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 262 is the request code startVoiceInput uses. The first recognition result is set as
            // the query with submit true, which runs onQueryTextSubmit and reloads the list.
            case 262:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchView.setQuery(result.get(0), true);
                }
                break;
        }
    }


    /**
     * Requests free-form recognition in the "fa" language with a prompt string shown by the
     * recognizer.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "سلام، دنبال چه هستید؟");
        try {
            // On a device with no recognizer the exception is caught and the mic button does
            // nothing.
            startActivityForResult(intent, 262);
        } catch (ActivityNotFoundException a) {
            // no speech recognizer available on this device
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
        btnSearch.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the text typed so far, with the same reset-and-reload steps as a keyboard
                // submit.
                searchExpression = searchView.getQuery().toString();
                resetList();
                InternetCheck();
            }
        }));
        // Sets the search field's text and hint to white.
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        searchAutoComplete.setTextColor(Color.WHITE);

        SpinnerDataRow city;
        // A province id of -1 maps to CityList index 0. Any other id is used directly as a list
        // index, so an id of 3 reads CityList.get(3), and each id must be a valid position.
        if (General.provinceSelectedId == -1)
            city = General.CityList.get(0);
        else
            city = General.CityList.get(General.provinceSelectedId);
        txtTitle.setText("مراکز تصویربرداری " + city.getDdlCaption());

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
            LinearLayoutManager lyManagerProvicne = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            // The picked row's getDdlID becomes provinceSelectedId. It is sent as "pi" on the next
            // request and used as a CityList index the next time initToolbar runs.
            AdapterProvince adapterProvince = new AdapterProvince(getContext(), General.CityList, object -> {
                SpinnerDataRow province = (SpinnerDataRow) object;
                General.provinceSelectedId = province.getDdlID();
                txtTitle.setText("مراکز تصویربرداری " + province.getDdlCaption());
                resetList();
                InternetCheck();
                dialog.dismiss();
            });
            ryProvince.setLayoutManager(lyManagerProvicne);
            ryProvince.setAdapter(adapterProvince);
            dialog.show();

        });


        btnBack.setOnClickListener(view -> {
            // Pops the fragment back stack at once rather than scheduling the pop.
            getFragmentManager().popBackStackImmediate();
        });
        // The location button has an empty listener, so taps on it do nothing.
        imgLocation.setOnClickListener((View.OnClickListener) v -> {

        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                searchExpression = query;
                resetList();
                InternetCheck();
                // Returning false lets SearchView also run its default submit handling after the
                // reload starts.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Both checks test for empty text; the search button shows only while the query
                // has text.
                if (newText.isEmpty() || newText.length() == 0) {
                    btnSearch.setVisibility(View.GONE);
                } else {
                    btnSearch.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        // Closing the search restores the title and back button, hides the mic, clears the
        // expression and reloads the full list. Returning false lets SearchView run its default
        // close handling.
        searchView.setOnCloseListener((SearchView.OnCloseListener) () ->
        {
            btnBack.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.VISIBLE);
            btnSearchVoice.setVisibility(View.GONE);
            searchExpression = "";
            resetList();
            InternetCheck();
            return false;
        });

        // Opening the search view hides the title and back button and shows the mic button.
        searchView.setOnSearchClickListener((View.OnClickListener) view -> {
            btnBack.setVisibility(View.GONE);
            txtTitle.setVisibility(View.GONE);
            btnSearchVoice.setVisibility(View.VISIBLE);
        });
    }

}
