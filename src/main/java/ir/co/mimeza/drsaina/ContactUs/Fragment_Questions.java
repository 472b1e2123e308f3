/*
 * Lists the user's submitted questions from the server and marks each as read when a local
 * question row with the same guid exists. onViewCreated builds an empty adapter and posts
 * InternetCheck 250 ms later. InternetCheck either calls loadListQuestion or shows the offline
 * page with a dialog that leads to network settings. loadListQuestion parses the response and
 * hands the list to responseListenerplan, which passes it to the adapter and hides the loader.
 * viewFlipper child 0 is shown while loading, child 2 for no connection or a request error, and
 * child 3 for a parse failure.
 */
package ir.co.mimeza.drsaina.ContactUs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.ContactUs.adapter.AdapterQuestionRec;
import ir.co.mimeza.drsaina.ContactUs.structs.structsQuestionsNew;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.model.questions;
import ir.co.mimeza.drsaina.model.questionsDao;
import ir.co.mimeza.drsaina.network.GeneralUrl;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Questions extends Fragment {
    /**
     * This is the root view inflated in onCreateView. Every view lookup goes through it, so
     * onCreateView must run before onViewCreated uses it.
     */
    private ViewGroup layout;
    private AdapterQuestionRec adapterQuestionRec;
    private ViewFlipper viewFlipper;
    private ProgressBar loader;
    private LinearLayout lyInternetTry, lyServerTry;
    FragmentManager manager;
    /**
     * Receives each parsed list, gives it to the adapter's AddOder, refreshes the adapter and
     * hides the loader.
     */
    private ResponseListenerQuestion responseListenerplan = new ResponseListenerQuestion() {

        @Override
        public void onResponse(ArrayList<structsQuestionsNew> list) {
            adapterQuestionRec.AddOder(list);
            adapterQuestionRec.notifyDataSetChanged();
            loader.setVisibility(View.GONE);
        }

    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewFlipper = (ViewFlipper) layout.findViewById(R.id.viewFlipper);
        loader = (ProgressBar) layout.findViewById(R.id.Loader);


        FloatingActionButton btn_addRequest = (FloatingActionButton) layout.findViewById(R.id.btn_addRequest);
        btn_addRequest.setOnClickListener(view1 -> {
            startActivity(new Intent(getActivity(), ActivityContactUs.class));
        });


        ImageButton imgCloseDialog = (ImageButton) layout.findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v -> getFragmentManager().popBackStack());

        // An adapter left from an earlier view creation is cleared before it is replaced by a new
        // one over an empty list.
        if (adapterQuestionRec != null)
            adapterQuestionRec.clear();

        ArrayList<structsQuestionsNew> QuestionObjects = new ArrayList<>();

        manager = getFragmentManager();
        adapterQuestionRec = new AdapterQuestionRec(QuestionObjects, manager);
        RecyclerView ryQuestion = (RecyclerView) layout.findViewById(R.id.ryView);
        ryQuestion.setAdapter(adapterQuestionRec);
        ryQuestion.setHasFixedSize(true);
        LinearLayoutManager lyManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ryQuestion.setLayoutManager(lyManager);
        // loadMore is empty, so scrolling starts no further requests and the whole list comes from
        // a single request.
        ryQuestion.addOnScrollListener(new LazyLoaderRecycler(lyManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        adapterQuestionRec.notifyDataSetChanged();

        Handler handler = new Handler();
        // InternetCheck is posted to run 250 ms later on this thread rather than being called
        // directly.
        Runnable runnable = () -> InternetCheck();
        handler.postDelayed(runnable, 250);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        layout = (ViewGroup) inflater.inflate(R.layout.m_contactus_fragment_questions, viewGroup, false);
        return layout;
    }

    /**
     * Builds a fresh list from one request and checks each item against the local database with a
     * MessageGuid lookup. Example: for three items where only the second item's cGid is stored
     * locally, isRead comes out false, true, false. Parsing stops at the first JSONException and
     * switches to child 3.
     */
    public void loadListQuestion() {
        viewFlipper.setDisplayedChild(0);
        loader.setVisibility(View.VISIBLE);
        ArrayList<structsQuestionsNew> QuestionObjects = new ArrayList<>();
        JsonArrayRequest request = new JsonArrayRequest(GeneralUrl.getMobileCommentsNew,
                response -> {

                    try {
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonobject = response.getJSONObject(i);
                            String cid = jsonobject.getString("cid");
                            // cGid is trimmed before the lookup, so whitespace around it does not
                            // prevent a match.
                            String cGid = jsonobject.getString("cGid").trim();
                            String comment = jsonobject.getString("com");
                            String date = jsonobject.getString("dt");
                            String time = jsonobject.getString("tm");
                            questionsDao qudao = DbContext.newSession().getQuestionsDao();

                            QueryBuilder<questions> qbinputSearch = qudao.queryBuilder();
                            // Only the presence of a stored row matters, so one match is enough.
                            qbinputSearch.where(questionsDao.Properties.MessageGuid.eq(cGid)).limit(1).build();
                            List<questions> rows = qbinputSearch.list();

                            structsQuestionsNew questions = new structsQuestionsNew();
                            questions.cGid = cGid;
                            questions.cid = cid;
                            questions.comment = comment;
                            questions.date = date;
                            questions.time = time;
                            if (rows.size() == 0)
                                questions.isRead = false;
                            else
                                questions.isRead = true;

                            QuestionObjects.add(questions);
                        }
                    } catch (JSONException e) {
                        viewFlipper.setDisplayedChild(3);
                    }

                    // This also runs after a parse failure, so items parsed before the failure
                    // still reach the adapter.
                    responseListenerplan.onResponse(QuestionObjects);
                },
                error -> viewFlipper.setDisplayedChild(2)
        );

        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * The two retry views are looked up and given listeners on the first call only, and tapping
     * either runs this check again. A network status of 0 is treated as offline.
     */
    private void InternetCheck() {
        if (lyInternetTry == null) {
            lyInternetTry = (LinearLayout) layout.findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(v -> InternetCheck());

        }

        if (lyServerTry == null) {
            lyServerTry = (LinearLayout) layout.findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(v -> InternetCheck());

        }

        if (HellperNetwork.readNetworkStatus(getContext()) != 0) {
            loadListQuestion();
        } else {
            viewFlipper.setDisplayedChild(2);
            // The dialog's buttons open the mobile network settings or the Wi-Fi settings. This
            // code does not dismiss the dialog.
            DialogPlus dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(v -> SettingsScreen.showNetworkSettingScreen(getActivity()));

            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v -> {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            });

            dialog.show();
        }
    }

    /**
     * A single-method callback; responseListenerplan is its only implementation.
     */
    private interface ResponseListenerQuestion {
        void onResponse(ArrayList<structsQuestionsNew> list);
    }
}
