package ir.co.mimeza.drsaina;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;

import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.Base.IFragmentMenu;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.adapter.AdapterMenu;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterMenu;
import ir.co.mimeza.drsaina.notification.ActivityNotifications;
import ir.co.mimeza.drsaina.notification.NotificationBo;
import ir.co.mimeza.drsaina.struct.structMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Home menu: a one-item carousel of feature entries and a badge with the unread notification
 * count.
 */
public class FragmentMenu extends BaseFragment {

    View rootView;

    /**
     * Static, so every instance shares one callback. onCreate and onResume reload it from this
     * fragment's arguments, so the visible fragment's callback is the one used.
     */
    private static IFragmentMenu iFragmentMenu;
    private RecyclerView recyclerView;
    private AppCompatImageButton btnMenu, btnNotification;
    private Button iconNewNoti;
    private AdapterMenu adapterMenu;

    public static FragmentMenu getInstance(IFragmentMenu iFragmentMenu) {

        FragmentMenu fragmentMenu = new FragmentMenu();
        Bundle args = new Bundle();
        // The callback travels as a Parcelable argument so it can be restored when the fragment is
        // recreated.
        args.putParcelable("iFragmentMenu", iFragmentMenu);
        fragmentMenu.setArguments(args);

        return fragmentMenu;

    }

    @Override
    public void onResume() {
        super.onResume();
        // This is read again here because another instance may have overwritten the shared static
        // field since onCreate.
        if (getArguments() != null && getArguments().containsKey("iFragmentMenu")) {
            iFragmentMenu = getArguments().getParcelable("iFragmentMenu");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("iFragmentMenu")) {
            iFragmentMenu = getArguments().getParcelable("iFragmentMenu");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        btnMenu = (AppCompatImageButton) rootView.findViewById(R.id.AppCompatImageButtonProfileMenu);
        btnNotification = (AppCompatImageButton) rootView.findViewById(R.id.AppCompatImageButtonNotification);
       iconNewNoti = (Button) rootView.findViewById(R.id.iconnewnoti);

        // Refreshes the badge whenever a "reload_notification" broadcast arrives. A new receiver
        // is registered with the activity on every onViewCreated.
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equalsIgnoreCase("reload_notification")) {
                    updateNotificationBadge();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("reload_notification");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);

        btnMenu.setOnClickListener(view1 -> {
            Log.d("mars", "onViewCreated: click click");
            iFragmentMenu.onOpenMenu();
        });

        btnNotification.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), ActivityNotifications.class);
            startActivity(intent);
        });

        // The order in which entries are added is the carousel order, and position 1
        // (consultation) is the starting item.
        List<structMenu> menus = new ArrayList<>();


        structMenu booked = new structMenu();
        booked.setCaption("نوبت دهی آنلاین");
        booked.setComment("دیگه تماس نگیر با مطب، اینجا قطعی نوبت بگیر!");
        booked.setMenuObject(ActivityIndex.menuList.Booked);
        menus.add(booked);

        structMenu consulation = new structMenu();
        consulation.setCaption("مشاوره پزشکی آنلاین");
        consulation.setComment(" اگه می خوای با یه پزشک متخصص گفتکو کنی بیا اینجا! ");
        consulation.setMenuObject(ActivityIndex.menuList.Consultation);
        menus.add(consulation);

        structMenu medicinalPlants = new structMenu();
        medicinalPlants.setCaption("گیاهان دارویی");
        medicinalPlants.setComment("اینجا یک عالمه اطلاعات گیاهان دارویی براتون داریم کلیک کن!");
        medicinalPlants.setMenuObject(ActivityIndex.menuList.DrugsPlant);
        menus.add(medicinalPlants);

        structMenu sickness = new structMenu();
        sickness.setCaption("بیماری ها");
        sickness.setComment("اگر میخوای در مورد بیماری های مختلف بدونی کلیک کن");
        sickness.setMenuObject(ActivityIndex.menuList.Sickness);
        menus.add(sickness);

        structMenu drugs = new structMenu();
        drugs.setCaption("اطلاعات دارویی");
        drugs.setComment("اینجا یه عالمه اطلاعات دارویی براتون داریم کلیک کن");
        drugs.setMenuObject(ActivityIndex.menuList.Drugs);
        menus.add(drugs);

        structMenu TestAnswer = new structMenu();
        TestAnswer.setCaption("جواب آزمایش");
        TestAnswer.setComment("ما اینجا کمکتون میکنیم تا بفهمید تو آزمایشتون چی نوشته کلیک کن!");
        TestAnswer.setMenuObject(ActivityIndex.menuList.TestAnswer);
        menus.add(TestAnswer);

        structMenu centeral = new structMenu();
        centeral.setCaption("مراکز درمانی");
        centeral.setComment("هرچی درباره مراکز درمانی میخوای اینجا هست کلیک کن!");
        centeral.setMenuObject(ActivityIndex.menuList.Central);
        menus.add(centeral);


        // Item width is three quarters of the screen width in pixels, for example 1080 gives 540
        // and then 810.
        int WidthDp = getContext().getResources().getDisplayMetrics().widthPixels;
        WidthDp = WidthDp / 2;
        WidthDp = WidthDp + WidthDp / 2;

        CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // Only one card is fully shown at a time. CenterScrollListener snaps the nearest card to
        // the centre after a scroll.
        layoutManager.setMaxVisibleItems(1);
        layoutManager.setMeasurementCacheEnabled(true);
        layoutManager.addOnItemSelectionListener(adapterPosition -> {
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new CenterScrollListener());
        recyclerView.setHasFixedSize(true);

        DefaultChildSelectionListener.initCenterItemListener((recyclerView1, carouselLayoutManager, v) -> {
        }, recyclerView, layoutManager);

        adapterMenu = new AdapterMenu(getContext(), menus,
                new IAdapterMenu() {
                    @Override
                    public void onItemClick(Object object) {
                        // The adapter is expected to pass back structMenu items. A click is
                        // ignored when no callback has been restored.
                        structMenu structMenu1 = (structMenu) object;
                        if (iFragmentMenu != null)
                            iFragmentMenu.onItemClick(structMenu1);
                    }
                },
                WidthDp);
        recyclerView.setAdapter(adapterMenu);
        // The carousel starts on the second entry instead of the first.
        recyclerView.smoothScrollToPosition(1);
        // The badge is filled right after the view is built, before any broadcast arrives.
        updateNotificationBadge();
    }

    public void updateNotificationBadge() {
        int countNoRead = NotificationBo.getInstance().getCountNoRead();
        iconNewNoti.setText(String.valueOf(countNoRead));
        // The count text is always set. The badge is visible only for a non-zero count.
        if(countNoRead!=0)
            iconNewNoti.setVisibility(View.VISIBLE);
        else
            iconNewNoti.setVisibility(View.GONE);

    }
}
