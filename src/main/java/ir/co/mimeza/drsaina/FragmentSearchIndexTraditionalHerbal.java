/*
 * Shows herbal categories as six tabbed FragmentHerbalList pages with custom icon tabs, above a
 * horizontal slider of featured herbals fetched over the network with Volley. onCreateView only
 * binds the views, and onViewCreated does the wiring. It fills the parallel title and icon lists,
 * links the pager to the tabs and sets up the slider adapter. It then starts a Timer that moves
 * the slider back and forth every 4 seconds and calls LoadDataSlider. onDestroyView cancels the
 * timer. Tapping a slider item opens ActivityProfileHerbal with that herbal's id and caption.
 */
package ir.co.mimeza.drsaina;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Herbal.FragmentHerbalList;
import ir.co.mimeza.drsaina.Utility.CustomTabLayout;
import ir.co.mimeza.drsaina.Utility.SpeedyLinearLayoutManager;
import ir.co.mimeza.drsaina.adapter.AdapterSlider;
import ir.co.mimeza.drsaina.adapter.ViewPagerAdapter;
import ir.co.mimeza.drsaina.struct.structHerbal;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequestArrayJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSearchIndexTraditionalHerbal extends BaseFragment {
    AdapterSlider adapterSlider;
    private RecyclerView recyclerViewSlider;
    /**
     * These are parallel lists indexed by tab position: setupTabIcons reads titles and
     * iconsUnSelected by index, so each needs at least as many entries as the pager has pages.
     */
    List<Integer> iconsUnSelected, iconsSelected;
    List<String> titles;
    private CustomTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * index is the slider position and up is the direction of travel; both change only inside the
     * UI-thread runnable posted by the timer.
     */
    int index = 0;
    boolean up = true;
    /**
     * Created in onViewCreated and cancelled in onDestroyView, so each view gets its own timer.
     */
    private Timer timer;
    AppCompatImageButton btnBack;

    @Override
    public boolean onBackPressed() {
        return true;
    }

    public static FragmentSearchIndexTraditionalHerbal newInstance(String param1, String param2) {
        FragmentSearchIndexTraditionalHerbal fragment = new FragmentSearchIndexTraditionalHerbal();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only binds the views here; listeners and adapters are attached in onViewCreated, after
        // the view exists.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_traditional_herbal, container, false);

        viewPager = (ViewPager) layout.findViewById(R.id.viewpager);
        tabLayout = (CustomTabLayout) layout.findViewById(R.id.tabs);
        recyclerViewSlider = (RecyclerView) layout.findViewById(R.id.recycler_view_slider);
        btnBack = (AppCompatImageButton) layout.findViewById(R.id.btnBack);

        return layout;
    }

    @Override
    public void onDestroyView() {
        // Stops further ticks so nothing is posted to the RecyclerView of a destroyed view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order must match the pages added in setupViewPager, since tabs are matched to titles
        // by position.
        titles = new ArrayList<>();
        titles.add("میوه ها");
        titles.add("شربت ها");
        titles.add("داروی گیاهی");
        titles.add("عرقیات گیاهی");
        titles.add("دمنوش گیاهی");
        titles.add("گیاهان دارویی");

        iconsUnSelected = new ArrayList<>();
        iconsUnSelected.add(R.drawable.ic_hearbal_fruits);
        iconsUnSelected.add(R.drawable.ic_hearbal_herbal_juice);
        iconsUnSelected.add(R.drawable.ic_hearbal_medicines);
        iconsUnSelected.add(R.drawable.ic_hearbal_essences);
        iconsUnSelected.add(R.drawable.ic_hearbal_tea);
        iconsUnSelected.add(R.drawable.ic_hearbal_plant);

        iconsSelected = new ArrayList<>();
        iconsSelected.add(R.drawable.ic_hearbal_fruits_active);
        iconsSelected.add(R.drawable.ic_hearbal_herbal_juice_active);
        iconsSelected.add(R.drawable.ic_hearbal_medicines_active);
        iconsSelected.add(R.drawable.ic_hearbal_essences_active);
        iconsSelected.add(R.drawable.ic_hearbal_tea_active);
        iconsSelected.add(R.drawable.ic_hearbal_plant_active);

        // The pager adapter must be set before setupWithViewPager, which creates one tab per page.
        setupViewPager(viewPager, "", "");
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the last of the six pages, index 5.
        viewPager.setCurrentItem(5, true);
        // Runs after setupWithViewPager, because that call creates the tabs whose custom views are
        // set here.
        setupTabIcons();

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Moves the pager when a tab is tapped, while the page-change listener above keeps the tab
        // indicator in step when the user swipes.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Replaces the main container with FragmentMenu through the shared General.fragmentManager
        // and adds the change to the back stack.
        btnBack.setOnClickListener(v -> {
            General.fragmentTransaction = General.fragmentManager.beginTransaction();
            General.fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
            General.fragmentTransaction.replace(R.id.fragmentMain, new FragmentMenu(), "FragmentMenu");
            General.fragmentTransaction.addToBackStack(null);
            General.fragmentTransaction.commit();
        });


        List<structHerbal> listImage = new ArrayList<>();
        // The click handler copies the id and caption of the tapped herbal into the intent and
        // starts the profile screen with a slide animation.
        adapterSlider = new AdapterSlider(getContext(), listImage, object -> {
            String id = ((structHerbal) object).HerbalGId;
            String Caption = ((structHerbal) object).caption;
            Intent intent = new Intent(getActivity(), ActivityProfileHerbal.class);
            Bundle bndlanimation =
                    ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter,
                            R.anim.fragment_slide_left_exit).toBundle();
            intent.putExtra("id", id);
            intent.putExtra("caption", Caption);
            startActivity(intent, bndlanimation);
        });
        SpeedyLinearLayoutManager linearLayoutManager = new SpeedyLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSlider.setAdapter(adapterSlider);
        recyclerViewSlider.setLayoutManager(linearLayoutManager);

        // auto-scroll the slider back and forth every 4 seconds
        timer = new Timer();
        // Starts at once and repeats every 4000 ms on the timer's own thread, so the work is
        // posted to the UI thread before index changes or the view scrolls.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                recyclerViewSlider.post(() -> {
                    // Moves one step per tick and reverses at the ends. With 4 items, index runs
                    // 1, 2, 3, then turns at 3 and runs 2, 1, 0, then turns again. The bounds read
                    // listImage.size(), so they follow the slider only while the adapter uses this
                    // same list.
                    if (up) index++;
                    else index--;
                    if (index <= 0) up = true;
                    else if (index >= listImage.size() - 1) up = false;
                    recyclerViewSlider.smoothScrollToPosition(index);
                });
            }
        }, 0, 4000);
        LoadDataSlider();
    }

    private void setupTabIcons() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Inflated with no parent; only the TextView inside is used as the tab's custom view.
            LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
            TextView tabOne = (TextView) view.findViewById(R.id.tabContent);
            tabOne.setText(titles.get(i));
            // The icon goes on the right side of the text, with 4 pixels of padding between them.
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconsUnSelected.get(i), 0);
            tabOne.setCompoundDrawablePadding(4);
            tabLayout.getTabAt(i).setCustomView(tabOne);
        }
    }

    /**
     * Adds six pages, each a FragmentHerbalList created with its own id string, in the same order
     * as titles and the icon lists.
     */
    private void setupViewPager(ViewPager viewPager, String doctorAbout, String doctorVideo) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(FragmentHerbalList.newInstance("58"), "میوه ها");
        adapter.addFragment(FragmentHerbalList.newInstance("57"), "شربت ها");
        adapter.addFragment(FragmentHerbalList.newInstance("56"), "داروی گیاهی");
        adapter.addFragment(FragmentHerbalList.newInstance("55"), "عرقیات گیاهی");
        adapter.addFragment(FragmentHerbalList.newInstance("53"), "دمنوش گیاهی");
        adapter.addFragment(FragmentHerbalList.newInstance("52"), "گیاهان دارویی");
        viewPager.setAdapter(adapter);
    }

    /**
     * Sends a POST with no parameters and expects a JSON array. Each element's Img, Gid, C and
     * GroupC fields become one structHerbal. The adapter is changed only after the whole array
     * parses. On a JSONException or a network error the handlers do nothing, so the slider keeps
     * what it showed before.
     */
    public void LoadDataSlider() {
        final String url = "http://www.healthportal.example/Modules/HealthDatabase/Mobile/GetHerbalsSlider.aspx";
        Map<String, String> params = new HashMap<>();
        List<structHerbal> herbalArrayList = new ArrayList<>();
        SendAnnounRequestArrayJson jsObjRequest = new SendAnnounRequestArrayJson
                (Request.Method.POST, params, url,
                        response -> {
                            try {
                                for (int i = 0; i < response.length(); i++) {
                                    JSONObject jsonobject = response.getJSONObject(i);
                                    structHerbal herbal = new structHerbal();
                                    herbal.imageAddress = jsonobject.getString("Img");
                                    herbal.HerbalGId = jsonobject.getString("Gid");
                                    herbal.caption = jsonobject.getString("C");
                                    herbal.summary = jsonobject.getString("GroupC");
                                    herbalArrayList.add(herbal);

                                }
                                if (adapterSlider != null)
                                    adapterSlider.clear();
                                adapterSlider.AddOder(herbalArrayList);
                                adapterSlider.notifyDataSetChanged();
                            } catch (JSONException e) {
                            }
                        },
                        error -> {
                        });
        // The first attempt times out at 60 seconds, and there is one retry. With a multiplier of
        // 1.0, Volley doubles the timeout for the retry, to 120 seconds.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                1,
                1.0f));
        // Queued on the app-wide Volley request queue, which sends the request asynchronously and
        // delivers the callbacks on the main thread.
        RequestManager.getRequestQueue().add(jsObjRequest);
    }
}
