/*
 * Shows the profile of one hospital, identified by the HospitalGuid and HospitalCaption extras of
 * the launching intent. onCreate sets up two tabs (contact info first, details second, opening on
 * details), plus a share button and a map button that both build site URLs from the GUID, and then
 * calls loadData. loadData posts the GUID to the server, fills the detail fields from the JSON
 * reply and builds the phone list, whose rows can share or dial a number. The progress bar shows
 * while the request runs and is hidden on success, on a parse failure and on a network error.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Hospitals;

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

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityProfileHospital extends AppCompatActivity {

    /**
     * Both come from the launching intent and are read by the share, map and phone callbacks. The
     * share link calls replaceAll on the caption, so the HospitalCaption extra must be present.
     */
    private String HospitalGuid;
    private String HospitalCaption;
    /**
     * The activity itself, kept so the phone adapter created inside the response lambda can use
     * it.
     */
    private Context context;

    private TextView txtHospitalCaption;
    private TextView txtHospitalBedCount;
    private TextView txtHospitalization;
    private TextView HospitalStarSections;
    private TextView txtHospitalClinicSections;
    private TextView txtHospitalParaClinicSections;
    private TextView txtHospitalAddress;

    /**
     * Label views paired with the value views above; loadData makes each pair visible together
     * when it fills in the value.
     */
    private TextView txtHospitalBedCountCaption;
    private TextView txtHospitalizationCaption;
    private TextView HospitalStarSectionsCaption;
    private TextView txtHospitalClinicSectionsCaption;
    private TextView txtHospitalParaClinicSectionsCaption;

    private ProgressBar lodearProfileHospital;

    private ImageButton imgbShared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_hospital);
        context = this;
        Intent intentHospitalGuid = getIntent();
        HospitalGuid = intentHospitalGuid.getStringExtra("HospitalGuid");
        HospitalCaption = intentHospitalGuid.getStringExtra("HospitalCaption");
        lodearProfileHospital = (ProgressBar) findViewById(R.id.lodearProfileHospital);
        TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
        // setup() must be called before adding tabs when the TabHost comes from a layout instead
        // of being hosted by a TabActivity.
        tabHost.setup();

        // The contact tab is added first, so index 0 is the contact tab and index 1 is the details
        // tab, whatever the tag names say.
        TabHost.TabSpec specTabContact = tabHost.newTabSpec("Tab Two");
        specTabContact.setContent(R.id.linearLayoutTabContact);
        specTabContact.setIndicator("اطلاعات تماس");
        tabHost.addTab(specTabContact);

        TabHost.TabSpec spec = tabHost.newTabSpec("Tab One");
        spec.setContent(R.id.linearLayoutTabDetail);
        spec.setIndicator("جزئیات");
        tabHost.addTab(spec);
        // Opens on the details tab.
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
            // The link is the site root, "cn-hs-", the GUID, a slash, then the caption with spaces
            // turned into underscores. For example, GUID abc and caption "City Hospital" give
            // .../cn-hs-abc/City_Hospital.
            String link = "https://www.healthbank.example/" + "cn-hs" + "-" + HospitalGuid + "/" + HospitalCaption.replaceAll(" ", "_");
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            String txtShare = "کلینیک نمونه - بانک سلامت ایران" + "\n\n" + link;
            share.putExtra(Intent.EXTRA_TEXT, txtShare);
            startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
        });
        final ImageButton imageButtonMap = (ImageButton) findViewById(R.id.imageButtonMap);
        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentGoogleMap = new Intent(ActivityProfileHospital.this, ActivityWebview.class);
                // Fills the [center] placeholder with "hs" and the [Guid] placeholder with the
                // GUID, then opens the page in ActivityWebview rather than in a maps app.
                intentGoogleMap.putExtra("url", "https://www.healthbank.example/cn/[center]/[Guid]/?v=mobile".replace("[center]", "hs").replace("[Guid]", HospitalGuid));
                startActivity(intentGoogleMap);
            }
        });

        ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> finish());

        loadData();
    }

    public void loadData() {
        // Shown here; each of the three exits below hides it again.
        lodearProfileHospital.setVisibility(View.VISIBLE);
        String url = "https://www.healthbank.example/Modules/HealthDatabase/Mobile/GetCenterHospitalDetails.aspx";

        Map<String, String> params = new HashMap<String, String>();
        // The server identifies the hospital by the hg parameter.
        params.put("hg", HospitalGuid);
        VolleyRequest jsonObjectRequest = new VolleyRequest(Request.Method.POST,
                params ,url, response -> {
            try {

                txtHospitalCaption.setText(HospitalCaption);



                // getString throws JSONException when a key is absent. A missing field therefore
                // skips everything after it, including the phone list, and the catch only hides
                // the progress bar.
                if (response.getString("BdCnt") != null) {
                    txtHospitalBedCount.setVisibility(View.VISIBLE);
                    txtHospitalBedCountCaption.setVisibility(View.VISIBLE);
                    txtHospitalBedCount.setText(response.getString("BdCnt") + "  " + "تخت");
                }
                if (response.getString("Hslztn") != null) {
                    txtHospitalization.setVisibility(View.VISIBLE);
                    txtHospitalizationCaption.setVisibility(View.VISIBLE);
                    txtHospitalization.setText(response.getString("Hslztn"));
                }
                if (response.getString("SSctns") != null) {
                    HospitalStarSectionsCaption.setVisibility(View.VISIBLE);
                    HospitalStarSections.setVisibility(View.VISIBLE);
                    // Sections arrive separated by dashes. Double dashes are collapsed first so
                    // each separator becomes a single line break: "A--B-C" becomes "A-B-C" and
                    // then the three lines A, B and C.
                    HospitalStarSections.setText(response.getString("SSctns").replaceAll("--","-").replaceAll("-","\n"));
                }
                if (response.getString("ClncSctn") != null) {
                    txtHospitalClinicSectionsCaption.setVisibility(View.VISIBLE);
                    txtHospitalClinicSections.setVisibility(View.VISIBLE);
                    txtHospitalClinicSections.setText(response.getString("ClncSctn").replaceAll("--","-").replaceAll("-","\n"));
                }
                if (response.getString("PrClncSctn") != null) {
                    txtHospitalParaClinicSectionsCaption.setVisibility(View.VISIBLE);
                    txtHospitalParaClinicSections.setVisibility(View.VISIBLE);
                    txtHospitalParaClinicSections.setText(response.getString("PrClncSctn").replaceAll("--","-").replaceAll("-","\n"));
                }
                // isNull is checked first because getString on a JSON null returns the text "null"
                // instead of failing. A null or empty address hides the field.
                if (!response.isNull("HsAdrs") && !response.getString("HsAdrs").isEmpty()) {
                    txtHospitalAddress.setText(response.getString("HsAdrs"));
                }else{
                    txtHospitalAddress.setVisibility(View.GONE);
                }
                ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
                listViewPhoneNumber.setItemsCanFocus(false);
                final ArrayList<structPhoneNumber> ArrayPhoneNumber = new ArrayList<structPhoneNumber>();
                // HsPh is an array of plain strings, one phone number each, and every entry is
                // paired with the hospital caption.
                JSONArray array = response.getJSONArray("HsPh");

                for (int i = 0; i < array.length(); i++) {

                    structPhoneNumber structPhoneNumber = new structPhoneNumber();
                    structPhoneNumber.PhoneNumber = array.getString(i);
                    structPhoneNumber.caption = HospitalCaption;
                    ArrayPhoneNumber.add(structPhoneNumber);
                }
                // The adapter receives the two callbacks below. onItemClick expects the phone
                // number of the row as a String and casts it.
                AdapterPhoneNumber adapterPhoneNumbe = new AdapterPhoneNumber(context, ArrayPhoneNumber, General.CenterType.Hospital, new IAdapterPhoneNumber() {
                    @Override
                    public void onItemClick(Object object) {

                        String link = "https://www.healthbank.example/" + "cn-hs" + "-" + HospitalGuid + "/" + HospitalCaption.replaceAll(" ", "_");

                        String PhoneNumber = (String) object;
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        // The shared text is the site label, the phone number and the same
                        // hospital link that the share button builds.
                        String txtShare = "کلینیک نمونه - بانک سلامت ایران" + "\n\n" + "تلفن : " + PhoneNumber + "\n" + link;
                        share.putExtra(Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                    }

                    @Override
                    public void onCall(Object object) {

                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed and the user confirms the call.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + object.toString()));
                        startActivity(callIntent);
                    }
                });
                listViewPhoneNumber.setAdapter(adapterPhoneNumbe);

                // Hidden only after the list is bound, so the bar stays visible through all the
                // parsing.
                lodearProfileHospital.setVisibility(View.GONE);
            } catch (JSONException e) {
                lodearProfileHospital.setVisibility(View.GONE);
            }

        }, error -> lodearProfileHospital.setVisibility(View.GONE));
        // 30 s timeout, one retry and a multiplier of 1.0. Volley adds timeout × multiplier before
        // retrying, so the second attempt waits up to 60 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
        RequestManager.getRequestQueue().add(jsonObjectRequest);

    }

}
