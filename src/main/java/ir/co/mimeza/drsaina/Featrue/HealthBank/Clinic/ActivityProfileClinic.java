/*
 * Shows a clinic's profile from the guid and caption passed in the intent. onCreate sets up a
 * two-tab layout and a share button that sends a web link built from the guid and caption. It also
 * adds a map button that opens ActivityWebview at a page for the guid, and a back button, then
 * calls loadData. loadData posts the guid, maps the JSON reply onto a ClinicModel with Gson, and
 * fills the phone list, whose rows can be shared or dialed. attachBaseContext wraps the context so
 * Calligraphy fonts apply.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Clinic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.google.gson.Gson;

import ir.co.mimeza.drsaina.ActivityWebview;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.AdapterPhoneNumber;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterPhoneNumber;
import ir.co.mimeza.drsaina.struct.structPhoneNumber;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityProfileClinic extends AppCompatActivity {


    private TextView txtHospitalCaption;
    private TextView txtHospitalBedCount;
    private TextView txtHospitalization;
    private TextView HospitalStarSections;
    private TextView txtHospitalClinicSections;
    private TextView txtHospitalParaClinicSections;
    private TextView txtHospitalAddress;

    private TextView txtHospitalBedCountCaption;
    private TextView txtHospitalizationCaption;
    private TextView HospitalStarSectionsCaption;
    private TextView txtHospitalClinicSectionsCaption;
    private TextView txtHospitalParaClinicSectionsCaption;

    private ImageButton imgbShared;

    private ProgressBar lodearProfileHospital;

    /**
     * Holds the activity itself so the adapter can be built inside the response lambda.
     */
    private Context context;
    /**
     * Read from the starting intent in onCreate. The guid keys the request and the links.
     */
    private String HospitalGuid;
    /**
     * Labels the shared text's link and every phone row.
     */
    private String HospitalCaption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_clinic);

        context = this;

        Intent intentHospitalGuid = getIntent();
        HospitalGuid = intentHospitalGuid.getStringExtra("HospitalGuid");
        HospitalCaption = intentHospitalGuid.getStringExtra("HospitalCaption");


        lodearProfileHospital = (ProgressBar) findViewById(R.id.lodearProfileHospital);

        TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
        // setup() must run before tabs are added, because this TabHost is found by id rather than
        // hosted by a TabActivity.
        tabHost.setup();

        TabHost.TabSpec specTabContact = tabHost.newTabSpec("Tab Two");
        specTabContact.setContent(R.id.linearLayoutTabContact);
        specTabContact.setIndicator("اطلاعات تماس");
        tabHost.addTab(specTabContact);

        TabHost.TabSpec spec2 = tabHost.newTabSpec("Tab One");
        spec2.setContent(R.id.linearLayoutTabDetail);
        spec2.setIndicator("جزئیات");
        tabHost.addTab(spec2);

        // Tabs are indexed in the order they were added: contact is 0 and details is 1, so the
        // screen opens on details. The tag strings only name the specs.
        tabHost.setCurrentTab(1);

        txtHospitalCaption = (TextView) findViewById(R.id.txtCentralCaption);
        txtHospitalBedCount = (TextView) findViewById(R.id.txtHospitalBedCount);
        txtHospitalization = (TextView) findViewById(R.id.txtHospitalization);
        HospitalStarSections = (TextView) findViewById(R.id.txtHospitalStarSections);
        txtHospitalClinicSections = (TextView) findViewById(R.id.txtHospitalClinicSections);
        txtHospitalParaClinicSections = (TextView) findViewById(R.id.txtHospitalParaClinicSections);
        txtHospitalAddress = (TextView) findViewById(R.id.txtSummery);

        txtHospitalBedCountCaption = (TextView) findViewById(R.id.txtHospitalBedCountCaption);
        txtHospitalizationCaption = (TextView) findViewById(R.id.txtHospitalizationCaption);
        HospitalStarSectionsCaption = (TextView) findViewById(R.id.txtHospitalStarSectionsCaption);
        txtHospitalClinicSectionsCaption = (TextView) findViewById(R.id.txtHospitalClinicSectionsCaption);
        txtHospitalParaClinicSectionsCaption = (TextView) findViewById(R.id.txtHospitalParaClinicSectionsCaption);

        imgbShared = (ImageButton) findViewById(R.id.imgbShared);
        imgbShared.setOnClickListener(v -> {
            // Spaces in the caption become underscores in the link path, so "Clinic One" ends the
            // link with Clinic_One.
            String link = "https://www.healthportal.example/cn-hs-" + HospitalGuid + "/" + (HospitalCaption.replaceAll(" ", "_"));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String txtShare = "HealthPortal - بانک سلامت ایران" + "\n\n" + link;
            share.putExtra(Intent.EXTRA_TEXT, txtShare);

            // createChooser makes the user pick the target app each time, under the given title.
            startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
        });

        ImageButton imageButtonMap = (ImageButton) findViewById(R.id.imageButtonMap);
        imageButtonMap.setOnClickListener(v -> {

            Intent intentGoogleMap = new Intent(this, ActivityWebview.class);
            // The template's [center] slot gets hs and [Guid] gets the clinic guid. The finished
            // URL goes to ActivityWebview under the extra "url".
            intentGoogleMap.putExtra("url", "https://www.healthportal.example/cn/[center]/[Guid]/?v=mobile".replace("[center]", "hs").replace("[Guid]", HospitalGuid));
            startActivity(intentGoogleMap);
        });

        ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> finish());

        // Loading starts at the end of onCreate, once the spinner it shows has been found.
        loadData();
    }

    /**
     * Shows the spinner and posts the guid as the form parameter Clg. On success it rebuilds the
     * phone list from the reply; on error it only hides the spinner, so the list stays empty and
     * is not retried.
     */
    public void loadData() {
        lodearProfileHospital.setVisibility(View.VISIBLE);

        String url = "https://www.healthportal.example/Modules/HealthDatabase/Mobile/GetClinicDetails.aspx";

        Map<String, String> params = new HashMap<String, String>();

        params.put("Clg", HospitalGuid);

        VolleyRequest jsObjRequest = new VolleyRequest(Request.Method.POST, params, url, response -> {
            Gson gson = new Gson();
            // The reply is turned into a string and mapped by Gson onto ClinicModel. getClPh()
            // supplies the phone numbers as strings.
            ClinicModel clinicModel = gson.fromJson(String.valueOf(response), ClinicModel.class);

            final ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
            listViewPhoneNumber.setItemsCanFocus(false);
            ArrayList<structPhoneNumber> ArrayPhoneNumber = new ArrayList<>();
            structPhoneNumber structPhoneNumber1;
            // Builds one row per phone number, each labeled with the clinic caption from the
            // intent. A reply with no numbers gives an empty list.
            for (int i = 0; i < clinicModel.getClPh().size(); i++) {
                structPhoneNumber1 = new structPhoneNumber();
                structPhoneNumber1.PhoneNumber = clinicModel.getClPh().get(i);
                structPhoneNumber1.caption = HospitalCaption;
                ArrayPhoneNumber.add(structPhoneNumber1);
            }
            // A new adapter is created for each successful reply and replaces any earlier one on
            // the ListView.
            AdapterPhoneNumber adapterPhoneNumbe = new AdapterPhoneNumber(context, ArrayPhoneNumber, General.CenterType.Hospital, new IAdapterPhoneNumber() {
                @Override
                public void onItemClick(Object object) {

                    String link = "https://www.healthportal.example/cn-hs-" + HospitalGuid + "/" + (HospitalCaption.replaceAll(" ", "_"));

                    String PhoneNumber = (String) object;

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    String txtShare = "HealthPortal - بانک سلامت ایران" + "\n\n" + "تلفن : " + PhoneNumber + "\n" + link;
                    share.putExtra(Intent.EXTRA_TEXT, txtShare);

                    startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                }

                @Override
                public void onCall(Object object) {

                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + object.toString()));

                    startActivity(callIntent);
                }
            });
            listViewPhoneNumber.setAdapter(adapterPhoneNumbe);

            lodearProfileHospital.setVisibility(View.GONE);
        }, error -> {
            lodearProfileHospital.setVisibility(View.GONE);

        });


        // 30000 ms is 30 seconds per attempt, with Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        RequestManager.getRequestQueue().add(jsObjRequest);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        } catch (Exception ex) {
            super.attachBaseContext(newBase);
        }
    }
}
