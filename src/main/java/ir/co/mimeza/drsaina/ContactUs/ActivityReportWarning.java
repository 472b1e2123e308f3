/*
 * Shows a contact form that sends the user's comment, either general or about one center, to the
 * portal's setMobileComments page. onCreate uses the launching intent's extras to pick which
 * heading is shown, pre-fills the name from the current user, and wires the close and send
 * buttons. On send, the comment is validated and connectivity is checked. The phone, name,
 * comment, center and guid are then substituted into a URL template that RunViewData enqueues as a
 * Volley request, and its listeners report the Status field and reset the form. The loader is
 * shown in onPreExecute and hidden only by the response or error listeners.
 */
package ir.co.mimeza.drsaina.ContactUs;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityReportWarning extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        super.init(this);

        setContentView(R.layout.activity_form_contact_us);

        //======== Set Reading Orientation ========
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Layout mirroring exists only from API 17, so older devices keep the default
            // direction; newer ones force the whole window to right-to-left.
            getWindow().getDecorView().
                    setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        //=========================================


        Bundle parameter = getIntent().getExtras();
        // Only the presence of extras, not their content, picks the heading. With no extras,
        // txtReport is shown and txtReportOfcenter hidden; with any extras it is the other way
        // round. The same test later decides whether center and guid are read.
        if (parameter == null){

            TextView txtReportOfcenter = findViewById (R.id.txtReportOfcenter);

            txtReportOfcenter.setVisibility(View.GONE);
            TextView txtReport = findViewById (R.id.txtReport);

            txtReport.setVisibility(View.VISIBLE);

        }else {

            TextView txtReportOfcenter = findViewById (R.id.txtReportOfcenter);

            txtReportOfcenter.setVisibility(View.VISIBLE);
            TextView txtReport = findViewById (R.id.txtReport);

            txtReport.setVisibility(View.GONE);

        }


        EditText editTextFullName = findViewById(R.id.editTextFullName);
        // Pre-fills the name from the current user held by Controll; the user may edit it, and it
        // is sent URL-encoded together with the comment.
        editTextFullName.setText(Controll.getInstance().getUser().getName());


        ImageButton imgCloseDialog = findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v -> {
            finish();
        });


        Button fab = findViewById(R.id.btnInsertSms);
        // Validates the form, builds the submission URL and hands it to RunViewData. Nothing is
        // sent when the comment is blank or the device reports no network.
        fab.setOnClickListener(view -> {

            // get reference to the edittext of name.
            EditText fullName=(EditText) findViewById(R.id.editTextFullName);

            // get reference to the edittext of comments.
            EditText editTextComment=(EditText) findViewById(R.id.editTextComment);

            AVLoadingIndicatorView avi = findViewById(R.id.avi);
            // Keeps the loader hidden while validating; onPreExecute shows it again only once a
            // request is actually started.
            avi.hide();


            boolean isvalid=true;

            // Only the comment is required and the name may be empty. Whitespace-only text counts
            // as empty because of trim().
            if (editTextComment.getText ().toString ().trim().length() == 0) {
                editTextComment.setError("متن پیامتون برای دکترساینا رو فراموش نکنید");
                isvalid=false;
            }

            // if validation is true .
            if (isvalid) {

                int netStatus = HellperNetwork.readNetworkStatus(getApplicationContext());

                // A status of 0 is treated as offline. The indefinite Snackbar stays until it is
                // dismissed, and no request is made.
                if (netStatus == 0) {
                    Snackbar networksnake = Snackbar.make(view, "عدم ارتباط با شبکه .لطفا اتصالات اینترنتی خود را کنترل نمائید.", Snackbar.LENGTH_INDEFINITE);
                    View snackBarView=networksnake.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                    TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorWhite));
                    networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                    networksnake.show();
                }
                else {
                    String phone = Controll.getInstance().getUser().getPhone();
                    // Adds a leading zero, e.g. "9000000000" becomes "09000000000". A number that
                    // already starts with 0 after trimming is kept as it was, including any
                    // surrounding spaces.
                    if (!phone.trim().startsWith("0")) {
                        phone = '0' + phone.trim();
                    }
                    String comment = editTextComment.getText().toString().trim();
                    String name = fullName.getText().toString().trim();

                    // Defaults used when the screen opens without extras. When there are extras,
                    // both are replaced by the "center" and "guid" values.
                    String center = "public";
                    String guid = "NoGuid";

                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        center = extras.getString("center");
                        guid = extras.getString("guid");

                    }

                    // Newlines become "----" before encoding so multi-line text fits in one query
                    // value, e.g. "a\nb" is sent as "a----b". Activity_Answers turns the same
                    // marker back into line breaks when it shows replies.
                    comment = comment.replaceAll("\n", "----");
                    try {
                        // Only the two free-text values are encoded: URLEncoder turns spaces into
                        // "+" and non-ASCII letters into %XX UTF-8 bytes. Phone, center, guid and
                        // the user guid are inserted as they are.
                        comment = URLEncoder.encode(comment, "utf-8");
                        name = URLEncoder.encode(name, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    String InitUrl = "https://www.clinic-portal.example/Modules/mDarmanJoo/Mobile/setMobileComments.aspx?cn=[center]&t=edit&cgi=[centerguid]&p=[phone]&n=[name]&c=[CommentText]&ugi=[UserGuid]";

                    // Each placeholder occurs once in the template, so each replace() fills
                    // exactly one query value.
                    InitUrl = InitUrl.replace("[center]", center);
                    InitUrl = InitUrl.replace("[centerguid]", guid);
                    InitUrl = InitUrl.replace("[phone]", phone);
                    InitUrl = InitUrl.replace("[name]", name);
                    InitUrl = InitUrl.replace("[CommentText]", comment);
                    InitUrl = InitUrl.replace("[UserGuid]", Controll.getInstance().getUser().getUserGuid());




                    // A new task instance is created for each submission because an AsyncTask can
                    // be executed only once.
                    new RunViewData().execute(InitUrl);
                }

            }


        });

        HellperUI.ChangFonts((ViewGroup) this.getWindow().getDecorView());


    }

    /**
     * onPreExecute shows the loader, and doInBackground only enqueues the Volley request and
     * returns at once. The outcome is handled later by the request's listeners, which is why
     * onPostExecute is empty.
     */
    private class RunViewData extends AsyncTask<String,Void,Void> {

        protected void onPreExecute (){

            AVLoadingIndicatorView avi = findViewById(R.id.avi);
            avi.show();


        }
        protected Void doInBackground(String... params) {

            // With a null body this is a GET to the prepared URL. The JSON reply is expected to
            // carry an integer Status, where 1 means the comment was saved.
            final JsonObjectRequest postRequest = new JsonObjectRequest(params[0], null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {


                            try {
                                // A missing or non-integer Status throws JSONException, and the
                                // catch shows a plain error Snackbar instead.
                                Integer Status = response.getInt("Status");
                                if(Status==1){
                                    Snackbar networksnake = Snackbar.make((LinearLayout) findViewById(R.id.LinearLayoutMain), "باتشکر . درخواست شما در سیستم ثبت گردید. منتظر نظرات سازنده شما هستیم",  Snackbar.LENGTH_LONG);
                                    View snackBarView=networksnake.getView();
                                    snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                                    TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(getResources().getColor(R.color.colorWhite));
                                    networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                                    networksnake.show();


                                    //create objects for get data of editext.
                                    EditText editTextFullName = findViewById(R.id.editTextFullName);

                                    EditText editTextComment=(EditText) findViewById(R.id.editTextComment);


                                    //clear all of editTexts
                                    editTextComment.setText("");
                                    // Both fields are cleared, including the pre-filled name. A
                                    // second submission from the same screen therefore sends an
                                    // empty name unless it is retyped.
                                    editTextFullName.setText("");


                                }
                                else{
                                    Snackbar networksnake = Snackbar.make((LinearLayout) findViewById(R.id.LinearLayoutMain), "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم",  Snackbar.LENGTH_LONG);
                                    View snackBarView=networksnake.getView();
                                    snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                                    TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(getResources().getColor(R.color.colorWhite));
                                    networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                                    networksnake.show();
                                }
                            } catch (JSONException e) {
                                Snackbar.make((LinearLayout) findViewById(R.id.LinearLayoutMain), "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم",  Snackbar.LENGTH_LONG).show();
                            }

                            // Runs after success, a failure Status or a parse error alike, so the
                            // loader is hidden once any response arrives. Transport failures go to
                            // onErrorResponse instead.
                            AVLoadingIndicatorView avi = findViewById(R.id.avi);
                            avi.hide();

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AVLoadingIndicatorView avi = findViewById(R.id.avi);
                    avi.hide();
                    Snackbar.make((LinearLayout) findViewById(R.id.LinearLayoutMain), "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم",  Snackbar.LENGTH_LONG).show();
                }
            });


            //set timeOut
            int socketTimeout = 6000;// 6 seconds
            // Each attempt waits up to 6000 ms. Volley's default retry count and backoff
            // multiplier decide how many further attempts are made and how their timeouts grow.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postRequest.setRetryPolicy(policy);

            //Adding request to request queue
            RequestManager.getRequestQueue().add(postRequest);

            return null;
        }

        protected void onPostExecute(Void result){


        }
    }


}
