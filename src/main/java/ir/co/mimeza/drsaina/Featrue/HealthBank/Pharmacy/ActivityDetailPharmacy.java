/*
 * Shows the detail screen for one pharmacy. The guid and caption arrive as intent extras, then a
 * network check either starts a POST request for the address, description and phone numbers, or
 * shows the offline page and a settings dialog. A ViewFlipper shows the screen state: child 0
 * holds the loaded content, child 2 covers both no connection and a failed request, and child 3
 * covers a response that cannot be parsed. The loader spinner stays visible while the request
 * runs. Phone numbers go into an adapter whose callbacks dial or share a number, and several
 * buttons build share text or a web map URL from the guid and caption.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Pharmacy;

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

public class ActivityDetailPharmacy extends BaseActivity {
    private AdapterPhoneNumberHealth adapterPhoneNumberHealth;
    private ViewFlipper viewFlipper;
    private ProgressBar loader;
    private LinearLayout lyInternetTry,lyServerTry;
    private TextView txtComment,txtAddress;
    /**
     * Set only when the intent carries extras, and then read by the report, share and map buttons
     * and by the detail request.
     */
    private String guid,caption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);

        setContentView(R.layout.activity_profile_pharmacy);
        loader=findViewById(R.id.Loader);
        // Tints the indeterminate spinner red; SRC_ATOP recolours the drawable's own pixels and
        // keeps its shape.
        loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);

        viewFlipper=findViewById(R.id.viewFlipper);

        RecyclerView ryPhone=findViewById(R.id.ryPhone);
        LinearLayoutManager lyManagerPhone=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);


     ImageButton btnReport=findViewById(R.id.btnReport);
        ImageButton btnBack=findViewById(R.id.btnBack);
        ImageButton btnShare=findViewById(R.id.btnShare);

        // With no extras, guid and caption stay null.
        Bundle parameter = getIntent().getExtras();
        if(parameter != null) {
            guid = parameter.getString("guid");
            caption = parameter.getString("caption");
        }
        btnBack.setOnClickListener(v -> {
            finish();
        });
        btnReport.setOnClickListener(v -> {

            Intent intent=new Intent(ActivityDetailPharmacy.this, ActivityReportWarning.class);
            intent.putExtra("guid",guid);
            // The "phr" code matches the centre segment used in the share and map URLs below.
            intent.putExtra("center","phr");
            startActivity(intent);
        });
        btnShare.setOnClickListener(v -> {
            // Example: caption "Sina Pharmacy" and guid "a1" end the text with
            // ".../cn-phr-a1/Sina-Pharmacy/"; only spaces are replaced, so other characters go
            // into the URL as they are.
            String  txtShare="پزشک نمونه - بانک سلامت ایران" + "\n" +
                    caption + "\n" +
                    "https://www.healthbank.example/cn-phr-" + guid + "/" + caption.replace(" ", "-") + "/";
        Share(txtShare );
        });

        ImageButton imageButtonMap=findViewById(R.id.imageButtonMap);
        imageButtonMap.setOnClickListener(v -> {
            Intent intentGoogleMap=new Intent(ActivityDetailPharmacy.this,ActivityWebview.class);
            intentGoogleMap.putExtra("url","http://www.healthbank.example/cn/[center]/[Guid]/?v=mobile".replace("[center]","phr").replace("[Guid]",guid));
            startActivity(intentGoogleMap);
        });

        ImageButton imageButtonAddressShared=findViewById(R.id.imageButtonAddressShared);
        imageButtonAddressShared.setOnClickListener(v -> {
            String txtShare = "پزشک نمونه - بانک سلامت ایران" + "\n" +
                    caption + "\n" +
                    "https://www.healthbank.example/cn-phr-" + guid + "/" + caption.replace(" ", "-") + "/";
            Share(txtShare );
        });

        TextView txtCaption=findViewById(R.id.txtCentralCaption);
        txtCaption.setText(caption);
        txtCaption.setTypeface(General.typefaceBold);

        txtComment=findViewById(R.id.txtComment);
        txtAddress=findViewById(R.id.txtAddress);
        // The adapter starts empty; numbers are handed to it only when the detail response
        // arrives.
        ArrayList<String> phoneNumber=new ArrayList<>();
           adapterPhoneNumberHealth=new AdapterPhoneNumberHealth(phoneNumber, new AdapterListener.OnPhoneNumber() {
               @Override
               public void onCall(Object object) {
                   String phoneNumer = (String) object;
                   // ACTION_DIAL only opens the dialer with the number filled in, so the user
                   // still has to press call, and no call permission is involved.
                   Intent callIntent = new Intent(Intent.ACTION_DIAL);
                   callIntent.setData(Uri.parse("tel:" + phoneNumer));
                   startActivity(callIntent);
               }

               @Override
               public void onShare(Object object) {
                   String phone = (String) object;
                   // Shares the number with the site's home link rather than the pharmacy page.
                   String  txtShare="پزشک نمونه - بانک سلامت ایران" + "\n" +
                           "تلفن : " + phone + "\n" +
                           "https://www.healthbank.example";
                   Share(txtShare );
               }
           });
        ryPhone.setAdapter(adapterPhoneNumberHealth);
        ryPhone.setLayoutManager(lyManagerPhone);

        // Runs last, because loadData writes to the loader, flipper, text views and phone adapter,
        // which must all be set up first.
        InternetCheck();
    }

    private void loadData() {
        loader.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        // String.valueOf turns a null guid into the text "null" instead of throwing.
        params.put("PGid", String.valueOf(guid));
        SendAnnounRequest request = new SendAnnounRequest(
                Request.Method.POST,
                params,
                "http://www.healthbank.example/Modules/HealthDatabase/Mobile/GetPharmacyDetail.aspx",


                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            String pAddress=response.getString("PAdrs");
                            String comment=response.getString("PDsc");

                            // Each element of "PPh" is read as a string; a non-string element
                            // throws and ends up in the catch below.
                            JSONArray array=response.getJSONArray("PPh");
                            ArrayList<String> phoneNumber=new ArrayList<>();
                            for (int i=0 ;i< array.length();i++){
                                phoneNumber.add(array.getString(i));
                            }
                            // The adapter is notified right after, so the list redraws with the
                            // new numbers.
                            adapterPhoneNumberHealth.AddOder(phoneNumber);
                            adapterPhoneNumberHealth.notifyDataSetChanged();

                            txtAddress.setText(pAddress);
                            // The description view is hidden when the text is empty, so an empty
                            // block takes no space.
                            if ((comment!= null) && !comment.isEmpty()){
                                txtComment.setVisibility(View.VISIBLE);
                            }else {
                                txtComment.setVisibility(View.GONE);
                            }
                                txtComment.setText(comment);


                            loader.setVisibility(View.GONE);
                            // Child 0 is the loaded content page.
                            viewFlipper.setDisplayedChild(0);
                        } catch (JSONException e) {
                            // Every read that can throw comes before any view or adapter update,
                            // so a missing key or wrong type leaves the screen unfilled and shows
                            // child 3.
                            viewFlipper.setDisplayedChild(3);
                            loader.setVisibility(View.GONE);
                        }

                    }
                },
                error -> {
                    // A request failure, including a timeout after the retry, shows the same child
                    // 2 as having no connection.
                    viewFlipper.setDisplayedChild(2);
                    loader.setVisibility(View.GONE);
                }
        );
        // Volley times out after 6 s and retries once. With a backoff multiplier of 1.0, the
        // timeout grows by its own value, so the retry waits 12 s.
        request.setRetryPolicy(new DefaultRetryPolicy(6000,1,1.0f));
        RequestManager.getRequestQueue().add(request);
    }







    /**
     * Public and re-entered from both retry layouts, so each tap repeats the full check.
     */
    public void InternetCheck(){
        // The lookups and listeners run only on the first call, so repeated checks do not rebind
        // the retry layouts.
        if(lyInternetTry==null){
            lyInternetTry=(LinearLayout)findViewById(R.id.LinearLayout_internetTry);
            lyInternetTry.setOnClickListener(view-> {
                InternetCheck();
            });
        }

        if(lyServerTry==null){
            lyServerTry=(LinearLayout)findViewById(R.id.ServerTry);
            lyServerTry.setOnClickListener(view-> {
                InternetCheck();
            });
        }


        // Any status other than 0 is taken as connected. The internet retry view is hidden and the
        // request starts, and the return skips the dialog.
        if (HellperNetwork.readNetworkStatus(ActivityDetailPharmacy.this)!=0) {

            lyInternetTry.setVisibility(View.GONE);
            loadData();
            return;
        }
        else {
            // Offline: the flipper shows child 2, and the internet retry layout is made visible on
            // it.
            viewFlipper.setDisplayedChild(2);
            lyInternetTry.setVisibility(View.VISIBLE);
        }

        // A new dialog is built on every offline check, so each retry tap while still offline
        // shows another one.
        DialogPlus dialog = DialogPlus.newDialog(ActivityDetailPharmacy.this)
                .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                .setGravity(Gravity.CENTER)
                .create();
        View dView= dialog.getHolderView();

        // The mobile button goes through SettingsScreen, while the Wi-Fi button opens the system
        // Wi-Fi settings directly.
        Button btn_mobile=(Button)dView.findViewById(R.id.btn_mobile);
        btn_mobile.setOnClickListener(v -> {
            SettingsScreen.showNetworkSettingScreen(ActivityDetailPharmacy.this);
        });

        Button btn_wifi=(Button)dView.findViewById(R.id.btn_wifi);
        btn_wifi.setOnClickListener(v -> {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        });
        dialog.show();
    }
     /**
      * Wraps the text in a plain-text ACTION_SEND and lets the user pick the target app from a
      * chooser.
      */
     private void Share(String text){
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
    }
}
