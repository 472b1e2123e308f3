/*
 * Lists the current user's consultation questions in a paged RecyclerView and routes taps and
 * deletions to the matching screen or server call. After the view is created, init runs 250 ms
 * later to fetch the user's paid-question count, and only its success path requests the first
 * page; later pages are requested from the scroll listener. Each page request skips as many items
 * as the adapter already holds and takes 15, and responseListener appends the parsed items. The
 * ViewFlipper shows child 0 with items, 1 when empty, 2 on a request error and 3 when a reply
 * cannot be parsed.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;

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

public class FragmentQuestionList extends Fragment {
    AdapterConsultationMyQuestion adapterQuestions;
    AVLoadingIndicatorView avi;
    RecyclerView listQuestion;
    /**
     * Filled by init and stays 0 until that request succeeds; every item tap passes it to
     * isOpenToWeb.
     */
    private int paymentConsulationCount = 0;
    /**
     * Set while a delete request is in flight and cleared on any reply or error, so repeated Yes
     * taps send only one request.
     */
    public boolean request = false;
    ImageView imgMyConsultationEmpty;
    TextView txtNoData;
    ViewFlipper viewFlipper;
    /**
     * Holds the dialog from the latest remove tap; DeleteQuestion and its callbacks act on this
     * field, so it must be assigned before DeleteQuestion runs.
     */
    DialogPlusCustom dialog;


    /**
     * Sent as the dguid query parameter of every page request.
     */
    String doctorGuid = "AllDoctors";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static FragmentQuestionList newInstance() {
        FragmentQuestionList fragmentFirst = new FragmentQuestionList();
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_consulations, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        avi = view.findViewById(R.id.avi);
        listQuestion = view.findViewById(R.id.listQuestion);
        imgMyConsultationEmpty = view.findViewById(R.id.imgMyConsultationEmpty);
        txtNoData = view.findViewById(R.id.txtNoData);
        viewFlipper = view.findViewById(R.id.viewFlipper);


        ArrayList<structsQuestionsChat> SiknessObjects = new ArrayList<>();
        adapterQuestions = new AdapterConsultationMyQuestion(getContext(), SiknessObjects, new IAdapterConsultationMyQuestion() {
            @Override
            public void onItemClick(Object object) {
                structsQuestionsChat chat = (structsQuestionsChat) object;

                // When isOpenToWeb accepts the paid count, the question opens in a browser with
                // its guid and the user's guid put into the URL; otherwise a question whose
                // payment status is np goes to the payment screen and any other to the chat room.
                if (Controll.getInstance().isOpenToWeb(paymentConsulationCount)) {
                    String urlprofile = "https://www.medconsult.example/Modules/mConsultation/PatientNewQuestion.aspx?gid=[gid]&uguid=[uguid]";
                    urlprofile = urlprofile.replace("[gid]", chat.questionGuid).replace("[uguid]", Controll.getInstance().getUser().getUserGuid());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlprofile));
                    startActivity(intent);
                } else {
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
                structsQuestionsChat chat = (structsQuestionsChat) object;
                dialog = new DialogPlusCustom(getContext());
                // Passes the item's guid and its rowId; rowId is then used as the adapter position
                // removed on success.
                dialog.setOnclickButtonYes(v -> {
                    DeleteQuestion(chat.questionGuid, chat.rowId);
                });
                dialog.setOnclickButtonNo(v -> dialog.dismiss());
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listQuestion.setLayoutManager(layoutManager);


        // Each loadMore call requests the next page, using the adapter's item count at that moment
        // as the skip value.
        listQuestion.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                loadLastQuestion();
            }
        });
        Handler handler = new Handler();
        Runnable runnable = () -> {
            init();
        };

        // Delays the first server call by 250 ms after the view is built; init then chains to the
        // first page load.
        handler.postDelayed(runnable, 250);


    }

    /**
     * The first argument is sent as gid and receives the question guid, and position is the
     * adapter index removed when the server confirms.
     */
    public void DeleteQuestion(String questionId, int position) {

        if (!request) {
            request = true;
            // Switches the dialog to view 2 while waiting; view 1 comes back on a false result, a
            // malformed reply or a network error, so the user can try again.
            dialog.changeView(2);
            Map<String, String> params = new HashMap<String, String>();
            params.put("gid", questionId);
            params.put("uguid", Controll.getInstance().getUser().getUserGuid());

            SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST, params, "https://api.medconsult.example/Modules/mConsultation/Mobile/SetDeleteQuestion.aspx", response -> {
                try {
                    // Only the exact string true under Resualt counts as success; the row is then
                    // removed and the empty check may switch the flipper to child 1.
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
                request = false;
            }, error -> {
                request = false;
                dialog.changeView(1);
            });
            // Allows 6000 ms, then one retry whose timeout grows to 12000 ms because the backoff
            // multiplier of 1 adds the current timeout again.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(6000,
                    1,
                    1));
            RequestManager.getRequestQueue().add(jsObjRequest);
        }
    }

    /**
     * With 15 items already loaded, skip becomes 15 and take 15, so the next call asks for items
     * at indexes 15 to 29; skip is left empty only if the adapter does not exist yet.
     */
    private void loadLastQuestion() {
        String countskip = "";
        if (adapterQuestions != null) {
            countskip = adapterQuestions.getItemCount() + "";
        }
        String url = "https://api.medconsult.example/Modules/mConsultation/Mobile/GetQuestionsAskedFromDoctor.aspx?ugi=[ugi]&dguid=[dguid]&take=[take]&skip=[skip]".replace("[dguid]", doctorGuid)
                .replace("[ugi]", Controll.getInstance().getUser().getUserGuid()).replace("[take]", "15")
                .replace("[skip]", countskip);


        // This local request shadows the delete flag field, which page loading never touches.
        JsonArrayRequest request = new JsonArrayRequest(url, response -> {
            ArrayList<structsQuestionsChat> DoctorObjects = new ArrayList<>();
            try {
                // Any missing or mistyped key aborts the whole page: nothing is appended and the
                // flipper shows child 3.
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
                    // Rewrites the API host in the picture URL to the main site host before it is
                    // stored.
                    DrPic = DrPic.replace("api.medconsult.example", "medconsult.example");
                    chat.urlpic = DrPic;
                    chat.drname = Drname;
                    chat.questionGuid = questionGuid;
                    chat.IsClosed = isClosed;
                    chat.doctorGuid = doctorGuid;
                    chat.nRcoundmessage = nrcound;
                    chat.paymentStatus = paymentStatus;
                    chat.rate = rate;
                    chat.IsRate = IsRate;
                    // Each ---- marker becomes one line break before the length test, then breaks
                    // become spaces; a 50-character text is cut to its first 30 characters plus "
                    // ...", while one of 40 characters or fewer is kept whole with " ..."
                    // appended.
                    chat.caption = Comment.replace("----", "\n");
                    if (chat.caption.length() > 40) {
                        chat.caption = chat.caption.replace("\n", " ").substring(0, 30) + " " + "...";
                    } else {
                        chat.caption = chat.caption.replace("\n", " ") + " " + "...";

                    }
                    // Dt is split on hyphens, so a value such as A-B gives date A and time B.
                    chat.date = date.split("-")[0];
                    chat.time = date.split("-")[1];

                    DoctorObjects.add(chat);
                }

            } catch (JSONException e) {
                viewFlipper.setDisplayedChild(3);
                avi.hide();
                return;
            }

            // Only a page parsed without error reaches the listener, which appends it rather than
            // replacing the list.
            responseListener.onResponse(DoctorObjects);

        }, error -> {
            viewFlipper.setDisplayedChild(2);
            avi.hide();
        });
        request.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                1, 1));

        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Called after every appended page and after every confirmed delete.
     */
    public void CheckEmptyData() {
        if (adapterQuestions.getItemCount() == 0) {
            viewFlipper.setDisplayedChild(1);
        } else {
            viewFlipper.setDisplayedChild(0);

        }
    }

    /**
     * Fetches questionPaymentcount before any list data because the item tap logic depends on it;
     * only this success path requests the first page.
     */
    private void init() {
        avi.show();
        String url = "https://www.medconsult.example/Modules/mConsultation/Mobile/getAnswerQuestionsActiveOrDeActive.aspx?ugi=[ugi]".replace("[ugi]", Controll.getInstance().getUser().getUserGuid());

        // Initialize a new JsonObjectRequest instance
        JsonObjectRequest request = new JsonObjectRequest(url, null, jsonobject -> {

            try {
                paymentConsulationCount = jsonobject.getInt("questionPaymentcount");
                Log.d("mars", "init: " + jsonobject);
                loadLastQuestion();

            } catch (JSONException e) {
                viewFlipper.setDisplayedChild(3);

            }

        }, error -> {
            viewFlipper.setDisplayedChild(2);
            avi.hide();
        });
        request.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                1, 1));

        RequestManager.getRequestQueue().add(request);

    }

    /**
     * Appends each page to the adapter, refreshes the whole list, re-evaluates the empty state and
     * hides the loading indicator.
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

    private interface ResponseListener {
        void onResponse(ArrayList<structsQuestionsChat> responceItems);

    }
}
