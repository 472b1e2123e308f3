/*
 * Shows a feedback form, prefilled with the user's name, that sends the typed comment to a remote
 * endpoint and reports the result with snackbars. onCreate picks which header to show from whether
 * the launching intent carries extras. The send button validates the comment, checks connectivity,
 * builds a GET URL from the user's data, the form text and optional center extras, then starts
 * RunViewData. RunViewData shows the loading indicator, queues a Volley JSON request and returns
 * at once. The response or error listener later runs on the main thread, reads the Status field,
 * clears the form on success and hides the indicator.
 */
package ir.co.mimeza.drsaina;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields: all state is in views looked up by id and in the user object from
 * Controll.getInstance(), so each handler looks its views up again instead of keeping references.
 */
public class ActivityFormContactUs extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_form_contact_us);
        // setLayoutDirection exists only from API 17, so older devices keep the default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        Bundle parameter = getIntent().getExtras();
        // Any extras at all select the center header, even ones without the "center" or "guid"
        // keys.
        if(parameter == null) {
            TextView txtReportOfcenter = findViewById(R.id.txtReportOfcenter);
            txtReportOfcenter.setVisibility(View.GONE);
            TextView txtReport = findViewById(R.id.txtReport);
            txtReport.setVisibility(View.VISIBLE);
        }
        else
        {
            TextView txtReportOfcenter = findViewById(R.id.txtReportOfcenter);
            txtReportOfcenter.setVisibility(View.VISIBLE);
            TextView txtReport = findViewById(R.id.txtReport);
            txtReport.setVisibility(View.GONE);
        }

        EditText editTextFullName = findViewById(R.id.editTextFullName);
        editTextFullName.setText(Controll.getInstance().getUser().getName());

        ImageButton imgCloseDialog = findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v -> finish());

        Button fab = findViewById(R.id.btnInsertSms);
        fab.setOnClickListener(view -> {
            EditText editTextFullName1 = findViewById(R.id.editTextFullName);
            EditText editTextComment = findViewById(R.id.editTextComment);
            AVLoadingIndicatorView avi = findViewById(R.id.avi);
            // The indicator starts hidden here; RunViewData.onPreExecute shows it only once a
            // request is actually sent.
            avi.hide();
            boolean isvalid = true;
            // Trimming makes a whitespace-only comment count as empty. The name field is not
            // checked, so it may be sent blank.
            if (editTextComment.getText().toString().trim().length() == 0) {
                editTextComment.setError("متن پیامتون برای مهرپزشک رو فراموش نکنید");
                isvalid = false;
            }
            if (isvalid) {
                // A status of 0 stops the send before any request is built. The indefinite
                // snackbar stays on screen until the user dismisses it.
                if (HellperNetwork.readNetworkStatus(getApplicationContext()) == 0) {
                    Snackbar networksnake = Snackbar.make(view, "عدم ارتباط با شبکه .لطفا اتصالات اینترنتی خود را کنترل نمائید.", Snackbar.LENGTH_INDEFINITE);
                    View snackBarView = networksnake.getView();
                    snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                    int snackbarTextId = R.id.snackbar_text;
                    TextView textView = snackBarView.findViewById(snackbarTextId);
                    textView.setTextColor(getResources().getColor(R.color.colorWhite));
                    networksnake.setActionTextColor(getResources().getColor(R.color.textColor));

                    networksnake.show();
                } else {
                    String phone = Controll.getInstance().getUser().getPhone();
                        // Normalises the number to a leading zero. For example "9121234567"
                        // becomes "09121234567", while "09121234567" is only trimmed.
                        if(!phone.trim().startsWith("0"))
                            phone = "0"+ phone.trim();


                    String comment = editTextComment.getText().toString().trim();

                    String name = editTextFullName1.getText().toString().trim();
                    Bundle parameter1 = getIntent().getExtras();
                    // Without extras the request goes out with the defaults "public" and "NoGuid"
                    // for center and center guid.
                    String center ="public";
                    String guid ="NoGuid";
                    if(parameter1 != null)
                    {
                        center = parameter1.getString("center");
                        guid = parameter1.getString("guid");
                    }


                    // Line breaks are sent as "----" in the query string
                    comment = comment.replaceAll("\n"  , "----");
                    try {
                        // Encoding turns "salam doctor----ok" into "salam+doctor----ok": spaces
                        // become "+" and the dashes pass through unchanged. Only comment and name
                        // are encoded. Phone, center, guid and user guid are inserted as they are.
                        comment = URLEncoder.encode(comment,"utf-8");
                        name = URLEncoder.encode(name,"utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    String InitUrl = "https://www.health-portal.example/Modules/mDarmanJoo/Mobile/setMobileComments.aspx?cn=[center]&t=edit&cgi=[centerguid]&p=[phone]&n=[name]&c=[CommentText]&ugi=[UserGuid]";
                            // Each placeholder appears once in the template, so each replace fills
                            // exactly one query parameter.
                            InitUrl = InitUrl
                            .replace("[center]",center)
                            .replace("[centerguid]",guid)
                            .replace("[phone]", phone)
                            .replace("[name]", name)
                            .replace("[CommentText]", comment)
                            .replace("[UserGuid]", Controll.getInstance().getUser().getUserGuid());

                     // Each valid click starts a new task and a new request.
                     new ActivityFormContactUs.RunViewData().execute(InitUrl);

                  }

            }
        });
        HellperUI.ChangFonts((ViewGroup) getWindow().getDecorView());
    }


    private class RunViewData extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread, so the indicator can be shown here before the
            // background step.
            AVLoadingIndicatorView avi = findViewById(R.id.avi);
            avi.show();
        }

        /**
         * Only enqueues the request and returns; Volley delivers the response or error on the main
         * thread.
         */
        @Override
        protected Void doInBackground(String... strings) {
                    // Only enqueues the request; Volley delivers the response on the main thread
                    JsonObjectRequest req = new JsonObjectRequest(strings[0], null
                            , new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // getInt throws JSONException when Status is missing or not
                                // numeric, which sends control to the catch block.
                                Integer Status = response.getInt("Status");

                                    // Any Status other than 1, including 0 or 2, counts as a
                                    // server-side failure.
                                    if (Status == 1) {


                                    Snackbar networksnake = Snackbar.make(findViewById(R.id.LinearLayoutMain), "باتشکر . درخواست شما در سیستم ثبت گردید. منتظر نظرات سازنده شما هستیم", Snackbar.LENGTH_LONG);
                                    View snackBarView = networksnake.getView();
                                    snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                                    int snackbarTextId = R.id.snackbar_text;
                                    TextView textView = snackBarView.findViewById(snackbarTextId);
                                    textView.setTextColor(getResources().getColor(R.color.colorWhite));
                                    networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                                    networksnake.show();


                                    // On success both fields are cleared, including the name that
                                    // onCreate prefilled.
                                    EditText editTextFullName = findViewById(R.id.editTextFullName);
                                    EditText editTextComment = findViewById(R.id.editTextComment);
                                    editTextComment.setText("");
                                    editTextFullName.setText("");
                                }
                                else
                                    {
                                        Snackbar networksnake = Snackbar.make(findViewById(R.id.LinearLayoutMain), "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG);

                                        View snackBarView = networksnake.getView();
                                        snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                                        int snackbarTextId = R.id.snackbar_text;
                                        TextView textView = snackBarView.findViewById(snackbarTextId);
                                        textView.setTextColor(getResources().getColor(R.color.colorWhite));
                                        networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                                        networksnake.show();
                                    }


                            } catch (JSONException e) {
                                // A response that cannot be parsed shows the same failure text,
                                // but in an unstyled snackbar.
                                Snackbar.make(findViewById(R.id.LinearLayoutMain), "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG).show();
                            }

                            // Runs after both the success branch and the failure branch, so the
                            // indicator is hidden for any parsed or unparsed response.
                            AVLoadingIndicatorView avi = findViewById(R.id.avi);
                            avi.hide();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Reached on network errors, non-success HTTP codes and timeouts once
                            // the retry policy is used up.
                            AVLoadingIndicatorView avi = findViewById(R.id.avi);
                            avi.hide();
                            Snackbar.make(findViewById(R.id.LinearLayoutMain), "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG).show();
                        }
                    });
                    // Allows a 6000 ms first timeout and one retry. With a multiplier of 1 the
                    // retry's timeout grows by 6000 × 1, to 12000 ms, so the worst case is about
                    // 18 seconds before the error listener runs.
                    req.setRetryPolicy(new DefaultRetryPolicy(6 * 1000, 1, 1));
                    RequestManager.getRequestQueue().add(req);
            // Returning null right after enqueueing means onPostExecute runs before the response
            // arrives, which is why it does nothing.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

        }

    }
}
