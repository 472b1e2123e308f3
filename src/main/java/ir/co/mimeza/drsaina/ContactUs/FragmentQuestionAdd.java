/*
 * Lets the signed-in user send a free-text comment to the server and keeps a local copy once the
 * server accepts it. The name field is prefilled from the current user, the comment must not be
 * blank, and connectivity is checked before anything is sent. The send step posts short form keys
 * with Volley. On a Status of 1 it stores a questions row plus one replies row linked by the
 * question's id, then clears the form. The static ContactUsview is shared by every instance, and
 * the asynchronous callbacks look up their views through it when they fire.
 */
package ir.co.mimeza.drsaina.ContactUs;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperNetwork;
import ir.co.mimeza.drsaina.Utility.HellperUrl;
import ir.co.mimeza.drsaina.model.questions;
import ir.co.mimeza.drsaina.model.questionsDao;
import ir.co.mimeza.drsaina.model.replies;
import ir.co.mimeza.drsaina.model.repliesDao;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentQuestionAdd extends Fragment {

    public FragmentQuestionAdd() {
        // Required empty public constructor
    }

    /**
     * Root of the most recently inflated layout; being static, callbacks from an older request
     * resolve views against whichever instance inflated last.
     */
    public static View ContactUsview;
    /**
     * Assigned in onCreateView and read by the send button's handler to validate and collect the
     * text.
     */
    public EditText editTextFullName ;
    public EditText editTextComment ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ContactUsview = inflater.inflate(R.layout.fragment_question_add, container, false);
        editTextFullName = (EditText) ContactUsview.findViewById(R.id.editTextFullName) ;
        editTextComment = (EditText) ContactUsview.findViewById(R.id.editTextComment) ;



        // The layout contains both header texts; this screen shows txtReport and hides
        // txtReportOfcenter.
        TextView txtReportOfcenter = (TextView)ContactUsview.findViewById(R.id.txtReportOfcenter);
        txtReportOfcenter.setVisibility(View.GONE);
        TextView  txtReport = (TextView)ContactUsview.findViewById(R.id.txtReport);
        txtReport.setVisibility(View.VISIBLE);

        // Prefill only; the user may edit or clear the name, and the edited text is what gets
        // sent.
        editTextFullName.setText(Controll.getInstance().getUser().getName());


        ImageButton imgCloseDialog= (ImageButton)ContactUsview.findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pops the top back stack entry synchronously, so this closes the form only when
                // it was added with a back stack entry.
                getActivity().getSupportFragmentManager().popBackStackImmediate() ;
            }
        });

        Button fab = (Button) ContactUsview.findViewById(R.id.btnInsertSms);
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The comment is the only required field; an empty name still passes validation.
                boolean isvalid = true ;
                if (editTextComment.getText().toString().trim().length() == 0)
                {
                    editTextComment.setError("متن پیامتون برای سامانه نمونه رو فراموش نکنید");
                    isvalid = false;
                }

                if (isvalid) {


                    // A status of 0 is treated as offline: an indefinite Snackbar is shown and no
                    // request is built or queued.
                    if (HellperNetwork.readNetworkStatus(getContext()) == 0) {
                        Snackbar networksnake = Snackbar.make(ContactUsview, "عدم ارتباط با شبکه .لطفا اتصالات اینترنتی خود را کنترل نمائید.", Snackbar.LENGTH_INDEFINITE);
                        View snackBarView = networksnake.getView();
                        snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                        TextView textView = (TextView) snackBarView.findViewById(android.support.design.R.id.snackbar_text);
                        textView.setTextColor(getResources().getColor(R.color.colorWhite));
                        networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                        networksnake.show();
                    }
                    else {


                        // Normalizes the phone to a leading zero, e.g. " 9121234567" becomes
                        // "09121234567"; a value already starting with "0" after trimming is sent
                        // untrimmed.
                        String phone = Controll.getInstance().getUser().getPhone();
                        if (!phone.trim().startsWith("0")) {
                            phone = "0" + phone.trim();
                        }
                        String comment = editTextComment.getText().toString().trim();
                        String name = editTextFullName.getText().toString().trim();
                        // Fixed center name and center guid for this general form, sent as "cn"
                        // and "cgi".
                        String center = "public";
                        String guid = "NoGuid";
                        ProgressBar progressBar = (ProgressBar) ContactUsview.findViewById(R.id.progressBar);
                        // Stays visible until the response or error callback hides it.
                        progressBar.setVisibility(View.VISIBLE);


                        // Form keys the endpoint reads: cgi center guid, p phone, cn center, t
                        // mode, c comment, n name, ugi user guid.
                        Map<String, String> params = new HashMap<>();
                        params.put("cgi", guid);
                        params.put("p", phone);
                        params.put("cn", center);
                        params.put("t", "edit");
                        params.put("c", comment);
                        params.put("n", name);
                        params.put("ugi", Controll.getInstance().getUser().getUserGuid());

                        // Posts params to the parameter-free UserReportURLNew and delivers the
                        // reply as a JSONObject to the listener below.
                        SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST, params, HellperUrl.UserReportURLNew, new com.android.volley.Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // A missing or non-numeric Status throws JSONException and
                                    // falls through to the catch branch; any value other than 1 is
                                    // reported as a failure.
                                    Integer Status = response.getInt("Status");
                                    if (Status == 1) {

                                        LinearLayout LinearLayoutMain = (LinearLayout) ContactUsview.findViewById(R.id.LinearLayoutMain);
                                        Snackbar networksnake = Snackbar.make(LinearLayoutMain, "باتشکر . درخواست شما در سیستم ثبت گردید. منتظر نظرات سازنده شما هستیم", Snackbar.LENGTH_LONG);
                                        View snackBarView = networksnake.getView();
                                        snackBarView.setBackgroundColor(ContactUsview.getResources().getColor(R.color.tab_selected_color));
                                        TextView textView = (TextView) snackBarView.findViewById(android.support.design.R.id.snackbar_text);
                                        textView.setTextColor(ContactUsview.getResources().getColor(R.color.colorWhite));
                                        networksnake.setActionTextColor(ContactUsview.getResources().getColor(R.color.textColor));
                                        networksnake.show();

                                        // These lookups go through the static view and shadow the
                                        // fields, so they read whichever form is current when the
                                        // reply arrives.
                                        EditText editTextFullName = (EditText) ContactUsview.findViewById(R.id.editTextFullName);
                                        EditText editTextComment = (EditText) ContactUsview.findViewById(R.id.editTextComment);
                                        Date d = new Date();
                                        // Read under the key "giud". If it is missing, the success
                                        // Snackbar has already been shown, nothing is stored, and
                                        // the catch shows the error message.
                                        String guid = response.getString("giud");


                                        // The question row carries the sender's name as caption,
                                        // the server guid and the local send time shared with the
                                        // reply.
                                        questions qItem = new questions();
                                        qItem.setCaption(editTextFullName.getText().toString());
                                        qItem.setMessageDate(d);
                                        qItem.setMessageGuid(guid);

                                        questionsDao qDao = DbContext.newSession().getQuestionsDao();
                                        // Must run before the reply is built, because the reply
                                        // links to the question through qItem.getId().
                                        qDao.insert(qItem);

                                        // The comment text itself is stored as the first reply,
                                        // flagged as written by the user and already read.
                                        replies rItem = new replies();
                                        rItem.setQuestionId(qItem.getId());
                                        rItem.setMessage(editTextComment.getText().toString());
                                        rItem.setReadedForUser(true);
                                        rItem.setUserReply(true);
                                        rItem.setMessageDate(d);
                                        // Taken from a second newSession call rather than the
                                        // session that inserted the question.
                                        repliesDao rDao = DbContext.newSession().getRepliesDao();
                                        rDao.insert(rItem);

                                        // Cleared only after both rows are written, since the rows
                                        // read the text from these fields.
                                        editTextComment.setText("");
                                        editTextFullName.setText("");


                                    } else {
                                        LinearLayout LinearLayoutMain = (LinearLayout) ContactUsview.findViewById(R.id.LinearLayoutMain);
                                        Snackbar networksnake = Snackbar.make(LinearLayoutMain, "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG);
                                        View snackBarView = networksnake.getView();
                                        snackBarView.setBackgroundColor(ContactUsview.getResources().getColor(R.color.tab_selected_color));
                                        TextView textView = (TextView) snackBarView.findViewById(android.support.design.R.id.snackbar_text);
                                        textView.setTextColor(ContactUsview.getResources().getColor(R.color.colorWhite));
                                        networksnake.setActionTextColor(ContactUsview.getResources().getColor(R.color.textColor));
                                        networksnake.show();
                                    }


                                } catch (JSONException e) {
                                    Snackbar.make((LinearLayout) ContactUsview.findViewById(R.id.LinearLayoutMain), "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG).show();
                                }

                                // Runs after the try/catch, so the bar is hidden after success, a
                                // failure status and a parse error alike.
                                ProgressBar progressBar = (ProgressBar) ContactUsview.findViewById(R.id.progressBar);
                                progressBar.setVisibility(View.GONE);


                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Reached on a network failure, an error response or a timeout
                                // once the single retry is spent.
                                ProgressBar progressBar = (ProgressBar) ContactUsview.findViewById(R.id.progressBar);
                                progressBar.setVisibility(View.GONE);
                                Snackbar.make((LinearLayout) ContactUsview.findViewById(R.id.LinearLayoutMain), "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG).show();
                            }
                        });
                        // 6000 ms initial timeout, 1 retry, backoff multiplier 1: the retry's
                        // timeout is 6000 + 6000 × 1 = 12000 ms, so the error listener can fire up
                        // to about 18 s after sending.
                        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                                6000,
                                1,
                                1));
                        // Volley delivers both callbacks on the main thread, which lets them touch
                        // views directly.
                        RequestManager.getRequestQueue().add(jsObjRequest);
                    }
                }
            }
        });


        return ContactUsview;
    }

}
