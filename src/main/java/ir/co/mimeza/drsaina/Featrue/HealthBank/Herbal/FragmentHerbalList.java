/*
 * Shows the herbal list of one group and pages it in from the server. newInstance stores the group
 * id in the arguments, and onCreate reads it back. onCreateView builds the list with
 * AdapterHerbal, whose row tap opens ActivityDetailHerbal. InternetCheck is the entry point for
 * loading: onResume and the scroll listener call it, and it either calls LoadData or shows the
 * offline view and a settings dialog. LoadData appends the next page and picks a ViewFlipper child
 * by outcome.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Herbal;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.struct.structHerbal;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequestArrayJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHerbalList extends Fragment {
    private RecyclerView listView;
    private String GroupId;
    private AdapterHerbal adapterHerbal;
    private ViewFlipper viewFlipper;
    private ProgressBar Loader;
    private ViewGroup layout;
    private LinearLayout lyInternetTry, lyServerTry;
    /**
     * Sent as the "search" parameter. Nothing in this class changes it, so every request sends an
     * empty search.
     */
    private String   keySearch = "";
    @Override
    public void onResume() {
        super.onResume();

        // The check means loading starts only once the view exists. Each resume requests the page
        // after the items already shown, not a fresh list from the start.
        if (adapterHerbal != null && listView != null) {
            InternetCheck();
        }
    }
    public static FragmentHerbalList newInstance(
            String GroupId
    ){
        FragmentHerbalList fragmentFirst = new FragmentHerbalList();
        // A null GroupId leaves the arguments unset, so onCreate leaves the field null.
        if (GroupId != null) {
            Bundle args = new Bundle();
            args.putString("GroupId", GroupId);
            fragmentFirst.setArguments(args);
        }
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("GroupId"))
        {
            this.GroupId = getArguments().getString("GroupId");
        }
    }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            // Defines the xml file for the fragment
            layout = (ViewGroup) inflater.inflate(
                    R.layout.fragment_herbal_list, container, false);
            // Reset so that InternetCheck looks the retry layouts up in this newly inflated layout
            // rather than keeping views from an earlier one.
            lyInternetTry = null;
            lyServerTry = null;
            listView = (RecyclerView) layout.findViewById(R.id.ryView);
            viewFlipper  = (ViewFlipper) layout.findViewById(R.id.viewFlipper);
            Loader = (ProgressBar) layout.findViewById(R.id.Loader);
            Loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);

            List<structHerbal> herbalList = new ArrayList<>();
            adapterHerbal = new AdapterHerbal(getContext(), herbalList
                    , object -> {
                // The tapped row's Gid and caption become the "id" and "caption" extras that
                // ActivityDetailHerbal reads.
                String id=  ((structHerbal)object).HerbalGId;
                String Caption=  ((structHerbal)object).caption;
                Intent intent = new Intent(getActivity(), ActivityDetailHerbal.class);
                Bundle bndlanimation =
                        ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter,
                                R.anim.fragment_slide_left_exit).toBundle();

                intent.putExtra("id",id);
                intent.putExtra("caption",Caption);
                startActivity(intent, bndlanimation);
            });

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            listView.setAdapter(adapterHerbal);
            listView.setLayoutManager(linearLayoutManager);
            listView.addOnScrollListener(new LazyLoaderRecycler(linearLayoutManager) {
                @Override
                public void loadMore(int visibleItemCount, int sumItemCount, int pastVisibleItems) {

                    // Requests for more rows from LazyLoaderRecycler go through InternetCheck, so
                    // they get the same connectivity check as the first load.
                    InternetCheck();
                }
            });
            return layout;
        }
    public  void InternetCheck(){

        // The retry layouts are looked up once per inflated layout and get their listeners then.
        // This needs layout to be inflated, so it must not run before onCreateView.
        if (lyInternetTry == null) {

            lyInternetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(v -> InternetCheck());
        }
        if (lyServerTry == null) {

            lyServerTry = (LinearLayout) layout.findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(v -> InternetCheck());
        }

        // A status of 0 is treated as no connection; any other value goes on to load.
        if (HellperNetwork.readNetworkStatus(getContext()) != 0) {

            lyInternetTry.setVisibility(View.GONE);
            LoadData();
        } else {
            // Child 2 is also shown when a request fails, so being offline and a failed request
            // share that view.
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);


            // A new dialog is built on every failed check, so each offline retry shows another
            // one.
            final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(v -> SettingsScreen.showNetworkSettingScreen(getActivity()));
            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            // Opens the system Wi-Fi settings through the platform's action string.
            btn_wifi.setOnClickListener(v -> startActivity(new Intent("android.settings.WIFI_SETTINGS")));

            dialog.show();

        }
    }
    /**
     * Requests up to 1000 items starting after those already in the adapter. For example, with 40
     * rows shown, skip is 40 and the reply is appended as rows 41 onward.
     */
    public  void LoadData (){
        Loader.setVisibility(View.VISIBLE);
        String url = "http://www.herbalportal.example/Modules/HealthDatabase/Mobile/GetHerbalsList.aspx";
        Map<String, String> params = new HashMap<>();
        int skip = 0;
        if (adapterHerbal != null) {
            skip = adapterHerbal.getItemCount();
        }

        params.put("take", "1000");
        params.put("skip", String.valueOf(skip));
        params.put("tid", GroupId);
        params.put("search", keySearch);

        // Parsed items are collected here and added in one call, so a JSONException partway
        // through the array adds none of them.
        final List<structHerbal> herbalArrayList = new ArrayList<>();

        SendAnnounRequestArrayJson jsObjRequest = new SendAnnounRequestArrayJson(Request.Method.POST, params, url
                , response -> {

            try {

                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonobject = response.getJSONObject(i);
                    structHerbal herbal = new structHerbal();
                    // Each object must carry "Lead", "C", "Img" and "Gid"; a missing one throws
                    // and ends the loop.
                    herbal.summary = jsonobject.getString("Lead");
                    herbal.caption = jsonobject.getString("C");
                    herbal.imageAddress = jsonobject.getString("Img");
                    herbal.HerbalGId = jsonobject.getString("Gid");
                    herbalArrayList.add(herbal);
                }
                adapterHerbal.AddOder(herbalArrayList);
                adapterHerbal.notifyDataSetChanged();
                // Child 1 is chosen only when the whole list is still empty. An empty later page
                // keeps the list on child 0.
                if (adapterHerbal.getItemCount() == 0) {
                    viewFlipper.setDisplayedChild(1);
                } else {
                    viewFlipper.setDisplayedChild(0);
                }
                Loader.setVisibility(View.GONE);
            } catch (JSONException e) {
                // A reply that does not have the expected shape shows child 3 and hides the
                // spinner.
                viewFlipper.setDisplayedChild(3);
                Loader.setVisibility(View.GONE);
            }

        }, error -> {
            // Volley errors, including a timeout after the retries, show child 2.
            viewFlipper.setDisplayedChild(2);
            Loader.setVisibility(View.GONE);
        });
        // 60000 ms initial timeout, ten times the detail screen's, with Volley's default retries
        // and backoff.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(jsObjRequest);
    }
    }
