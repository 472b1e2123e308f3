/*
 * Shows the consultant list as an endlessly scrolling RecyclerView filled 15 items at a time from
 * a JSON endpoint. InternetCheck is the entry point for every load: it shows a retry panel and
 * settings dialog when offline, otherwise calls loadData. loadData builds the page URL from the
 * current item count, search text and category, and appends parsed doctors through
 * responseListenerDocter. A ViewFlipper switches between list, empty, offline and parse-error
 * views. The parent sets search text and category, then calls resetList before InternetCheck to
 * start over.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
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
import com.android.volley.toolbox.JsonArrayRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.network.GeneralUrl;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.struct.structDoctor;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentConsultationList extends Fragment {
    private OnFragmentInteractionListener mListener;
    private AdapterConsulationBooked adapter;
    private RecyclerView ryView;
    private LinearLayoutManager lyManager;
    private ViewGroup layout;
    private LinearLayout lyInternetTry;
    private LinearLayout lyServerTry;
    private ProgressBar loader;
    private ViewFlipper viewFlipper;
    /**
     * Sent URL-encoded in the [strsrch] slot; empty means no text filter.
     */
    private String searchExpression = "";
    /**
     * Stays -1 until the parent's filter dialog sets a category, and is sent as is in the [cid]
     * slot.
     */
    int currentCategoryId=-1;
    /**
     * Guards loadData so scroll events and retries cannot start a second page request while one is
     * pending.
     */
    private boolean loading = false;
    /**
     * Kept only so resetList can cancel a request still in flight.
     */
    private JsonArrayRequest pageRequest;

    public FragmentConsultationList() {}

    public static FragmentConsultationList newInstance() {
        FragmentConsultationList fragment = new FragmentConsultationList();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewFlipper = (ViewFlipper) layout.findViewById(R.id.viewFlipper);
        loader = (ProgressBar) layout.findViewById(R.id.Loader);
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);
        ryView = (RecyclerView) layout.findViewById(R.id.ryView);
        final ArrayList<structDoctor> DocterList = new ArrayList<>();
        // A tapped row opens the doctor profile, passing the doctor's id string and caption as
        // extras.
        adapter = new AdapterConsulationBooked(getContext(), DocterList, object -> {
            structDoctor doctor = (structDoctor) object;
            Intent intent = new Intent(getActivity(), ActivityConsultationDoctorProfile.class);
            // ActivityOptions custom animations need API 16; older devices start the same intent
            // without the slide.
            if (Build.VERSION.SDK_INT >= 16) {
                Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getContext(),
                        R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                intent.putExtra("doctorGid", "" + doctor.doctorGId);
                intent.putExtra("doctorName", doctor.caption);
                startActivity(intent, bndlanimation);

            } else {
                intent.putExtra("doctorGid", "" + doctor.doctorGId);
                intent.putExtra("doctorName", doctor.caption);
                startActivity(intent);
            }
        });
        ryView.setAdapter(adapter);
        lyManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ryView.setLayoutManager(lyManager);
        // Reaching the end of the list goes through InternetCheck, so paging also checks
        // connectivity first.
        ryView.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int current_page, int LastItem, int OldItem) {
                InternetCheck();
            }
        });
        adapter.notifyDataSetChanged();
        Handler handler = new Handler();
        Runnable r = () -> {
            InternetCheck();
        };
        // The first page request starts 250 ms after the view is created, posted on the main
        // thread.
        handler.postDelayed(r, 250);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = (ViewGroup) inflater.inflate(R.layout.fragment_consultation, container, false);
        return layout;
    }

    public void InternetCheck() {
        // The retry panels are looked up lazily on the first call; tapping either one runs the
        // whole check again.
        if (lyInternetTry == null) {
            lyInternetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(view -> {
                InternetCheck();
            });
        }

        if (lyServerTry == null) {
            lyServerTry = (LinearLayout) layout.findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(view -> {
                InternetCheck();
            });
        }


        // A network status of 0 is treated as no connection.
        if (HellperNetwork.readNetworkStatus(getContext()) != 0) {
            lyInternetTry.setVisibility(View.GONE);
            loadData();
        } else {
            // Child 2 is the offline view; the dialog offers mobile-data and Wi-Fi settings
            // buttons.
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);
            final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();
            Button btn_mobile=(Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(v -> {
                SettingsScreen.showNetworkSettingScreen(getActivity());
            });
            Button btn_wifi =(Button)dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v ->  startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
            dialog.show();
        }
    }

    private void loadData() {
        if (loading == false) {
            loading = true;
            viewFlipper.setDisplayedChild(0);
            loader.setVisibility(View.VISIBLE);
            // The current item count is the skip offset: with 30 doctors loaded, the next request
            // asks for 15 items skipping 30.
            final int startIndex = adapter.getItemCount();
            String url = null;
            try {
                url = GeneralUrl.ConsulationDocterList.replace("[take]", "15")
                        .replace("[skip]", String.valueOf(startIndex))
                        .replace("[cid]", String.valueOf(currentCategoryId))
                        .replace("[strsrch]", URLEncoder.encode(searchExpression, "utf-8"));
            } catch (UnsupportedEncodingException e) {
            }

            // On success every element must contain all eight keys; a missing or mistyped key
            // throws, drops the whole page and shows child 3.
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                    response -> {
                        ArrayList<structDoctor> DoctorObjects = new ArrayList<>();
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonobject = response.getJSONObject(i);
                                String DoctorMatabGUID = jsonobject.getString("Dg");
                                String docFullName = jsonobject.getString("Dn");
                                String doctorSpecialty = jsonobject.getString("Drs");
                                Integer DoctorID = jsonobject.getInt("Did");
                                int score = jsonobject.getInt("DScr");
                                String docterImages = jsonobject.getString("Dp");
                                int questionCount = jsonobject.getInt("Dcq");
                                boolean state = jsonobject.getBoolean("Dst");
                                // image addresses are served from the main host, not the consultation subdomain
                                docterImages = docterImages.replace("api.clinic.example", "clinic.example");
                                structDoctor doctor = new structDoctor();

                                doctor.doctorGId = DoctorMatabGUID;
                                doctor.caption = docFullName;
                                doctor.rowId = DoctorID;
                                doctor.imageAddress = docterImages;
                                doctor.drSpetioality = doctorSpecialty;
                                doctor.score = score;
                                doctor.state = state;
                                doctor.questioncount = questionCount;
                                DoctorObjects.add(doctor);
                            }
                            // Appends to the adapter, which hides the loader and shows child 1 if
                            // nothing has been loaded at all.
                            responseListenerDocter.onResponse(DoctorObjects);
                            loading = false;

                        } catch (JSONException jse) {
                            loading = false;
                            viewFlipper.setDisplayedChild(3);
                        }
                    }, error -> {
                // Any Volley failure, including a timeout after the retry, shows the offline view
                // with the retry panel.
                loading = false;
                viewFlipper.setDisplayedChild(2);
                lyInternetTry.setVisibility(View.VISIBLE);
            });
            // 6000 ms timeout with one retry and backoff 1, so the retry may take up to 12000 ms.
            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(6000,1,1));
            pageRequest = jsonArrayRequest;
            RequestManager.getRequestQueue().add(jsonArrayRequest);
        }
    }


    /**
     * Receives a fully parsed page so the adapter is updated in one step rather than per item.
     */
    private interface ResponseListenerDocter {
        void onResponse(ArrayList<structDoctor> responceItems);
    }
    private ResponseListenerDocter responseListenerDocter = new ResponseListenerDocter() {
        @Override
        public void onResponse(ArrayList<structDoctor> responceItems) {
            adapter.AddOder(responceItems);
            adapter.notifyDataSetChanged();
            // Only an empty total shows child 1; an empty later page just leaves the existing
            // rows.
            if (adapter.getItemCount() == 0) viewFlipper.setDisplayedChild(1);
            loading = false;
            loader.setVisibility(View.GONE);
        }
    };

    /**
     * Forwards to the host activity only if it implements OnFragmentInteractionListener; otherwise
     * it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is held only between attach and detach.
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

    /**
     * Cancelling stops Volley from delivering the old page, so results from the previous query are
     * not appended to the cleared list.
     */
    public void resetList() {
        if (pageRequest != null)
            pageRequest.cancel();
        // Cleared so the following InternetCheck can start a request even if one was pending.
        loading = false;
        if (adapter != null) {
            adapter.clear();
        }
        adapter.notifyDataSetChanged();

    }

    public void setSearchExpression(String searchExpression) {
        this.searchExpression = searchExpression;
    }

    public void setCurrentCategoryId(int currentCategoryId) {
        this.currentCategoryId=currentCategoryId;
    }
}
