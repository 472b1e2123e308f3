/*
 * Shows a consultant's profile, fetched by the guid passed in the intent, and lets the user share
 * it or start a consultation. onCreate wires the views and listeners and fires a Volley request.
 * The response handler fills in the title, rating, status, avatar and a two-tab pager, and sets
 * doctorState, which gates the start button. Until that response arrives, the start button does
 * nothing and shared text carries null for the name and specialty. Starting a consultation opens
 * either a web page or the in-app chat room, depending on General.IsOpenConsulationInBrowser.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Utility.CustomTabLayout;
import ir.co.mimeza.drsaina.Utility.SainaButton;
import ir.co.mimeza.drsaina.adapter.ViewPagerAdapter;
import ir.co.mimeza.drsaina.volley.CustomVolleyRequestQueue;
import ir.co.mimeza.drsaina.volley.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityConsultationDoctorProfile extends BaseActivity {

    private String docterImages;
    /**
     * Set from the profile response and read later by the share button; until then it is null,
     * which string concatenation renders as "null".
     */
    private String docFullName;
    private String doctorSpecialty;
    private String doctorGuid;
    private AppCompatTextView txtDoctorNameTitle;
    private SainaButton btnStartCal;
    /**
     * Mirrors the doctor's online flag from the response; it stays false until then, so taps on
     * the start button are ignored.
     */
    private boolean doctorState = false;
    private ViewGroup layout;
    private CustomTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);

        setContentView(R.layout.activity_consultation_doctor_profile);

        final Toolbar toolbar = findViewById(R.id.linearLayoutMenuToolbar);
        setSupportActionBar(toolbar);


        Intent intent = getIntent();
        Bundle parameter = intent.getExtras();
        // With no extras, no profile is requested and the screen keeps its laid-out state.
        if (parameter != null) {
            doctorGuid = parameter.getString("doctorGid").trim();
            // The response handler uses txtDoctorNameTitle, btnStartCal, viewPager and tabLayout,
            // which are only looked up further down, so it must not run before onCreate has
            // finished.
            LoadDocterProfile(doctorGuid);

        }
        txtDoctorNameTitle = findViewById(R.id.txtdoctorName);
        txtDoctorNameTitle.setTypeface(General.typefaceBold);


        AppCompatImageButton AppCompatImageButtonBack = findViewById(R.id.AppCompatImageButtonBack);
        AppCompatImageButtonBack.setOnClickListener(view -> {
            finish();
        });

        AppCompatImageButton btnShare = (AppCompatImageButton) findViewById(R.id.AppCompatImageButtonShare);
        btnShare.setOnClickListener(view -> {
            final Intent share = new Intent(Intent.ACTION_SEND);
            String txtShare = "دکتر نمونه - بانک سلامت ایران" + "\n\n";
            txtShare = txtShare + docFullName + "\n";
            txtShare = txtShare + doctorSpecialty + "\n\n";
            txtShare = txtShare + "https://www.clinic-app.example";
            share.putExtra(Intent.EXTRA_TEXT, txtShare);
            share.setType("text/plain");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
        });


        AppBarLayout appbar = (AppBarLayout) findViewById(R.id.app_bar);
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {


            // verticalOffset is 0 with the bar fully expanded and grows more negative as it
            // collapses. The toolbar name appears once the bar has moved 145 px or more, so -200
            // shows it and -100 hides it.
            if (verticalOffset <= -145) {
                txtDoctorNameTitle.setVisibility(View.VISIBLE);
            } else
                txtDoctorNameTitle.setVisibility(View.GONE);
        });


        this.btnStartCal =  findViewById(R.id.StartCal);
        btnStartCal.setOnRippleCompleteListener(rippleView -> {
            if (doctorState) {
                String urlprofile = "https://www.clinic-app.example/Modules/mConsultation/PatientNewQuestion.aspx?dguid=[dguid]&uguid=[uguid]";
                if (General.IsOpenConsulationInBrowser) {
                    // Both placeholders are replaced as plain text, the doctor guid from the
                    // intent and the user guid from Controll's current user.
                    urlprofile = urlprofile.replace("[dguid]", doctorGuid).replace("[uguid]", Controll.getInstance().getUser().getUserGuid());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(urlprofile));
                    startActivity(intent2);
                } else {
                    // These shared values are cleared before each launch, so the chat room never
                    // receives a plan selection or question guid left over from an earlier visit.
                    General.SelectPlanByUser = 0;
                    General.questionGuid = null;
                    Intent intent22 = new Intent(this, ActivityConsultationQuestionChatRoom.class);
                    intent22.putExtra("Start","Start");
                    intent22.putExtra("doctorGid",doctorGuid);
                    startActivity(intent22);
                }
            }
        });


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (CustomTabLayout) findViewById(R.id.tabs);


    }

    /**
     * Builds a two-tab adapter in which the about tab receives the guid, about text and video URL,
     * and the second tab receives only the guid. It is called from the response handler after each
     * successful load.
     */
    private void setupViewPager(ViewPager viewPager, String doctorAbout, String doctorVideo) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        FragmentInfoDoctor fragmentInfoDoctor = new FragmentInfoDoctor();
        fragmentInfoDoctor = FragmentInfoDoctor.newInstance(doctorGuid, doctorAbout, doctorVideo);
        adapter.addFragment(fragmentInfoDoctor, "درباره مشاور");

        FragmentInfoPeyment fragmentInfoPaymentHis = new FragmentInfoPeyment();
        fragmentInfoPaymentHis = FragmentInfoPeyment.newInstance(doctorGuid);
        adapter.addFragment(fragmentInfoPaymentHis, "آخرین مشاوره های من");

        viewPager.setAdapter(adapter);
    }

    private void LoadDocterProfile(String docterId) {
        // The [dguid] placeholder is replaced with the trimmed guid from the intent.
        String url = "https://consult.clinic-app.example/Modules/mConsultation/Mobile/getDocterProfile.aspx?&dguid=[dguid]";
        url = url.replace("[dguid]", docterId);
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonobject) {
                // All keys are read before any view changes, so a missing or mistyped key leaves
                // the screen untouched and only shows the error toast.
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
                    // Media links are rewritten from the consult host to the main host before they
                    // are used.
                    doctorVideo = doctorVideo.replace("consult.clinic-app.example", "clinic-app.example");

                    docterImages = docterImages.replace("consult.clinic-app.example", "clinic-app.example");

                    final RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
                    // The score is treated as a percentage of five stars, so 80 gives 4.0 stars
                    // and 50 gives 2.5.
                    float score = ((doctorScore * 5.0f) / 100.0f);
                    ratingBar.setRating(score);
                    ratingBar.setVisibility(View.VISIBLE);
                    final LinearLayout linerStatus = (LinearLayout) findViewById(R.id.linerStatus);
                    linerStatus.setVisibility(View.VISIBLE);
                    // Both branches make the button visible, but only the online branch sets
                    // doctorState, so only then do taps act.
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


                    NetworkImageView mNetworkImageView = (NetworkImageView) findViewById(R.id.avatar);
                    // A blank or whitespace-only photo URL never reaches the image loader.
                    if (!docterImages.trim().isEmpty() && !docterImages.equals("")) {
                        ImageLoader mImageLoader = CustomVolleyRequestQueue.getInstance(getApplicationContext()).getImageLoader();
                        mNetworkImageView.setImageUrl(docterImages, mImageLoader);

                    }

                    txtDoctorNameTitle.setText(docFullName);

                    // No image is available - display a placeholder.
                    mNetworkImageView.setDefaultImageResId(R.mipmap.ic_docter_profile);

                    // Error image is needed if the URL is invalid.
                    mNetworkImageView.setErrorImageResId(R.mipmap.ic_docter_profile);


                    TextView txtCaption = (TextView) findViewById(R.id.title);
                    txtCaption.setTypeface(General.typefaceBold);
                    TextView txtSummery = (TextView) findViewById(R.id.subtitle);
                    TextView txtCount = (TextView) findViewById(R.id.txtCountQuestion);

                    txtCaption.setText(String.valueOf(docFullName));
                    txtSummery.setText(String.valueOf(doctorSpecialty));
                    txtCount.setText(doctorCountQuestion + " سوال پرسیده شده");

                    // Runs on each successful response, giving the pager a fresh adapter and
                    // linking the tabs to it again.
                    setupViewPager(viewPager, doctorAbout, doctorVideo);
                    tabLayout.setupWithViewPager(viewPager);
                    // Select the last tab
                    viewPager.setCurrentItem(1, true);

                } catch (JSONException e) {
                    Toast.makeText(ActivityConsultationDoctorProfile.this, "خطا در دریافت اطلاعات مشاور", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        // Uses a 6000 ms timeout with one retry. With a backoff multiplier of 1.0, the retry waits
        // up to 12000 ms, so a failure surfaces after about 18 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(request);
    }


}
