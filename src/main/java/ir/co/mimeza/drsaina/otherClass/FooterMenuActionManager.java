/*
 * Drives the five-item footer menu inside a given view. InitFragmentIndex records the selected
 * location and calls RefreshedData to paint it. It then gives each of the five layouts a click
 * listener that reports its menu entry through InavigationBottomClick. RefreshedData resets four
 * items (consultation, search, booked and home) to their plain colour and icon, then highlights
 * the one named by selectedItem. Both fields are static, so they are shared by every view this
 * class sets up. isAppInstalled stands apart and only checks whether the package manager can
 * launch a package.
 */
package ir.co.mimeza.drsaina.otherClass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;

public class FooterMenuActionManager {


    /**
     * RefreshedData reads this field and must not find it null, because switching on a null enum
     * throws; InitFragmentIndex sets it before painting.
     */
    public static General.FooterMenuLocation selectedItem;
    /**
     * The layout clicked last. A click on that same layout again is ignored. It is not set at init
     * time, so the first click on the initially highlighted item still reports.
     */
    public static LinearLayout liSelected;



    public static void InitFragmentIndex(View v, General.FooterMenuLocation selectedInit, InavigationBottomClick inavigationBottomClick) {

        selectedItem=selectedInit;
        // Paints the highlight before any listener exists, so the footer shows selectedInit at
        // once.
        RefreshedData(v);
        LinearLayout footer_menuProfileLayer = (LinearLayout) v.findViewById(R.id.footer_menuProfileLayer);
        footer_menuProfileLayer.setOnClickListener(view -> {
            // A reference comparison: only a click on a different layout object passes. Layouts of
            // a newly inflated view always differ from the stored one.
            if (liSelected == null || liSelected != footer_menuProfileLayer) {
                liSelected = footer_menuProfileLayer;
                // The click only reports the entry; it neither changes selectedItem nor repaints,
                // so updating the highlight is left to the callback.
                inavigationBottomClick.onMenuClick(ActivityIndex.menuList.profile);
            }
        });

        // menuConsulationLayer
        LinearLayout footer_menuConsulationLayer = (LinearLayout) v.findViewById(R.id.footer_menuConsulationLayer);
        footer_menuConsulationLayer.setOnClickListener(view -> {
            if (liSelected == null || liSelected != footer_menuConsulationLayer) {
                liSelected = footer_menuConsulationLayer;
                inavigationBottomClick.onMenuClick(ActivityIndex.menuList.Consultation);
            }
        });

        // SearchEngineLayer
        LinearLayout footer_SearchEngineLayer = (LinearLayout) v.findViewById(R.id.footer_SearchEngineLayer);

        // The same guard as the other items, kept in a variable before it is attached.
        View.OnClickListener SearchEngineClick = view -> {
            if (liSelected == null || liSelected != footer_SearchEngineLayer) {

                liSelected = footer_SearchEngineLayer;
                inavigationBottomClick.onMenuClick(ActivityIndex.menuList.Central);
            }
        };
        footer_SearchEngineLayer.setOnClickListener(SearchEngineClick);

        // menuBookedLayer
        LinearLayout footer_menuBookedLayer = (LinearLayout) v.findViewById(R.id.footer_menuBookedLayer);
        footer_menuBookedLayer.setOnClickListener(view -> {
            if (liSelected == null || liSelected != footer_menuBookedLayer) {

                liSelected = footer_menuBookedLayer;
                inavigationBottomClick.onMenuClick(ActivityIndex.menuList.Booked);
            }
        });

        // FragmentIndexHomeLayer
        LinearLayout footer_HomeLayer = (LinearLayout) v.findViewById(R.id.footer_HomeLayer);
        footer_HomeLayer.setOnClickListener(view -> {
            if (liSelected == null || liSelected != footer_HomeLayer) {
                liSelected = footer_HomeLayer;
                inavigationBottomClick.onMenuClick(ActivityIndex.menuList.Home);
            }
        });
    }

    /**
     * Resets, then highlights. It can be called again after changing selectedItem to move the
     * highlight without attaching listeners twice.
     */
    public static void RefreshedData(View v) {


        TextView footer_menuConsulation_caption = (TextView) v.findViewById(R.id.footer_menuConsulation_caption);
        footer_menuConsulation_caption.setTextColor(v.getResources().getColor(R.color.textColorfootermenu));
        ImageView menuConsulation = (ImageView) v.findViewById(R.id.footer_menuConsulation);
        menuConsulation.setImageResource(R.drawable.ic_chat_svg);

        TextView footer_SearchEngine_caption = (TextView) v.findViewById(R.id.footer_SearchEngine_caption);
        footer_SearchEngine_caption.setTextColor(v.getResources().getColor(R.color.textColorfootermenu));
        ImageView menuSearchEngine = (ImageView) v.findViewById(R.id.footer_SearchEngine);
        menuSearchEngine.setImageResource(R.drawable.ic_search_svg);


        TextView footer_menuBooked_caption = (TextView) v.findViewById(R.id.footer_menuBooked_caption);
        footer_menuBooked_caption.setTextColor(v.getResources().getColor(R.color.textColorfootermenu));
        ImageView menuBooked = (ImageView) v.findViewById(R.id.footer_menuBooked);
        menuBooked.setImageResource(R.drawable.ic_calendar_svg);

        TextView footer_Home_caption = (TextView) v.findViewById(R.id.footer_Home_caption);
        footer_Home_caption.setTextColor(v.getResources().getColor(R.color.textColorfootermenu));
        ImageView Home = (ImageView) v.findViewById(R.id.footer_Home);
        Home.setImageResource(R.drawable.ic_home_svg);

        // The profile item is never repainted here. Any location without a case below leaves all
        // four items plain.
        switch (selectedItem) {
            case Home: {
                TextView footer_Home_caption1 = (TextView) v.findViewById(R.id.footer_Home_caption);
                footer_Home_caption1.setTextColor(v.getResources().getColor(R.color.textColorfootermenuselected));

                ImageView Home1 = (ImageView) v.findViewById(R.id.footer_Home);
                Home1.setImageResource(R.drawable.ic_homeactive_svg);
                break;
            }
            case Booked: {
                TextView footer_menuBooked_caption1 = (TextView) v.findViewById(R.id.footer_menuBooked_caption);
                footer_menuBooked_caption1.setTextColor(v.getResources().getColor(R.color.textColorfootermenuselected));
                ImageView menuBooked1 = (ImageView) v.findViewById(R.id.footer_menuBooked);
                menuBooked1.setImageResource(R.drawable.ic_calendaractive_svg);
                break;
            }
            case Consultation: {
                TextView footer_menuConsulation_caption1 = (TextView) v.findViewById(R.id.footer_menuConsulation_caption);
                footer_menuConsulation_caption1.setTextColor(v.getResources().getColor(R.color.textColorfootermenuselected));
                ImageView menuConsulation1 = (ImageView) v.findViewById(R.id.footer_menuConsulation);
                menuConsulation1.setImageResource(R.drawable.ic_chatavtive_svg);
                break;
            }
            case Central: {
                TextView footer_SearchEngine_caption1 = (TextView) v.findViewById(R.id.footer_SearchEngine_caption);
                footer_SearchEngine_caption1.setTextColor(v.getResources().getColor(R.color.textColorfootermenuselected));
                ImageView menuSearchEngine1 = (ImageView) v.findViewById(R.id.footer_SearchEngine);
                menuSearchEngine1.setImageResource(R.drawable.ic_searchactive_svg);
                break;
            }
            default: {
                break;
            }

        }

    }



    /**
     * Returns true only when the package has a launch intent. A package that is installed but has
     * no launcher activity therefore counts as not installed.
     */
    public static boolean isAppInstalled(Activity activity,String packageName) {
        Intent mIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (mIntent != null) {
            return true;
        } else {
            return false;
        }
    }
}
