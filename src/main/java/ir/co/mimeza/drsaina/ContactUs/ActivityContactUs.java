/*
 * Contact screen where the signed-in user sends feedback either as typed text or as a recorded
 * voice clip. Typing swaps the microphone button for a send button, and SendText posts the text
 * through Volley; on a success status it also stores the text locally as a question with one user
 * reply. The microphone button drives ControllerRecorder, which checks permissions and then calls
 * startRecord or stopRecord to run a MediaRecorder writing to mFileName. The stop button opens a
 * dialog to re-record, discard or send, and sending uploads the file as multipart through Ion.
 * onDestroy frees the recorder and the player.
 */
package ir.co.mimeza.drsaina.ContactUs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.koushikdutta.ion.Ion;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.DataManager.local.ActivityChatRoomDao;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.model.questions;
import ir.co.mimeza.drsaina.model.questionsDao;
import ir.co.mimeza.drsaina.model.replies;
import ir.co.mimeza.drsaina.model.repliesDao;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class ActivityContactUs extends AppCompatActivity {

    /**
     * Path of the latest recording, set by startRecord and read by playback and sendSound; it is
     * not cleared after an upload or a discard, so it keeps pointing at the last file.
     */
    private String mFileName;
    /**
     * Non-null only between a successful startRecord and stopRecord or onDestroy;
     * ControllerRecorder reads null right after startRecord as a failed start.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Player for the recorded clip; it is recreated on each play tap that is not a pause, and
     * released in onDestroy.
     */
    MediaPlayer mediaPlayer;
    /**
     * Decides whether a tap on the microphone stops or starts recording; it is set to true only
     * after startRecord left a non-null recorder, which stopRecord relies on.
     */
    private boolean mIsRecording = false;


    private ProgressBar progressBar;
    /**
     * Pulsing animation for the active record button, loaded in initView; ControllerRecorder
     * starts it, so initView must have run first.
     */
    private Animation myFadeInAnimation;
    private RelativeLayout LinearLayoutMain;


    private LinearLayout cardViewSoundRecored;
    private LinearLayout cardViewTextMessage;

    private ImageButton btnInsertMessage;

    private TextView txtTimeRecording;
    private ImageButton imgMediaRecord;
    private ImageButton imgMediaStop;
    private ImageButton imgMediaPlay;
    private ViewFlipper viewFlipperRecord;
    private EditText editTextReplyComment;


    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        } catch (Exception e) {
            super.attachBaseContext(newBase);
        }
    }


    private RxPermissions mPermissions;

    /**
     * Get RxPermissions
     */


    private RxPermissions getRxPermissions() {
        if (mPermissions == null) {
            mPermissions = new RxPermissions(this);
        }
        return mPermissions;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Views are looked up here to set their first visibility; initView later repeats several
        // of these lookups on the same ids and gets the same views.
        LinearLayoutMain = (RelativeLayout) findViewById(R.id.activity_chat);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        editTextReplyComment = (EditText) findViewById(R.id.editTextReplyComment);

        /**
         * time recored voice
         * **/
        TextView txtTimeRecordComment = (TextView) findViewById(R.id.txtTimeRecordComment);
        txtTimeRecordComment.setVisibility(View.GONE);
        // The record-close button and the comment timer are hidden and never wired on this screen.
        AppCompatImageButton imgRecordClose = (AppCompatImageButton) findViewById(R.id.imgRecordClose);
        imgRecordClose.setVisibility(View.GONE);
        txtTimeRecording = (TextView) findViewById(R.id.txtTimeRecord);
        txtTimeRecording.setTypeface(General.typefaceBold);
        txtTimeRecording.setVisibility(View.GONE);

        imgMediaRecord = (ImageButton) findViewById(R.id.imgMediaRecord);
        imgMediaStop = (ImageButton) findViewById(R.id.imgMediaStop);
        imgMediaPlay = (ImageButton) findViewById(R.id.imgMediaPlay);

        ImageButton btnattachment = (ImageButton) findViewById(R.id.btnsendfile);
        // INVISIBLE rather than GONE hides the attachment button but keeps its space in the
        // layout.
        btnattachment.setVisibility(View.INVISIBLE);

        cardViewSoundRecored = (LinearLayout) findViewById(R.id.cardViewSoundRecord);
        cardViewTextMessage = (LinearLayout) findViewById(R.id.cardViewTextMessage);

        viewFlipperRecord = (ViewFlipper) findViewById(R.id.viewFlipper);
        viewFlipperRecord.setInAnimation(getApplicationContext(), R.anim.fade_in_center);
        viewFlipperRecord.setOutAnimation(getApplicationContext(), R.anim.fade_out_center);

        btnInsertMessage = (ImageButton) findViewById(R.id.btnInsertMessage);
        btnInsertMessage.setVisibility(View.GONE);

        // Toggles between record and send: an empty field shows the microphone, and any text shows
        // the send button. For example, typing one letter hides the microphone, and deleting it
        // brings the microphone back.
        editTextReplyComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editTextReplyComment.getText().length() == 0) {
                    imgMediaRecord.setVisibility(View.VISIBLE);
                    btnInsertMessage.setVisibility(View.GONE);
                } else {
                    imgMediaRecord.setVisibility(View.GONE);
                    btnInsertMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Returning false leaves every key event to the EditText's normal handling.
        editTextReplyComment.setOnKeyListener((v, keyCode, event) -> false);

        imgMediaRecord.setOnClickListener(v -> ControllerRecorder());


        // The stop button builds a fresh confirmation dialog on each tap, so the Yes button
        // disabled below is a new button each time.
        imgMediaStop.setOnClickListener(v -> {
            final DialogPlus dialogPlusSound = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.popup_upload_sound))
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(15, 40, 15, 40)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .setGravity(Gravity.CENTER)
                    .create();
            View view = dialogPlusSound.getHolderView();
            Button btnNo = (Button) view.findViewById(R.id.btn_no);
            Button btnYes = (Button) view.findViewById(R.id.btn_yes);
            Button btn_Recording = (Button) view.findViewById(R.id.btn_Recording);
            ViewFlipper viewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);

            // Re-record closes the dialog and restores the microphone button, leaving the
            // recording card shown.
            btn_Recording.setOnClickListener(v1 -> {
                dialogPlusSound.dismiss();
                resetViewSound();
            });

            // Discard switches back to the text card and resets the buttons; the file at mFileName
            // is left on disk.
            btnNo.setOnClickListener(v1 -> {
                dialogPlusSound.dismiss();
                cardViewTextMessage.setVisibility(View.VISIBLE);
                cardViewSoundRecored.setVisibility(View.INVISIBLE);
                viewFlipperRecord.setDisplayedChild(0);
                resetViewSound();
            });

            // Disabling Yes first keeps a second tap from starting another upload before the
            // dialog closes.
            btnYes.setOnClickListener(v1 -> {
                btnYes.setEnabled(false);
                dialogPlusSound.dismiss();
                // The clip is sent only when a recording path exists; with none, only the flipper
                // is reset and the card visibilities stay as they were.
                if (mFileName != null) {
                    sendSound();
                    cardViewTextMessage.setVisibility(View.VISIBLE);
                    cardViewSoundRecored.setVisibility(View.INVISIBLE);
                    viewFlipperRecord.setDisplayedChild(0);
                    resetViewSound();

                } else {
                    viewFlipperRecord.setDisplayedChild(0);
                }
            });

            dialogPlusSound.show();

        });

        imgMediaPlay.setOnClickListener(v -> PlayMediaSoundRecode());
        // initView also loads the record animation and wires the send and back buttons.
        initView();
    }

    //play sound
    private void PlayMediaSoundRecode() {

        // A tap while playing pauses. Any other tap releases the old player and builds a new one,
        // so playback after a pause starts again from the beginning of the file.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            imgMediaPlay.setImageResource(R.drawable.ic_play_button_svg);
        } else {
            imgMediaPlay.setImageResource(R.drawable.ic_pause_svg);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // The player is prepared synchronously on the UI thread; the completion listener
            // restores the play icon when the clip ends.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(mFileName);
                mediaPlayer.setOnCompletionListener(mp -> imgMediaPlay.setImageResource(R.drawable.ic_play_button_svg));
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                imgMediaPlay.setImageResource(R.drawable.ic_play_button_svg);
            }
        }
    }

    /**
     * Returns the record controls to idle: microphone icon, no pulse, and the stop and play
     * buttons hidden.
     */
    private void resetViewSound() {
        imgMediaRecord.setImageResource(R.drawable.ic_record_microphone);
        imgMediaRecord.clearAnimation();
        imgMediaRecord.setVisibility(View.VISIBLE);
        imgMediaPlay.setVisibility(View.GONE);
        imgMediaStop.setVisibility(View.GONE);
    }

    //controller Audio Record
    public void ControllerRecorder() {
        // Stopping calls stopRecord while the flag is still true, then clears it and shows the
        // stop and play buttons so the user can review or send the clip.
        if (mIsRecording) {
            stopRecord();
            mIsRecording = false;
            viewFlipperRecord.setDisplayedChild(0);
            imgMediaRecord.setVisibility(View.GONE);
            imgMediaStop.setVisibility(View.VISIBLE);
            imgMediaPlay.setVisibility(View.VISIBLE);
        } else {
            boolean isPermissionsGranted = getRxPermissions().isGranted(WRITE_EXTERNAL_STORAGE) && getRxPermissions().isGranted(RECORD_AUDIO);

            // When permissions are missing, the request is made and nothing is recorded on this
            // tap; both subscribe callbacks are empty, so the user must tap again after granting.
            if (!isPermissionsGranted) {
                getRxPermissions()
                        .request(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) {
                                // All permissions are granted
                            } else {
                                // At least one permission is denied
                            }
                        }, throwable -> {
                        });
            } else {
                // startRecord leaves mediaRecorder null when the device has no microphone or
                // prepare fails; the early return then leaves the UI and the flag unchanged.
                startRecord();
                if (mediaRecorder == null) {
                    return;
                }
                // Card visibility is set twice, and the later lines win: the sound card ends
                // visible and the text card gone.
                cardViewTextMessage.setVisibility(View.VISIBLE);
                cardViewSoundRecored.setVisibility(View.GONE);
                viewFlipperRecord.setDisplayedChild(0);
                imgMediaRecord.setImageResource(R.drawable.ic_record_microphone_active);
                imgMediaRecord.startAnimation(myFadeInAnimation);


                cardViewTextMessage.setVisibility(View.GONE);
                cardViewSoundRecored.setVisibility(View.VISIBLE);
                mIsRecording = true;
            }
        }
    }

    /**
     * Needs a running recorder and is reached only while mIsRecording is true; reset and release
     * free the native resources, and the null marks the recorder as gone.
     */
    private void stopRecord() {
        mediaRecorder.stop();
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;
    }

    /**
     * Proceeds only when the device reports a microphone feature; otherwise a long toast is shown
     * and mediaRecorder stays null.
     */
    private void startRecord() {

        boolean mIsHasLicnse = getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
        if (mIsHasLicnse) {

            int mPosition = ActivityChatRoomDao.fetchAllData().size();
            // The name joins the chat room row count and the current time in milliseconds. For
            // example, 3 rows at time 12345 give rec_3_12345.mp3 under DIR_APP_Sound.
            mFileName = General.DIR_APP_Sound + "/rec_" + mPosition + "_" + System.currentTimeMillis() + ".mp3";
            // The directory is created if it is missing; the result of mkdirs is not checked.
            File file = new File(General.DIR_APP_Sound);
            if (!file.exists()) {
                file.mkdirs();
            }

            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The recording is MPEG-4 with HE-AAC at 44.1 kHz, 96 kbps and one channel. The file
            // name still ends in .mp3, and getMimeType takes the upload type from that extension,
            // not from the container.
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(96000);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setOutputFile(mFileName);

            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException e) {
                mediaRecorder.release();
                mediaRecorder = null;

            }
        } else {
            Toast.makeText(this, "این دستگاه قابلیت ضبط صوت ندارد!", Toast.LENGTH_LONG).show();
        }
    }





    /**
     * Called once at the end of onCreate, after setContentView; it repeats the view lookups, loads
     * the pulse animation and wires the send and back buttons.
     */
    public void initView() {

        myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_animate);

        txtTimeRecording = (TextView) findViewById(R.id.txtTimeRecord);
        txtTimeRecording.setTypeface(General.typefaceBold);
        txtTimeRecording.setVisibility(View.GONE);

        cardViewSoundRecored = (LinearLayout) findViewById(R.id.cardViewSoundRecord);
        cardViewTextMessage = (LinearLayout) findViewById(R.id.cardViewTextMessage);

        imgMediaRecord = (ImageButton) findViewById(R.id.imgMediaRecord);
        imgMediaStop = (ImageButton) findViewById(R.id.imgMediaStop);
        imgMediaPlay = (ImageButton) findViewById(R.id.imgMediaPlay);

        viewFlipperRecord = (ViewFlipper) findViewById(R.id.viewFlipper);
        viewFlipperRecord.setInAnimation(getApplicationContext(), R.anim.fade_in_center);
        viewFlipperRecord.setOutAnimation(getApplicationContext(), R.anim.fade_out_center);
        btnInsertMessage = (ImageButton) findViewById(R.id.btnInsertMessage);
        btnInsertMessage.setVisibility(View.GONE);
        // The send button is visible only while the field holds text, so SendText runs only then.
        btnInsertMessage.setOnClickListener(view -> SendText());

        ImageButton btnBack = (ImageButton)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> finish());

    }

    /**
     * stop throws a RuntimeException when no valid audio was captured yet, so that exception is
     * swallowed and release still runs; the flag is reset along with the recorder.
     */
    @Override
    protected void onDestroy() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            mediaRecorder.release();
            mediaRecorder = null;
            mIsRecording = false;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();

    }


    /**
     * Posts the trimmed text through Volley while the progress bar is shown; a field holding only
     * spaces still reaches here and sends an empty comment.
     */
    public void SendText() {

        progressBar.setVisibility(View.VISIBLE);


        String phone = Controll.getInstance().getUser().getPhone();
        {
            // Adds a leading zero when it is missing, so 912 becomes 0912; a value that already
            // starts with 0 after trimming is kept as given.
            phone = (!phone.trim().startsWith("0")) ? "0" + phone.trim() : phone;
        }


        String center = "public";
        String type = "edit";
        String comment = editTextReplyComment.getText().toString().trim();
        String name = Controll.getInstance().getUser().getName();
        String centerGuid = "NoGuid";

        // sendSound uses the same keys, with t set to edit here and to file for voice.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("cgi", centerGuid);
        mapParams.put("p", phone);
        mapParams.put("cn", center);
        mapParams.put("t", type);
        mapParams.put("c", comment);
        mapParams.put("n", name);
        mapParams.put("ugi", Controll.getInstance().getUser().getUserGuid());


        SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST, mapParams, "https://www.clinic-app.example/Modules/mDarmanJoo/Mobile/setMobileCommentsNew.aspx",
                response -> {
                    try {


                        // Only Status 1 counts as success, and any other value shows the failure
                        // snackbar; a missing key throws JSONException, which leads to
                        // showUploadError.
                        Integer Status = response.getInt("Status");
                        if (Status == 1) {
                            Snackbar networksnake = Snackbar.make(LinearLayoutMain, "باتشکر . درخواست شما در سیستم ثبت گردید. منتظر نظرات سازنده شما هستیم", Snackbar.LENGTH_LONG);
                            View snackBarView = networksnake.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(getResources().getColor(R.color.colorWhite));
                            networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                            networksnake.show();

                            Date d = new Date();
                            // The server GUID is read under the key giud and stored on the new
                            // question row.
                            String guid = response.getString("giud");
                            questions qItem = new questions();
                            qItem.setCaption(name);
                            qItem.setMessageDate(d);
                            qItem.setMessageGuid(guid);
                            questionsDao questionsDao = DbContext.newSession().getQuestionsDao();
                            // The question is inserted before the reply is built, because the
                            // reply links to the question id that is read back after the insert.
                            questionsDao.insert(qItem);
                            replies rItem = new replies();
                            rItem.setQuestionId(qItem.getId());
                            rItem.setMessage(comment);
                            // The reply is stored as the user's own and already read, and it
                            // shares the question's timestamp.
                            rItem.setReadedForUser(true);
                            rItem.setUserReply(true);
                            rItem.setMessageDate(d);
                            repliesDao repliesDao = DbContext.newSession().getRepliesDao();
                            repliesDao.insert(rItem);

                            // The field is cleared only on success, so text that failed to send
                            // stays for another try; clearing also brings the microphone back
                            // through the watcher.
                            editTextReplyComment.setText("");


                        } else {
                            Snackbar networksnake = Snackbar.make(LinearLayoutMain, "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG);
                            View snackBarView = networksnake.getView();
                            snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(getResources().getColor(R.color.colorWhite));
                            networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                            networksnake.show();
                        }



                    } catch (JSONException e) {
                        showUploadError();
                    }
                    // Runs after the success branch, the failure branch and a JSON error alike;
                    // network errors hide the bar in the error listener instead.
                    progressBar.setVisibility(View.GONE);
                },
                error -> {
                    progressBar.setVisibility(View.GONE);
                    showUploadError();
                });
        // 6000 ms timeout with one retry; Volley adds timeout times the multiplier of 1.0, so the
        // single retry waits 12000 ms.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(6 * 1000, 1, 1.0f));

        RequestManager.getRequestQueue().add(jsObjRequest);
    }


    /**
     * Uploads the file at mFileName as multipart through Ion with the same fields as SendText, an
     * empty comment and t set to file. Unlike SendText, it shows no progress bar and stores
     * nothing locally.
     */
    private void sendSound()
    {
        String phone = Controll.getInstance().getUser().getPhone();
        {
            phone = (!phone.trim().startsWith("0")) ? "0" + phone.trim() : phone;
        }

        String centerGuid = "NoGuid";
        String center = "public";
        String type = "file";
        String comment = "";
        String name = Controll.getInstance().getUser().getName();

        File mOutputFile = new File(mFileName);
        com.koushikdutta.ion.Ion.with(this)
                .load("https://www.clinic-app.example/Modules/mDarmanJoo/Mobile/setMobileCommentsNew.aspx")
                .setMultipartParameter("cgi", centerGuid )
                .setMultipartParameter("p", phone)
                .setMultipartParameter("cn", center)
                .setMultipartParameter("t", type)
                .setMultipartParameter("n", name)
                .setMultipartParameter("c", comment)
                .setMultipartParameter("ugi", Controll.getInstance().getUser().getUserGuid())
                .setMultipartFile("file", getMimeType(mOutputFile.getAbsolutePath()), mOutputFile)
                .asJsonObject()
                .setCallback((e, result) -> {
                    try {
                        // On failure, result is null and String.valueOf gives "null", which the
                        // JSONObject constructor rejects, so the catch shows the error; success
                        // needs both a null e and Status 1.
                        JSONObject jsonObj = new JSONObject(String.valueOf(result));
                        if (e == null && jsonObj.getInt("Status") == 1) {


                                Snackbar networksnake = Snackbar.make(LinearLayoutMain, "باتشکر . درخواست شما در سیستم ثبت گردید. منتظر نظرات سازنده شما هستیم", Snackbar.LENGTH_LONG);
                                View snackBarView = networksnake.getView();
                                snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
                                TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(getResources().getColor(R.color.colorWhite));
                                networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
                                networksnake.show();
                        } else {
                            showUploadError();
                        }




                    } catch (JSONException e1) {
                        showUploadError();
                    }
                });
    }

    /**
     * Shared failure snackbar, styled like the success messages and anchored on LinearLayoutMain.
     */
    private void showUploadError() {
        Snackbar networksnake = Snackbar.make(LinearLayoutMain, "اشکال در برقراری ارتباط . لطفا زمان دیگری تلاش نمائید. متشکرم", Snackbar.LENGTH_LONG);
        View snackBarView = networksnake.getView();
        snackBarView.setBackgroundColor(getResources().getColor(R.color.tab_selected_color));
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
        networksnake.show();
    }

    /**
     * Takes the extension from the path and maps it to a MIME type: rec_3_12345.mp3 gives mp3 and
     * then audio/mpeg. Returns null when no type is known.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }
}
