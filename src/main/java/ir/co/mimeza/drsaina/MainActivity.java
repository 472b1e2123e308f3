/*
 * Builds the main screen: it forces right-to-left layout, asks for external storage write
 * permission, and on a background thread reads the first-run flag from shared preferences to
 * launch the intro screen. It then binds footer and side-menu items to start profile, web, contact
 * and about screens or a share chooser, and shows the current user's name. Back presses go first
 * to the attached fragments that extend BaseFragment and reach the default handling only when none
 * of them consumes them. attachBaseContext wraps the context so the default font configured in
 * General applies to this screen.
 */
package ir.co.mimeza.drsaina;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.ContactUs.ActivityReportWarning;
import ir.co.mimeza.drsaina.Featrue.Intro.ActivityIntro;
import ir.co.mimeza.drsaina.Utility.SharePreferncesControll;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends BaseActivity {
    /**
     * Request code passed with the permission request so the result callback can be matched to it.
     */
    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    private long backPressedTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.init(this);
        setContentView(R.layout.activity_index_app);

        // setLayoutDirection exists only from API 17, hence the version check; without an action
        // bar the layout keeps its default direction.
        if (getSupportActionBar() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // The request is asynchronous: onCreate continues right away whether or not the user
        // grants it.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
        Thread thread = new Thread(() -> {
            // The flag is stored as text; Boolean.valueOf gives true only for "true" in any letter
            // case. A new install has no value, so the default "true" gives true and the intro
            // opens; a stored "false" or any other text gives false.
            boolean isUserFirstTime =
                    Boolean.valueOf(SharePreferncesControll.readSharedSetting(this,
                            General.PREF_USER_FIRST_TIME, "true"));

            if (isUserFirstTime) {
                Intent introIntent = new Intent(MainActivity.this,
                        ActivityIntro.class);
                // Passes the flag to the intro screen under the same key used for the preference.
                introIntent.putExtra(General.PREF_USER_FIRST_TIME, isUserFirstTime);
                startActivity(introIntent);
            }

        });

        // A name makes the thread easy to find in thread dumps and the debugger.
        thread.setName("ThreadRejester");
        thread.start();


        // end first time ================
        //===============================================================================
        //=============================setting Footer nav menu===========================

        LinearLayout footer_menuProfileLayer = findViewById(R.id.footer_menuProfileLayer);
        // The whole profile row, not just its icon, opens the profile screen.
        footer_menuProfileLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,
                        ActivityUserProfile.class);
                MainActivity.this.startActivity(intent);
            }
        });


        ImageView footer_menuProfile = findViewById(R.id.footer_menuProfile);
        footer_menuProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        //===============================================================================
        //===========================================menu action =======================
        LinearLayout menu_action_userWebProfile = findViewById(R.id.menu_action_userWebProfile);
        // Each click loads a fresh blink animation, darkens the row, starts the web screen, then
        // sets the background back to transparent in the same call, before the click handler
        // returns.
        menu_action_userWebProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // load the animation
                Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.blink);

                LinearLayout menu_action_userWebProfile = findViewById(R.id.menu_action_userWebProfile);
                menu_action_userWebProfile.setBackgroundColor(getResources().getColor(R.color.black_trans80));
                menu_action_userWebProfile.setAnimation(animblink);

                Intent intent = new Intent(MainActivity.this,
                        ActivityWebview.class);
                MainActivity.this.startActivity(intent);
                menu_action_userWebProfile.setBackgroundColor(Color.TRANSPARENT);

            }
        });

        TextView userFullname = findViewById(R.id.userFullname);
        // The name is read once, during onCreate, so later changes to the user do not update this
        // view until the activity is recreated.
        userFullname.setText(Controll.getInstance().getUser().getName());

        LinearLayout menu_action_contactUs = findViewById(R.id.menu_action_contactUs);
        menu_action_contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // load the animation
                Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.blink);

                LinearLayout menu_action_contactUs = findViewById(R.id.menu_action_contactUs);
                menu_action_contactUs.setBackgroundColor(getResources().getColor(R.color.black_trans80));
                menu_action_contactUs.setAnimation(animblink);

                Intent intent = new Intent(MainActivity.this,
                        ActivityReportWarning.class);
                MainActivity.this.startActivity(intent);
                menu_action_contactUs.setBackgroundColor(Color.TRANSPARENT);


            }
        });

        LinearLayout menu_action_about = findViewById(R.id.menu_action_about);
        menu_action_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // load the animation
                Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.blink);
                LinearLayout menu_action_about = findViewById(R.id.menu_action_about);
                menu_action_about.setBackgroundColor(getResources().getColor(R.color.black_trans80));
                menu_action_about.setAnimation(animblink);

                Intent intent = new Intent(MainActivity.this,
                        ActivityAbout.class);
                MainActivity.this.startActivity(intent);
                menu_action_about.setBackgroundColor(Color.TRANSPARENT);

            }
        });

        LinearLayout menu_action_shared = findViewById(R.id.menu_action_shared);
        menu_action_shared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // load the animation
                Animation animblink = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.blink);
                LinearLayout menu_action_shared = findViewById(R.id.menu_action_shared);
                menu_action_shared.setBackgroundColor(getResources().getColor(R.color.black_trans80));
                menu_action_shared.setAnimation(animblink);

                // Plain-text ACTION_SEND shown through a chooser, so the user picks the target app
                // each time rather than a stored default.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");

                String txtShare = "دکتر ساینا - بانک سلامت ایران\nhttps://cafebazaar.ir/app/ir.co.mimeza.drsaina";
                share.putExtra(Intent.EXTRA_TEXT, txtShare);
                startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                menu_action_shared.setBackgroundColor(Color.TRANSPARENT);

            }
        });
        // getExtras returns null when the activity was started without extras, hence the null
        // check before reading "action".
        Bundle parameter = getIntent().getExtras();
        if (parameter != null) {
            String caption = parameter.getString("action");
            if (caption != null && !caption.isEmpty() && caption.trim().equals("openmenu")) {
            }
        }


    }

    /**
     * These overrides only call the superclass, so no extra state is saved or restored beyond what
     * the framework keeps.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Gives each {@link BaseFragment} the chance to handle the back press first.
     * Falls back to the default behaviour when none of them handles it.
     */
    @Override
    public void onBackPressed() {
        // The loop stops at the first fragment that returns true, so at most one fragment consumes
        // a press; fragments are asked in the order getFragments returns them, and others are
        // skipped.
        boolean b = false;
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            if (!(f instanceof BaseFragment)) continue;
            b = ((BaseFragment) f).onBackPressed();
            if (b)
                break;
        }
        // Reached with false only when no BaseFragment consumed the press, including when there
        // are none.
        if (!b) {
            super.onBackPressed();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before any view is inflated, lets Calligraphy apply the default font set
        // up in General to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

}
