/*
 * Lists the signed-in user's consultation conversations in a paged RecyclerView and lets the user
 * open or delete each one. onCreate builds the adapter with click and remove callbacks, wires a
 * scroll listener that calls LoadLastQuestion for further pages, and starts the first load.
 * LoadLastQuestion fetches 15 items at a time as a JSON array, turns each object into a
 * structsQuestionsChat and passes the batch through responseListener to the adapter.
 * DeleteQuestion posts a delete for one question and removes its row only when the server reports
 * success, guarded by the shared request flag. CheckEmptyData toggles the empty-state text and
 * image from the adapter's item count.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import ir.co.mimeza.drsaina.Base.BaseActivity;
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

    TextView txtNoData;
    AdapterConsultationMyQuestion adapterQuestions;

    AVLoadingIndicatorView avi;
    ImageView imgMyConsultationEmpty;
    DialogPlusCustom dialog;
    /**
     * Sent as the dguid value of every listing request; onCreate sets it to "AllDoctors" before
     * the first load.
     */
    String doctorGuid = "";

    /**
     * Busy flag for DeleteQuestion: it is set before a delete is sent and cleared on any response
     * or error, so a delete confirmed meanwhile is ignored rather than queued. The listing request
     * does not check it.
     */
    public boolean request = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.init(this);


        setContentView(R.layout.activity_consultation_my_question);

        doctorGuid = "AllDoctors";
        AppCompatTextView AppCompatTextViewboxCaption = (AppCompatTextView) findViewById(R.id.AppCompatTextViewboxCaption);
        AppCompatTextViewboxCaption.setText("گفتگو های من");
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

        if (adapterQuestions != null)
            adapterQuestions.clear();
        ArrayList<structsQuestionsChat> Narticle = new ArrayList<>();

        // The adapter starts with an empty list; rows arrive through responseListener as pages
        // load.
        adapterQuestions = new AdapterConsultationMyQuestion(this,
                Narticle, new IAdapterConsultationMyQuestion() {
            @Override
            public void onItemClick(Object object) {
                structsQuestionsChat q = (structsQuestionsChat) object;

                // A static switch in General chooses between opening the conversation page in the
                // external browser and the in-app screens.
                if (General.IsOpenConsulationInBrowser) {

                    String urlprofile = "https://www.medconsult.example/Modules/mConsultation/PatientNewQuestion.aspx?gid=[gid]&uguid=[uguid]";
                    // Fills the gid placeholder with the question's guid and uguid with the
                    // signed-in user's guid.
                    urlprofile = urlprofile.replace("[gid]", q.questionGuid)
                            .replace("[uguid]", Controll.getInstance().getUser().getUserGuid());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlprofile));
                    startActivity(intent);

                } else {
                    // Resets the static plan selection and question guid in General before either
                    // in-app screen opens.
                    General.SelectPlanByUser = 0;
                    General.questionGuid = null;

                    // A paymentStatus of "np" routes to the payment screen with only the question
                    // and doctor guids; any other value opens the chat room with the full row
                    // details.
                    if (q.paymentStatus.equals("np")) {
                        Intent intent = new Intent(ActivityConsultationMyQuestion.this, activityConsultationQuestionPayment.class);
                        intent.putExtra("questionGuid", q.questionGuid);
                        intent.putExtra("doctorGid", q.doctorGuid);
                        startActivity(intent);
                    } else {

                        Intent intent = new Intent(ActivityConsultationMyQuestion.this, ActivityConsultationQuestionChatRoom.class);
                        intent.putExtra("questionId", q.questionId);
                        intent.putExtra("questionGuid", q.questionGuid);
                        intent.putExtra("urlpic", q.urlpic);
                        intent.putExtra("Drname", q.drname);
                        intent.putExtra("IsClosed", q.IsClosed);
                        intent.putExtra("doctorGid", q.doctorGuid);

                        startActivity(intent);
                    }

                }

            }

            @Override
            public void onItemRemove(Object object) {
                structsQuestionsChat q = (structsQuestionsChat) object;

                // A new dialog is built for each removal and kept in the field so DeleteQuestion's
                // success handler can dismiss it; choosing No only closes it.
                dialog = new DialogPlusCustom(ActivityConsultationMyQuestion.this);
                dialog.setOnclickButtonYes(v -> {
                    // rowId is used as the adapter position to remove once the server confirms.
                    DeleteQuestion(q.questionGuid, q.rowId);
                });
                dialog.setOnclickButtonNo(v -> dialog.dismiss());
                dialog.setTextButtonNo("انصراف");
                dialog.setTextButtonYes("حذف سوال");
                dialog.setTextTitle("حذف سوال");
                dialog.setTextSubTitle("آیا می خواهید سوال حذف شود؟");
                dialog.setImageIcon(R.drawable.ic_chat_delete);
                dialog.show();
            }
        });

        listQuestion.setAdapter(adapterQuestions);
        listQuestion.setHasFixedSize(true);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(ActivityConsultationMyQuestion.this, LinearLayoutManager.VERTICAL, false);
        listQuestion.setLayoutManager(layoutManager);

        // Every loadMore callback fetches another page; the scroll counts it receives are not
        // used, because the offset comes from the adapter's item count.
        listQuestion.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LoadLastQuestion();
            }
        });

        // First page: the adapter is still empty here, so skip is sent as "0".
        LoadLastQuestion();
    }


    /**
     * Posts the delete with the question guid and the user's guid. position must still match the
     * row's place in the adapter when the reply arrives, because removeitem uses it directly. If
     * the busy flag is already set, the call does nothing.
     */
    public void DeleteQuestion(String qguid, final int position) {
        if (request == false) {
            request = true;

            Map<String, String> params = new HashMap<String, String>();
            params.put("gid", qguid);
            params.put("uguid", Controll.getInstance().getUser().getUserGuid());
            final SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST,
                    params,
                    "https://consu.medconsult.example/Modules/mConsultation/Mobile/SetDeleteQuestion.aspx",
                    response -> {
                        try {
                            // Only a "Resualt" of "true" closes the dialog and removes the row;
                            // any other value or a missing key leaves both as they are.
                            if (response.getString("Resualt").equals("true")) {
                                dialog.dismiss();
                                adapterQuestions.removeitem(position);
                                CheckEmptyData();
                            }

                        } catch (JSONException e) {
                        }
                        // Placed after the try/catch, so the flag is released even when the reply
                        // cannot be parsed.
                        request = false;
                    }, error -> {
                request = false;
            });
            // 6000 ms per attempt, matching the listing request. With one retry and backoff 1.0, the
            // second attempt allows 12,000 ms.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
            RequestManager.getRequestQueue().add(jsObjRequest);
        }
    }


    private interface ResponseListener {
        void onResponse(ArrayList<structsQuestionsChat> responceItems);
    }

    /**
     * Shared sink for parsed pages: appends the batch via AddOder, redraws the whole list,
     * refreshes the empty-state views and hides the spinner. It also receives a partial batch when
     * parsing fails.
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

    /**
     * Requests the next page. skip is the number of rows already in the adapter and take is fixed
     * at 15, so after two full pages the third call sends skip=30. The spinner shown here is
     * hidden by responseListener or by the error listener.
     */
    private void LoadLastQuestion() {
        avi.show();
        String skip = "";

        // Empty-state views stay hidden while loading; CheckEmptyData decides again once rows
        // arrive.
        txtNoData.setVisibility(View.GONE);
        imgMyConsultationEmpty.setVisibility(View.GONE);


        if (adapterQuestions != null)
            skip = adapterQuestions.getItemCount() + "";

        String url = "https://consu.medconsult.example/Modules/mConsultation/Mobile/GetQuestionsAskedFromDoctor.aspx?ugi=[ugi]&dguid=[dguid]&take=[take]&skip=[skip]";
        url = url.replace("[dguid]", doctorGuid)
                .replace("[ugi]", Controll.getInstance().getUser().getUserGuid())
                .replace("[take]", "15")
                .replace("[skip]", skip);
        // This local request shadows the busy-flag field of the same name; within this method the
        // name refers to the Volley request.
        JsonArrayRequest request = new JsonArrayRequest(
                url,
                response -> {
                    ArrayList<structsQuestionsChat> DoctorObjects = new ArrayList<>();
                    try {
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonobject = response.getJSONObject(i);
                            String questionGuid = jsonobject.getString("Guid");
                            String Comment = jsonobject.getString("Txt");
                            String DrPic = jsonobject.getString("DrPic");
                            String Drname = jsonobject.getString("Drname");
                            String typeQ = jsonobject.getString("Type");
                            String date = jsonobject.getString("Dt");
                            // Per-item doctor guid; it shadows the doctorGuid field that filters
                            // the listing.
                            String doctorGuid = jsonobject.getString("Dg");
                            boolean isClosed = jsonobject.getBoolean("IsClosed");
                            boolean IsRate = jsonobject.getBoolean("Rate");
                            int rate = jsonobject.getInt("RateNum");
                            int nrcound = jsonobject.getInt("NrCnt");
                            String paymentStatus = jsonobject.getString("PyS");

                            structsQuestionsChat c = new structsQuestionsChat();
                            // Rewrites a host substring in the picture URL before it is stored.
                            DrPic = DrPic.replace("consu.medconsult.example", "medconsult.example");
                            c.urlpic = DrPic;
                            c.drname = Drname;
                            c.questionGuid = questionGuid;
                            c.IsClosed = isClosed;
                            c.doctorGuid = doctorGuid;
                            c.nRcoundmessage = nrcound;
                            c.paymentStatus = paymentStatus;
                            c.rate = rate;
                            c.IsRate = IsRate;

                            // Each "----" in the text becomes a line break, and line breaks are
                            // then turned into spaces for a one-line preview. Text longer than 40
                            // characters is cut to its first 30 plus " ..."; shorter text keeps
                            // all of it and still gets " ...". For example "Hi----there" becomes
                            // "Hi there ...".
                            c.caption = Comment.replace("----", "\n");
                            if (c.caption.length() > 40)
                                c.caption = c.caption.replace("\n", " ").substring(0, 30) + " ...";
                            else
                                c.caption = c.caption.replace("\n", " ") + " ...";
                            // Dt is split on "-": the first piece becomes the date and the second
                            // the time; any further pieces are dropped.
                            c.date = date.split("-")[0];
                            c.time = date.split("-")[1];

                            DoctorObjects.add(c);
                        }
                    } catch (JSONException e) {
                        // Rows parsed before the failing object are still delivered; the error
                        // text is set afterwards so it replaces the empty-state message
                        // CheckEmptyData has just written.
                        responseListener.onResponse(DoctorObjects);
                        txtNoData.setText("خطا در اتصال به سرور");
                        txtNoData.setVisibility(View.VISIBLE);
                        return;
                    }
                    responseListener.onResponse(DoctorObjects);
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure shows the error text and hides the spinner but leaves
                        // the list unchanged.
                        txtNoData.setText("خطا در اتصال به سرور");
                        txtNoData.setVisibility(View.VISIBLE);
                        avi.hide();
                    }
                }
        );
        // Same timing as the delete request: 6000 ms per attempt with one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(request);
    }

    public void CheckEmptyData() {
        // The empty-state text is set on every call, so an earlier error message is replaced even
        // when the view is then hidden.
        txtNoData.setText("گفتگویی ثبت نشده است. اینجا محل نمایش گفتگوهای شما با پزشکان و مشاوران پزشکیار می باشد.");

        if (adapterQuestions.getItemCount() == 0) {
            txtNoData.setVisibility(View.VISIBLE);
            imgMyConsultationEmpty.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
            imgMyConsultationEmpty.setVisibility(View.GONE);
        }
    }
}
