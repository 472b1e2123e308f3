/*
 * Shows the detail screen of one imaging center, identified by the guid and caption passed as
 * intent extras. onCreate wires the buttons and an initially empty phone list, then calls
 * InternetCheck, which either calls loadData or shows the offline page and a settings dialog. The
 * callbacks in loadData fill the address, description and phone list, then pick which ViewFlipper
 * child is shown. The share, report, map and phone-row handlers all build intents from the same
 * guid and caption fields read once in onCreate.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Imaging;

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
import com.android.volley.Response;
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
import org.json.JSONObject;

public class ActivityDetailImaging extends BaseActivity {

    /**
     * Both come from the launching intent's extras; if the intent carried no extras they stay
     * null.
     */
    private String guid, caption;
    /**
     * Created in onCreate with an empty list and filled from the response in loadData.
     */
    private AdapterPhoneNumberHealth adapterPhoneNumberHealth;
    /**
     * Looked up lazily in InternetCheck, where a null value means the retry click handlers have
     * not been attached yet.
     */
    private LinearLayout lyInternetTry, lyServerTry;
    private TextView txtComment, txtAddress;
    private ViewFlipper viewFlipper;
    private ProgressBar loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_profile_pharmacy);

        loader = (ProgressBar) findViewById(R.id.Loader);
        // Tints only the indeterminate spinner drawable; SRC_ATOP keeps the drawable's shape and
        // replaces its colour with red.
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

        RecyclerView ryPhone = (RecyclerView) findViewById(R.id.ryPhone);
        LinearLayoutManager lyManagerPhone = new LinearLayoutManager(ActivityDetailImaging.this, LinearLayoutManager.VERTICAL, false);

        final ImageButton btnReport = (ImageButton) findViewById(R.id.btnReport);
        final ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
        final ImageButton btnShare = (ImageButton) findViewById(R.id.btnShare);

        final Bundle parameter = getIntent().getExtras();
        if (parameter != null) {
            guid = parameter.getString("guid");
            caption = parameter.getString("caption");
        }

        btnBack.setOnClickListener(v -> {
            finish();
        });

        btnReport.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityDetailImaging.this, ActivityReportWarning.class);
            intent.putExtra("guid", guid);
            // The center code im tags the report as coming from an imaging center; the same code
            // appears in the share and map URLs.
            intent.putExtra("center", "im");
            startActivity(intent);
        });

        btnShare.setOnClickListener(v -> {
            // Builds three lines: a fixed title, the caption, and a page URL whose path holds the
            // guid and the caption with spaces turned into hyphens. For example, guid 42 with
            // caption Noor Imaging gives a path ending in cn-im-42/Noor-Imaging/.
            String txtShare = "همیار سلامت - بانک سلامت ایران" + '\n' + caption + '\n'
                    + "https://www.health-bank.example/cn-im-" + guid + "/" + caption.replace(" ", "-") + "/";
            Share(txtShare);
        });
        ImageButton imageButtonMap = (ImageButton) findViewById(R.id.imageButtonMap);
        imageButtonMap.setOnClickListener(v -> {

            Intent intentGoogleMap = new Intent(ActivityDetailImaging.this, ActivityWebview.class);
            // Fills the template by plain text replacement: [center] becomes im and [Guid] becomes
            // the guid. The result is handed to ActivityWebview as its url extra.
            intentGoogleMap.putExtra("url", "http://www.health-bank.example/cn/[center]/[Guid]/?v=mobile".replace("[center]", "im").replace("[Guid]", guid));
            startActivity(intentGoogleMap);
        });
        ImageButton imageButtonAddressShared = (ImageButton) findViewById(R.id.imageButtonAddressShared);
        imageButtonAddressShared.setOnClickListener(v -> {

            // Produces exactly the same text as the header share button.
            String txtShare = "همیار سلامت - بانک سلامت ایران" + '\n' + caption + '\n'
                    + "https://www.health-bank.example/cn-im-" + guid + "/" + caption.replace(" ", "-") + "/";
            Share(txtShare);
        });

        TextView txtCaption = (TextView) findViewById(R.id.txtCentralCaption);
        txtCaption.setText(caption);
        txtCaption.setTypeface(General.typefaceBold);
        txtComment = (TextView) findViewById(R.id.txtComment);
        txtAddress = (TextView) findViewById(R.id.txtAddress);
        // Starts empty, so no phone rows appear until loadData adds the numbers from the response.
        ArrayList<String> phoneNumber = new ArrayList<>();
        adapterPhoneNumberHealth = new AdapterPhoneNumberHealth(phoneNumber,
                new AdapterListener.OnPhoneNumber() {
                    @Override
                    public void onCall(Object object) {
                        String phoneNumer = (String) object;
                        // ACTION_DIAL opens the dialer with the number filled in and leaves the
                        // user to place the call, so no call permission is needed.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + phoneNumer));
                        startActivity(callIntent);
                    }

                    @Override
                    public void onShare(Object object) {
                        String phoneNumber = (String) object;
                        // Shares only the number with the fixed title and the site's home address,
                        // not the center's own page.
                        String txtShare = "همیار سلامت - بانک سلامت ایران" + '\n'
                                + "تلفن : "+phoneNumber + '\n' + "https://www.health-bank.example";
                        Share(txtShare);
                    }
                });
        ryPhone.setAdapter(adapterPhoneNumberHealth);
        ryPhone.setLayoutManager(lyManagerPhone);

        // Runs last, so every view and the adapter already exist before a response can arrive.
        InternetCheck();
    }

    /**
     * POSTs the guid as IMgid. A malformed or incomplete response shows child 3; a network error
     * shows child 2. The loader is hidden when the request ends, whatever its outcome.
     */
    private void loadData() {
        loader.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        // String.valueOf turns a null guid into the text null instead of throwing here.
        params.put("IMgid", String.valueOf(guid));

        SendAnnounRequest req = new SendAnnounRequest(Request.Method.POST, params,
                "http://www.health-bank.example/Modules/HealthDatabase/Mobile/GetImagingCenterDetail.aspx",
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getString and getJSONArray throw JSONException when a key is
                            // missing. Any absent field therefore jumps to the catch block before
                            // any view or the adapter is updated.
                            String pAddress = response.getString("IMAdrs");
                            String comment = response.getString("IMDsc");

                            JSONArray array = response.getJSONArray("IMPh");
                            ArrayList<String> phoneNumber = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                phoneNumber.add(array.getString(i));
                            }
                            // The adapter is told to redraw explicitly after the numbers are
                            // added.
                            adapterPhoneNumberHealth.AddOder(phoneNumber);
                            adapterPhoneNumberHealth.notifyDataSetChanged();

                            txtAddress.setText(pAddress);
                            // The description view is hidden when its text is empty, so an empty
                            // description leaves no blank gap. Its text is still set in both
                            // cases.
                            if (comment != null && !comment.isEmpty()) {
                                txtComment.setVisibility(View.VISIBLE);
                            } else {
                                txtComment.setVisibility(View.GONE);
                            }
                            txtComment.setText(comment);

                            loader.setVisibility(View.GONE);
                            // Child 0 is the content page, and it is shown only after every field
                            // has been filled.
                            viewFlipper.setDisplayedChild(0);

                        } catch (JSONException ignore) {
                            viewFlipper.setDisplayedChild(3);
                            loader.setVisibility(View.GONE);
                        }
                    }
                }
                , error -> {
                    viewFlipper.setDisplayedChild(2);
                    loader.setVisibility(View.GONE);
                });


        // Raises the initial timeout to 6000 ms while keeping Volley's default retry count and
        // backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(req);
    }

    /**
     * Both retry views call back into this method, so each tap rechecks the network and then
     * either reloads or builds and shows a new dialog.
     */
    public void InternetCheck() {
        if (lyInternetTry == null) {
            lyInternetTry = (LinearLayout) findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(v -> InternetCheck());
        }
        if (lyServerTry == null) {
            lyServerTry = (LinearLayout) findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(v -> InternetCheck());
        }
        // A status of 0 is treated as offline; any other value counts as connected.
        if (HellperNetwork.readNetworkStatus(ActivityDetailImaging.this) != 0) {
            lyInternetTry.setVisibility(View.GONE);
            loadData();
        } else {
            // Child 2 is the same page that request errors use; in this branch the internet retry
            // view is also made visible.
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);

            DialogPlus dialog = DialogPlus.newDialog(ActivityDetailImaging.this)
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL)
                    .create();
            View dView = dialog.getHolderView();
            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            // The mobile button hands off to SettingsScreen, while the wifi button opens the
            // system Wi-Fi settings screen directly.
            btn_mobile.setOnClickListener(v -> SettingsScreen.showNetworkSettingScreen(ActivityDetailImaging.this));
            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
            dialog.show();
        }
    }

    private void Share(String text) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);

        // Wraps the send intent in a chooser with a fixed title, so the user picks the target app
        // on every share.
        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
    }
}
