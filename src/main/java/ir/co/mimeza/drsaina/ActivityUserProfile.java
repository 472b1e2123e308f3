/*
 * Shows the signed-in patient's profile: a collapsing header with name, phone and avatar, above a
 * two-tab pager for the user's questions and bookings. onCreate wires the views, runs a
 * connectivity check that shows a settings dialog when offline, then queues a Volley request for
 * the profile and fills the header from its JSON. The cached user held by the Controll singleton
 * supplies the guid for that request and receives the fetched name. The edit button opens
 * ActivityUserProfileEdit; when it comes back with result code 200, the new name and, when
 * present, the new photo URI are applied without reloading.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Featrue.Consulation.FragmentQuestionList;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.Utility.CustomTabLayout;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.adapter.ViewPagerAdapter;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.IOException;

import org.json.JSONException;

public class ActivityUserProfile extends BaseActivity {

    /**
     * Both name views get the edited name when the edit screen returns; only txtCaption is filled
     * from the profile response, while txtDoctorNameTitle's visibility follows the app bar's
     * collapse.
     */
    private TextView txtCaption;
    private AppCompatTextView txtDoctorNameTitle;
    private CircleImageView mNetworkImageView;
    private ViewPager viewPager;
    private CustomTabLayout tabLayout;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked. The edit screen sets 200 with a "name" extra after a
        // successful save, and adds "url", the cropped photo's URI as a string, when it has
        // uploaded a new photo.
        if (resultCode == 200) {
            final String name = data.getStringExtra("name");

            txtDoctorNameTitle.setText(name);
            txtCaption.setText(name);

            if (data.hasExtra("url")) {
                String url = data.getStringExtra("url");
                // The URI is read through the content resolver into a full bitmap; if reading
                // throws, the current avatar stays as it is.
                Uri uri = Uri.parse(url);
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

                    ((CircleImageView) findViewById(R.id.avatar)).setImageBitmap(bitmap);

                } catch (IOException e) {
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);

        setContentView(R.layout.activity_user_profile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.linearLayoutMenuToolbar);
        setSupportActionBar(toolbar);


        txtCaption = (TextView) findViewById(R.id.txtname);
        txtDoctorNameTitle = (AppCompatTextView) findViewById(R.id.txtdoctorName);
        txtDoctorNameTitle.setTypeface(General.typefaceBold);


        // دکمه بازگشت
        final AppCompatImageButton AppCompatImageButtonBack = (AppCompatImageButton) findViewById(R.id.AppCompatImageButtonBack);
        AppCompatImageButtonBack.setOnClickListener(v -> {
            finish();
        });

        final AppCompatImageButton btnEditProfile = (AppCompatImageButton) findViewById(R.id.btnEditProfile);
        btnEditProfile.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityUserProfile.this, ActivityUserProfileEdit.class);
            // Request code 200 is passed, but onActivityResult ignores it and keys on the result
            // code, which the edit screen also sets to 200.
            startActivityForResult(intent, 200);
        });


        final AppBarLayout appbar = (AppBarLayout) findViewById(R.id.app_bar);
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The offset is 0 with the header fully expanded and grows more negative as it
            // collapses. At -200 the title shows; at -100 it is hidden again.
            if (verticalOffset <= -145) {
                txtDoctorNameTitle.setVisibility(TextView.VISIBLE);
            } else {
                txtDoctorNameTitle.setVisibility(TextView.INVISIBLE);
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (CustomTabLayout) findViewById(R.id.tabs);


        // Fragments are added in order, so index 0 is the questions list and index 1 the bookings
        // list.
        setupViewPager(viewPager, "", "");

        tabLayout.setupWithViewPager(viewPager);
        // Opens on index 1, the bookings tab, with a scroll animation.
        viewPager.setCurrentItem(1, true);


        // The boolean result is not used here, so LoadProfile is called whether or not the offline
        // dialog was shown.
        InterNetInit();

        LoadProfile();

    }


    private void setupViewPager(ViewPager viewPager, String doctorAbout, String doctorVideo) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(FragmentQuestionList.newInstance(), " پرسش های من");
        adapter.addFragment(FragmentMyBooked.newInstance(), "نوبت های من");

        viewPager.setAdapter(adapter);

    }

    private boolean InterNetInit() {
        // A status of 0 counts as offline: a centered dialog offers buttons for the mobile-network
        // and Wi-Fi settings screens, and false is returned. Any other status returns true with no
        // UI.
        if (HellperNetwork.readNetworkStatus(this.getApplicationContext()) == 0) {
            final DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();


            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(v -> SettingsScreen.showNetworkSettingScreen(ActivityUserProfile.this));

            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));

            dialog.show();

            return false;
        }
        return true;
    }

    public void LoadProfile() {

        String url = "";
        String uguid = "";

        // The request URL is built only when the cached user has a guid, by substituting it for
        // the [uguid] placeholder.
        if (Controll.getInstance().getUser().getUserGuid() != null) {
            uguid = Controll.getInstance().getUser().getUserGuid();
            url = "https://api.medportal.example/Modules/mConsultation/Mobile/getPatientProperty.aspx?uguid=[uguid]"
                    .replace("[uguid]", uguid);
        }


        JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null,
                jsonobject -> {

                    try {

                        // getString throws on a missing key, so any absent field it reads skips the
                        // rest of this block. The cached user name is set before the other fields
                        // are read.
                        final String ufname = jsonobject.isNull("ufname") ? "" : jsonobject.getString("ufname");
                        Controll.getInstance().getUser().setName(ufname);

                        // The phone shown further down is taken from the cached user, not from
                        // this umphone value.
                        final String Summery = jsonobject.getString("umphone");
                        final boolean sexual = jsonobject.getBoolean("sexuality");
                        String urlImages = jsonobject.getString("uPicture");

                        // the picture is served from the consultation host
                        urlImages = urlImages.replace("medportal.example", "api.medportal.example");


                        // Picasso fetches the picture asynchronously and sets it on the avatar
                        // once it arrives.
                        mNetworkImageView = (CircleImageView) findViewById(R.id.avatar);
                        Picasso.get()
                                .load(urlImages)
                                .into(mNetworkImageView);

                        txtCaption.setTypeface(General.typefaceBold);

                        TextView txtSummery = (TextView) findViewById(R.id.txtphone);


                        txtCaption.setText(String.valueOf(ufname));
                        txtSummery.setText(String.valueOf(Controll.getInstance().getUser().getPhone()));

                    } catch (JSONException e) {


                    }

                }

                , error -> {
                }
        );

        // Each attempt times out after 6000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // The request is only queued here; the header fields stay as laid out until the success
        // callback runs.
        RequestManager.getRequestQueue().add(jsObjRequest);


    }
}
