/*
 * Hosts the app's main screen: one fragment container whose content changes as footer buttons or
 * menu items are chosen, and a user panel laid over the index area with profile, contact, sharing,
 * store, website and exit actions. Footer choices and structMenu clicks both end in
 * switcherFragment. It updates the static selection fields of FooterMenuActionManager, refreshes
 * the footer, and then loads the matching fragment or activity. The panel's open or closed state
 * is kept in the "open"/"close" tag of FrameLayoutUser, and onBackPressed reads it so that back
 * first closes the panel, then returns to the menu fragment, then exits after a second press. On
 * creation a background request decides whether the current user has a paid consultation.
 */
package ir.co.mimeza.drsaina.Featrue;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.ActivityAbout;
import ir.co.mimeza.drsaina.ActivityUserProfile;
import ir.co.mimeza.drsaina.Base.BaseFragmentActivity;
import ir.co.mimeza.drsaina.Base.IFragmentMenu;
import ir.co.mimeza.drsaina.ContactUs.Fragment_Questions;
import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Featrue.Booked.FragmentOnlineBookingSearchList;
import ir.co.mimeza.drsaina.Featrue.Consulation.FragmentConsulation;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Drugs.FragmentDrugs;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Experimentation.FragmentExperimentation;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Herbal.FragmentTraditionalHerbal;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Skins.FragmentSikness;
import ir.co.mimeza.drsaina.FragmentMenu;
import ir.co.mimeza.drsaina.FragmentSearchIndex;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.AnimationUtil;
import ir.co.mimeza.drsaina.model.patientsDao;
import ir.co.mimeza.drsaina.otherClass.FooterMenuActionManager;
import ir.co.mimeza.drsaina.struct.structMenu;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;

import org.json.JSONException;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityIndex extends BaseFragmentActivity {

    /**
     * FrameLayoutIndex is the main content area and FrameLayoutUser the user panel. menuStatus and
     * onOpenMenu show one and hide the other, and FrameLayoutUser's tag records which state is
     * current.
     */
    FrameLayout FrameLayoutIndex, FrameLayoutUser;
    public LinearLayout footer_menu;

    /**
     * Set by the first back press on the menu fragment and cleared by a Handler 1000 ms later; a
     * second press while it is still true exits.
     */
    private boolean doubleBackToExitPressedOnce;
    /**
     * Only the contact-us handler assigns and commits this transaction. It begins a new one on
     * each click because a committed transaction cannot be committed again.
     */
    FragmentTransaction fragmentTransaction;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_index_app);



        footer_menu = (LinearLayout) findViewById(R.id.footer_menu);
        FrameLayoutIndex = (FrameLayout) findViewById(R.id.FrameLayoutIndex);
        FrameLayoutUser = (FrameLayout) findViewById(R.id.FrameLayoutUser);

        Intent intent = getIntent();
        intent.getExtras();
        // Any "fragmentName" extra, whatever its value, opens the booking search list. This branch
        // runs even when the activity is recreated, unlike the menu branch below.
        if (intent.hasExtra("fragmentName")){
            goFragment(R.id.fragmentLayout, FragmentOnlineBookingSearchList.newInstance(iFragmentMenu), "FragmentOnlineBookingSearchList");
        }
        else
            if (savedInstanceState == null){
                // The tag "FragmentMenu" must match the tag onBackPressed looks up when it decides
                // whether back should exit.
                FragmentMenu fragmentMenu = FragmentMenu.getInstance(iFragmentMenu);
                goFragment(R.id.fragmentLayout, fragmentMenu , "FragmentMenu");
        }

        LinearLayout footer_menuProfileLayer = (LinearLayout)findViewById(R.id.footer_menuProfileLayer);
        // The profile footer item opens the profile activity directly instead of going through
        // switcherFragment.
        footer_menuProfileLayer.setOnClickListener((v) -> {
                Intent intent1 = new Intent(this, ActivityUserProfile.class);
                startActivity(intent1);
        });

        // The footer manager passes back a menuList constant as the clicked object, so the cast
        // depends on that callback contract. Home marks which footer item starts selected.
        FooterMenuActionManager.InitFragmentIndex(getWindow().getDecorView(), General.FooterMenuLocation.Home , (v -> {
            menuList item = (menuList) v;
            switcherFragment(item);

        }));


        // Panel actions are wired once here. The user name shown in the panel is read from the
        // Controll singleton at this point.
        FrameLayoutUserInitCommmand();

        // Fires the paid-consultation check asynchronously; the user's flag stays false until a
        // matching response arrives.
        LoadLastQuestion();

    }

    private void FrameLayoutUserInitCommmand() {
         // Most panel rows follow one pattern: darken the row, attach the blink animation, perform
         // the action, then set the background back to transparent in the same handler.
         LinearLayout menu_action_userWebProfile = (LinearLayout) findViewById(R.id.menu_action_userWebProfile);
        menu_action_userWebProfile.setOnClickListener((v) -> {

            Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            LinearLayout menu_action_userWebProfile1 = (LinearLayout) findViewById(R.id.menu_action_userWebProfile);
            menu_action_userWebProfile1.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
            menu_action_userWebProfile1.setAnimation(animblink);

            Intent intent = new Intent(this, ActivityUserProfile.class);
            startActivity(intent);
            menu_action_userWebProfile1.setBackgroundColor(Color.TRANSPARENT);
        });




        TextView userFullname = (TextView) findViewById(R.id.userFullname);
        // getUser() is dereferenced without a check, so a user must already be set in Controll
        // before this activity is created.
        userFullname.setText(Controll.getInstance().getUser().getName());



        LinearLayout menu_action_contactUs = (LinearLayout) findViewById(R.id.menu_action_contactUs);
        menu_action_contactUs.setOnClickListener((v) -> {
            FrameLayout frameLayoutUser = (FrameLayout) findViewById(R.id.FrameLayoutUser);
            // Same effect as menuStatus(MenuStatus.close): the panel is hidden and tagged "close"
            // so back no longer treats it as open, and the index area is shown.
            if (frameLayoutUser != null) {
                frameLayoutUser.setVisibility(View.INVISIBLE);
                frameLayoutUser.setTag("close");
            }
            FrameLayout frameLayoutIndex = (FrameLayout) findViewById(R.id.FrameLayoutIndex);
            if (frameLayoutIndex != null)
                frameLayoutIndex.setVisibility(View.VISIBLE);

            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The four animations are the enter and exit for this replace, then the enter and exit
            // used when the transaction is popped from the back stack.
            fragmentTransaction.setCustomAnimations(
                    R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit);
            fragmentTransaction.replace(R.id.fragmentLayout, new Fragment_Questions(), "FragmentQuestions");
            // Records the replace on the back stack with no name.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        });
        LinearLayout menu_action_about = (LinearLayout) findViewById(R.id.menu_action_about);
        menu_action_about.setOnClickListener((v) -> {

            Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            LinearLayout menu_action_about1 = (LinearLayout) findViewById(R.id.menu_action_about);
            menu_action_about1.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
            menu_action_about1.setAnimation(animblink);

            // Closing the panel before launching the activity means the index area is visible when
            // the user comes back.
            menuStatus(MenuStatus.close);
            Intent intent = new Intent(this, ActivityAbout.class);
            startActivity(intent);
            menu_action_about1.setBackgroundColor(Color.TRANSPARENT);
        });

        LinearLayout menu_action_shared = (LinearLayout) findViewById(R.id.menu_action_shared);
        menu_action_shared.setOnClickListener((v) -> {
            Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            LinearLayout menu_action_shared1 = (LinearLayout) findViewById(R.id.menu_action_shared);
            menu_action_shared1.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
            menu_action_shared1.setAnimation(animblink);
            menuStatus(MenuStatus.close);

            // A plain-text share goes through a chooser so the user picks the target app. The text
            // is a fixed title line followed by the app's store page address.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String txtShare = "دکتر ساینا - بانک سلامت ایران"+"\n"+"https://cafebazaar.ir/app/ir.co.mimeza.drsaina";
            share.putExtra(Intent.EXTRA_TEXT, txtShare);
            startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
            menu_action_shared1.setBackgroundColor(Color.TRANSPARENT);
        });
        LinearLayout menu_action_shared_telegram = (LinearLayout) findViewById(R.id.menu_action_shared_telegram);
        menu_action_shared_telegram.setOnClickListener((v) -> {
            Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            LinearLayout menu_action_shared_telegram1 = (LinearLayout) findViewById(R.id.menu_action_shared_telegram);
            menu_action_shared_telegram1.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
            menu_action_shared_telegram1.setAnimation(animblink);
            menuStatus(MenuStatus.close);
            String scheme = "https://t.me/clinicapp";
            String path = "https://t.me/clinicapp";
            String nomPackageInfo = "org.telegram.messenger";
            // getPackageInfo throws when the package is not installed, which sends control to the
            // catch branch and its fallback address.
            try 	{
                getPackageManager().getPackageInfo(nomPackageInfo, 0);
                Intent intentAiguilleur = new Intent(Intent.ACTION_VIEW,Uri.parse(scheme));
                startActivity( intentAiguilleur );
            } 	catch (Exception e) 	{
                Intent intentAiguilleur = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                startActivity( intentAiguilleur );
            }
            menu_action_shared_telegram1.setBackgroundColor(Color.TRANSPARENT);
        });

        LinearLayout menu_action_shared_instagram = (LinearLayout) findViewById(R.id.menu_action_shared_instagram);
        menu_action_shared_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View view){
                Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                LinearLayout menu_action_shared_instagram = (LinearLayout) findViewById(R.id.menu_action_shared_instagram);
                menu_action_shared_instagram.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
                menu_action_shared_instagram.setAnimation(animblink);
                menuStatus(MenuStatus.close);
                // The first address is opened when the app's package is present, and the second is
                // the web fallback used when the lookup throws.
                String scheme = "https://www.instagram.com/_u/clinic.app/";
                String path = "https://www.instagram.com/clinic.app/";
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


        // BAZAAR

        LinearLayout menu_action_shared_bazar = (LinearLayout) findViewById(R.id.menu_action_shared_bazar);
        // The store row is hidden at setup if the store package is missing, and the click handler
        // checks again before launching.
        if (!FooterMenuActionManager.isAppInstalled(this, "com.farsitel.bazaar"))
            menu_action_shared_bazar.setVisibility(View.GONE);
        menu_action_shared_bazar.setOnClickListener((v) -> {
            Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            LinearLayout menu_action_shared_bazar1 = (LinearLayout) findViewById(R.id.menu_action_shared_bazar);
            menu_action_shared_bazar1.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
            menu_action_shared_bazar1.setAnimation(animblink);

            menuStatus(MenuStatus.close);
            if (FooterMenuActionManager.isAppInstalled(this, "com.farsitel.bazaar")) {
                String PACKAGE_NAME = getApplicationContext().getPackageName();
                // setPackage pins the intent to the store package, so only that app handles the
                // details URI built from this app's own package name.
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setData(Uri.parse("bazaar://details?id=" + PACKAGE_NAME));
                intent.setPackage("com.farsitel.bazaar");
                startActivity(intent);
                menu_action_shared_bazar1.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        LinearLayout menu_action_exit = (LinearLayout) findViewById(R.id.menu_action_exit);
        menu_action_exit.setOnClickListener((v) -> {
            Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            LinearLayout menu_action_exit1 = (LinearLayout) findViewById(R.id.menu_action_exit);
            menu_action_exit1.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
            menu_action_exit1.setAnimation(animblink);

            menuStatus(MenuStatus.close);
            // The exit confirmation dialog is built from dialog_exit on each click; its No button
            // only dismisses it.
            DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.dialog_exit))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dViewImagedialog = dialog.getHolderView();
            Button btnno = (Button) dViewImagedialog.findViewById(R.id.btn_no);
            btnno.setOnClickListener((s) -> {
                        dialog.dismiss();
                    }
            );
            Button btnyes = (Button) dViewImagedialog.findViewById(R.id.btn_yesexit);
            // Confirming exit first deletes every patient row from the local database. Any
            // exception from that is swallowed, so the process still exits.
            btnyes.setOnClickListener((s) -> {
                                try {
                                    patientsDao patientDao = DbContext.newSession().getPatientsDao();
                                    patientDao.deleteAll();
                                } catch (Exception e) {}
                        menu_action_exit1.setBackgroundColor(Color.TRANSPARENT);
                        System.exit(0);
                        finish();
                    }
            );
            dialog.show();
        });
        LinearLayout menu_action_drsaina = (LinearLayout) findViewById(R.id.menu_action_drsaina);
        menu_action_drsaina.setOnClickListener((v) -> {
            Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            LinearLayout menu_action_drsaina1 = (LinearLayout) findViewById(R.id.menu_action_drsaina);
            menu_action_drsaina1.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black_trans80));
            menu_action_drsaina1.setAnimation(animblink);

            menuStatus(MenuStatus.close);
            String url = "https://www.clinic.example/";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            menu_action_drsaina1.setBackgroundColor(Color.TRANSPARENT);
        });

        ImageButton btnMenuToolbarClose = (ImageButton) findViewById(R.id.btnMenuToolbarClose);
        btnMenuToolbarClose.setOnClickListener((v) -> {
            // The toolbar close button only switches back to the index area.
            menuStatus(MenuStatus.close);
        });
    }

    /**
     * The two states menuStatus accepts: open shows the user panel, close shows the index area.
     */
    enum MenuStatus {
        open, close
    }

    /**
     * Gives FrameLayoutUser and FrameLayoutIndex opposite visibilities and tags the panel so
     * onBackPressed can tell whether it is open. The panel is the field captured in onCreate,
     * while the index frame is looked up on every call. Example: menuStatus(open) leaves the panel
     * VISIBLE with tag "open" and the index INVISIBLE.
     */
    private void menuStatus(MenuStatus status) {
        if (FrameLayoutUser != null)
            switch (status) {
                case open:
                    FrameLayoutUser.setVisibility(View.VISIBLE);
                    FrameLayoutUser.setTag("open");
                    break;
                case close:
                    FrameLayoutUser.setVisibility(View.INVISIBLE);
                    FrameLayoutUser.setTag("close");
                    break;
            }

        FrameLayout frameLayoutIndex = (FrameLayout) findViewById(R.id.FrameLayoutIndex);
        if (frameLayoutIndex != null) {
            switch (status) {
                case open:
                    frameLayoutIndex.setVisibility(View.INVISIBLE);
                    break;
                case close:
                    frameLayoutIndex.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Callback handed to FragmentMenu and the other fragments. As a field initializer it is
     * created during construction, before onCreate, so it is non-null when the first fragment
     * receives it.
     */
    IFragmentMenu iFragmentMenu = new IFragmentMenu() {
        @Override
        public void onItemClick(Object v) {
            // A structMenu item carries its menuList target in getMenuObject, and that target goes
            // to the same switcherFragment the footer uses.
            structMenu item = (structMenu) v;
            item.getMenuObject();
            switcherFragment(item.getMenuObject());
        }

        @Override
        public void onOpenMenu() {
            // Opening runs the hide animation on the index frame and the show animation on the
            // panel through AnimationUtil, then tags the panel "open" directly instead of calling
            // menuStatus.
            Animation animhide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_hide);
            Animation animShow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_show_filter);
            AnimationUtil.HideShow(animhide, animShow, FrameLayoutIndex,FrameLayoutUser);
            FrameLayoutUser.setTag("open");
        }

        @Override
        public void onCloseMenu() {}

        @Override
        public void goToPage(String pageName) {

        }

        // The Parcel methods write nothing, so this callback carries no state if it is parcelled.
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {}
    };

    /**
     * Each footer target sets FooterMenuActionManager.selectedItem, and liSelected where a footer
     * row is highlighted, before calling RefreshedData, so the refresh sees the new selection.
     * Example: Booked stores footer_menuBookedLayer as liSelected, sets the Booked location,
     * refreshes, then loads the booking list.
     */
    protected void switcherFragment(menuList item){
       switch (item){
           case Home:
               FooterMenuActionManager.selectedItem = General.FooterMenuLocation.Home;
               FooterMenuActionManager.RefreshedData(getWindow().getDecorView());

               // Home loads a new FragmentMenu under the tag that onBackPressed checks.
               goFragment(R.id.fragmentLayout, new FragmentMenu(), "FragmentMenu");
               break;
           case Central:
               FooterMenuActionManager.liSelected = null;
               FooterMenuActionManager.selectedItem = General.FooterMenuLocation.Central;
               FooterMenuActionManager.RefreshedData(getWindow().getDecorView());

               goFragment(R.id.fragmentLayout, FragmentSearchIndex.newInstance(iFragmentMenu), "FragmentSearchIndex");
               break;
           case Consultation:

               LinearLayout footer_menuConsulationLayer = (LinearLayout) findViewById(R.id.footer_menuConsulationLayer);
               FooterMenuActionManager.liSelected = footer_menuConsulationLayer;
               FooterMenuActionManager.selectedItem = General.FooterMenuLocation.Consultation;
               FooterMenuActionManager.RefreshedData(getWindow().getDecorView());

               new FragmentConsulation();
               goFragment(R.id.fragmentLayout, FragmentConsulation.newInstance(iFragmentMenu),"FragmentConsulation");
               break;
           case profile:
               FooterMenuActionManager.liSelected = null;
               // profile opens an activity instead of a fragment. The slide animation is passed
               // through ActivityOptions only on API 16 and later, where makeCustomAnimation
               // exists.
               Intent slideactivity = new Intent(this, ActivityUserProfile.class);
               if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                   Bundle bndlAnimation = ActivityOptions.makeCustomAnimation(this, R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit).toBundle();
                   startActivity(slideactivity, bndlAnimation);
               } else {
                   startActivity(slideactivity);
               }
               break;
           case Booked:
               LinearLayout footer_menuBookedLayer = (LinearLayout) findViewById(R.id.footer_menuBookedLayer);
               FooterMenuActionManager.liSelected = footer_menuBookedLayer;
               FooterMenuActionManager.selectedItem = General.FooterMenuLocation.Booked;
               FooterMenuActionManager.RefreshedData(getWindow().getDecorView());


               goFragment(R.id.fragmentLayout, FragmentOnlineBookingSearchList.newInstance(iFragmentMenu), "FragmentOnlineBookingSearchList");
               break;
           case DrugsPlant:
               FooterMenuActionManager.liSelected = null;
               goFragment(R.id.fragmentLayout, new FragmentTraditionalHerbal(), "FragmentTraditionalHerbal");
               break;
           case Sickness:
               goFragment(R.id.fragmentLayout, new FragmentSikness(), "FragmentSikness");
               break;
           case Drugs:
               FooterMenuActionManager.liSelected = null;
               goFragment(R.id.fragmentLayout, new FragmentDrugs(), "FragmentDrugs");
               break;
           case TestAnswer:
               FooterMenuActionManager.liSelected = null;
               goFragment(R.id.fragmentLayout, new FragmentExperimentation(), "FragmentExperimentation");
               break;
           // Every menuList constant has its own case, so this branch runs only if a constant is
           // added without one; it then falls back to consultation.
           default:
               FooterMenuActionManager.selectedItem = General.FooterMenuLocation.Consultation;
               FooterMenuActionManager.RefreshedData(getWindow().getDecorView());

               new FragmentConsulation();
               goFragment(R.id.fragmentLayout, FragmentConsulation.newInstance(iFragmentMenu),"FragmentConsulation");
               break;
       }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the user panel if its tag says it is open, and consumes the press.
        if (FrameLayoutUser.getTag()!= null && FrameLayoutUser.getTag().equals("open") ){
            menuStatus(MenuStatus.close);
            return;
        }

        // When the menu fragment is showing, back goes to the double-press exit. When it exists
        // but is hidden or not visible, back resets the footer to Home and loads the menu again.
        // If no fragment tagged "FragmentMenu" is found, the press does nothing.
        Fragment FragmentMenu1 = getSupportFragmentManager().findFragmentByTag("FragmentMenu");
        if (FragmentMenu1 != null)
            if (FragmentMenu1.getTag() != null && !FragmentMenu1.isHidden() && FragmentMenu1.isVisible())
                exitApplication();
            else
                try {
                    FooterMenuActionManager.liSelected = null;
                    FooterMenuActionManager.selectedItem = General.FooterMenuLocation.Home;
                    FooterMenuActionManager.RefreshedData(getWindow().getDecorView());
                    goFragment(R.id.fragmentLayout, new FragmentMenu(), "FragmentMenu");
                } catch (Exception e) {
                }

    }

    /**
     * Example: a first press at t=0 sets the flag and shows a toast. A press at t=0.6 s finds the
     * flag true and exits. A press at t=1.2 s finds it cleared by the delayed Runnable and starts
     * over.
     */
    private void exitApplication() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            System.exit(0);
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "برای خروج کلید بازگشت را مجدد فشار دهید", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 1000);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        } catch (Exception e) {
            super.attachBaseContext(newBase);
        }
    }

    // Marks the user as having a paid consultation if any asked question is not flagged "np"
    private void LoadLastQuestion() {
        // Resetting first means a value left from an earlier load does not survive when no paid
        // question is found or the request fails.
        Controll.getInstance().getUser().setPaymentConsulation(false);
        // The placeholders are filled with the user's GUID, all doctors, a take of 5000 and a skip
        // of 0, so one request covers up to 5000 questions from the start.
        String url = "https://consult.clinic.example/Modules/mConsultation/Mobile/GetQuestionsAskedFromDoctor.aspx?ugi=[ugi]&dguid=[dguid]&take=[take]&skip=[skip]".replace("[dguid]", "AllDoctors").replace("[ugi]",Controll.getInstance().getUser().getUserGuid()).replace("[take]","5000").replace("[skip]","0");

        JsonArrayRequest req = new JsonArrayRequest(url,
                response -> {
                    new ArrayList<>();
                    try {
                        // Example: [{"PyS":"np"},{"PyS":"p"}] keeps the flag false at index 0,
                        // sets it true at index 1 and returns, and an empty array leaves it false.
                        // A missing "PyS" key throws JSONException, which ends the loop without
                        // changing the flag.
                        for (int i = 0 ; i < response.length(); i++) {
                            String sPyS = response.getJSONObject(i).getString("PyS");
                            if (sPyS != null &&  !sPyS.equals("np")) {
                                Controll.getInstance().getUser().setPaymentConsulation(true);
                                return;
                            }
                        }
                    } catch (JSONException e) {}
                }, error -> {

        });

        // Each attempt gets a 6000 ms timeout, with Volley's default retry count and backoff
        // multiplier. The error listener is empty, so a failed request leaves the flag false.
        req.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(req);
    }

    /**
     * The targets passed to switcherFragment, both from the footer callback and from structMenu
     * items. The switch matches constants by name, so their declaration order has no effect.
     */
    public enum menuList {
        Booked,
        Consultation,
        DrugsPlant,
        Drugs,
        TestAnswer,
        Central,
        profile,
        Home,
        Sickness
    }
}
