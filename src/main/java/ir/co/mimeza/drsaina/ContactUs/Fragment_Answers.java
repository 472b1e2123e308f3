/*
 * Shows the replies to one question and lets the user post a new reply. The arguments "questionId"
 * and "requestGuId" must be set before the view is created. The first keys the reply list request
 * and the locally stored row, and the second goes into the posting URL. onViewCreated wires the
 * views, builds the adapter over listData and calls ListDataBound. A successful sendData calls
 * ListDataBound again to reload the list. A tap on an adapter item reaches playSound, which shares
 * mediaPlayer, currentPlay and each item's isPlay flag with the list.
 */
package ir.co.mimeza.drsaina.ContactUs;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;

import ir.co.mimeza.drsaina.ContactUs.adapter.AdapterAnswesV2;
import ir.co.mimeza.drsaina.ContactUs.structs.structsAnswers;
import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.model.replies;
import ir.co.mimeza.drsaina.model.repliesDao;
import ir.co.mimeza.drsaina.network.GeneralUrl;
import ir.co.mimeza.drsaina.volley.RequestManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Answers extends Fragment {
    private LinearLayout LinearLayoutMain;
    private AdapterAnswesV2 adapterAnswes;
    private ProgressBar progressBar;
    private ImageButton btnInsertMessage;
    private EditText editTextReplyComment;
    private RecyclerView ryAnwsers;
    /**
     * The adapter is built over this list, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<structsAnswers> listData;
    MediaPlayer mediaPlayer;
    /**
     * Holds the rowId of the item whose audio was last started, or -1 when none. playSound uses it
     * to tell a second tap on the same row from a tap on another row.
     */
    int currentPlay = -1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutMain = (LinearLayout) view.findViewById(R.id.LinearLayoutMain);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        editTextReplyComment = (EditText) view.findViewById(R.id.editTextReplyComment);

        btnInsertMessage = (ImageButton) view.findViewById(R.id.btnInsertMessage);
        ryAnwsers = (RecyclerView) view.findViewById(R.id.ryAnswers);

        btnInsertMessage.setOnClickListener(v -> {
            EditText editTextReplyComment = (EditText) view.findViewById(R.id.editTextReplyComment);
            // Disabling the button first keeps a second tap from posting the same text twice. Only
            // sendData's callbacks enable it again.
            btnInsertMessage.setEnabled(false);
            // line breaks are sent as "----" and restored when the replies are loaded
            String comment = editTextReplyComment.getText().toString().replaceAll("\n", "----");

            try {
                // Encoding runs after the newline swap, so "----" is sent literally. For example,
                // "a\nb c" becomes "a----b c" and then "a----b+c".
                comment = URLEncoder.encode(comment, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }

            String replyGuid = getArguments().getString("requestGuId");

            // Each placeholder is filled by plain text substitution. Only the comment is
            // URL-encoded; the user guid and reply guid are inserted as they are.
            String InitUrl = "https://www.app-host.example/Modules/mDarmanJoo/Mobile/setMobileCommentsReply.aspx?c=[comment]&ugi=[userMobileGuid]&rgi=[replyGuid]"
                    .replace("[comment]", comment)
                    .replace("[userMobileGuid]", Controll.getInstance().getUser().getUserGuid())
                    .replace("[replyGuid]", replyGuid);
            sendData(InitUrl);
        });
        ImageButton imgCloseDialog = (ImageButton) view.findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStackImmediate());


        listData = new ArrayList<>();
        // The item click callback hands the tapped item to playSound.
        adapterAnswes = new AdapterAnswesV2(getContext(), listData, answers -> {
            playSound(answers);
        });

        LinearLayoutManager lyManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ryAnwsers.setAdapter(adapterAnswes);
        ryAnwsers.setLayoutManager(lyManager);
        ListDataBound();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.m_contactus_fragment_answers, viewGroup, false);
        return view;
    }

    /**
     * Fetches every reply for questionId and rebuilds listData from the JSON array, so a reload
     * replaces the rows instead of appending to them. On a request error nothing changes and the
     * old rows stay. An entry that lacks any of rCom, dt, admin or type throws JSONException and
     * is skipped, and the loop goes on with the next entry.
     */
    public void ListDataBound() {
        String questionId = getArguments().getString("questionId");
        String url = GeneralUrl.UserCommentReply.replace("[ReplyID]", questionId);
        JsonArrayRequest request = new JsonArrayRequest(url,
                response -> {
                    // Clearing and notifying before the loop keeps the adapter from showing stale
                    // rows while the new ones arrive.
                    listData.clear();
                    adapterAnswes.notifyDataSetChanged();
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonobject = response.getJSONObject(i);

                            String Comment = jsonobject.getString("rCom");
                            String dateInsert = jsonobject.getString("dt");
                            boolean AdminReply = jsonobject.getBoolean("admin");
                            String type = jsonobject.getString("type");

                            structsAnswers answers = new structsAnswers();
                            // rowId is the entry's position in the response array, and playSound
                            // later uses it to index listData.
                            answers.rowId = i;
                            // Restores the line breaks that the send path turned into "----".
                            answers.message = Comment.replaceAll("----", "\n");
                            answers.MessageDate = dateInsert;
                            answers.AdminReply = AdminReply;
                            answers.type = type;
                            answers.isPlay = false;
                            listData.add(answers);
                            adapterAnswes.notifyDataSetChanged();

                        } catch (JSONException e) {

                        }
                    }

                },
                error -> {

                });
        // A 6 second initial timeout with one retry, the same policy sendData uses.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Posts a reply. A server "Status" of 1 shows the thank-you snackbar, stores the reply locally
     * and clears the input. Any other value shows the failure snackbar. Either way the list is
     * then reloaded. Once the screen is closed no snackbar is shown.
     */
    public void sendData(String url) {
        // Both the response callback and the error callback hide the progress bar again.
        progressBar.setVisibility(View.VISIBLE);
        JsonObjectRequest request;
        request = new JsonObjectRequest(url,
                null,
                response -> {
                    try {
                        // A missing Status key throws and falls into the JSONException branch.
                        Integer Status = response.getInt("Status");
                        if (Status == 1) {
                            // A closed screen shows no snackbar, but the reply is still stored.
                            if (isAdded()) {
                                Snackbar networksnake = Snackbar.make(LinearLayoutMain, "باتشکر . درخواست شما در سیستم ثبت گردید. منتظر نظرات سازنده شما هستیم", 0);
                                View snackBarView = networksnake.getView();
                                snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                                TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(getResources().getColor(R.color.colorWhite));
                                networksnake.setActionTextColor(getResources().getColor(R.color.textColor)).show();
                            }
                            Date d = new Date();
                            String uuid = UUID.randomUUID().toString();
                            // questionId must parse as a long. The message is read from the input
                            // box below, before the box is cleared.
                            long questionId = Long.parseLong(getArguments().getString("questionId"));

                            //================== Save in db

                            replies rItem = new replies();
                            rItem.setQuestionId(questionId);
                            rItem.setMessage(editTextReplyComment.getText().toString());
                            rItem.setReadedForUser(true);
                            rItem.setUserReply(true);
                            rItem.setMessageDate(d);
                            repliesDao rDao = DbContext.newSession().getRepliesDao();
                            // The reply is stored locally as the user's own reply, already read
                            // and dated now.
                            rDao.insert(rItem);
                            editTextReplyComment.setText("");
                        } else if (isAdded()) {
                            Snackbar networksnake = Snackbar.make(LinearLayoutMain, "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", 0);
                            View snackBarView = networksnake.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(getResources().getColor(R.color.colorWhite));
                            networksnake.setActionTextColor(getResources().getColor(R.color.textColor)).show();
                        }
                        btnInsertMessage.setEnabled(true);
                    } catch (JSONException e) {
                        if (isAdded())
                            Snackbar.make(LinearLayoutMain, "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG).show();
                    }
                    // This runs after either status outcome and after a parse failure, so the list
                    // is fetched again in every case except a request error.
                    progressBar.setVisibility(View.GONE);
                    ListDataBound();
                },
                error -> {
                    // On a request failure the button and progress bar are restored, the list is
                    // not reloaded and the typed text stays in the box.
                    btnInsertMessage.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    if (isAdded())
                        Snackbar.make(LinearLayoutMain, "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG).show();
                });
        request.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Toggles audio for one row. If a player is running, it is stopped and released first and the
     * tapped row's isPlay is cleared. A tap on the row held in currentPlay then only resets the
     * state. Any other row gets a player on answers.message, prepared with prepareAsync. The
     * prepared listener starts playback and marks the row as playing, and the completion listener
     * clears the row, the player and currentPlay.
     */
    public void playSound(structsAnswers answers) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                listData.get(answers.rowId).isPlay = false;
                adapterAnswes.notifyItemChanged(answers.rowId);
            }
        }

        // Example: tapping row 2 while it plays stops the player, and because currentPlay is 2 it
        // becomes -1 and nothing new starts. Tapping row 3 instead stops row 2's audio, sets
        // currentPlay to 3 and prepares a new source.
        if (currentPlay == answers.rowId) {
            currentPlay = -1;
            listData.get(answers.rowId).isPlay = false;
            adapterAnswes.notifyItemChanged(answers.rowId);
        } else {
            currentPlay = answers.rowId;
            // A player can still exist here only if it was not playing above, and then it is
            // reused.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(answers.message);
                mediaPlayer.prepareAsync();
            } catch (IllegalStateException | IOException e) {
            }
            // After completion, mediaPlayer is null and currentPlay is -1, so the next tap on any
            // row creates a fresh player.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (mp.getCurrentPosition() > 0 && mediaPlayer != null)
                    mediaPlayer.reset();

                listData.get(answers.rowId).isPlay = false;
                adapterAnswes.notifyItemChanged(answers.rowId);
                mediaPlayer = null;
                currentPlay = -1;
            });

            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();
                listData.get(answers.rowId).isPlay = true;
                adapterAnswes.notifyItemChanged(answers.rowId);

            });

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any player still held, so audio does not outlive the fragment.
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;

    }
}
