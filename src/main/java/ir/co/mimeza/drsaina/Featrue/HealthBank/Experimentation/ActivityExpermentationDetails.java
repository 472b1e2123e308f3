/*
 * Loads and shows the description text for one experimentation entry. onCreate wires the views,
 * reads the "id" extra and calls loadData. loadData posts that id to the server and moves the
 * ViewFlipper between the list child, a fallback child and the no-internet child. The loading flag
 * is shared by loadData and its two Volley callbacks: it blocks a second request while one is in
 * flight, and both callbacks clear it. Volley delivers those callbacks on the main thread, so they
 * can touch the views directly.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Experimentation;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Base.BaseFragment;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ActivityExpermentationDetails extends BaseActivity {
    private ViewFlipper viewFlipper;
    private TextView txtDetails;
    private ProgressBar Loader;
    private String ExpId;
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expermentation_details);
        viewFlipper = findViewById(R.id.viewFlipper);
        Loader = findViewById(R.id.Loader);
        // SRC_ATOP keeps the spinner's shape and paints it in the Red color resource.
        Loader.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);
        txtDetails = findViewById(R.id.txtdeteil);
        AppCompatImageButton btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras ExpId stays null, and loadData still runs.
        if (extras != null) {
            ExpId = extras.getString("id");
        }
        loadData();
    }

    public void loadData() {
        // A call made while a request is pending does nothing, so repeated calls cannot stack
        // requests.
        if (!loading) {
            loading = true;
            // The child index comes from the ordinal of a BaseFragment.view constant, so the
            // flipper's child order in the layout must match that enum's declaration order.
            viewFlipper.setDisplayedChild(BaseFragment.view.list.ordinal());
            Map<String, String> params = new HashMap<>();
            // String.valueOf does not throw on a null ExpId; the parameter then carries the text
            // "null".
            params.put("ExId", String.valueOf(ExpId));
            SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST, params,
                    "https://www.clinic-portal.example/Modules/HealthDatabase/Mobile/GetExperimentationDetail.aspx", response -> {
                String details = null;
                try {

                    // getString throws JSONException when the key is absent, which sends control
                    // to the catch branch.
                    details = response.getString("ExDsc");
                    txtDetails.setText(details);

                    Loader.setVisibility(View.GONE);
                } catch (JSONException e) {
                    // Reached when "ExDsc" is missing; child 3 is a fixed index.
                    viewFlipper.setDisplayedChild(3);
                    Loader.setVisibility(View.GONE);
                }
                // Clearing the flag after either outcome lets a later loadData call send a new
                // request.
                loading = false;
            }, error -> {
                loading = false;
                viewFlipper.setDisplayedChild(BaseFragment.view.noInternet.ordinal());
                Loader.setVisibility(View.GONE);

            });
            // The initial timeout is in milliseconds and uses Volley's default per attempt.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queuing only schedules the request, so loadData returns before either callback runs.
            RequestManager.getRequestQueue().add(jsObjRequest);
        }
    }

}
