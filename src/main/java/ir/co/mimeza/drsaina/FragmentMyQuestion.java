/*
 * Shows the signed-in user's consultation questions as a paged list, loading 15 at a time from a
 * web endpoint, and lets the user open or delete each one. onCreateView binds the views.
 * onViewCreated builds the adapter with open and remove callbacks, attaches a scroll listener that
 * fetches further pages, and starts the first load. LoadLastQuestion turns each JSON page into
 * structsQuestionsChat items and hands them to responseListener, which appends them and picks the
 * ViewFlipper child. DeleteQuestion posts a deletion guarded by the request flag and removes the
 * row on success.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;

import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationQuestionChatRoom_v2;
import ir.co.mimeza.drsaina.Featrue.Consulation.activityConsultationQuestionPayment;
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

public class FragmentMyQuestion extends Fragment {

    String doctorGuid = "";
    /**
     * Child 0 shows the list, child 1 is shown when the adapter holds no items, and child 2 is
     * shown when a page load fails.
     */
    ViewFlipper viewFlipper;
    AVLoadingIndicatorView avi;
    ImageView imgMyConsultationEmpty;
    AdapterConsultationMyQuestion adapterQuestions;
    RecyclerView listQuestion;
    TextView txtNoData;
    /**
     * Created anew on each remove tap. DeleteQuestion drives it through changeView, so
     * DeleteQuestion relies on onItemRemove having set it first.
     */
    DialogPlusCustom dialog;

    public static FragmentMyQuestion newInstance() {
        FragmentMyQuestion fragmentFirst = new FragmentMyQuestion();
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_consulations, container, false);
        avi = view.findViewById(R.id.avi);
        listQuestion = view.findViewById(R.id.listQuestion);
        imgMyConsultationEmpty = view.findViewById(R.id.imgMyConsultationEmpty);
        txtNoData = view.findViewById(R.id.txtNoData);
        viewFlipper = view.findViewById(R.id.viewFlipper);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        doctorGuid = "AllDoctors";

        ArrayList<structsQuestionsChat> SiknessObjects = new ArrayList<>();
        // The adapter starts empty. Rows are added only through responseListener and removed only
        // after a confirmed delete.
        adapterQuestions = new AdapterConsultationMyQuestion(getContext(), SiknessObjects,new IAdapterConsultationMyQuestion() {
            @Override
            public void onItemClick(Object object) {
                structsQuestionsChat chat=(structsQuestionsChat)object;
                // This global switch picks between opening the question page in an external
                // browser and opening the in-app screens.
                if (General.IsOpenConsulationInBrowser) {
                    String urlprofile = "https://www.healthdesk.example/Modules/mConsultation/PatientNewQuestion.aspx?gid=[gid]&uguid=[uguid]";
                    // Both placeholders are filled by plain text replacement, so gid becomes the
                    // question's Guid and uguid becomes the current user's guid.
                    urlprofile = urlprofile.replace("[gid]", chat.questionGuid).replace("[uguid]", Controll.getInstance().getUser().getUserGuid());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlprofile));
                    startActivity(intent);
                } else {
                    // Shared selection state in General is reset before either in-app screen is
                    // launched, so a previous plan choice or question guid does not carry over.
                    General.SelectPlanByUser = 0;
                    General.questionGuid = null;
                    // A payment status of "np" sends the user to the payment screen. Any other
                    // status opens the chat room with the question's details.
                    if (chat.paymentStatus.equals("np")) {
                        Intent intent = new Intent(getActivity(), activityConsultationQuestionPayment.class);
                        intent.putExtra("questionGuid", chat.questionGuid);
                        intent.putExtra("doctorGid", chat.doctorGuid);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), ActivityConsultationQuestionChatRoom_v2.class);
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
                structsQuestionsChat chat=(structsQuestionsChat)object;

                dialog = new DialogPlusCustom(getContext());
                // rowId is used as the adapter position to remove once the delete succeeds.
                dialog.setOnclickButtonYes(v -> DeleteQuestion(chat.questionGuid, chat.rowId));
                dialog.setOnclickButtonNo(v -> dialog.dismiss());
                dialog.setTextButtonNo("انصراف");
                dialog.setTextButtonYes("حذف سوال");
                dialog.setTextTitle("با حذف سئوال دیگر امکان دسترسی به محتوای سئوال برای شما فراهم نخواهد شد.");
                dialog.setTextSubTitle("آیا از حذف سئوال خود اطمینان دارید؟");
                dialog.setImageIcon(R.drawable.ic_chat_delete);
                dialog.show();
            }
        });
        listQuestion.setAdapter(adapterQuestions);
        listQuestion.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listQuestion.setLayoutManager(layoutManager);

        // Each loadMore call fires a new request whose skip equals the current item count. Loads
        // are not guarded against overlapping, so two quick triggers can request the same offset
        // twice.
        listQuestion.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LoadLastQuestion();
            }
        });

        // On the first load the adapter is empty, so skip is "0".
        LoadLastQuestion();

    }


    /**
     * While request is true, further calls return at once, which allows only one delete at a time.
     * The dialog switches to view 2 while waiting and back to view 1 on any failure.
     */
    public void DeleteQuestion(String questionId, int position) {
        if (!request) {
            request = true;
            dialog.changeView(2);
            Map<String, String> params = new HashMap<>();
            params.put("gid", questionId);
            params.put("uguid", Controll.getInstance().getUser().getUserGuid());
            SendAnnounRequest jsObjRequest =
                    new SendAnnounRequest(Request.Method.POST, params, "https://api.healthdesk.example/Modules/mConsultation/Mobile/SetDeleteQuestion.aspx", response -> {
                        try {
                            // The delete counts as done only when the response's "Resualt" field
                            // is the string "true". Any other value, or a missing field, leaves
                            // the row in place.
                            if (response.getString("Resualt").equals("true")) {
                                dialog.dismiss();
                                adapterQuestions.removeitem(position);
                                CheckEmptyData();
                            } else {
                                dialog.changeView(1);
                            }
                        } catch (JSONException e) {
                            dialog.changeView(1);
                        }
                        // The flag is cleared only after the response is handled, so a second
                        // delete cannot start before the adapter row is removed.
                        request = false;
                    }, error -> {
                        request = false;
                        dialog.changeView(1);
                    });
            // Delete uses the default Volley timeout, one retry and no backoff growth.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1f));
            RequestManager.getRequestQueue().add(jsObjRequest);
        }
    }

    /**
     * The page offset is the adapter's current size. For example, after two pages of 15, skip is
     * "30" and the server returns the next 15. If the adapter is still null, skip is the empty
     * string.
     */
    private void LoadLastQuestion() {
        avi.show();
        String skip = "";
        if (adapterQuestions != null) {
            skip = adapterQuestions.getItemCount() + "";
        }

        String url =
                "https://api.healthdesk.example/Modules/mConsultation/Mobile/GetQuestionsAskedFromDoctor.aspx?ugi=[ugi]&dguid=[dguid]&take=[take]&skip=[skip]";

        url = url.replace("[dguid]", "AllDoctors")
                .replace("[ugi]", Controll.getInstance().getUser().getUserGuid())
                .replace("[take]", "15").replace("[skip]", skip);

        // This local request object is separate from the boolean request field that guards
        // deletes.
        JsonArrayRequest request = new JsonArrayRequest(url, response -> {
            ArrayList<structsQuestionsChat> DoctorObjects = new ArrayList<>();
            try {
                // Any missing or mistyped key throws JSONException. The whole page is then
                // discarded: items parsed before the bad one are not added, and child 2 is shown.
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonobject = response.getJSONObject(i);
                    String questionGuid = jsonobject.getString("Guid");
                    String Comment = jsonobject.getString("Txt");
                    String DrPic = jsonobject.getString("DrPic");
                    String Drname = jsonobject.getString("Drname");
                    // The Type value is read but not stored. The call still fails the page if the
                    // key is absent.
                    jsonobject.getString("Type");
                    String date = jsonobject.getString("Dt");
                    String doctorGuid = jsonobject.getString("Dg");
                    boolean isClosed = jsonobject.getBoolean("IsClosed");
                    boolean IsRate = jsonobject.getBoolean("Rate");
                    int rate = jsonobject.getInt("RateNum");
                    int nrcound = jsonobject.getInt("NrCnt");
                    String paymentStatus = jsonobject.getString("PyS");
                    structsQuestionsChat chat = new structsQuestionsChat();
                    // Doctor pictures are served from the main host
                    DrPic = DrPic.replace("api.healthdesk.example", "healthdesk.example");
                    chat.urlpic = DrPic;
                    chat.drname = Drname;
                    chat.questionGuid = questionGuid;
                    chat.IsClosed = isClosed;
                    chat.doctorGuid = doctorGuid;
                    chat.nRcoundmessage = nrcound;
                    chat.paymentStatus = paymentStatus;
                    chat.rate = rate;
                    chat.IsRate = IsRate;

                    // "----" in the text marks line breaks, and these are flattened to spaces for
                    // the preview. Text longer than 40 characters is cut to its first 30 plus "
                    // ...". Text of 40 or fewer characters is kept whole and still gets " ..."
                    // appended, so a 35-character caption stays at full length.
                    chat.caption = Comment.replace("----", "\n");
                    if (chat.caption.length() > 40) {
                        chat.caption = chat.caption.replace("\n", " ").substring(0, 30) + " ...";
                    } else {
                        chat.caption = chat.caption.replace("\n", " ") + " ...";
                    }
                    // Dt holds a date part and a time part joined by "-". For example, "X-Y" gives
                    // date "X" and time "Y".
                    chat.date = date.split("-")[0];
                    chat.time = date.split("-")[1];

                    DoctorObjects.add(chat);
                }

            } catch (JSONException e) {
                viewFlipper.setDisplayedChild(2);
                avi.hide();
                return;
            }
            responseListener.onResponse(DoctorObjects);
        }, error -> {
            viewFlipper.setDisplayedChild(2);
            avi.hide();
        });

        // Page loads wait 6000 ms, retry once, and keep the same timeout on the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1f));
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Called after every appended page and after every successful delete, so the empty view
     * appears as soon as the last row is gone.
     */
    public void CheckEmptyData() {
        if (adapterQuestions.getItemCount() == 0) {
            viewFlipper.setDisplayedChild(1);
        } else {
            viewFlipper.setDisplayedChild(0);
        }
    }


    /**
     * Only DeleteQuestion reads and writes this flag. It is set before the delete is posted and
     * cleared in both the success and error callbacks.
     */
    public boolean request = false;


    /**
     * Each page is appended after the existing rows and the whole list is refreshed. An empty page
     * therefore changes nothing but the flipper check.
     */
    private ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onResponse(ArrayList<structsQuestionsChat> responceItems) {

            adapterQuestions.AddOder(responceItems);
            adapterQuestions.notifyDataSetChanged();
            CheckEmptyData();
            // The loading indicator is hidden here after a response, and in the load error path.
            avi.hide();
        }
    };

    /**
     * Lets the parsing code pass a finished page to a single handler instead of touching the
     * adapter inside the request lambda.
     */
    private interface ResponseListener {
        void onResponse(ArrayList<structsQuestionsChat> responseItems);
    }

}
