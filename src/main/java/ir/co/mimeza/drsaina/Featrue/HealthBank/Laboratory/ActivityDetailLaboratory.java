/*
 * Shows the detail screen for one laboratory, identified by the "guid" and "caption" intent
 * extras. onCreate wires the back, report, share and map buttons, and binds an initially empty
 * phone list to a RecyclerView. It then calls InternetCheck, which either loads the data or shows
 * the offline panel with a settings dialog. loadData posts the guid and fills the address, comment
 * and phone numbers from the JSON reply. The ViewFlipper shows child 0 on success, 3 when the
 * reply cannot be parsed, and 2 on a network error or when there is no connection. Tapping either
 * retry panel runs InternetCheck again.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Laboratory;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.ActivityWebview;
import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.ContactUs.ActivityReportWarning;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.Listener.AdapterListener;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.adapter.AdapterPhoneNumberHealth;
import ir.co.mimeza.drsaina.network.SettingsScreen;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityDetailLaboratory extends BaseActivity {

    private TextView txtAddress, txtComment;
    private String guid;
    private AdapterPhoneNumberHealth adapterPhoneNumberHealth;
    private ViewFlipper viewFlipper;
    private String caption;
    private LinearLayout lyInternetTry, lyServerTry;
    private ProgressBar loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.init(this);

        // This layout is named for pharmacy profiles, so every view ID looked up below must exist
        // in it.
        setContentView(R.layout.activity_profile_pharmacy);

        loader = (ProgressBar) findViewById(R.id.Loader);
        // SRC_ATOP tints only the pixels the spinner draws, leaving its transparent area
        // untouched.
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);


        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);


        RecyclerView ryPhone = (RecyclerView) findViewById(R.id.ryPhone);
        LinearLayoutManager lyManagerPhone = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        ImageButton btnReport = (ImageButton) findViewById(R.id.btnReport);
        ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
        ImageButton btnShare = (ImageButton) findViewById(R.id.btnShare);

        // Without extras, guid and caption stay null, and every later use of them takes that null.
        Bundle parameter = getIntent().getExtras();
        if (parameter != null) {
            guid = parameter.getString("guid");
            caption = parameter.getString("caption");
        }

        btnBack.setOnClickListener(v -> finish());

        btnReport.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityDetailLaboratory.this, ActivityReportWarning.class);
            intent.putExtra("guid", guid);
            // The same "lb" center code is put into the share link and into the map URL below.
            intent.putExtra("center", "lb");
            startActivity(intent);
        });

        btnShare.setOnClickListener(v -> {
            // The link ends with the guid, then the caption with spaces turned into hyphens, so a
            // caption "Central Lab" yields "Central-Lab/".
            String txtShare = "دکتر ساینا - بانک سلامت ایران\n"
                    + caption + "\nhttps://www.health-bank.example/cn-lb-" + guid + "/" + caption.replace(" ", "-") + "/";
            Share(txtShare);
        });

        ImageButton imageButtonMap = (ImageButton) findViewById(R.id.imageButtonMap);
        imageButtonMap.setOnClickListener(v -> {
            Intent intentGoogleMap = new Intent(ActivityDetailLaboratory.this, ActivityWebview.class);
            // The [center] and [Guid] placeholders in the template are replaced in turn before the
            // web view opens.
            intentGoogleMap.putExtra("url", "http://www.health-bank.example/cn/[center]/[Guid]/?v=mobile".replace("[center]", "lb").replace("[Guid]", guid));
            startActivity(intentGoogleMap);
        });

        ImageButton imageButtonAddressShared = (ImageButton) findViewById(R.id.imageButtonAddressShared);
        // This button sends exactly the same text as btnShare: the caption and link, not the
        // address.
        imageButtonAddressShared.setOnClickListener(v -> {
            String txtShare = "دکتر ساینا - بانک سلامت ایران\n"
                    + caption + "\nhttps://www.health-bank.example/cn-lb-" + guid + "/" + caption.replace(" ", "-") + "/";
            Share(txtShare);
        });

        TextView txtCaption = (TextView) findViewById(R.id.txtCentralCaption);
        txtCaption.setText(caption);
        txtCaption.setTypeface(General.typefaceBold);

        txtComment = (TextView) findViewById(R.id.txtComment);
        txtAddress = (TextView) findViewById(R.id.txtAddress);

        // The list starts empty, so no numbers show until a successful loadData appends them.
        ArrayList<String> phoneNumber = new ArrayList<>();

        adapterPhoneNumberHealth = new AdapterPhoneNumberHealth(phoneNumber, new AdapterListener.OnPhoneNumber() {
            @Override
            public void onCall(Object object) {
                String phoneNumer = (String) object;
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + phoneNumer));
                startActivity(callIntent);
            }

            @Override
            public void onShare(Object object) {
                String phoneNumber = (String) object;
                String txtShare = "دکتر ساینا - بانک سلامت ایران\n" + "تلفن : " + phoneNumber + "\nhttps://www.health-bank.example";
                Share(txtShare);
            }
        });

        ryPhone.setAdapter(adapterPhoneNumberHealth);
        ryPhone.setLayoutManager(lyManagerPhone);

        // This runs last because the check and the load use the loader, flipper, adapter and text
        // views set up above.
        InternetCheck();
    }

    private void loadData() {
        loader.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        // String.valueOf turns a null guid into the text "null" instead of failing here.
        params.put("Lg", String.valueOf(guid));

        SendAnnounRequest request = new SendAnnounRequest(Request.Method.POST, params,
                "http://www.health-bank.example/Modules/HealthDatabase/Mobile/GetLaboratoryDetail.aspx",
                response -> {
                    try {
                        // getString and getJSONArray throw JSONException when a key is missing,
                        // which sends control to the catch block and flipper child 3.
                        String pAddress = response.getString("LAdrs");
                        String comment = response.getString("LDsc");
                        JSONArray array = response.getJSONArray("LPh");

                        ArrayList<String> phoneNumber = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++)
                            phoneNumber.add(array.getString(i));

                        // The numbers are appended to the adapter's data, and notifyDataSetChanged
                        // then redraws the whole list.
                        adapterPhoneNumberHealth.AddOder(phoneNumber);
                        adapterPhoneNumberHealth.notifyDataSetChanged();

                        txtAddress.setText(pAddress);

                        // An empty or null comment hides the view, but its text is still set
                        // below.
                        if (comment != null && !comment.isEmpty())
                            txtComment.setVisibility(View.VISIBLE);
                        else
                            txtComment.setVisibility(View.GONE);

                        txtComment.setText(comment);
                        loader.setVisibility(View.GONE);
                        viewFlipper.setDisplayedChild(0);
                    } catch (JSONException objE) {
                        viewFlipper.setDisplayedChild(3);
                        loader.setVisibility(View.GONE);
                    }
                },
                error -> {
                    viewFlipper.setDisplayedChild(2);
                    loader.setVisibility(View.GONE);
                });

        // Each attempt waits 6000 ms before timing out, with Volley's default retry count and
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(request);
    }

    public void InternetCheck() {
        // Each retry panel is looked up once and given a listener that re-runs this check. The
        // null test stops later calls from repeating the lookup.
        if (lyInternetTry == null) {
            lyInternetTry = (LinearLayout) findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(v -> InternetCheck());
        }

        if (lyServerTry == null) {
            lyServerTry = (LinearLayout) findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(v -> InternetCheck());
        }

        // A status of 0 is treated as no connection; any other value starts the load.
        if ((HellperNetwork.readNetworkStatus(this) != 0)) {
            lyInternetTry.setVisibility(View.GONE);

            loadData();

        } else {
            // The offline case reuses flipper child 2, the network-error view. A new dialog is
            // built on each failed check, offering mobile-data or Wi-Fi settings.
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);
            DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();

            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            btn_mobile.setOnClickListener(v -> SettingsScreen.showNetworkSettingScreen(ActivityDetailLaboratory.this));

            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));

            dialog.show();
        }
    }

    private void Share(String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser makes the user pick the target app each time.
        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
    }
}
