/*
 * Shows the signed-in user's consultation questions in a paged list. A tap on a question opens it
 * in the browser, on a payment screen or in the chat room. onCreate builds the views and the
 * adapter, attaches a scroll listener that calls loadLastQuestion, then calls init. init first
 * fetches the paid-question count into paymentConsulationCount and loads the first page only if
 * that succeeds. Each page request skips as many rows as the adapter already holds and hands its
 * parsed rows to responseListener, which appends them, refreshes the list, updates the empty state
 * and hides the loading indicator. Deleting asks for confirmation in a dialog and then sends a
 * POST that is guarded by the request flag.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.DialogPlusCustom;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.adapter.AdapterConsultationMyQuestion;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterConsultationMyQuestion;
import ir.co.mimeza.drsaina.avi.AVLoadingIndicatorView;
import ir.co.mimeza.drsaina.struct.structsQuestionsChat;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityConsultationMyQuestion extends BaseActivity {

    AdapterConsultationMyQuestion adapterQuestions;
    /**
     * Set to the literal all-doctors value in onCreate, but loadLastQuestion writes that literal
     * into the URL itself and does not read this field.
     */
    String doctorGuid = "";
    private interface ResponseListener {
        void onResponse(ArrayList<structsQuestionsChat> responceItems);
    }

    /**
     * Filled from init's response and read on every item tap to choose between the browser and the
     * in-app screens; it stays 0 until that response arrives.
     */
    private int paymentConsulationCount = 0;

    AVLoadingIndicatorView avi;
    TextView txtNoData;
    ImageView imgMyConsultationEmpty;
    /**
     * Kept in a field so the delete response can dismiss the same dialog that started the delete.
     */
    DialogPlusCustom dialog;
    /**
     * True while a delete POST is in flight, so a second confirm tap does nothing. Both the
     * success and the error callback clear it, and so does a reply that cannot be parsed.
     */
    public boolean request = false;

    /**
     * Every page result passes through here. The rows are appended, never replaced, so page order
     * must match request order for the list to stay in server order.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structsQuestionsChat> responceItems) {
            adapterQuestions.AddOder(responceItems);
            adapterQuestions.notifyDataSetChanged();
            CheckEmptyData();
            avi.hide();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_consultation_my_question);
        doctorGuid = "AllDoctors";

        AppCompatTextView AppCompatTextViewboxCaption = (AppCompatTextView) findViewById(R.id.AppCompatTextViewboxCaption);
        AppCompatTextViewboxCaption.setText("لیست پرسش های من");
        avi = (AVLoadingIndicatorView) findViewById(R.id.avi);

        ImageButton btnShare = (ImageButton) findViewById(R.id.ImageButtonShare);
        btnShare.setVisibility(View.GONE);

        ImageButton btnBack = (ImageButton) findViewById(R.id.ImageButtonBack);
        btnBack.setOnClickListener(v -> finish());

        RecyclerView listQuestion = (RecyclerView) findViewById(R.id.listQuestion);
        txtNoData = (TextView) findViewById(R.id.txtNoData);
        txtNoData.setVisibility(View.GONE);
        imgMyConsultationEmpty = (ImageView) findViewById(R.id.imgMyConsultationEmpty);
        imgMyConsultationEmpty.setVisibility(View.GONE);

        if (adapterQuestions != null) adapterQuestions.clear();
        ArrayList<structsQuestionsChat> SiknessObjects = new ArrayList<>();

        ActivityConsultationMyQuestion question = this;
        adapterQuestions = new AdapterConsultationMyQuestion(question, SiknessObjects, new IAdapterConsultationMyQuestion() {
            @Override
            public void onItemClick(Object object) {
                structsQuestionsChat chat = (structsQuestionsChat) object;

                // The decision depends on the count fetched by init, so a tap made before that
                // reply arrives is decided with 0.
                if (Controll.getInstance().isOpenToWeb(paymentConsulationCount)) {
                    String urlprofile = "https://www.mehrava.example/Modules/mConsultation/PatientNewQuestion.aspx?gid=[gid]&uguid=[uguid]";
                    urlprofile = urlprofile.replace("[gid]", chat.questionGuid).replace("[uguid]", Controll.getInstance().getUser().getUserGuid());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlprofile));
                    startActivity(intent);

                } else {

                    // Only the exact status "np" leads to payment. Any other value, including an
                    // unknown one, opens the chat room.
                    if (chat.paymentStatus.equals("np")) {
                        Intent intent = new Intent(ActivityConsultationMyQuestion.this, activityConsultationQuestionPayment.class);
                        intent.putExtra("questionGuid", chat.questionGuid);
                        intent.putExtra("doctorGid", chat.doctorGuid);
                        startActivity(intent);
                    } else {
                        // Updates the row's unread counter in the adapter before leaving, so the
                        // list shows the change when the user returns.
                        adapterQuestions.updateCountNoRead(chat.rowId);
                        Intent intent = new Intent(ActivityConsultationMyQuestion.this, ActivityConsultationQuestionChatRoom_v2.class);
                        intent.putExtra("questionId", chat.questionId);
                        intent.putExtra("questionGuid", chat.questionGuid);
                        intent.putExtra("urlpic", chat.urlpic);
                        intent.putExtra("Drname", chat.drname);
                        intent.putExtra("IsClosed", chat.IsClosed);
                        intent.putExtra("doctorGid", chat.doctorGuid);
                        startActivity(intent);
                    }

                }
            }

            @Override
            public void onItemRemove(Object object) {
                structsQuestionsChat chat = (structsQuestionsChat) object;

                dialog = new DialogPlusCustom(question);
                // The row id is passed as the adapter position, so removeitem relies on rowId
                // matching the row's current place in the list.
                dialog.setOnclickButtonYes(view -> DeleteQuestion(chat.questionGuid, chat.rowId));
                dialog.setOnclickButtonNo(view -> dialog.dismiss());
                dialog.setTextButtonNo("انصراف");
                dialog.setTextButtonYes("حذف سوال");
                dialog.setTextTitle("با حذف سوال دیگر امکان دسترسی به محتوای سوال برای شما فراهم نخواهد شد.");
                dialog.setTextSubTitle("آیا از حذف سوال خود اطمینان دارید؟");
                dialog.setImageIcon(R.drawable.ic_chat_delete);
                dialog.show();

            }
        });

        listQuestion.setAdapter(adapterQuestions);
        listQuestion.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listQuestion.setLayoutManager(layoutManager);
        listQuestion.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
            @Override
            public void loadMore(int page, int totalItemsCount, int itemsPerPage) {
                loadLastQuestion();
            }

        });

        init();

    }

    /**
     * Sends the delete for one question and, only if the server answers "true", removes the row at
     * position and refreshes the empty state. Calls made while a delete is pending are dropped.
     */
    public void DeleteQuestion(String questionId, final int position){
        if (!request) {
            request = true;
            Map<String, String> params = new HashMap<>();
            params.put("gid", questionId);
            params.put("uguid", Controll.getInstance().getUser().getUserGuid());
            SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST,
                    params,
                    "https://consu.mehrava.example/Modules/mConsultation/Mobile/SetDeleteQuestion.aspx",
                    response -> {
                        try {
                            if (response.getString("Resualt").equals("true")) {

                                // On any other result the dialog stays open and the flag is
                                // cleared below, so the user can confirm again.
                                dialog.dismiss();
                                adapterQuestions.removeitem(position);
                                CheckEmptyData();

                            }
                        } catch (JSONException ignored) {
                        }
                        request= false;

                    },
                    error -> request = false);

            // One attempt with the default timeout; the POST is not sent again.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                    DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Access the RequestQueue through your singleton class.
            RequestManager.getRequestQueue().add(jsObjRequest);
        }

    }

    private void loadLastQuestion() {

        txtNoData.setVisibility(View.GONE);
        imgMyConsultationEmpty.setVisibility(View.GONE);
        // The offset equals the number of rows already shown. For example, after two pages of 15
        // the next request uses skip=30 and take=15.
        String skip = "";
        if (adapterQuestions != null) {
            skip = "" + adapterQuestions.getItemCount();
        }

        String url = "https://consu.mehrava.example/Modules/mConsultation/Mobile/GetQuestionsAskedFromDoctor.aspx?ugi=[ugi]&dguid=[dguid]&take=[take]&skip=[skip]";
        url = url.replace("[dguid]", "AllDoctors").replace("[ugi]", Controll.getInstance().getUser().getUserGuid()).replace("[take]", "15").replace("[skip]", skip);
        JsonArrayRequest request = new JsonArrayRequest(url, response -> {

            ArrayList<structsQuestionsChat> DoctorObjects = new ArrayList<>();
            // A parse error stops the loop at the bad entry, but the rows parsed before it are
            // still delivered.
            boolean parseError = false;
            try {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonobject = response.getJSONObject(i);
                    String questionGuid = jsonobject.getString("Guid");
                    String Comment = jsonobject.getString("Txt");
                    String DrPic = jsonobject.getString("DrPic");
                    String Drname = jsonobject.getString("Drname");
                    String Type = jsonobject.getString("Type");
                    String date = jsonobject.getString("Dt");
                    String doctorGuid = jsonobject.getString("Dg");
                    boolean isClosed = jsonobject.getBoolean("IsClosed");
                    boolean IsRate = jsonobject.getBoolean("Rate");
                    int rate = jsonobject.getInt("RateNum");
                    int nrcound = jsonobject.getInt("NrCnt");
                    String paymentStatus = jsonobject.getString("PyS");

                    structsQuestionsChat chat = new structsQuestionsChat();
                    // Rewrites the host part of the picture URL by plain string replacement before
                    // it is stored.
                    DrPic = DrPic.replace("consu.mehrava.example", "mehrava.example");
                    chat.urlpic = DrPic;
                    chat.drname = Drname;
                    chat.questionGuid = questionGuid;
                    chat.IsClosed = isClosed;
                    chat.doctorGuid = doctorGuid;
                    chat.nRcoundmessage = nrcound;
                    chat.paymentStatus = paymentStatus;
                    chat.rate = rate;
                    chat.IsRate = IsRate;
                    // "----" marks line breaks in the text. Captions over 40 characters are cut to
                    // their first 30 characters plus " ...". For example, a 50-character text
                    // becomes 34 characters. Shorter captions keep their full text and still get "
                    // ..." appended.
                    chat.caption = Comment.replace("----", "\n");
                    if (chat.caption.length() > 40)
                        chat.caption = chat.caption.replace("\n", " ").substring(0, 30) + " ...";
                    else chat.caption = chat.caption.replace("\n", " ") + " ...";
                    // The "Dt" value is expected as two parts joined by a dash: "A-B" gives date A
                    // and time B. Any further dash-separated parts are ignored.
                    chat.date = date.split("-")[0];
                    chat.time = date.split("-")[1];

                    DoctorObjects.add(chat);
                }
            } catch (JSONException e) {
                parseError = true;
            }

            // Runs even after a parse error; the error text is set afterwards so it stays shown.
            responseListener.onResponse(DoctorObjects);
            if (parseError) {
                txtNoData.setText(" متاسفانه خطایی در اتصال به سرور رخ داده، لطفا مجدداً تلاش کنید");
                txtNoData.setVisibility(View.VISIBLE);
            }


        }, error -> {
            // On a network error no rows are added, so the rows already shown stay in place under
            // the error text.
            txtNoData.setText("متاسفانه خطایی در اتصال به سرور رخ داده، لطفا مجدداً تلاش کنید");
            txtNoData.setVisibility(View.VISIBLE);
            avi.hide();
        });
        // 6-second timeout per attempt with Volley's default retry count; unlike the delete POST,
        // this GET may be sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Access the RequestQueue through your singleton class.
        RequestManager.getRequestQueue().add(request);

    }

    /**
     * Resets the message to the empty-list text on every call. Any error text therefore has to be
     * set after this runs, and it is shown only when the adapter holds no rows.
     */
    public void CheckEmptyData() {
        txtNoData.setText("گفتگویی ثبت نشده است. اینجا محل نمایش گفتگوهای شما با پزشکان و مشاوران مهرآوا می باشد.");

        if (adapterQuestions.getItemCount() == 0) {
            txtNoData.setVisibility(View.VISIBLE);
            imgMyConsultationEmpty.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
            imgMyConsultationEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading indicator, then chains into loadLastQuestion only after the count is read.
     * If parsing or the network fails, no page is requested and the indicator is hidden by
     * showInitError.
     */
    private void init() {
        avi.show();
        String url = "https://www.mehrava.example/Modules/mConsultation/Mobile/getAnswerQuestionsActiveOrDeActive.aspx?ugi=[ugi]";
        url = url.replace("[ugi]", Controll.getInstance().getUser().getUserGuid());

        JsonObjectRequest request = new JsonObjectRequest(url, null, jsonobject -> {
            try {
                paymentConsulationCount = jsonobject.getInt("questionPaymentcount");
                Log.d("mars", "init: " + jsonobject);
                loadLastQuestion();
            } catch (JSONException e) {
                showInitError();
            }

        }, error -> {
            Log.d("mars", "init er:" + error);
            showInitError();
        });
        request.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Access the RequestQueue through your singleton class.
        RequestManager.getRequestQueue().add(request);


    }

    private void showInitError() {
        txtNoData.setText("متاسفانه خطایی در اتصال به سرور رخ داده، لطفا مجدداً تلاش کنید");
        txtNoData.setVisibility(View.VISIBLE);
        avi.hide();
    }
}
