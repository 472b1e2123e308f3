/*
 * Shows a vertically scrolling list of herbal entries for one group and opens a profile screen
 * when an entry is tapped. The group id passes from newInstance through the arguments bundle into
 * GroupId in onCreate. onCreateView binds the views, and onViewCreated builds an empty
 * AdapterHerbal, attaches a scroll listener and starts the first LoadData. Each LoadData posts a
 * request whose skip equals the adapter's current item count and appends the parsed entries. It
 * then switches the ViewFlipper between its list, empty and error children.
 */
package ir.co.mimeza.drsaina;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.adapter.AdapterHerbal;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;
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

    RecyclerView listView;
    AVLoadingIndicatorView avi;

    AdapterHerbal adapterHerbal;

    /**
     * Child 0 shows the list, child 1 the empty state and child 2 the error state, as chosen by
     * LoadData.
     */
    ViewFlipper viewFlipper;

    String GroupId;

    /**
     * True from the start of LoadData until its response or error arrives. Only onResume checks
     * it.
     */
    boolean isLoading;

    public FragmentHerbalList() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter and list exist before the first onResume, so isLoading, set by the initial
        // LoadData, keeps that pending request from being doubled. Later resumes ask for entries
        // past those already shown.
        if (adapterHerbal != null && listView != null && !isLoading) {
            LoadData("");
        }
    }

    public static FragmentHerbalList newInstance(String GroupId) {
        FragmentHerbalList fragmentFirst = new FragmentHerbalList();
        // Without a group id no arguments bundle is set, and GroupId stays null after onCreate.
        if (null != GroupId) {
            Bundle args = new Bundle();
            args.putString("GroupId", GroupId);
            fragmentFirst.setArguments(args);
        }
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("GroupId")) {
            GroupId = getArguments().getString("GroupId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_herbal_list, container, false);

        listView = (RecyclerView) view.findViewById(R.id.list_item);
        avi = (AVLoadingIndicatorView) view.findViewById(R.id.avi);

        viewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);

        return view;
    }

    /**
     * ActivityOptions.makeCustomAnimation, used in the click handler, needs API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Empty List
        List<structHerbal> herbalList = new ArrayList<>();

        // Tapping an entry opens ActivityProfileHerbal with the entry's HerbalGId as the id extra
        // plus its caption, using a slide-left transition.
        adapterHerbal = new AdapterHerbal(getContext(), herbalList, new AdapterHerbal.OnItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                String id = ((structHerbal) object).HerbalGId;
                String Caption = ((structHerbal) object).caption;

                Intent intent = new Intent(getActivity(), ActivityProfileHerbal.class);

                Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                intent.putExtra("id", id);
                intent.putExtra("caption", Caption);
                startActivity(intent, bndlanimation);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        listView.setAdapter(adapterHerbal);
        listView.setLayoutManager(linearLayoutManager);
        // Each loadMore callback fetches another batch. offset, limit and page are not passed on,
        // because skip is taken from the adapter count.
        listView.addOnScrollListener(new LazyLoaderRecycler(linearLayoutManager) {
            @Override
            public void loadMore(int offset, int limit, int page) {
                LoadData("");
            }
        });

        LoadData("");
    }


    /**
     * keySearch is sent as the search parameter; every call in this class passes an empty string.
     */
    public void LoadData(String keySearch) {
        avi.show();
        isLoading = true;

        String url = "http://www.drsaina.ir/Modules/HealthDatabase/Mobile/GetHerbalsList.aspx";

        Map<String, String> params = new HashMap<>();

        // The paging offset is the number of entries already in the adapter. For example, 20
        // loaded entries send skip=20 with take=1000.
        int skip = 0;
        if (adapterHerbal != null) skip = adapterHerbal.getItemCount();

        params.put("take", "1000");
        params.put("skip", String.valueOf(skip));
        params.put("tid", GroupId);
        params.put("search", keySearch);
        final List<structHerbal> herbalArrayList = new ArrayList<>();


        SendAnnounRequestArrayJson jsObjRequest = new SendAnnounRequestArrayJson(Request.Method.POST, params, url,
                response -> {
                    isLoading = false;
                    try {

                        // Each array element maps Lead to summary, C to caption, Img to
                        // imageAddress and Gid to HerbalGId. A missing key throws JSONException,
                        // which shows the error child.
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonobject = response.getJSONObject(i);

                            structHerbal herbal = new structHerbal();
                            herbal.summary = jsonobject.getString("Lead");
                            herbal.caption = jsonobject.getString("C");
                            herbal.imageAddress = jsonobject.getString("Img");
                            herbal.HerbalGId = jsonobject.getString("Gid");
                            herbalArrayList.add(herbal);

                        }

                        // Entries are collected first and appended in one call, so a parse failure
                        // partway through adds none of this batch.
                        adapterHerbal.AddOder(herbalArrayList);
                        adapterHerbal.notifyDataSetChanged();

                        // Decided on the total count, so an empty batch after earlier ones still
                        // shows the list.
                        if (adapterHerbal.getItemCount() == 0) {
                            viewFlipper.setDisplayedChild(1);
                        } else
                            viewFlipper.setDisplayedChild(0);

                        avi.hide();

                    } catch (JSONException e) {
                        avi.hide();
                        viewFlipper.setDisplayedChild(2);
                    }

                }, error -> {
                    isLoading = false;
                    avi.hide();
                    viewFlipper.setDisplayedChild(2);
                });

        // Volley waits 60 seconds per attempt and retries once. The backoff multiplier of 1 keeps
        // the timeout from growing.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
        RequestManager.getRequestQueue().add(jsObjRequest);
    }

}
