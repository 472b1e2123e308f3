/*
 * Shows a doctor's consultation plans for one question and sends the user to a web payment page
 * for the chosen plan. onCreate reads the doctor and question ids from the intent extras, builds
 * the plan list with a click callback, keeps the pay button disabled and then calls
 * LoadDocterPlan. That method fetches a JSON array of plans and turns each element into a
 * structPlan. It makes the first one currentPlan and hands the list to responseListenerplan, which
 * picks the single- or multi-plan layout and refills the adapter. The pay button builds a URL from
 * questionGuid, the user's guid and phone, and currentPlan.planId, then opens it.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.Listener.OnItemClickListener;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.AdapterConsultationQuestionPayment;
import ir.co.mimeza.drsaina.struct.structPlan;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class activityConsultationQuestionPayment extends BaseActivity {

    ProgressBar progressBar;
    TextView   txtTitlePayment;
    TextView   txtPrice;
    Button     btnPayment;
    public AdapterConsultationQuestionPayment adapterConsulationQuestionPayment;
    /**
     * Question id read from the intent extra "questionGuid"; it fills the qguid slot of the
     * payment URL.
     */
    String questionGuid;
    /**
     * Plan the payment is for. It is set to the first parsed plan when the plans arrive and
     * replaced when the user taps a row. The pay button is enabled only once it is non-null.
     */
    structPlan currentPlan;

    //region ResponseListenerplan
    private ResponseListenerplan responseListenerplan = new ResponseListenerplan() {

        @Override
        public void onResponse(ArrayList<structPlan> responceItems) {

            LinearLayout LinearLayoutonSelectedPlan = (LinearLayout) findViewById(R.id.LinearLayoutonSelectedPlan);
            LinearLayout linearLayoutMultiSelectedPlan = (LinearLayout) findViewById(R.id.linearLayoutMultiSelectedPlan);

            // Exactly one plan shows the single-plan layout. Zero plans, as with an empty array or
            // a parse error on the first element, and two or more plans show the multi-plan
            // layout.
            if (responceItems.size() == 1) {
                LinearLayoutonSelectedPlan.setVisibility(View.VISIBLE);
                linearLayoutMultiSelectedPlan.setVisibility(View.GONE);

            } else {

                linearLayoutMultiSelectedPlan.setVisibility(View.VISIBLE);
                LinearLayoutonSelectedPlan.setVisibility(View.GONE);
            }

            // Old rows are removed before the new list is appended, so a repeated load does not
            // show the plans twice.
            if (adapterConsulationQuestionPayment != null)
                adapterConsulationQuestionPayment.clear();

            adapterConsulationQuestionPayment.AddOder(responceItems);
            adapterConsulationQuestionPayment.notifyDataSetChanged();
            // The spinner shown by LoadDocterPlan is hidden here on success and in the error
            // callback on failure.
            progressBar.setVisibility(View.GONE);
        }

    };
    /**
     * Guards LoadDocterPlan so the plans are requested once per activity instance, unless the request fails.
     */
    boolean LoadedPlan = false;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_consultation_question_payment);

        //region FindView
        txtTitlePayment = (TextView) findViewById(R.id.txttile);
        txtPrice        = (TextView) findViewById(R.id.txtprice);
        btnPayment      = (Button)   findViewById(R.id.btnpeyment);
        btnPayment.setTypeface(General.typeface);

        ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(v -> finish());

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        //endregion

        //region ListPlanInChat
        RecyclerView ListPlanInChat = (RecyclerView) findViewById(R.id.ListPlanInChat);
        ArrayList<structPlan> DocterPlans = new ArrayList<structPlan>();

        // Each tap replaces currentPlan and rewrites the price text and the button label. The
        // title text keeps the caption set from the first plan.
        adapterConsulationQuestionPayment = new AdapterConsultationQuestionPayment(this, DocterPlans, new OnItemClickListener() {
            @Override
            public void OnClick(Object object) {

                currentPlan = (structPlan) object;

                txtPrice.setText(currentPlan.price + " تومان");
                btnPayment.setText("پرداخت " + currentPlan.price + " تومان");
            }

        });

        ListPlanInChat.setAdapter(adapterConsulationQuestionPayment);
        ListPlanInChat.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ListPlanInChat.setLayoutManager(layoutManager);
        //endregion

        //region extra
        Intent intent = getIntent();
        Bundle args = intent.getExtras();

        // Both extras are read by key from the starting intent. doctorId is used only to build the
        // plans request.
        String doctorId     = args.getString("doctorGid");
        questionGuid   = args.getString("questionGuid");

        //endregion

        txtPrice.setTypeface(General.typefaceBold);
        txtTitlePayment.setTypeface(General.typefaceBold);

        // Stays disabled until a plan has been parsed, because the click handler reads
        // currentPlan.planId.
        btnPayment.setEnabled(false);

        btnPayment.setOnClickListener(v -> {

            // The stored phone gets a leading 0 when its trimmed text does not start with 0, so
            // "123" becomes "0123". The user object itself is updated, so later reads see the
            // prefixed value.
            if (!Controll.getInstance().getUser().getPhone().toString().trim().startsWith("0"))
                Controll.getInstance().getUser().setPhone("0" + Controll.getInstance().getUser().getPhone().toString().trim());

            String urlpeyment = "https://www.healthportal.example/p/QuestionPayment.aspx?v=login&usermGuDi=[usermGuDi]&usermobile=[usermobile]&qguid=[qguid]&sel=[sel]";

            // Each bracketed placeholder in the template is replaced by one value: qguid by
            // questionGuid, usermGuDi by the user guid, usermobile by the phone, and sel by the
            // selected plan id.
            urlpeyment = urlpeyment.replace("[qguid]", questionGuid)
                    .replace("[usermGuDi]", Controll.getInstance().getUser().getUserGuid())
                    .replace("[usermobile]", Controll.getInstance().getUser().getPhone())
                    .replace("[sel]", String.valueOf(currentPlan.planId).trim());

            // The page opens in whatever app handles ACTION_VIEW for the URL. This activity is not
            // finished, so it stays on the back stack.
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(urlpeyment));
            startActivity(intent1);
        });

        // Plans are requested last, after the adapter and the views that the callbacks write to
        // exist.
        LoadDocterPlan(doctorId);
    }

    //region Load Plan
    private void LoadDocterPlan(String doctorId) {
        if (!LoadedPlan) {
            progressBar.setVisibility(View.VISIBLE);
            String url;
            // This is set before the request is queued, so a second call while the first is in
            // flight does nothing. It is reset only when the request fails.
            LoadedPlan = true;
            url = "https://consu.healthportal.example/Modules/mConsultation/Mobile/GetDocterPlans.aspx?dguid=[dguid]";
            url = url.replace("[dguid]", doctorId);
            // The success lambda parses each array element in order. Whether or not parsing stops
            // early, it passes what it collected to responseListenerplan.
            JsonArrayRequest request = new JsonArrayRequest(url, response -> {
                ArrayList<structPlan> PlanObjects = new ArrayList<>();

                try {
                    structPlan plan;
                    String price;
                    String summery;
                    String caption;
                    String title;
                    int planId;


                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonobject = response.getJSONObject(i);

                        // Each object must have plPrice, plComment, plTitle and dpId. A missing
                        // key throws JSONException, which ends the loop and keeps only the plans
                        // parsed before it.
                        price   = jsonobject.getString("plPrice");
                        summery = jsonobject.getString("plComment");

                        title   = jsonobject.getString("plTitle");
                        // caption and title are both read from plTitle.
                        caption = jsonobject.getString("plTitle");
                        planId  = jsonobject.getInt("dpId");
                        plan = new structPlan();
                        //region set
                        plan.caption = caption;
                        plan.title = title;
                        // drop the last character of the price text
                        plan.price = price.substring(0, price.length() - 1);
                        plan.summery = summery;
                        plan.planId = planId;
                        //endregion

                        if (i == 0) {
                            currentPlan = plan;
                            txtTitlePayment.setText(currentPlan.caption);
                            txtPrice.setText(currentPlan.price + " تومان");
                            btnPayment.setText("پرداخت " + currentPlan.price + " تومان");
                        }
                        PlanObjects.add(plan);
                    }

                    // Enables the button only when at least one plan was parsed. After a
                    // JSONException this line is skipped and the button keeps its earlier state.
                    btnPayment.setEnabled(currentPlan != null);


                } catch (JSONException e) {
                }
                responseListenerplan.onResponse(PlanObjects);

            }, error -> {
                progressBar.setVisibility(View.GONE);
                // Clearing the flag lets a later LoadDocterPlan call send the request again.
                LoadedPlan = false;
            });
            //region Request Config
            int socketTimeout = 999000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            // The request is added to the shared queue from RequestManager. The success or error
            // lambda above runs once it finishes.
            RequestManager.getRequestQueue().add(request);
            //endregion
        }
    }
    //endregion

    //region Interface
    private interface ResponseListenerplan {

        /**
         * Receives the parsed plans. Because the interface is private, the responseListenerplan
         * field is its only implementation.
         */
        void onResponse(ArrayList<structPlan> responceItems);
    }
    //endregion
}
