/*
 * Runs the app's main screen, which has one fragment container (fragmentMain), a footer bar and a
 * side user panel (FrameLayoutUser) that is stacked with the index frame. onCreate stores this
 * activity and its support fragment manager in static fields on General, picks the first fragment
 * from the launching intent, and wires the footer and the panel buttons. Menu choices arrive as
 * menuList values from the footer callback or from iFragmentMenu. They go to switcherFragment,
 * which may update the footer's selected location before it replaces the fragment. The panel is
 * opened through onOpenMenu and hidden through menuStatus(close). Back presses look up fragments
 * by tag and can end in a double-press exit guard.
 */
package ir.co.mimeza.drsaina;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.Base.BaseFragmentActivity;
import ir.co.mimeza.drsaina.Base.IFragmentMenu;
import ir.co.mimeza.drsaina.ContactUs.Fragment_Questions;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Utility.AnimationUtil;
import ir.co.mimeza.drsaina.Utility.Utils;
import ir.co.mimeza.drsaina.model.patientsDao;
import ir.co.mimeza.drsaina.otherClass.FooterMenuActionManager;
import ir.co.mimeza.drsaina.struct.structMenu;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityIndex extends BaseFragmentActivity {


    /**
     * Values carried by menu items and footer clicks. switcherFragment has an explicit case for
     * each of the eight values, mapping it to a fragment or, for profile, to an activity.
     */
    public enum menuList {

        Booked/*رزرو*/,
        Consultation/*مشاوره*/,
        DrugsPlant/*گیاه دارویی*/,
        Drugs/*داروهای شیمیایی*/,
        TestAnswer/*آزمایشات*/,
        Central/*نمایشگاه مراکز درمانی*/,
        profile/*پروفایل کاربر*/,
        Home/*صفحه اصلی*/

    }

    /**
     * The two frames hold the same screen area, and the code keeps them in opposite states: when
     * one is visible the other is invisible. They are assigned in onCreate and read by
     * iFragmentMenu.onOpenMenu, so that callback depends on onCreate having run first.
     */
    FrameLayout FrameLayoutIndex, FrameLayoutUser;
    LinearLayout footer_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base-class setup runs before setContentView, so it runs before any view lookups.
        super.init(this);

        setContentView(R.layout.activity_index_app);


        footer_menu = (LinearLayout) findViewById(R.id.footer_menu);

        /*================================== Session==========================*/
        General.fragmentActivity = this;
        // These static fields are shared app-wide. The panel handlers and onBackPressed read
        // General.fragmentManager, so they depend on this assignment.
        General.fragmentManager = General.fragmentActivity.getSupportFragmentManager();


        /*================================== Fragment ==========================*/
        FrameLayoutIndex = (FrameLayout) findViewById(R.id.FrameLayoutIndex);
        FrameLayoutUser = (FrameLayout) findViewById(R.id.FrameLayoutUser);
        Intent intent = getIntent();
        intent.getExtras();

        // Only the presence of the "fragmentName" extra is checked; its value is never read. Any
        // launch carrying it opens the booking search list. Every other launch opens the menu
        // fragment, which gets iFragmentMenu so its item clicks return to switcherFragment.
        if (intent.hasExtra("fragmentName")) {
            goFragment(R.id.fragmentMain, FragmentOnlineBookingSearchList.newInstance("", iFragmentMenu), "FragmentOnlineBookingSearchList");
        } else {
            FragmentMenu fragmentMenu = FragmentMenu.getInstance(iFragmentMenu);
            goFragment(R.id.fragmentMain, fragmentMenu, "FragmentMenu");
        }


        /*================================== For Profile==========================*/
        LinearLayout footer_menuProfileLayer = (LinearLayout) findViewById(R.id.footer_menuProfileLayer);
        // Opens the profile activity directly rather than through switcherFragment, so the
        // slide-animation options used there are not applied.
        footer_menuProfileLayer.setOnClickListener(view -> {
            Intent intent1 = new Intent(this, ActivityUserProfile.class);
            startActivity(intent1);
        });

        // The footer passes its selection as an Object, and the lambda casts it to menuList.
        // Passing any other type would throw ClassCastException. Home is given as the initial
        // footer location.
        FooterMenuActionManager.InitFragmentIndex(getWindow().getDecorView(), General.FooterMenuLocation.Home, object -> {
            ActivityIndex.menuList item = (ActivityIndex.menuList) object;
            switcherFragment(item);
        });

        // Has to run after setContentView, because it looks up panel views and dereferences most
        // of them without null checks.
        FrameLayoutUserInitCommmand();

    }


    /**
     * Attaches a click handler to each panel entry and fills in the user's name. Most handlers
     * follow the same order: load the blink animation, tint the entry dark, close the panel, start
     * the action, then set the background back to transparent.
     */
    private void FrameLayoutUserInitCommmand() {

        /*=============================== btnActionuserEditeProfile ============================*/
        LinearLayout menu_action_userWebProfile = (LinearLayout) findViewById(R.id.menu_action_userWebProfile);
        // Opens the profile activity. Unlike most other entries, it does not call
        // menuStatus(close), so the panel's visibility is left unchanged.
        menu_action_userWebProfile.setOnClickListener(view -> {
            Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            LinearLayout menu_action_userWebProfile1 = (LinearLayout) findViewById(R.id.menu_action_userWebProfile);
            menu_action_userWebProfile1.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
            menu_action_userWebProfile1.setAnimation(animblink);

            Intent intent = new Intent(this, ActivityUserProfile.class);
            startActivity(intent);
            menu_action_userWebProfile1.setBackgroundColor(Color.TRANSPARENT);
        });


        /*=============================== btnActionChose ============================*/
        LinearLayout menu_action_chose = (LinearLayout) findViewById(R.id.menu_action_chose);
        // Sets the same visibility as menuStatus(close), done inline. It then replaces
        // fragmentMain with FragmentSearchChose and adds the change to the back stack, so Back
        // pops back to the previous fragment.
        menu_action_chose.setOnClickListener(view -> {

            FrameLayout frameLayoutUser = (FrameLayout) findViewById(R.id.FrameLayoutUser);
            if (frameLayoutUser != null) {
                frameLayoutUser.setVisibility(View.INVISIBLE);
            }

            FrameLayout frameLayoutIndex = (FrameLayout) findViewById(R.id.FrameLayoutIndex);
            if (frameLayoutIndex != null) {
                frameLayoutIndex.setVisibility(View.VISIBLE);
            }

            // The transaction is stored in the shared static General.fragmentTransaction, which
            // other code can overwrite. Of the four animation ids, the left-slide pair plays on
            // enter and exit, and the right-slide pair plays when the back stack pops.
            General.fragmentTransaction = General.fragmentManager.beginTransaction();
            General.fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
            General.fragmentTransaction.replace(R.id.fragmentMain, new FragmentSearchChose(), "FragmentSearchChose");
            General.fragmentTransaction.addToBackStack(null);
            General.fragmentTransaction.commit();

        });

        /*=============================== userFullname ============================*/

        TextView userFullname = (TextView) findViewById(R.id.userFullname);
        // Set only once here, during onCreate. A later change to the user's name does not show
        // until the activity is created again.
        userFullname.setText(Controll.getInstance().getUser().getName());


        /*=============================== btnActionContactUS ============================*/
        LinearLayout menu_action_contactUs = (LinearLayout) findViewById(R.id.menu_action_contactUs);
        // Follows the same steps as the search-choice entry, but with Fragment_Questions tagged
        // "FragmentQuestions". That tag is not one of those onBackPressed looks for.
        menu_action_contactUs.setOnClickListener(view -> {


            FrameLayout frameLayoutUser = (FrameLayout) findViewById(R.id.FrameLayoutUser);
            if (frameLayoutUser != null) {
                frameLayoutUser.setVisibility(View.INVISIBLE);
            }

            FrameLayout frameLayoutIndex = (FrameLayout) findViewById(R.id.FrameLayoutIndex);
            if (frameLayoutIndex != null) {
                frameLayoutIndex.setVisibility(View.VISIBLE);
            }

            General.fragmentTransaction = General.fragmentManager.beginTransaction();
            General.fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
            General.fragmentTransaction.replace(R.id.fragmentMain, new Fragment_Questions(), "FragmentQuestions");
            General.fragmentTransaction.addToBackStack(null);
            General.fragmentTransaction.commit();


        });


        /*=============================== btnActionAboutUS ============================*/
        LinearLayout menu_action_about = (LinearLayout) findViewById(R.id.menu_action_about);
        // An anonymous listener is used here, so the Intent needs ActivityIndex.this; a plain this
        // would refer to the listener.
        menu_action_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                // This local variable shadows the outer one of the same name, and both point to
                // the same view.
                LinearLayout menu_action_about = (LinearLayout) findViewById(R.id.menu_action_about);
                menu_action_about.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
                menu_action_about.setAnimation(animblink);
                menuStatus(MenuStatus.close);
                Intent intent = new Intent(ActivityIndex.this, ActivityFormAboutUS.class);
                startActivity(intent);
                menu_action_about.setBackgroundColor(Color.TRANSPARENT);
            }
        });


        /*=============================== btnActionShared ============================*/
        LinearLayout menu_action_shared = (LinearLayout) findViewById(R.id.menu_action_shared);
        menu_action_shared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                LinearLayout menu_action_shared = (LinearLayout) findViewById(R.id.menu_action_shared);
                menu_action_shared.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
                menu_action_shared.setAnimation(animblink);
                menuStatus(MenuStatus.close);

                // An ACTION_SEND text share. createChooser shows the app picker on every tap
                // instead of using a saved default.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");

                // The shared text is two lines: the app title, then a store link.
                String txtShare = "دکتر ساینا - بانک سلامت ایران"+"\n"+"https://cafebazaar.ir/app/ir.co.mimeza.drsaina";

                share.putExtra(Intent.EXTRA_TEXT, txtShare);

                startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                menu_action_shared.setBackgroundColor(Color.TRANSPARENT);
            }
        });




        /*=============================== menu_action_shared_telegram ============================*/
        LinearLayout menu_action_shared_telegram = (LinearLayout) findViewById(R.id.menu_action_shared_telegram);
        menu_action_shared_telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                LinearLayout menu_action_shared_telegram = (LinearLayout) findViewById(R.id.menu_action_shared_telegram);
                menu_action_shared_telegram.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
                menu_action_shared_telegram.setAnimation(animblink);

                menuStatus(MenuStatus.close);


                // scheme is the URL tried when the messenger package is installed, and path is the
                // fallback; here the two values are identical.
                String scheme = "https://t.me/example_health_channel";
                String path = "https://t.me/example_health_channel";
                String nomPackageInfo = "org.telegram.messenger";

                // getPackageInfo serves only as a presence check, and its result is discarded. An
                // absent package throws NameNotFoundException, and an ActivityNotFoundException
                // from the startActivity inside try is caught as well; either way the fallback URL
                // opens.
                try {
                    getPackageManager().getPackageInfo(nomPackageInfo, 0);
                    Intent intentAiguilleur = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
                    startActivity(intentAiguilleur);

                } catch (Exception e) {
                    Intent intentAiguilleur = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                    startActivity(intentAiguilleur);
                }




                menu_action_shared_telegram.setBackgroundColor(Color.TRANSPARENT);
            }
        });





        /*=============================== menu_action_shared_instagram ============================*/
        LinearLayout menu_action_shared_instagram = (LinearLayout) findViewById(R.id.menu_action_shared_instagram);
        menu_action_shared_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                LinearLayout menu_action_shared_instagram = (LinearLayout) findViewById(R.id.menu_action_shared_instagram);
                menu_action_shared_instagram.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
                menu_action_shared_instagram.setAnimation(animblink);

                menuStatus(MenuStatus.close);

                // When the app is installed, the first URL is used, which adds one extra path
                // segment to the profile address. Otherwise the plain profile address opens.
                String scheme = "https://www.instagram.com/_u/example.health/";
                String path = "https://www.instagram.com/example.health/";
                String nomPackageInfo = "com.instagram.android";

                try {
                    getPackageManager().getPackageInfo(nomPackageInfo, 0);
                    Intent intentAiguilleur = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
                    startActivity(intentAiguilleur);
                } catch (Exception e) {
                    Intent intentAiguilleur = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                    startActivity(intentAiguilleur);
                }

                menu_action_shared_instagram.setBackgroundColor(Color.TRANSPARENT);
            }
        });


        /*=============================== btnActionSharedBazar ============================*/


        LinearLayout menu_action_shared_bazar = (LinearLayout) findViewById(R.id.menu_action_shared_bazar);

        // When the store app is absent, the entry is removed from the layout (GONE), not just
        // hidden.
        if (!FooterMenuActionManager.isAppInstalled(ActivityIndex.this, "com.farsitel.bazaar")) {
            menu_action_shared_bazar.setVisibility(View.GONE);
        }

        menu_action_shared_bazar.setOnClickListener(view -> {
            Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            LinearLayout menu_action_shared_bazar1 = (LinearLayout) findViewById(R.id.menu_action_shared_bazar);
            menu_action_shared_bazar1.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
            menu_action_shared_bazar1.setAnimation(animblink);

            menuStatus(MenuStatus.close);

            // The check is repeated on click, so if the store app is missing at that moment,
            // nothing is launched.
            if (FooterMenuActionManager.isAppInstalled(ActivityIndex.this, "com.farsitel.bazaar")) {
                String PACKAGE_NAME = getApplicationContext().getPackageName();
                // Builds a details URI from this app's own package name, and setPackage limits
                // handling of the intent to the store app.
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setData(Uri.parse("bazaar://details?id=" + PACKAGE_NAME));
                intent.setPackage("com.farsitel.bazaar");
                startActivity(intent);
                menu_action_shared_bazar1.setBackgroundColor(Color.TRANSPARENT);
            }

        });


        /*=============================== btnActionExit ============================*/
        LinearLayout menu_action_exit = (LinearLayout) findViewById(R.id.menu_action_exit);
        // Asks for confirmation in a centred DialogPlus. "No" only dismisses the dialog. "Yes"
        // clears the saved user setting, deletes all patient rows and ends the process.
        menu_action_exit.setOnClickListener(view -> {
            Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            LinearLayout menu_action_exit1 = (LinearLayout) findViewById(R.id.menu_action_exit);
            menu_action_exit1.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
            menu_action_exit1.setAnimation(animblink);

            menuStatus(MenuStatus.close);

            final DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.dialog_exit))
                    .setGravity(Gravity.CENTER)
                    .create();

            // The button lookups use the dialog's holder view, because these buttons are in
            // dialog_exit and not in the activity's layout.
            View dViewImagedialog = dialog.getHolderView();

            Button btnno = (Button) dViewImagedialog.findViewById(R.id.btn_no);
            btnno.setOnClickListener(v -> dialog.dismiss());

            Button btnyes = (Button) dViewImagedialog.findViewById(R.id.btn_yesexit);
            btnyes.setOnClickListener(v -> {
                // Overwrites the "user" shared setting with a fixed string rather than removing
                // the key.
                Utils.saveSharedSetting(getApplicationContext(),
                        "user", "nulll");

                // Any database failure is ignored, so the exit still goes ahead whether or not the
                // rows were deleted.
                try {
                    patientsDao dao = DbContext.newSession().getPatientsDao();
                    dao.deleteAll();
                } catch (Exception e) {
                }

                menu_action_exit1.setBackgroundColor(Color.TRANSPARENT);

                // Ends the whole process, and with it all static state held on General.
                System.exit(0);
                finish();
            });

            // Shown only after both button listeners are attached.
            dialog.show();


        });

        /*=============================== btnActiondrsaina ============================*/
        LinearLayout menu_action_drsaina = (LinearLayout) findViewById(R.id.menu_action_drsaina);
        menu_action_drsaina.setOnClickListener(view -> {
            Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            LinearLayout menu_action_drsaina1 = (LinearLayout) findViewById(R.id.menu_action_drsaina);
            menu_action_drsaina1.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
            menu_action_drsaina1.setAnimation(animblink);


            menuStatus(MenuStatus.close);

            // Opens the website with whichever app handles ACTION_VIEW for this URL.
            String url = "https://www.health-portal.example/";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);


            menu_action_drsaina1.setBackgroundColor(Color.TRANSPARENT);
        });



        /*=============================== btnMenuToolbarClose ============================*/
        ImageButton btnMenuToolbarClose = (ImageButton) findViewById(R.id.btnMenuToolbarClose);
        // Only hides the panel; it starts no other action.
        btnMenuToolbarClose.setOnClickListener(view -> menuStatus(MenuStatus.close));


    }



    /**
     * The two panel states that menuStatus understands.
     */
    enum MenuStatus {
        open, close
    }

    /**
     * Both frames are looked up on each call instead of read from the fields, and the null checks
     * make a missing view a no-op. close makes the user frame INVISIBLE and the index frame
     * VISIBLE; open does the reverse. INVISIBLE keeps each frame's layout space, unlike GONE.
     */
    private void menuStatus(MenuStatus status) {
        FrameLayout frameLayoutUser = (FrameLayout) findViewById(R.id.FrameLayoutUser);
        if (frameLayoutUser != null) {
            switch (status) {
                case close:
                    frameLayoutUser.setVisibility(View.INVISIBLE);
                    break;
                case open:
                    frameLayoutUser.setVisibility(View.VISIBLE);
                    break;
            }
        }
        FrameLayout frameLayoutIndex = (FrameLayout) findViewById(R.id.FrameLayoutIndex);
        if (frameLayoutIndex != null) {
            switch (status) {
                case close:
                    frameLayoutIndex.setVisibility(View.VISIBLE);
                    break;
                case open:
                    frameLayoutIndex.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }


    /**
     * Callback passed to FragmentMenu, FragmentOnlineBookingSearchList and FragmentSearchIndex.
     * onItemClick expects a structMenu whose getMenuObject() returns a menuList, and it sends that
     * value to switcherFragment.
     */
    IFragmentMenu iFragmentMenu = new IFragmentMenu() {
        @Override
        public void onItemClick(Object object) {
            structMenu menu = (structMenu) object;
            ActivityIndex.menuList item = (ActivityIndex.menuList) menu.getMenuObject();
            switcherFragment(item);
        }

        @Override
        public void onOpenMenu() {

            // Plays a hide animation on the index frame and a show animation on the user frame.
            // Arguments go in that order: hide, show, index frame, user frame.
            Animation animhide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_hide);
            Animation animShow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_show_filter);
            AnimationUtil.HideShow(animhide, animShow, FrameLayoutIndex, FrameLayoutUser);


        }

        @Override
        public void onCloseMenu() {

        }

        @Override
        public void goToPage(String pageName) {

        }

        // Required by the interface. writeToParcel below writes no fields.
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    };

    /**
     * For Booked, Central, Consultation and Home, it first sets the footer's static selectedItem
     * and then redraws the footer from the decor view, so the highlight matches the new page.
     * DrugsPlant, TestAnswer and Drugs leave the footer selection as it is. Switching on a null
     * item throws NullPointerException.
     */
    protected void switcherFragment(ActivityIndex.menuList item) {
        switch (item) {
            case DrugsPlant:
                goFragment(R.id.fragmentMain, new FragmentSearchIndexTraditionalHerbal(), "FragmentSearchIndexTraditionalHerbal");
                break;
            case TestAnswer:
                goFragment(R.id.fragmentMain, new FragmentSearchIndexExperimentation(), "FragmentSearchIndexExperimentation");
                break;
            case Booked:
                FooterMenuActionManager.selectedItem = General.FooterMenuLocation.Booked;
                FooterMenuActionManager.RefreshedData(getWindow().getDecorView());

                // The same call as the intent-driven start in onCreate, with an empty string and
                // the shared callback.
                goFragment(R.id.fragmentMain, FragmentOnlineBookingSearchList.newInstance("", iFragmentMenu), "FragmentOnlineBookingSearchList");

                break;
            case Drugs:
                goFragment(R.id.fragmentMain, new FragmentSearchIndexDrag(), "FragmentSearchIndexDrag");
                break;
            case Central:
                FooterMenuActionManager.selectedItem = General.FooterMenuLocation.Central;
                FooterMenuActionManager.RefreshedData(getWindow().getDecorView());
                goFragment(R.id.fragmentMain, FragmentSearchIndex.newInstance(iFragmentMenu), "FragmentSearchIndex");
                break;
            case Consultation:
                FooterMenuActionManager.selectedItem = General.FooterMenuLocation.Consultation;
                FooterMenuActionManager.RefreshedData(getWindow().getDecorView());
                goFragment(R.id.fragmentMain, new FragmentConsultation(), "FragmentConsultation");

                break;
            case profile:
                Intent slideactivity = new Intent(this, ActivityUserProfile.class);
                // ActivityOptions.makeCustomAnimation needs API 16 or higher. On older devices the
                // profile opens without the slide.
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    Bundle bndlAnimation = ActivityOptions.makeCustomAnimation(this, R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                    startActivity(slideactivity, bndlAnimation);
                } else {
                    startActivity(slideactivity);
                }
                break;
            case Home:
                FooterMenuActionManager.selectedItem = General.FooterMenuLocation.Home;
                FooterMenuActionManager.RefreshedData(getWindow().getDecorView());

                // Uses the no-argument constructor, unlike the getInstance(iFragmentMenu) call in
                // onCreate.
                goFragment(R.id.fragmentMain, new FragmentMenu(), "FragmentMenu");
                break;
            default:
                // Matches the Consultation case. Since every current menuList value has its own
                // case, this branch runs only if values are added later.
                FooterMenuActionManager.selectedItem = General.FooterMenuLocation.Consultation;
                FooterMenuActionManager.RefreshedData(getWindow().getDecorView());
                goFragment(R.id.fragmentMain, new FragmentConsultation(), "FragmentConsultation");
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Resets these shared values on every back press, before any fragment check.
        General.redius = 1000;
        General.currentposition = null;

        // Each of the four tags is checked with a separate if, not else-if, so one press can pass
        // through more than one branch. Example: FragmentSearchChose is showing and FragmentMenu
        // is kept on the back stack, not visible; the first check then takes the else branch and
        // pops back. If none of the four tags is found in the manager, the press does nothing.
        Fragment FragmentMenu = General.fragmentManager.findFragmentByTag("FragmentMenu");
        if (FragmentMenu != null) {
            // A visible, non-hidden root fragment hands the press to the double-press exit guard
            // instead of normal back handling.
            if (FragmentMenu.getTag() != null && !FragmentMenu.isHidden() && FragmentMenu.isVisible()) {
                exitApplication();
            } else {
                try {
                    // Any exception from the default back handling is caught and ignored.
                    super.onBackPressed();
                } catch (Exception e) {
                }
            }
        }
        Fragment FragmentOnlineBookingSearchList = General.fragmentManager.findFragmentByTag("FragmentOnlineBookingSearchList");
        if (FragmentOnlineBookingSearchList != null) {
            if (FragmentOnlineBookingSearchList.getTag() != null && !FragmentOnlineBookingSearchList.isHidden() && FragmentOnlineBookingSearchList.isVisible()) {
                exitApplication();
            } else {
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                }
            }
        }
        Fragment FragmentConsultation = General.fragmentManager.findFragmentByTag("FragmentConsultation");
        if (FragmentConsultation != null) {
            if (FragmentConsultation.getTag() != null && !FragmentConsultation.isHidden() && FragmentConsultation.isVisible()) {
                exitApplication();
            } else {
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                }
            }
        }

        Fragment FragmentSearchIndex = General.fragmentManager.findFragmentByTag("FragmentSearchIndex");
        if (FragmentSearchIndex != null) {
            if (FragmentSearchIndex.getTag() != null && !FragmentSearchIndex.isHidden() && FragmentSearchIndex.isVisible()) {
                exitApplication();
            } else {
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Set by the first press and cleared by a runnable posted one second later.
     */
    private boolean doubleBackToExitPressedOnce;

    // Exits only when back is pressed twice within one second
    private void exitApplication() {
        // Second press inside the window: the default back runs, then the process ends.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            System.exit(0);
            finish();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "برای خروج کلید بازگشت را مجدد فشار دهید", Toast.LENGTH_SHORT).show();
            // The no-argument Handler posts to the current thread's looper. Example: a press at 0
            // ms sets the flag and shows the toast, and a press at 600 ms exits. A press at 1200
            // ms finds the flag already cleared and counts as a new first press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 1000);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            // Wraps the context with Calligraphy so views inflated by this activity get its fonts.
            // If wrapping throws, the plain context is attached, and the activity still starts
            // with default fonts.
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        } catch (Exception ex) {
            super.attachBaseContext(newBase);
        }

    }


}
