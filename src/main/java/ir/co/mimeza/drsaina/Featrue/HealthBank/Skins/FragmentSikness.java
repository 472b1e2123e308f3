/*
 * Shows a searchable list of sicknesses, loaded page by page from a server by POST, with voice
 * search and separate screens for empty, offline and failed loads. onViewCreated sets up the
 * toolbar, the RecyclerView and its adapter, then after a short delay clears the list and calls
 * InternetCheck. InternetCheck either calls loadData for the next page or shows the offline view
 * and a settings dialog. loadData asks for 20 items after those the adapter already holds and
 * passes them to responseListener, which appends them. Every change to searchkey restarts from an
 * empty list, and the loading flag and pendingRequest let only one request run at a time.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Skins;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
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
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.ActivityWebview;
import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationDoctorProfile;
import ir.co.mimeza.drsaina.ModelJson.Sickness;
import ir.co.mimeza.drsaina.ModelJson.SicknessDoctor;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequestArrayJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSikness extends BaseFragment {

    private ViewFlipper viewFlipper;
    private ViewGroup layout;
    private LinearLayoutManager lyManager;
    private LinearLayout lyInternetTry;
    private LinearLayout lyServerTry;
    private AdapterSkiness adapter;
    private RecyclerView ryView;
    private ProgressBar loader;
    private String searchkey = "";
    SearchView searchView;


    @Override
    public boolean onBackPressed() {
        return true;
    }

    public static FragmentSikness newInstance() {
        FragmentSikness fragment = new FragmentSikness();
        return fragment;
    }

    public FragmentSikness() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Matches the request code passed to startActivityForResult in startVoiceInput.
            case 262: {
                if (resultCode == Activity.RESULT_OK && null != data) {

                    ArrayList<String> result = data.getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognition result is used. Passing true submits the query,
                    // so onQueryTextSubmit runs the search just as a typed search would.
                    searchView.setQuery(result.get(0), true);

                }
                break;
            }

        }
    }

    private void startVoiceInput() {

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "\u0633\u0644\u0627\u0645\u060c \u062f\u0646\u0628\u0627\u0644 \u0686\u0647 \u0647\u0633\u062a\u06cc\u062f\u061f");

        // If no activity can handle speech recognition, the exception is caught and the tap does
        // nothing.
        try {
            startActivityForResult(intent, 262);
        } catch (ActivityNotFoundException a) {

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on layout, which onCreateView sets before this callback runs; it also assigns
        // searchView, which the search handlers read later.
        initToolbar();
        viewFlipper = layout.findViewById(R.id.viewFlipper);
        loader = layout.findViewById(R.id.Loader);
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);
        lyManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        ryView = layout.findViewById(R.id.rySikness);
        ryView.setLayoutManager(lyManager);
        // The adapter starts empty; rows arrive only through AddOder in responseListener.
        final ArrayList<Sickness> SiknessObjects = new ArrayList<>();
        adapter = new AdapterSkiness(getContext(), SiknessObjects, new IAdapterSkiness() {
            @Override
            public void onItemClickSkiness(Object object) {
                Sickness sickness = (Sickness) object;
                // The page address is built from the sickness's SGid and opened in ActivityWebview
                // through the "url" extra.
                String url = "https://www.drsaina.ir/cn-sk-" + sickness.getSGid() + "/";
                Intent intent = new Intent(getActivity(), ActivityWebview.class);
                intent.putExtra("url", url);
                startActivity(intent);

            }

            @Override
            public void onItemClickDoctor(Object object) {
                final SicknessDoctor doctor = (SicknessDoctor) object;
                Intent intent = new Intent(getActivity(), ActivityConsultationDoctorProfile.class);
                // Both branches put the same extras; only API 16 and above add the slide animation
                // bundle. The doctor's SDGid is turned into a String by concatenating it with "".
                if (Build.VERSION.SDK_INT >= 16) {
                    Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                    intent.putExtra("doctorGid", "" + doctor.getSDGid());
                    intent.putExtra("doctorName", doctor.getSDName());
                    startActivity(intent, bndlanimation);

                } else {
                    intent.putExtra("doctorGid", "" + doctor.getSDGid());
                    intent.putExtra("doctorName", doctor.getSDName());
                    startActivity(intent);
                }
            }
        });
        ryView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        ryView.setLayoutManager(lyManager);
        // Each loadMore call goes through InternetCheck. Duplicate page loads during one request
        // are stopped by the loading flag in loadData.
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int current_page, int currentItems, int totallItems) {
                InternetCheck();
            }
        });
        // The 250 ms delay postpones the first load. resetList then replaces the scroll listener
        // added above with a new one for the emptied list.
        Handler handler = new Handler();
        Runnable runnable = () -> {
            resetList();
            InternetCheck();
        };
        handler.postDelayed(runnable, 250);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout must be set here, since onViewCreated, initToolbar and InternetCheck all look up
        // views through it.
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_sikness, container, false);
        return layout;
    }

    /**
     * On the first call it looks up the two retry views and makes a tap on either run this method
     * again. A network status of 0 from readNetworkStatus is handled as offline.
     */
    public void InternetCheck() {

        if (lyInternetTry == null) {
            lyInternetTry = layout.findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(v -> InternetCheck());
        }
        if (lyServerTry == null) {
            lyServerTry = layout.findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(v -> InternetCheck());
        }
        if (HellperNetwork.readNetworkStatus(getContext()) != 0) {
            lyInternetTry.setVisibility(View.GONE);
            loadData();
        } else {
            // When offline, it shows flipper child 2 and the retry view, and builds and shows a
            // new dialog whose buttons open the mobile network or Wi-Fi settings.
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);
            DialogPlus dialog =
                    DialogPlus.newDialog(getActivity())
                            .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                            .setGravity(Gravity.CENTER)
                            .create();
            View dView = dialog.getHolderView();
            Button btn_mobile = dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(v -> {
                SettingsScreen.showNetworkSettingScreen(getActivity());
            });
            Button btn_wifi = dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v -> {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

            });
            dialog.show();
        }

    }

    /**
     * It cancels any request in flight and clears loading, so the next loadData is not blocked by
     * a reply that will never arrive. It then empties the adapter so the next request uses skip 0.
     * The adapter must already exist, because notifyDataSetChanged is called outside the null
     * check.
     */
    public void resetList() {
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
            loading = false;
        }
        if (adapter != null) {
            adapter.clear();
        }
        adapter.notifyDataSetChanged();
        ryView.clearOnScrollListeners();
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int current_page, int currentItems, int totallItems) {
                InternetCheck();
            }
        });
    }

    /**
     * This flag is set when a request starts. It is cleared on success, on a parse failure, on a
     * network error, or when resetList cancels the request.
     */
    private boolean loading = false;
    /**
     * Holds the last request sent so resetList can cancel it.
     */
    private SendAnnounRequestArrayJson pendingRequest;

    public void loadData() {
        if (!loading) {
            loading = true;
            viewFlipper.setDisplayedChild(0);
            // The offset equals the number of items already shown. The first page sends skip 0
            // with take 20, and after one full page the next request sends skip 20.
            int skip = 0;
            if (adapter != null) {
                skip = adapter.getItemCount();
            }
            loader.setVisibility(View.VISIBLE);
            String url = "https://www.drsaina.ir/Modules/HealthDatabase/Mobile/GetSicknessList.aspx";

            Map<String, String> params = new HashMap<>();
            params.put("se", searchkey);
            params.put("tp", "spec");
            params.put("typeid", "-1");
            params.put("sid", "-1");
            params.put("take", "20");
            params.put("skip", skip + "");
            // The reply is a JSON array. Each element is turned back into a string and mapped to a
            // Sickness by Gson.
            SendAnnounRequestArrayJson jsonObjectRequest = new SendAnnounRequestArrayJson(Request.Method.POST, params, url, response -> {

                ArrayList<Sickness> sicknesses = new ArrayList<>();
                try {

                    Gson gson = new Gson();
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonobject = response.getJSONObject(i);
                        Sickness sickness = gson.fromJson(String.valueOf(jsonobject), Sickness.class);
                        sicknesses.add(sickness);
                    }
                    responseListener.onResponse(sicknesses);

                } catch (JSONException e) {
                    viewFlipper.setDisplayedChild(3);
                    loader.setVisibility(View.GONE);

                }
                loading = false;

            }, error -> {
                loading = false;
                viewFlipper.setDisplayedChild(2);
                loader.setVisibility(View.GONE);

            });
            // Uses a 30-second timeout, one retry and a backoff multiplier of 1, so the timeout
            // does not grow on the retry.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));

            pendingRequest = jsonObjectRequest;
            RequestManager.getRequestQueue().add(jsonObjectRequest);

        }
    }

    boolean isFetchData = false;

    /**
     * Appends the page and hides the loader. Flipper child 1 is shown only when the adapter is
     * still empty after the append, which means the first page came back empty. An empty later
     * page leaves the current list in place.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<Sickness> responceItems) {
            adapter.AddOder(responceItems);
            adapter.notifyDataSetChanged();
            loader.setVisibility(View.GONE);
            isFetchData = false;
            if (adapter.getItemCount() == 0) {
                viewFlipper.setDisplayedChild(1);
            }
        }
    };

    private interface ResponseListener {
        void onResponse(ArrayList<Sickness> items);
    }

    public void initToolbar() {
        AppCompatTextView txtTitle = layout.findViewById(R.id.txtTitle);
        AppCompatImageButton btnBack = layout.findViewById(R.id.btnBack);
        AppCompatImageButton btnSearch = layout.findViewById(R.id.AppCompatImageButtonSearch);
        // searchView is assigned further down, but this lambda reads it only when clicked, after
        // initToolbar has finished.
        btnSearch.setOnClickListener(view -> {
            searchkey = searchView.getQuery().toString();
            resetList();
            InternetCheck();
        });
        AppCompatImageButton btnSearchVoice = layout.findViewById(R.id.AppCompatImageButtonMic);
        btnSearchVoice.setOnClickListener(view -> startVoiceInput());
        searchView = layout.findViewById(R.id.searchView);
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        searchAutoComplete.setTextColor(Color.WHITE);
        // Pops this fragment's back stack entry at once instead of scheduling it.
        btnBack.setOnClickListener(view -> getFragmentManager().popBackStackImmediate());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // A submitted query replaces searchkey and reloads from the first page. Returning
                // false leaves the SearchView's default submit handling in place.
                searchkey = query;
                resetList();
                InternetCheck();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // The search button is shown only while the query has text.
                if (newText.isEmpty() || newText.length() == 0) {
                    btnSearch.setVisibility(View.GONE);
                } else {
                    btnSearch.setVisibility(View.VISIBLE);
                }
                return true;
            }

        });
        // Closing the search restores the title and back button, hides the mic, and reloads the
        // list without a search key. Returning false lets the SearchView close normally.
        searchView.setOnCloseListener(() -> {
            txtTitle.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            btnSearchVoice.setVisibility(View.GONE);
            searchkey = "";
            resetList();
            InternetCheck();
            return false;
        });
        // Opening the search hides the title and back button and shows the mic button.
        searchView.setOnSearchClickListener(view -> {
            btnBack.setVisibility(View.GONE);
            btnSearchVoice.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.GONE);
        });
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
