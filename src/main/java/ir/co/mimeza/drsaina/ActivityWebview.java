/*
 * Checks for a network connection and then shows a web page inside this screen. onCreate wires the
 * close and retry controls and runs InterNetInit. InterNetInit either shows the offline layout
 * with a settings dialog, or shows the loading layout and calls ListPageURL. ListPageURL takes the
 * address from the launching intent or builds it from the current user held in Controll,
 * configures the WebView and loads it.
 */
package ir.co.mimeza.drsaina;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.network.SettingsScreen;

public class ActivityWebview extends BaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_webview);



        ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v -> finish());

        LinearLayout LinearLayout_internetTry = (LinearLayout) findViewById(R.id.LinearLayout_internetTry);
        final Activity activity = this;
        // Tapping the retry layout reruns the check, so once the user turns on a network from the
        // dialog the page can load without reopening the screen.
        LinearLayout_internetTry.setOnClickListener(v -> InterNetInit(activity));

        InterNetInit(this);
    }


    private void InterNetInit(Activity activity) {
        LinearLayout LinearLayout_internetTry = (LinearLayout) findViewById(R.id.LinearLayout_internetTry);
        LinearLayout LinearLayout_Load = (LinearLayout) findViewById(R.id.LinearLayout_Load);

        // Only a status of 0 counts as offline; any other value is treated as connected.
        if (HellperNetwork.readNetworkStatus(getApplicationContext()) == 0) {
            LinearLayout_internetTry.setVisibility(View.VISIBLE);
            LinearLayout_Load.setVisibility(View.GONE);

            // Each failed check builds and shows a new dialog, so tapping retry while still
            // offline opens another one.
            final DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.dialog_internet_connected))
                    .setGravity(Gravity.CENTER)
                    .create();
            View dView = dialog.getHolderView();

            Button btn_mobile = (Button) dView.findViewById(R.id.btn_mobile);
            // The mobile-data button goes through SettingsScreen, while the Wi-Fi button opens the
            // system Wi-Fi settings directly.
            btn_mobile.setOnClickListener(v -> SettingsScreen.showNetworkSettingScreen(activity));

            Button btn_wifi = (Button) dView.findViewById(R.id.btn_wifi);
            btn_wifi.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));

            dialog.show();


        } else {
            LinearLayout_internetTry.setVisibility(View.GONE);
            LinearLayout_Load.setVisibility(View.VISIBLE);
            ListPageURL();
        }

    }

    private void ListPageURL() {
        String Username = Controll.getInstance().getUser().getPhone();
        String UserGuid = Controll.getInstance().getUser().getUserGuid();
        // Adds a leading zero when it is missing, so "9121234567" becomes "09121234567". The
        // trimmed value is kept only when the zero is added; a value already starting with zero
        // keeps any surrounding spaces.
        if (!Username.trim().startsWith("0"))
            Username = "0" + Username.trim();

        // Without extras, the template's [username] and [uersGuDi] placeholders are filled with
        // the phone number and the user GUID.
        String strUrl;
        Bundle parameter = getIntent().getExtras();
        if (parameter != null) {
            // When extras exist but hold no "url" key, strUrl is null.
            strUrl = parameter.getString("url");
        } else
            strUrl = "https://www.portal.example/Resource/MobilesGps.aspx?uers=[username]&uersGuDi=[uersGuDi]"
                    .replace("[username]", Username)
                    .replace("[uersGuDi]", UserGuid);
        final ProgressBar progress = (ProgressBar) findViewById(R.id.progress);
        WebView webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // Page scripts run with DOM storage available.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Wide viewport plus overview mode fits the page width to the screen. Pinch zoom stays on
        // while the on-screen zoom buttons are hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // The progress bar is shown when each page starts loading and hidden when it finishes,
        // including pages reached through links.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        // Loading starts only after both clients are set, so the first page also drives the
        // progress bar.
        webView.loadUrl(strUrl);
    }



}
