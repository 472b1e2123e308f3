/*
 * Shows the message thread for one question and lets the user post a reply to it. onCreate reads
 * the reply guid and question id from the intent, wires the close and send buttons, and loads the
 * thread through ListDataBound. ListDataBound fetches a JSON array from the
 * GeneralUrl.UserCommentReply template and rebuilds the list adapter. Sending encodes the text
 * into a setMobileCommentsReply URL and runs RunViewData, which enqueues a Volley request. On a
 * Status of 1 the reply is also stored locally through repliesDao against the question id, and
 * every parsed or unparsed response then calls ListDataBound again.
 */
package ir.co.mimeza.drsaina.ContactUs;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;

import ir.co.mimeza.drsaina.ContactUs.adapter.AdapterAnswers;
import ir.co.mimeza.drsaina.ContactUs.structs.structsAnswers;
import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.model.replies;
import ir.co.mimeza.drsaina.model.repliesDao;
import ir.co.mimeza.drsaina.network.GeneralUrl;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Activity_Answers extends AppCompatActivity {


        /**
         * Shows the thread; its adapter is replaced each time a fetch response arrives.
         */
        private ListView mListView;
        /**
         * Holds the current AdapterAnswers. It is null until the first fetch response and is
         * emptied before each rebuild.
         */
        ArrayAdapter mContactUsAnswerAdapter;
        /**
         * Disabled while a reply is in flight, then re-enabled by the response or error listener.
         */
        ImageButton btnInsertMessage;
        ArrayList<structsAnswers> AnswerObjects = new ArrayList<>();

        String replyGuid=""; // Guid of the request.
        long questionId=-1; // Id of the question.
        @Override
        protected void attachBaseContext(Context newBase) {
                // Lets the Calligraphy library apply its font settings to the views this activity
                // inflates.
                super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {

                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_answers);


                // Get parameters from the intent
                Intent intent = getIntent();
                Bundle args = intent.getExtras();
                // The guid is sent as rgi with each reply. questionId selects which thread to load
                // and links replies stored locally, and getLong yields 0 when that key is absent.
                replyGuid = args.getString("requestGuId");
                questionId =args. getLong("questionId");


                // Event of close Activity_Answers
                ImageButton imgCloseDialog= findViewById(R.id.imgCloseDialog);
                imgCloseDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                finish();
                        }
                });



                // event of btnInsertMessage click
                btnInsertMessage= findViewById(R.id.btnInsertMessage);
                btnInsertMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                EditText editTextReplyComment=(EditText) findViewById(R.id.editTextReplyComment);

                                // Whitespace-only input counts as empty; the Snackbar explains
                                // why, nothing is sent, and the button stays enabled.
                                if (editTextReplyComment.getText ().toString ().trim().length() == 0) {
                                        Snackbar networksnake = Snackbar.make((LinearLayout) findViewById(R.id.LinearLayoutMain), "لطفا پیام خود را وارد نمائید.",  Snackbar.LENGTH_LONG);
                                        View snackBarView=networksnake.getView();
                                        snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                                        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(getResources().getColor(R.color.colorWhite));
                                        networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                                        networksnake.show();
                                }
                                else {

                                        btnInsertMessage.setEnabled(false); // prevent from sending multiple times


                                        // Unlike the report form, the text is not trimmed. Line
                                        // breaks become "----" so the list can restore them, e.g.
                                        // "ok\nthanks" is sent as "ok----thanks" before URL
                                        // encoding.
                                        String comment = editTextReplyComment.getText().toString().replaceAll("\n", "----");
                                        try {
                                                comment = URLEncoder.encode(comment, "utf-8");

                                        } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                        }


                                        // Only the comment is URL-encoded; the user guid and reply
                                        // guid are inserted as stored.
                                        String InitUrl = "https://www.clinic-portal.example/Modules/mDarmanJoo/Mobile/setMobileCommentsReply.aspx?c=[comment]&ugi=[userMobileGuid]&rgi=[replyGuid]";

                                        InitUrl = InitUrl.replace("[comment]", comment);
                                        InitUrl = InitUrl.replace("[userMobileGuid]", Controll.getInstance().getUser().getUserGuid());
                                        InitUrl = InitUrl.replace("[replyGuid]", replyGuid);

                                        // A fresh task is created for each send, since each
                                        // AsyncTask instance runs only once.
                                        new RunViewData().execute(InitUrl);
                                }
                        }
                });


                // Must be set before ListDataBound, because its response listener attaches the
                // adapter to this view.
                mListView = (ListView) findViewById(R.id.listViewAnswer);
                ListDataBound();
        }

        /**
         * Fetches the thread for questionId and replaces the list contents. It runs from onCreate
         * and again after each submission response, so it must cope with an adapter already being
         * set.
         */
        public void ListDataBound() {
                String url = GeneralUrl.UserCommentReply;

                // The id is written in decimal, e.g. questionId 42 fills [ReplyID] with "42"; a
                // missing extra sends 0 the same way.
                url=url.replace("[ReplyID]", String.valueOf(questionId));


                JsonArrayRequest request = new JsonArrayRequest(url,
                        new Response.Listener<JSONArray>() {
                                @Override
                                public void onResponse(JSONArray response) {

                                        // Empties the old adapter first, so if parsing fails part
                                        // way the list shows only what was read from this
                                        // response.
                                        if (mContactUsAnswerAdapter != null) {
                                                mContactUsAnswerAdapter.clear();
                                        }

                                        // A fresh local list per response, so items from earlier
                                        // fetches are never carried over.
                                        ArrayList<structsAnswers> AnswerObjects = new ArrayList<>();


                                        try {
                                                // Each element needs rCom, dt and admin. A missing
                                                // or mistyped key throws and ends the loop, keeping
                                                // only the items read before it.
                                                for (int i = 0; i < response.length(); i++) {
                                                        JSONObject jsonobject = response.getJSONObject(i);
                                                        String Comment = jsonobject.getString("rCom");
                                                        String dateInsert = jsonobject.getString("dt");
                                                        boolean AdminReply = jsonobject.getBoolean("admin");


                                                        structsAnswers news = new structsAnswers();
                                                        // Restores the line breaks sent as "----", e.g.
                                                        // "ok----thanks" is shown on two lines.
                                                        news.message = Comment.replaceAll("----","\n");
                                                        news.MessageDate = dateInsert;
                                                        news.AdminReply = AdminReply;


                                                        AnswerObjects.add(news);
                                                }
                                        } catch (JSONException e) {
                                                e.printStackTrace();
                                        }
                                        // A new adapter is built even when the array was empty or
                                        // parsing stopped early, so the list matches the latest
                                        // response.
                                        mContactUsAnswerAdapter = new AdapterAnswers(getApplicationContext(), AnswerObjects);
                                        mListView.setAdapter(mContactUsAnswerAdapter);
                                        mContactUsAnswerAdapter.notifyDataSetChanged();



                                }
                        }, new Response.ErrorListener() {

                        // Transport failures are ignored here: the list keeps what it showed
                        // before and no message appears.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                });

                //set timeOut
                int socketTimeout = 6000;// 6 seconds
                // Each attempt waits up to 6000 ms, with Volley's default retry count and backoff
                // multiplier.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                request.setRetryPolicy(policy);

                //Adding request to request queue
                RequestManager.getRequestQueue().add(request);
        }






        /**
         * onPreExecute shows the progress bar and doInBackground only enqueues the Volley request.
         * The listeners do all result handling, which is why onPostExecute is empty.
         */
        private class RunViewData extends AsyncTask<String,Void,Void> {

                protected void onPreExecute (){

                        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
                        progressBar.setVisibility(View.VISIBLE);

                }
                protected Void doInBackground(String... params) {

                        // A null body makes this a GET to the prepared URL. The reply is expected
                        // to contain an integer Status, where 1 means the reply was stored.
                        final JsonObjectRequest postRequest = new JsonObjectRequest(params[0], null,
                                new Response.Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {


                                                try {
                                                        Integer Status = response.getInt("Status");
                                                        if (Status == 1) {

                                                                LinearLayout LinearLayoutMain = (LinearLayout) findViewById(R.id.LinearLayoutMain);

                                                                // LENGTH_INDEFINITE keeps the confirmation visible
                                                                // until it is dismissed or replaced, unlike the
                                                                // short failure message.
                                                                Snackbar networksnake = Snackbar.make(LinearLayoutMain, "باتشکر . درخواست شما در سیستم ثبت گردید. منتظر نظرات سازنده شما هستیم", Snackbar.LENGTH_INDEFINITE);
                                                                View snackBarView = networksnake.getView();
                                                                snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                                                                TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                                                                textView.setTextColor(getResources().getColor(R.color.colorWhite));
                                                                networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                                                                networksnake.show();




                                                                //create objects for get data of editext.
                                                                EditText editTextReplyComment = findViewById(R.id.editTextReplyComment);

                                                                // The local copy is stamped with the device clock
                                                                // when the response arrives, not with a server time.
                                                                Date d = new Date();
                                                                UUID.randomUUID().toString();

                                                                // Mirrors the sent reply into the local database
                                                                // under questionId, marked as already read and as
                                                                // written by the user.
                                                                replies rItem = new replies();
                                                                rItem.setQuestionId(questionId); // Foreign key to the question
                                                                // The stored text is read from the field when the
                                                                // response arrives, in raw form, without the "----"
                                                                // marker or URL encoding used for sending.
                                                                rItem.setMessage(editTextReplyComment.getText().toString());

                                                                rItem.setReadedForUser(true); // Set This comment readed for user.
                                                                rItem.setUserReply(true); // This comment is reply of user
                                                                rItem.setMessageDate(d); // set Message date

                                                                //Insert Reply in Database
                                                                repliesDao rDao = DbContext.newSession().getRepliesDao();

                                                                // Must run before the field is cleared, since the
                                                                // stored message above is taken from that field.
                                                                rDao.insert(rItem);
                                                                editTextReplyComment.setText("");




                                                        } else {
                                                                LinearLayout LinearLayoutMain = (LinearLayout) findViewById(R.id.LinearLayoutMain);

                                                                Snackbar networksnake = Snackbar.make(LinearLayoutMain, "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG);
                                                                View snackBarView = networksnake.getView();
                                                                snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                                                                TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                                                                textView.setTextColor(getResources().getColor(R.color.colorWhite));
                                                                networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                                                                networksnake.show();
                                                        }
                                                        // Re-enabled after either Status value so another
                                                        // reply can be sent.
                                                        btnInsertMessage.setEnabled(true);
                                                } catch (JSONException e) {
                                                        Snackbar.make((LinearLayout) findViewById(R.id.LinearLayoutMain), "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG).show();
                                                }

                                                // Hidden once any response has been handled, before
                                                // the list is reloaded from the server.
                                                ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
                                                progressBar.setVisibility(View.GONE);

                                                // Rebind the answers list
                                                ListDataBound();
                                        }
                                }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                        // On a transport failure the button and progress bar are
                                        // restored, but the list is not reloaded.
                                        btnInsertMessage.setEnabled(true);
                                        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
                                        progressBar.setVisibility(View.GONE);
                                        Snackbar.make((LinearLayout) findViewById(R.id.LinearLayoutMain), "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG).show();
                                }
                        });


                        //set timeOut
                        int socketTimeout = 6000;// 6 seconds
                        // Same 6000 ms per-attempt timeout and default retry settings as the list
                        // fetch.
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
