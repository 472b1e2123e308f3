/*
 * Shows a consultant's profile screen and lets the user start a consultation with them. Two
 * requests run in a chain: init() fetches the user's paid-question count, and only on its success
 * does LoadDoctorProfile() fetch the consultant's details, fill the header, rating and online
 * status, and build the two-tab pager. The start button ignores taps until that second response
 * reports the consultant online; the paid count then decides between opening a web page and
 * opening the in-app chat. A share button and a title that appears as the app bar collapses
 * complete the toolbar.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.Utility.CustomTabLayout;
import ir.co.mimeza.drsaina.Utility.SainaButton;
import ir.co.mimeza.drsaina.adapter.ViewPagerAdapter;
import ir.co.mimeza.drsaina.volley.RequestManager;

import org.json.JSONException;

public class ActivityConsultationDoctorProfile extends BaseActivity {
    private ProgressBar Loader;
    private ViewGroup layout;
    private CustomTabLayout tabLayout;
    private ViewPager viewPager;
    private SainaButton btnStartCal;
    /**
     * Set only by the profile response, so until it arrives the start button does nothing when
     * tapped.
     */
    private boolean doctorState = false;
    private String doctorGuid;
    private String docFullName;
    private String docterImages;
    private String doctorSpecialty;
    private String doctorName;
    private AppCompatTextView txtDoctorNameTitle;
    /**
     * Filled by init()'s response and passed to Controll's isOpenToWeb when the start button is
     * tapped.
     */
    private int peymentConsulationCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_consultation_doctor_profile);
        Toolbar toolbar = findViewById(R.id.linearLayoutMenuToolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        Bundle parameter = intent.getExtras();
        this.Loader = findViewById(R.id.Loader);
        // Loader must be found before init() runs, because init() makes it visible at once.
        this.Loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);
        // Without extras neither request is sent and the collapsed title is set to a null name.
        if (parameter != null) {
            this.doctorGuid = parameter.getString("doctorGid").trim();
            this.doctorName = parameter.getString("doctorName").trim();
            // init() only queues the request; its callbacks run on the main thread after onCreate
            // returns, by which point btnStartCal, viewPager and tabLayout below have been
            // assigned.
            init();
        }
        this.txtDoctorNameTitle = findViewById(R.id.txtdoctorName);
        this.txtDoctorNameTitle.setTypeface(General.typefaceBold);
        this.txtDoctorNameTitle.setText(this.doctorName);
        AppCompatImageButton AppCompatImageButtonBack = findViewById(R.id.AppCompatImageButtonBack);
        AppCompatImageButtonBack.setOnClickListener(v -> ActivityConsultationDoctorProfile.this.finish());
        AppCompatImageButton btnShare = findViewById(R.id.AppCompatImageButtonShare);
        btnShare.setOnClickListener(v -> {

            final Intent share = new Intent(Intent.ACTION_SEND);
            String txtShare = "کلینیک نمونه - درمانگاه آنلاین";
            // The share text uses the current name and specialty, and the specialty is null until
            // the profile response has arrived.
            txtShare += "\n\n" + doctorName;
            txtShare += "\n" + doctorSpecialty;
            txtShare += "\n\n" + "https://www.clinic-portal.example";
            share.putExtra(Intent.EXTRA_TEXT, txtShare);

            share.setType("text/plain");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));

        });
        AppBarLayout appbar = findViewById(R.id.app_bar);
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Offsets grow more negative as the app bar collapses, so the title appears once it
            // has moved up 145 pixels or more: -150 shows it, -100 hides it.
            if (verticalOffset <= -145) {
                txtDoctorNameTitle.setVisibility(View.VISIBLE);
            } else {
                txtDoctorNameTitle.setVisibility(View.GONE);
            }

        });

        btnStartCal = findViewById(R.id.StartCal);
        btnStartCal.setOnRippleCompleteListener(rippleView -> {
            if (doctorState) {
                // The paid-question count chooses the route: a browser page with both guids
                // substituted into the query, or the in-app chat started for this consultant.
                if (Controll.getInstance().isOpenToWeb(peymentConsulationCount)) {
                    String urlprofile = "https://www.clinic-portal.example/Modules/mConsultation/PatientNewQuestion.aspx?dguid=[dguid]&uguid=[uguid]";
                    urlprofile = urlprofile.replace("[dguid]", doctorGuid);
                    urlprofile = urlprofile.replace("[uguid]", Controll.getInstance().getUser().getUserGuid());
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(urlprofile));
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(ActivityConsultationDoctorProfile.this, ActivityConsultationQuestionChatRoom_v2.class);
                    intent1.putExtra("Start", "Start");
                    intent1.putExtra("doctorGid", doctorGuid);
                    startActivity(intent1);
                }
            }
        });

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);


    }

    /**
     * Builds two tabs, the consultant's about page with its text and video link and the user's
     * recent consultations, both keyed by doctorGuid.
     */
    private void setupViewPager(ViewPager viewPager, String doctorAbout, String doctorVideo) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        new FragmentInfoDoctor();
        adapter.addFragment(FragmentInfoDoctor.newInstance(doctorGuid, doctorAbout, doctorVideo), "درباره مشاور");
        new FragmentInfoPeyment();
        adapter.addFragment(FragmentInfoPeyment.newInstance(doctorGuid), "آخرین مشاوره های من");
        viewPager.setAdapter(adapter);
    }

    private void LoadDoctorProfile(String doctorId) {
        String url = "http://consult.clinic-portal.example/Modules/mConsultation/Mobile/getDocterProfile.aspx?&dguid=[dguid]";
        url = url.replace("[dguid]", doctorId);
        JsonObjectRequest request = new JsonObjectRequest(url, null, jsonobject -> {
            try {
                docFullName = jsonobject.getString("Dn");
                doctorSpecialty = jsonobject.getString("Ds");
                docterImages = jsonobject.getString("Dph");
                docterImages = jsonobject.getString("Dph");
                String doctorAbout = jsonobject.getString("Dpc");
                int doctorScore = jsonobject.getInt("Dsc");
                boolean doctorStatus = jsonobject.getBoolean("Dst");
                String doctorCountQuestion = jsonobject.getString("Dcq");
                String doctorVideo = jsonobject.getString("Dvi");
                // Both media links have one host name replaced with another before they are used.
                doctorVideo = doctorVideo.replace("consult.clinic-portal.example","clinic-portal.example");
                docterImages = docterImages.replace("consult.clinic-portal.example","clinic-portal.example");
                RatingBar ratingBar = findViewById(R.id.ratingBar);
                // The score is on a 0 to 100 scale mapped onto five stars; the float cast happens
                // first so the division keeps fractions, e.g. 90 gives 90 * 5 / 100 = 4.5 stars
                // rather than 4.
                float score = (float) doctorScore * 5 / 100;
                ratingBar.setRating(score);
                ratingBar.setVisibility(View.VISIBLE);
                LinearLayout linerStatus = findViewById(R.id.linerStatus);
                linerStatus.setVisibility(View.VISIBLE);

                // The status sets the badge drawable and the button label, and through doctorState
                // it decides whether the start button acts.
                if (doctorStatus) {
                    linerStatus.setBackgroundResource(R.drawable.circle_online);
                    btnStartCal.setText("شروع گفتگو");
                    btnStartCal.setVisibility(View.VISIBLE);
                    doctorState = true;
                } else {
                    linerStatus.setBackgroundResource(R.drawable.circle_offline);
                    btnStartCal.setText("در حال حاضر پاسخگو نیست");
                    btnStartCal.setVisibility(View.VISIBLE);
                    doctorState = false;
                }

                CircleImageView mNetworkImageView = findViewById(R.id.avatar);
                // If the picture fails to load, a bundled placeholder is shown instead.
                Picasso.get()
                        .load(docterImages)
                        .error(R.mipmap.ic_docter_profile)
                        .into(mNetworkImageView);
                TextView txtCaption = findViewById(R.id.title);
                txtCaption.setTypeface(General.typefaceBold);
                TextView txtSummery = findViewById(R.id.subtitle);
                TextView txtCount = findViewById(R.id.txtCountQuestion);
                txtCaption.setText(String.valueOf(docFullName));
                txtSummery.setText(String.valueOf(doctorSpecialty));
                txtCount.setText(doctorCountQuestion + " سوال پرسیده شده");
                // The adapter must be set before setupWithViewPager so the tabs take the adapter's
                // titles; the second tab, the consultation list, is then selected.
                setupViewPager(viewPager, doctorAbout, doctorVideo);
                viewPager.setOffscreenPageLimit(1);
                tabLayout.setupWithViewPager(viewPager);
                viewPager.setCurrentItem(1, true);
            } catch (JSONException ex) {
                Toast.makeText(ActivityConsultationDoctorProfile.this, "خطا در دریافت اطلاعات مشاور", Toast.LENGTH_LONG).show();
            }
            // Runs whether parsing succeeded or failed, so the loader always disappears after a
            // response.
            Loader.setVisibility(View.GONE);
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Loader.setVisibility(View.GONE);
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(6 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(request);

    }

    /**
     * Shows the loader and asks for the signed-in user's paid-question count, keyed by the user's
     * guid; the profile request is sent only from its success path.
     */
    private void init() {
        Loader.setVisibility(View.VISIBLE);
        String url = "https://www.clinic-portal.example/Modules/mConsultation/Mobile/getAnswerQuestionsActiveOrDeActive.aspx?ugi=[ugi]";
        url = url.replace("[ugi]", Controll.getInstance().getUser().getUserGuid());

        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null,
                jsonobject -> {
                    try {
                        peymentConsulationCount = jsonobject.getInt("questionPaymentcount");
                        Log.d("mars", "init: " + jsonobject);

                        // Chaining the profile request here means peymentConsulationCount is set
                        // before the start button can become active.
                        LoadDoctorProfile(doctorGuid);
                    } catch (JSONException ex) {

                    }

                },
                error -> {
                    // On failure the loader is hidden and the profile is never requested, so the
                    // tabs and the start button stay unset.
                    Log.d("mars", "init er:" + error);
                    Loader.setVisibility(View.GONE);
                });


        // Six-second timeout with one retry and a backoff multiplier of 1, so the retry keeps the
        // same timeout.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(6 * 1000, 1, 1f));
        RequestManager.getRequestQueue().add(jsonRequest);
    }
}
