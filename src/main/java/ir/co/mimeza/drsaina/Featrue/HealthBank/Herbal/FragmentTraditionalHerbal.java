/*
 * Shows the herbal section of the health bank: a six-tab pager of herbal lists with a horizontal
 * image slider that scrolls by itself and opens a detail screen when an item is tapped.
 * onCreateView caches the views. onViewCreated then builds the tab labels and icons, links the
 * tabs and the pager in both directions, starts a four-second timer that moves the slider back and
 * forth, and schedules LoadDataSlider 250 ms later. LoadDataSlider fetches the slider items with
 * Volley and replaces the adapter's contents. The timer and the index and up fields carry state
 * between ticks, and onDestroyView stops the timer.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Herbal;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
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
import ir.co.mimeza.drsaina.FragmentMenu;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CustomTabLayout;
import ir.co.mimeza.drsaina.Utility.SpeedyLinearLayoutManager;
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

public class FragmentTraditionalHerbal extends BaseFragment {
    private ViewPager viewPager;
    private CustomTabLayout tabLayout;
    /**
     * titles, iconsUnSelected and iconsSelected are read by tab position, so their order must
     * match the order of the fragments added in setupViewPager.
     */
    private List<String> titles;
    private List<Integer> iconsSelected;
    private List<Integer> iconsUnSelected;
    private AppCompatImageButton btnBack;
    private RecyclerView recyclerViewSlider;
    private AdapterSliderHerbal adapterSliderHerbal;

    /**
     * The slider position of the last scroll and its direction, kept between timer ticks and
     * changed only inside the posted runnable, which runs on the UI thread.
     */
    private int index=0;
    private boolean up = true;
    /**
     * Created in onViewCreated and cancelled in onDestroyView.
     */
    private Timer timer;
    @Override
    public boolean onBackPressed() {
        return true;
    }

    public static FragmentTraditionalHerbal newInstance(String param1, String param2) {
        FragmentTraditionalHerbal fragment = new FragmentTraditionalHerbal();
        return fragment;
    }

    public FragmentTraditionalHerbal() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks from posting scrolls to a RecyclerView whose view is
        // being destroyed, and setting the field to null makes a second call skip this block.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // onViewCreated uses the views found here, and it runs right after this method returns.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_search_index_traditional_herbal, container, false);
        viewPager = layout.findViewById(R.id.viewpager);
        tabLayout = layout.findViewById(R.id.tabs);
        recyclerViewSlider = layout.findViewById(R.id.recycler_view_slider);
        btnBack = layout.findViewById(R.id.btnBack);
        return layout;
    }

    /**
     * Needs API 16 because the slider click uses ActivityOptions.makeCustomAnimation and
     * startActivity with an options bundle.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Six titles, one per tab, in the same order that setupViewPager adds its fragments;
        // setupTabIcons reads them by tab index.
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

        setupViewPager(viewPager,"","");
        // setupWithViewPager creates one tab per adapter page, so it must run after setupViewPager
        // and before setupTabIcons, which replaces the view of each tab.
        tabLayout.setupWithViewPager(viewPager);
        // Opens on index 5, the sixth and last tab, whose list is built with the id "52".
        viewPager.setCurrentItem(5,true);
        setupTabIcons();
        // This listener moves the tab indicator when the user swipes, and the listener below moves
        // the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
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
        // Replaces whatever is in fragmentLayout with the menu. The four animations are enter,
        // exit, pop-enter and pop-exit, and addToBackStack lets the back key undo the swap.
        btnBack.setOnClickListener(v -> {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
            fragmentTransaction.replace(R.id.fragmentLayout, new FragmentMenu(), "FragmentMenu");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        });
        // The timer below reads the size of this list to find the last slider position.
        final List<structHerbal> listImage = new ArrayList<>();
        // On click the item is cast to structHerbal, and its Gid and caption go to
        // ActivityDetailHerbal as the extras "id" and "caption", with the slide-left animation.
        adapterSliderHerbal = new AdapterSliderHerbal(getContext(), listImage, object -> {
            String id = ((structHerbal) object).HerbalGId;
            String Caption = ((structHerbal) object).caption;
            Intent intent = new Intent(getActivity(), ActivityDetailHerbal.class);
            final Bundle bndlanimation =
                    ActivityOptions.makeCustomAnimation(getContext(), R.anim.fragment_slide_left_enter,
                            R.anim.fragment_slide_left_exit).toBundle();
            intent.putExtra("id", id);
            intent.putExtra("caption", Caption);
            startActivity(intent, bndlanimation);
        });
        // Horizontal and not reversed, so position 0 is the first item.
        SpeedyLinearLayoutManager linearLayoutManager = new SpeedyLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerViewSlider.setAdapter(adapterSliderHerbal);
        recyclerViewSlider.setLayoutManager(linearLayoutManager);
        // Auto-scrolls the slider back and forth every 4 seconds
        timer = new Timer();
        // A TimerTask runs on the timer's background thread, so the work is posted to the
        // RecyclerView, and index, up and the scroll are only touched on the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The index bounces between 0 and size - 1. With 5 items it goes 1, 2, 3, 4, then
                // flips to 3, 2, 1, 0, then climbs again. The first step runs at once, so position
                // 1 is reached before any delay. With fewer than two items the index stays at 0.
                recyclerViewSlider.post(() -> {
                    int last = listImage.size() - 1;
                    if (last <= 0) {
                        index = 0;
                        up = true;
                        return;
                    }
                    if (up)
                        index++;
                    else
                        index--;
                    if (index >= last) {
                        index = last;
                        up = false;
                    } else if (index <= 0) {
                        index = 0;
                        up = true;
                    }
                    recyclerViewSlider.smoothScrollToPosition(index);
                });

            }
        }, 0, 4000);

        // A Handler built without a Looper binds to the current thread, which here is the main
        // thread, so LoadDataSlider starts there 250 ms after the view is set up.
        Handler handler = new Handler();
        Runnable runnable = () -> LoadDataSlider();
        handler.postDelayed(runnable, 250);
    }

    private void setupTabIcons() {
        // Loops over the tabs that setupWithViewPager created; titles and iconsUnSelected need at
        // least as many entries as there are tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            final LinearLayout view = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.custom_tab, null);

            final TextView tabOne = view.findViewById(R.id.tabContent);
            tabOne.setText(titles.get(i));
            // The four arguments are the left, top, right and bottom drawables, so the icon sits
            // to the right of the label; 0 means no drawable.
            tabOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconsUnSelected.get(i), 0);
            // The gap between the text and the icon, in pixels.
            tabOne.setCompoundDrawablePadding(4);
            tabLayout.getTabAt(i).setCustomView(tabOne);
        }
    }

    /**
     * Each tab gets a FragmentHerbalList built from its own id string, and the page order follows
     * the order of these calls. The child fragment manager ties the page fragments to the
     * lifecycle of this fragment.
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
     * Sends a POST with no parameters, turns the JSON array in the reply into structHerbal items,
     * and puts them in the slider adapter in place of its old contents.
     */
    public void LoadDataSlider() {
        String url = "https://www.healthbank.example/Modules/HealthDatabase/Mobile/GetHerbalsSlider.aspx";
        Map<String, String> params = new HashMap<String, String>();
        final List<structHerbal> herbalArrayList = new ArrayList<>();
        SendAnnounRequestArrayJson jsObjRequest = new SendAnnounRequestArrayJson(Request.Method.POST,
                params,
                url, response -> {
            try {
                for (int i = 0; i < response.length(); i++) {
                    // Each element must carry Img, Gid, C and GroupC. getString throws on a
                    // missing key, which jumps to the catch and leaves the slider as it was,
                    // because nothing has been added to the adapter yet.
                    JSONObject jsonobject = response.getJSONObject(i);
                    structHerbal herbal = new structHerbal();
                    herbal.imageAddress = jsonobject.getString("Img");
                    herbal.HerbalGId = jsonobject.getString("Gid");
                    herbal.caption = jsonobject.getString("C");
                    herbal.summary = jsonobject.getString("GroupC");
                    herbalArrayList.add(herbal);
                }
                if (adapterSliderHerbal != null) {
                    // Clearing first makes a reload replace the items instead of adding to them.
                    adapterSliderHerbal.clear();
                }
                adapterSliderHerbal.AddOder(herbalArrayList);
                adapterSliderHerbal.notifyDataSetChanged();


            } catch (JSONException e) {

            }
        }, error -> {


        });

        // 60 s timeout, one retry and a backoff multiplier of 1.0. Volley adds timeout ×
        // multiplier to the timeout before retrying, so the retry waits up to 120 s.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        RequestManager.getRequestQueue().add(jsObjRequest);

    }
}
