/*
 * Runs the chat screen for one consultation question. It pages the question's messages from the
 * server into a reversed RecyclerView, lets the user send text, a picked and compressed image, or
 * a voice recording of up to two minutes, and plays or downloads voice replies. When questionGuid
 * is non-empty, outgoing messages are stored through ActivityChatRoomDao, shown at once and handed
 * to SyncMessageChatRoomService, whose "message_update" broadcast later marks each row sent;
 * otherwise they are uploaded directly and the returned value becomes questionGuid. A rate request
 * made in onCreate tells whether the question is paid, closed and scored, and only then loads the
 * first page and wires pull-to-refresh. checkPayment opens the payment screen whenever
 * PeymentStatus is false.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.koushikdutta.ion.Ion;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.DataManager.ActivityChatRoomListener;
import ir.co.mimeza.drsaina.DataManager.local.ActivityChatRoomDao;
import ir.co.mimeza.drsaina.DataManager.remot.ActivityChatRoomService;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.Listener.DownloadListener;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Service.SyncMessageChatRoomService;
import ir.co.mimeza.drsaina.Utility.CircleImageView;
import ir.co.mimeza.drsaina.Utility.FileUtil;
import ir.co.mimeza.drsaina.Utility.LazyLoaderRecycler;
import ir.co.mimeza.drsaina.Utility.OnUpdateDuration;
import ir.co.mimeza.drsaina.model.messages;
import ir.co.mimeza.drsaina.struct.messagesView;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.co.senab.photoview.PhotoView;

public class ActivityConsultationQuestionChatRoom_v2 extends AppCompatActivity {

    /**
     * Request codes that onActivityResult tells apart: 1 is the gallery chooser started from the
     * attachment button, 2 is a camera result whose path is read from mCurrentPhotoPath.
     */
    private final static int REQUEST_TAKE_PHOTO = 2;
    private static final int PICK_IMAGE_REQUEST = 1;
    private ImageView imgSelectedImaged;
    private Context context;
    TextView txtMessageDoctor, txtCounter, txtTimeRecording, txtTimeRecordComment, txtDateMessage;
    static Button btn_image_cancel, btn_image_send;
    private RelativeLayout LinearLayoutMain;
    private Handler handlerConuter, handlerDate;
    LinearLayout linearLayoutDate;
    CircleImageView imageViewMessage;
    AppCompatImageButton btnBack, btnChangeRate, imgRecordClose;
    ImageButton btnInsertMessage, imgMediaPlay, imgMediaRecord, imgMediaStop;
    ViewFlipper viewFlipperRecord, viewFlipperSound;
    RelativeLayout root;
    private CircleImageView imageView;
    private ProgressBar progLoad;
    private RecyclerView recyclerViewchatroom;
    private SwipeRefreshLayout swipechat;
    /**
     * True only from a successful start in ControllerRecorder until the next stop; the close
     * button, the stop branch and onDestroy rely on it to know that mediaRecorder and
     * countDownTimer are live.
     */
    private boolean mIsRecording = false;
    /**
     * Filled from the rate response in onCreate. Until that arrives PeymentStatus is false, and
     * checkPayment treats false as unpaid; StatusClosedQuestion decides whether the change-rate
     * button opens the score snackbar.
     */
    boolean PeymentStatus = false, ScoreView = false, StatusClosedQuestion = false;
    /**
     * Stays -1 until the rate response supplies the server's count.
     */
    int ReplayCount = -1;
    LinearLayout cardViewTextMessage, cardViewSoundRecored, liMessageDoctor;
    private AdapterConsultationQuestionChatRoom_v2 adapterchat;
    private RxPermissions mPermissions;
    private MediaRecorder mediaRecorder;
    public static Button btn_sound_send;
    private ViewGroup layout;
    private DialogPlus dialogImage, dialogPlusSound;
    DialogPlus dialogPlusLoading;
    private LinearLayout warningclosed, toolbarchat;
    private TextView tvdrname;
    private byte[] mBuffer;
    private
    File actualImage;
    private File compressedImage;
    String mCurrentPhotoPath;
    private String mFileName;
    String drname;
    MediaPlayer mediaPlayer;
    /**
     * null when the intent has no questionGuid extra, "" when the extra exists but holds null.
     * Both count as a new question when sending, but the rate request and ListDataBound still run
     * for "" and skip only null.
     */
    private String questionGuid;
    Snackbar snackbarScore;
    CountDownTimer countDownTimer;
    int rotateImage;
    /**
     * Picks the minimum text length: 120 characters while true, 3 once ListDataBound has parsed at
     * least one server message.
     */
    private boolean fristQuestion = true;
    Animation myFadeInAnimation;
    private Bitmap bitmap2;
    String urlpic;
    long time = 0;
    BroadcastReceiver broadcastReceiver;
    /**
     * doctorChatGuid defaults to "" and goes with direct uploads and to the payment screen.
     * dateCompere holds the date the day-separator check compares against and keeps its value from
     * one page to the next.
     */
    String doctorChatGuid="", dateCompere="";


    /**
     * The score snackbar is LENGTH_INDEFINITE, so the first back press only dismisses it; a second
     * press, or no snackbar at all, leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (snackbarScore != null) {
            if (snackbarScore.isShown()) {
                snackbarScore.dismiss();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }


    }

    /**
     * Wraps the context so Calligraphy can apply fonts; if wrapping throws, the plain context is
     * attached so the activity still starts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        try {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        } catch (Exception ee) {
            super.attachBaseContext(newBase);
        }


    }

    /**
     * Gallery picks are copied to a file by FileUtil and compressed, and compression is what opens
     * the preview dialog. A camera result only records the file from mCurrentPhotoPath and starts
     * no compression or preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {

            Uri imageUri = Uri.parse(mCurrentPhotoPath);
            File file = new File(imageUri.getPath());
            this.actualImage = file;

        }
        // The data check covers choosers that return OK without an intent.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            // Get the Uri of data

            try {
                this.actualImage = FileUtil.from(this, data.getData());

                compressImage();
            } catch (IOException e) {
                // FileUtil.from threw before the assignment, so actualImage keeps its earlier
                // value and no preview dialog is shown.
                Toast.makeText(this, "خطا در بارگذاری تصویر", Toast.LENGTH_LONG).show();
            }


        }

    }


    /**
     * Compresses actualImage on the io scheduler, then on the main thread decodes the result into
     * the preview, reveals the send and cancel buttons and shows dialogImage. It depends on the
     * attachment click handler having already built dialogImage, imgSelectedImaged and both
     * buttons. Errors are only printed, and a null actualImage does nothing.
     */
    public void compressImage() {
        if (actualImage != null) {
            new Compressor(this)
                    .compressToFileAsFlowable(actualImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        // compressedImage is the file the image send button attaches, so it must
                        // be set before that button becomes visible.
                        compressedImage = file;
                        bitmap2 = BitmapFactory.decodeFile(compressedImage.getAbsolutePath());
                        imgSelectedImaged.setImageBitmap(bitmap2);
                        imgSelectedImaged.setVisibility(View.VISIBLE);
                        btn_image_send.setVisibility(View.VISIBLE);
                        btn_image_cancel.setVisibility(View.VISIBLE);
                        dialogImage.show();
                    }, throwable ->

                            throwable.printStackTrace());
        }
    }


    /**
     * Binds the views and builds the loading dialog. It must run first in onCreate, since every
     * later step touches these fields.
     */
    public void initView() {
        myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_animate);
        btnBack = findViewById(R.id.btnBack);
        btnChangeRate = findViewById(R.id.ChangeRate);
        txtMessageDoctor = findViewById(R.id.txtMessageDoctor);
        imageViewMessage = findViewById(R.id.networkImageView2);
        liMessageDoctor = findViewById(R.id.liMessageDoctor);
        txtCounter = findViewById(R.id.txtCounter);
        root = findViewById(R.id.activity_chat);
        // root and LinearLayoutMain are the same view. root anchors the score and rating
        // snackbars, and LinearLayoutMain anchors the status snackbars from showSnakBar.
        LinearLayoutMain = findViewById(R.id.activity_chat);
        toolbarchat = findViewById(R.id.LinearLayoutChatRoomAnswers);
        warningclosed = findViewById(R.id.warningClosed);
        imageView = findViewById(R.id.networkImageView);
        tvdrname = findViewById(R.id.Ch_drname);
        tvdrname.setTypeface(General.typefaceBold);
        txtTimeRecording = findViewById(R.id.txtTimeRecord);
        txtTimeRecording.setTypeface(General.typefaceBold);
        txtTimeRecordComment = findViewById(R.id.txtTimeRecordComment);
        txtTimeRecordComment.setTypeface(General.typefaceBold);
        linearLayoutDate = findViewById(R.id.liDate);
        txtDateMessage = findViewById(R.id.datemessage);
        progLoad = findViewById(R.id.progLoad);
        recyclerViewchatroom = findViewById(R.id.listchatroom);
        cardViewSoundRecored = findViewById(R.id.cardViewSoundRecord);
        cardViewTextMessage = findViewById(R.id.cardViewTextMessage);
        imgMediaRecord = findViewById(R.id.imgMediaRecord);
        imgMediaStop = findViewById(R.id.imgMediaStop);
        imgMediaPlay = findViewById(R.id.imgMediaPlay);
        viewFlipperRecord = findViewById(R.id.viewFlipper);
        viewFlipperRecord.setInAnimation(getApplicationContext(), R.anim.fade_in_center);
        viewFlipperRecord.setOutAnimation(getApplicationContext(), R.anim.fade_out_center);
        btnInsertMessage = findViewById(R.id.btnInsertMessage);
        btnInsertMessage.setVisibility(View.GONE);
        imgRecordClose = findViewById(R.id.imgRecordClose);
        // Discards a recording in progress. Stopping the recorder and cancelling the timer before
        // the text card returns keeps the two-minute onFinish from firing later and calling
        // ControllerRecorder again.
        imgRecordClose.setOnClickListener(view -> {
            stopRecord();
            countDownTimer.cancel();
            mIsRecording = false;
            cardViewTextMessage.setVisibility(View.VISIBLE);
            cardViewSoundRecored.setVisibility(View.INVISIBLE);
            viewFlipperRecord.setDisplayedChild(0);
            resetViewSound();
        });

        dialogPlusLoading = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.activity_consulation_question_chat_room_popup))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setMargin(15, 40, 15, 40)
                .setCancelable(false)
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out_center)
                .create();

    }

    /**
     * Listens for "message_update" broadcasts carrying messageId and data, and marks the matching
     * adapter row as sent. It is registered here and unregistered in onDestroy, so it must be
     * called exactly once per onCreate.
     */
    public void initBroadCastReciver(){
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if ((intent.getAction().equalsIgnoreCase("message_update"))) {

                    String messageId = intent.getStringExtra("messageId");
                    String data = intent.getStringExtra("data");

                    // messageId is the local DAO row id that the send handlers and
                    // ReadMessageFailed put on their rows, which lets the adapter find the row
                    // that SyncMessageChatRoomService just delivered.
                    adapterchat.updateStateMessage(messageId, data, "send");


                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_update");
        this.registerReceiver(broadcastReceiver,intentFilter);

    }


    /**
     * Reads the picture url, the doctor name and the two guids. A guid becomes "" when its extra
     * exists but holds null, and questionGuid stays null when its extra is absent, a difference
     * other methods check.
     */
    public void getValueFromIntent() {
        Intent intent = getIntent();
        Bundle args = intent.getExtras();
        urlpic = args.getString("urlpic");
        drname = args.getString("Drname");
        if(intent.hasExtra("doctorGid")){
            doctorChatGuid = args.getString("doctorGid")==null ? "": args.getString("doctorGid");
        }

        if (intent.hasExtra("questionGuid")) {
            this.questionGuid = args.getString("questionGuid")==null ? "": args.getString("questionGuid");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views first, then the intent values, because questionGuid drives
        // ReadMessageFailed and the rate request, then the receiver. Server messages are not
        // fetched directly in this method; the first page is requested from the rate response.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_question_chat_room);
        this.context = this;
        initView();
        getValueFromIntent();
        initBroadCastReciver();
        progLoad.setVisibility(View.GONE);

        // Each tap toggles between starting and stopping a recording.
        imgMediaRecord.setOnClickListener(v -> ControllerRecorder());
        mBuffer = new byte[2048];
        if (adapterchat != null) {
            adapterchat.clear();
        }
        //////////////////////////////// Config Adapter For Recycler
        int displayWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        displayWidth=((displayWidth/2))+((displayWidth/2/3)*2);
        ArrayList<messagesView> ChatArrayList = new ArrayList<messagesView>();
        //////////////////////////////// Initial Adapter
        adapterchat = new AdapterConsultationQuestionChatRoom_v2(getApplicationContext(), this, ChatArrayList, new IAapterConsulationQuestionChatRoom_v2() {
            @Override
            public void DownloadFile(messagesView msg, DownloadListener downloadListener) {

                boolean isPermissionsGranted = getRxPermissions().
                        isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (!isPermissionsGranted) {
                    getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                            subscribe(granted -> {
                                if (!granted) {
                                    Toast.makeText(context, "حق دسترسی به حافظه وجود ندارد", Toast.LENGTH_SHORT).show();
                                    adapterchat.updateStateDownload(msg, "noDownload");
                                } else {
                                    DownloadFile(msg, downloadListener);
                                }
                            }, throwable -> {

                            });
                    // Returns here so the download starts only from the permission callback, after
                    // the grant.
                    return;

                }


                // Creates the sound directory on first use, since Ion writes the file straight
                // into it.
                File file = new File(General.DIR_APP_Sound);
                if (!file.exists()) {
                    file.mkdirs();
                }

                Ion.with(context)
                        .load(msg.getMessages().getMessageFileAttach())
                        .progressHandler((downloaded, total) -> {
                            // you can show progress here
                            downloadListener.totalDownloading(downloaded + " / " + total + " kb");
                        })
                        .write(new File(file.getPath() + "/" + msg.getMessages().getMessageId() + ".mp3"))
                        .setCallback((e, result) -> {
                            // A failed transfer deletes the partial file, so ListDataBound will
                            // not later find it and mark the reply as downloaded.
                            if (e != null) {
                                Toast.makeText(context, "خطا در دانلود فایل", Toast.LENGTH_LONG).show();
                                new File(file.getPath() + "/" + msg.getMessages().getMessageId() + ".mp3").delete();
                                adapterchat.updateStateDownload(msg, "noDownload");
                            } else {
                                Toast.makeText(context, "فایل دانلود شد", Toast.LENGTH_LONG).show();
                                adapterchat.updateStateDownload(msg, "Download");
                            }
                        });
            }

            @Override
            public void zoomImage(messagesView messageChat) {
                rotateImage = 0;
                DialogPlus dialogZoomImage = DialogPlus.newDialog(context)
                        .setContentHolder(new ViewHolder(R.layout.activity_view_image))
                        .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setInAnimation(R.anim.fade_in_center)
                        .setOutAnimation(R.anim.fade_out_center)
                        .create();

                View dViewImagedialog = dialogZoomImage.getHolderView();

                View viewById = dViewImagedialog.findViewById(R.id.photo_view);


                ProgressBar progressBar = dViewImagedialog.findViewById(R.id.progressBar);
                PhotoView photoView = viewById.findViewById(R.id.photo_view);
                ImageButton btnclose = dViewImagedialog.findViewById(R.id.btnclose);
                ImageButton btnrotate = dViewImagedialog.findViewById(R.id.btnrotate);
                btnrotate.setOnClickListener(v -> {
                    rotateImage = rotateImage + 90;
                    btnrotate.setRotation(rotateImage);
                    photoView.setRotation(rotateImage);
                });
                btnclose.setOnClickListener(v -> dialogZoomImage.dismiss());
                // The spinner is hidden only in onSuccess; a failed load leaves it visible.
                progressBar.setVisibility(View.VISIBLE);
                // An attachment without "http" is treated as a local path, such as an image the
                // user just sent, and loads from the file; anything else loads by address.
                if (!messageChat.getMessages().getMessageFileAttach().contains("http")) {

                    File file = new File(messageChat.getMessages().getMessageFileAttach());
                    Picasso.get().load(file)
                            .into(photoView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);

                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });

                } else {
                    Picasso.get().load(messageChat.getMessages().getMessageFileAttach())
                            .into(photoView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);

                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });

                }

                dialogZoomImage.show();
            }

            @Override
            public void playSound(String url, OnUpdateDuration onUpdateDuration) {
                playMusic(url);
            }

            @Override
            public void pauseSound() {
                pausePlayer();
            }
        }, displayWidth);

        // With stackFromEnd and reverseLayout, position 0 is drawn at the bottom next to the
        // input, which is why the scroll-to-end button and addItemToAdapterChat scroll to 0.
        recyclerViewchatroom.setAdapter(adapterchat);
        recyclerViewchatroom.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        adapterchat.notifyDataSetChanged();
        // Unsent local messages of an existing question are shown before any server page arrives.
        if (questionGuid != null) {
            if (!questionGuid.equals("")) {

                ReadMessageFailed();
            }
        }
        final FloatingActionButton btnScrollToEnd = findViewById(R.id.btnScrollToEnd);
        btnScrollToEnd.hide();

        btnScrollToEnd.setOnClickListener(view -> recyclerViewchatroom.scrollToPosition(0));


        recyclerViewchatroom.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Every touch hides the date label and schedules another hide one second later.
                // Returning false lets the list still handle the touch itself.
                linearLayoutDate.setVisibility(View.GONE);
                if (handlerDate == null)
                    handlerDate = new Handler();
                handlerDate.postDelayed(() -> linearLayoutDate.setVisibility(View.GONE), 1000);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        recyclerViewchatroom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 shows the scroll-to-end button and dy <= 0 hides it; being at position 0
                // always hides it.
                if (dy > 0) {

                    if (btnScrollToEnd.getVisibility() != View.VISIBLE) {
                        btnScrollToEnd.show();
                    }

                } else if (dy <= 0) {
                    if (btnScrollToEnd.getVisibility() == View.VISIBLE) {
                        btnScrollToEnd.hide();
                    }
                }
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position == 0) {
                    btnScrollToEnd.hide();
                }

                // The first visible item's date, with dashes turned into spaces, goes into
                // txtDateMessage.
                messagesView message = adapterchat.getMessage(position);
                if (message.getDate() != null) {
                    if (!message.getDate().equals("")) {
                        txtDateMessage.setText(message.getDate().replace("-", " "));
                        linearLayoutDate.setVisibility(View.GONE);

                    }else{
                        linearLayoutDate.setVisibility(View.GONE);
                    }
                }else{
                    linearLayoutDate.setVisibility(View.GONE);
                }


            }
        });
        recyclerViewchatroom.setLayoutManager(layoutManager);
        // LazyLoaderRecycler decides when the list is near its end and asks for more.
        // ListDataBound works out the skip itself from what the adapter holds, so repeated calls
        // move forward page by page.
        recyclerViewchatroom.addOnScrollListener(new LazyLoaderRecycler(layoutManager) {
            @Override
            public void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {

               ListDataBound();


            }
        });


        // Asks the server whether the question is paid, closed and scored. Flags, input area and
        // first page load are handled only when Resualt is true; a JSON or network error leaves
        // the screen without server messages and PeymentStatus false.
        if (questionGuid != null) {

            String url = "https://consult.clinic.example/Modules/mConsultation/Mobile/getQuestionRate.aspx?uguid=[uguid]&qguid=[qguid]";
            url = url.replace("[uguid]", Controll.getInstance().getUser().getUserGuid()).replace("[qguid]", questionGuid);
            final JsonObjectRequest requestScoreViewStatus = new JsonObjectRequest(url, null, jsonobject -> {
                boolean Resualt;
                try {
                    Resualt = jsonobject.getBoolean("Resualt");

                    if (Resualt) {
                        Integer rate = jsonobject.getInt("rate");
                        PeymentStatus = jsonobject.getBoolean("PaymentStatus");
                        StatusClosedQuestion = jsonobject.getBoolean("IsClosed");
                        ReplayCount = jsonobject.getInt("ReplayCount");
                        // A rate of -1 means no score yet, so ScoreView stays false, and a closed
                        // question with no score opens the score snackbar by itself.
                        if (rate != -1) {
                            ScoreView = true;
                        }
                        if (StatusClosedQuestion) {
                            if (rate == -1) {
                                showSnackBarScore();
                            }
                            // A closed question hides the input toolbar and shows the closed
                            // warning and the change-rate button instead.
                            toolbarchat.setVisibility(View.GONE);
                            warningclosed.setVisibility(View.VISIBLE);
                            btnChangeRate.setVisibility(View.VISIBLE);
                        } else {
                            toolbarchat.setVisibility(View.VISIBLE);
                            warningclosed.setVisibility(View.GONE);
                            btnChangeRate.setVisibility(View.GONE);
                        }

                        // Pull-to-refresh is wired only after a good rate response. It loads the
                        // next page by skip and stops the spinner at once rather than waiting for
                        // the reply.
                        swipechat = findViewById(R.id.swipechat);
                        swipechat.setOnRefreshListener(() -> {

                            ListDataBound();

                            swipechat.setRefreshing(false);
                        });
                        adapterchat.notifyDataSetChanged();
                        ListDataBound();

                    }
                } catch (JSONException e1) {

                }
            }, volleyError -> {

            });

            // Timeout of 9,990,000 ms, about 166 minutes, with one retry and backoff 1.0, so a
            // slow server is waited on rather than timed out. Every request in this class uses the
            // same policy.
            requestScoreViewStatus.setRetryPolicy(new DefaultRetryPolicy(9990000,
                    1,
                    1.0f));
            RequestManager.getRequestQueue().add(requestScoreViewStatus);

        }


        final EditText editTextReplyComment = (EditText) findViewById(R.id.editTextReplyComment);
        // Checks length against fristQuestion, then builds a text message. For an existing
        // question it is stored locally with state "", shown at once and left to
        // SyncMessageChatRoomService; for a new question it goes to uploadTextMessage and is not
        // added to the list.
        btnInsertMessage.setOnClickListener(v -> {

            messages msg;
            // Disabled while the handler runs to block a double tap, and enabled again at the end
            // whatever the outcome.
            btnInsertMessage.setEnabled(false);
            final DialogPlus dialogerror = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(R.layout.dialog_check_count_message))
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(15, 40, 15, 40)
                    .create();
            TextView txtcaption = (TextView) dialogerror.getHolderView().findViewById(R.id.txtCentralCaption);
            txtcaption.setTypeface(General.typeface);
            boolean check = true;
            // Example: a first question of 80 characters is under the 120 minimum, so the caption
            // is shown and the dialog closes itself after 2000 ms.
            if (fristQuestion && editTextReplyComment.getText().length() < 120) {

                txtcaption.setText("حداقل کاراکتر مجاز برای طرح یک سوال 120 کاراکتر می باشد.");

                dialogerror.show();
                check = false;
            }
            if (!fristQuestion && editTextReplyComment.getText().length() < 3) {

                txtcaption.setText("حداقل کاراکتر مجاز برای پاسخ به سوال 3 کاراکتر می باشد");

                dialogerror.show();
                check = false;
            }
            if (check) {

                msg = new messages();
                msg.setMessageIsAudioFile(false);

                msg.setMessageContent(editTextReplyComment.getText().toString());
                msg.setMessageState("");
                msg.setMessageType("text");
                msg.setMessageHasFile(false);
                msg.setMessageSender("user");
                msg.setUserGuid(Controll.getInstance().getUser().getUserGuid());

                Date currentTime = Calendar.getInstance().getTime();
                // hh:mm is a 12-hour clock, so a message sent at 14:05 is stored as 02:05.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("hh:mm");
                msg.setMessageDateUpload(dateFormatter.format(currentTime));
                if( questionGuid!=null && !questionGuid.equals("")) {


                    msg.setMessageQuestionId(questionGuid);

                    // The DAO row id becomes messageId, the key the "message_update" broadcast
                    // uses to mark this row sent. State "" keeps it out of the skip count in
                    // ListDataBound.
                    long messageId = ActivityChatRoomDao.insertMessage(msg);
                    msg.setMessageId(String.valueOf(messageId));
                    addItemToAdapterChat(new messagesView(msg));
                    StartServiceSenderMessage();
                }else{
                    msg.setDoctorGuid(doctorChatGuid);
                    uploadTextMessage(msg);
                }
                editTextReplyComment.setText("");
            } else {
                new Handler().postDelayed(() -> dialogerror.dismiss(), 2000);
            }
            btnInsertMessage.setEnabled(true);
        });
        ImageButton imgbAttachmentDialog = findViewById(R.id.btnsendfile);

        // Builds a fresh image dialog on each tap and opens the gallery chooser straight away. The
        // dialog is shown only later, by compressImage, once a picked image is ready.
        imgbAttachmentDialog.setOnClickListener(v -> {
            dialogImage = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.fragment_consultation_image_dialog))
                    .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(15, 40, 15, 40)
                    .create();

            View dViewImagedialog = dialogImage.getHolderView();
            imgSelectedImaged = dViewImagedialog.findViewById(R.id.imgSelectedImaged);
            imgSelectedImaged.setVisibility(View.GONE);
            btn_image_send = dViewImagedialog.findViewById(R.id.btn_image_send);
            btn_image_send.setVisibility(View.GONE);
            // Sends compressedImage, so it relies on compressImage having run. Unlike text, an
            // image for a new question is also added to the list before the upload starts.
            btn_image_send.setOnClickListener(v3 -> {

                btn_image_send.setEnabled(false);

                messages msg = new messages();
                msg.setMessageIsAudioFile(false);

                msg.setMessageContent("");
                msg.setMessageState("");
                msg.setMessageFileAttach(compressedImage.getPath());
                msg.setMessageType("image");
                msg.setMessageHasFile(true);
                msg.setMessageSender("user");
                msg.setUserGuid(Controll.getInstance().getUser().getUserGuid());

                Date currentTime = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormatter = new SimpleDateFormat("hh:mm");
                msg.setMessageDateUpload(dateFormatter.format(currentTime));

                if( questionGuid!=null && !questionGuid.equals("")) {

                    msg.setMessageQuestionId(questionGuid);
                    long messageId = ActivityChatRoomDao.insertMessage(msg);
                    msg.setMessageId(String.valueOf(messageId));
                    addItemToAdapterChat(new messagesView(msg));
                    dialogImage.dismiss();
                    StartServiceSenderMessage();
                }else{
                    dialogImage.dismiss();
                    msg.setDoctorGuid(doctorChatGuid);
                    addItemToAdapterChat(new messagesView(msg));
                    uploadImageMessage(msg);
                }
            });
            btn_image_cancel = (Button) dViewImagedialog.findViewById(R.id.btn_image_cancel);
            btn_image_cancel.setVisibility(View.GONE);
            // Cancel does not end the flow: it hides the preview and reopens the chooser so
            // another image can be picked.
            btn_image_cancel.setOnClickListener(v2 -> {
                imgSelectedImaged.setVisibility(View.GONE);
                dialogImage.dismiss();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
            });
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);


            startActivityForResult(Intent.createChooser(intent, "انتخاب عکس"), PICK_IMAGE_REQUEST);

        });
        // Shows the send button only while there is text, otherwise record and attach. The counter
        // shows the length and turns primary once the current minimum is reached; each change
        // schedules hiding it 1.5 s later.
        editTextReplyComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                txtCounter.setVisibility(View.VISIBLE);

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtCounter.setVisibility(View.VISIBLE);
                if (editTextReplyComment.getText().length() == 0) {
                    imgMediaRecord.setVisibility(View.VISIBLE);
                    imgbAttachmentDialog.setVisibility(View.VISIBLE);
                    btnInsertMessage.setVisibility(View.GONE);
                } else {
                    imgbAttachmentDialog.setVisibility(View.GONE);
                    imgMediaRecord.setVisibility(View.GONE);
                    btnInsertMessage.setVisibility(View.VISIBLE);
                }
                // For a reply, 3 characters is enough to turn the counter primary; a first
                // question needs 120.
                if ((fristQuestion && editTextReplyComment.getText().length() >= 120) || (!fristQuestion && editTextReplyComment.getText().length() >= 3)) {

                    txtCounter.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    txtCounter.setTextColor(Color.BLACK);
                }
                txtCounter.setText("" + editTextReplyComment.getText().length());


                if (handlerConuter == null) {
                    handlerConuter = new Handler();
                }
                handlerConuter.postDelayed(() -> txtCounter.setVisibility(View.INVISIBLE), 1500);


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Returning false leaves key events to the default handling.
        editTextReplyComment.setOnKeyListener((v, keyCode, event) -> false);
        // Finishes on any touch event on the back button, not only a completed click.
        btnBack.setOnTouchListener((v, event) -> {

            finish();
            return false;

        });
        // The rate response cannot have arrived yet while onCreate is still running, so this flag
        // is still false here; the response sets the button's visibility itself.
        if (StatusClosedQuestion) {
            btnChangeRate.setVisibility(View.GONE);
        }
        // Changing the score is allowed only once the question is closed.
        btnChangeRate.setOnClickListener(view -> {
            if (StatusClosedQuestion) {
                showSnackBarScore();
            }

        });

        // Opens the confirm dialog for a finished recording. Yes sends mFileName as a sound
        // message, no discards it and returns to the text card, and the recording button only
        // dismisses and resets the controls.
        imgMediaStop.setOnClickListener(v -> {
            dialogPlusSound = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(R.layout.popup_upload_sound))
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setMargin(15, 40, 15, 40)
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out_center)
                    .setGravity(Gravity.CENTER)
                    .create();

            View view = dialogPlusSound.getHolderView();
            Button btnNo = view.findViewById(R.id.btn_no);
            Button btnYes = view.findViewById(R.id.btn_yes);
            Button btn_Recording = view.findViewById(R.id.btn_Recording);

            viewFlipperSound = view.findViewById(R.id.viewFlipper);

            btn_Recording.setOnClickListener(v13 -> {
                dialogPlusSound.dismiss();
                resetViewSound();
            });

            btnNo.setOnClickListener(v12 -> {
                dialogPlusSound.dismiss();
                cardViewTextMessage.setVisibility(View.VISIBLE);
                cardViewSoundRecored.setVisibility(View.INVISIBLE);
                viewFlipperRecord.setDisplayedChild(0);
                resetViewSound();

            });
            btnYes.setOnClickListener(v1 -> {
                btnYes.setEnabled(false);
                dialogPlusSound.dismiss();
                // mFileName is null only when no recording was ever started, in which case only
                // the flipper is reset.
                if (mFileName != null) {

                    messages msg = new messages();
                    msg.setMessageIsAudioFile(true);
                    msg.setMessageContent("");
                    msg.setMessageState("");
                    msg.setMessageFileAttach(mFileName);
                    msg.setMessageType("sound");
                    msg.setMessageHasFile(true);
                    msg.setMessageSender("user");
                    msg.setUserGuid(Controll.getInstance().getUser().getUserGuid());

                    Date currentTime = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("hh:mm");
                    msg.setMessageDateUpload(dateFormatter.format(currentTime));

                    if(questionGuid!=null && !questionGuid.equals("")) {

                        msg.setMessageQuestionId(questionGuid);

                        long messageId = ActivityChatRoomDao.insertMessage(msg);
                        msg.setMessageId(String.valueOf(messageId));
                        messagesView msgView = new messagesView(msg);
                        // The row starts in download state "Downloading"; ListDataBound and
                        // ReadMessageFailed only ever set "Download" or "noDownload".
                        msgView.setStateDownload("Downloading");
                        addItemToAdapterChat(msgView);
                        StartServiceSenderMessage();
                    }
                    else {
                        msg.setDoctorGuid(doctorChatGuid);
                        uploadSoundMessage(msg);
                    }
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
        // Relies on doctorChatGuid, which getValueFromIntent has already filled.
        LoadDoctorProfile();

    }

    /**
     * Adds a row and jumps to position 0, the bottom of the reversed list.
     */
    private void addItemToAdapterChat(messagesView msgView) {

        adapterchat.AddItem(msgView);
        this.recyclerViewchatroom.scrollToPosition(0);

    }

    /**
     * Creates one RxPermissions on first use and reuses it for every later check and request.
     */
    private RxPermissions getRxPermissions() {
        if (mPermissions == null) {
            mPermissions = new RxPermissions(this);
        }

        return mPermissions;
    }


    /**
     * Preview toggle for the last recording. A playing player pauses; otherwise any old player is
     * released and a new one plays mFileName from the start, so pause followed by another tap
     * restarts rather than resumes.
     */
    private void PlayMediaSoundRecode() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            mediaPlayer.pause();
            imgMediaPlay.setImageResource(R.drawable.ic_play_button_svg);

        } else {
            imgMediaPlay.setImageResource(R.drawable.ic_pause_svg);

            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(mFileName);
                mediaPlayer.setOnCompletionListener(mp -> imgMediaPlay.setImageResource(R.drawable.ic_play_button_svg));
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException ingore) {

            }

        }


    }

    /**
     * Toggles recording. Stopping cancels the timer and shows the play and stop controls. Starting
     * needs both storage and microphone permission; if either is missing it only requests them, so
     * the user must tap again to record. If startRecord fails, mediaRecorder is null and the
     * method returns before any timer or view change.
     */
    @SuppressLint("CheckResult")
    public void ControllerRecorder() {
        if (mIsRecording) {
            stopRecord();
            countDownTimer.cancel();
            mIsRecording = false;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            viewFlipperRecord.setDisplayedChild(0);
            txtTimeRecordComment.setText("ضبط به اتمام رسید");
            txtTimeRecording.setVisibility(View.VISIBLE);
            txtTimeRecordComment.setVisibility(View.VISIBLE);
            imgMediaRecord.setVisibility(View.GONE);
            imgMediaStop.setVisibility(View.VISIBLE);
            imgMediaPlay.setVisibility(View.VISIBLE);
        } else {

            boolean allPermissionsGranted = true;
            if (!(getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && getRxPermissions().isGranted(Manifest.permission.RECORD_AUDIO))) {
                allPermissionsGranted = false;
            }

            if (!allPermissionsGranted) {
                getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).
                        subscribe(granted -> {
                            if (granted) {
                                // All requested permissions are granted

                            } else {
                                // At least one permission is denied
                            }
                        }, throwable -> {

                            throwable.printStackTrace();
                        });

            } else {
                startRecord();
                if (mediaRecorder == null) {
                    return;
                }
                // Counts down 120,000 ms in 1,000 ms ticks, and the last 10 s show red, e.g. a
                // tick at 9,000 ms shows "0:09" in red. onFinish calls back in while mIsRecording
                // is still true, which takes the stop branch.
                countDownTimer = new CountDownTimer(120000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished <= 10000) {
                            txtTimeRecording.setTextColor(Color.RED);
                        } else {
                            txtTimeRecording.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        }
                        txtTimeRecording.setText(milliSecondsToTimer(millisUntilFinished));

                    }

                    public void onFinish() {
                        txtTimeRecording.setText("0:0");
                        ControllerRecorder();
                    }
                };
                countDownTimer.start();
                cardViewTextMessage.setVisibility(View.VISIBLE);
                cardViewSoundRecored.setVisibility(View.GONE);
                viewFlipperRecord.setDisplayedChild(0);
                txtTimeRecordComment.setText("درحال ضبط صدا :");
                txtTimeRecording.setVisibility(View.VISIBLE);
                txtTimeRecordComment.setVisibility(View.VISIBLE);
                imgMediaRecord.setImageResource(R.drawable.ic_record_microphone_active);
                imgMediaRecord.startAnimation(myFadeInAnimation);
                cardViewTextMessage.setVisibility(View.GONE);
                cardViewSoundRecored.setVisibility(View.VISIBLE);
                // Set last, once both recorder and timer exist, so only then can a tap reach the
                // stop branch.
                mIsRecording = true;

            }

        }

    }

    /**
     * Stops, resets and releases. The recorder cannot be reused afterwards, and startRecord builds
     * a new one each time.
     */
    private void stopRecord() {
        mediaRecorder.stop();
        mediaRecorder.reset();
        mediaRecorder.release();
    }

    /**
     * Builds a recorder writing mono HE-AAC in an MPEG-4 container at 44.1 kHz and 96 kbps into
     * DIR_APP_Sound. The name combines the local chat row count and the current milliseconds, e.g.
     * rec_12_<millis>.mp3, and stays in mFileName for preview and sending. On prepare or start
     * failure the recorder is released and set to null, which ControllerRecorder checks.
     */
    private void startRecord() {
        // Devices without a microphone feature get a toast, and mediaRecorder is left as it was.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {


            int sizedb = ActivityChatRoomDao.fetchAllData().size();
            mFileName = General.DIR_APP_Sound + "/rec_" + sizedb + "_" + System.currentTimeMillis() + ".mp3";
            File file = new File(General.DIR_APP_Sound);
            if (!file.exists()) {
                file.mkdirs();
            }
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(96000);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setOutputFile(mFileName);
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IOException | RuntimeException e) {
                mediaRecorder.release();
                mediaRecorder = null;
                Toast.makeText(this, "خطا در ضبط صدا", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "این دستگاه قابلیت ضبط صوت ندارد!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Restores the idle recording controls: the inactive microphone icon without animation, with
     * play and stop hidden.
     */
    private void resetViewSound() {
        imgMediaRecord.setImageResource(R.drawable.ic_record_microphone);
        imgMediaRecord.clearAnimation();
        imgMediaRecord.setVisibility(View.VISIBLE);
        imgMediaPlay.setVisibility(View.GONE);
        imgMediaStop.setVisibility(View.GONE);
    }

    /**
     * Shows an indefinite snackbar while uploading. On success the comment returned by the service
     * becomes questionGuid and checkPayment runs; errors show the retry snackbar.
     */
    public void uploadTextMessage(messages msg){
        showSnakBar("در حال ارسال  داده... لطفا منتظر بمانید",false);
        ActivityChatRoomService.uploadTextMessage(msg, new ActivityChatRoomListener() {
            @Override
            public void success(messages messageback, String comment) {
                questionGuid = comment;
                checkPayment();
            }
            @Override
            public void error(String message) {
                Error();
            }
        });
    }

    /**
     * Same flow as uploadTextMessage, but the file in the message goes through uploadFile.
     */
    public void uploadSoundMessage(messages msg) {
        showSnakBar("در حال ارسال  داده... لطفا منتظر بمانید",false);

        ActivityChatRoomService.uploadFile(this,msg, new ActivityChatRoomListener() {
            @Override
            public void success(messages messageback, String comment) {
                questionGuid = comment;
                checkPayment();
            }

            @Override
            public void error(String message) {
                Error();
            }
        });



    }

    /**
     * Same flow as uploadSoundMessage; the message was already added to the list by the image send
     * button.
     */
    public void uploadImageMessage(messages msg) {
        showSnakBar("در حال ارسال  داده... لطفا منتظر بمانید",false);

        ActivityChatRoomService.uploadFile(this,msg, new ActivityChatRoomListener() {
            @Override
            public void success(messages messageback, String comment) {
                questionGuid = comment;
                checkPayment();
            }

            @Override
            public void error(String message) {
                Error();
            }
        });



    }

    /**
     * Opens the payment activity with the doctor and question guids and finishes this one whenever
     * PeymentStatus is false; once the rate response has reported payment it does nothing.
     */
    public void checkPayment(){

        if (!PeymentStatus) {
            Intent intent = new Intent(this, activityConsultationQuestionPayment.class);
            intent.putExtra("doctorGid",doctorChatGuid);
            intent.putExtra("questionGuid", questionGuid);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Fetches the doctor's name (Dn), specialty (Ds) and photo (Dph) by doctorChatGuid and fills
     * the header and avatar. For a new conversation it builds a welcome message as HTML with a
     * bold name and specialty. Tapping the avatar opens a zoom dialog with rotation hidden. JSON
     * and network errors leave the header empty.
     */
    private void LoadDoctorProfile() {

        String url = "http://consult.clinic.example/Modules/mConsultation/Mobile/getDocterProfile.aspx?&dguid=[dguid]";
        url = url.replace("[dguid]", doctorChatGuid);


        final JsonObjectRequest request = new JsonObjectRequest(url, null, jsonobject -> {
            // ReceiveData
            String docFullName, doctorSpecialty, docterImages;

            try {
                docFullName = jsonobject.getString("Dn");
                doctorSpecialty = jsonobject.getString("Ds");
                docterImages = jsonobject.getString("Dph");
                // The photo address has its host part rewritten before loading, just as image
                // attachments are in ListDataBound.
                docterImages = docterImages.replace("consult.clinic.example", "clinic.example");
                String url1 = docterImages;

                if (url1 != null && !url1.equals("")) {
                    Picasso.get().load(url1)
                            .error(R.mipmap.ic_docter_profile).into(imageView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                }
                // The welcome text is shown when questionGuid is null or "", meaning no question
                // exists yet; an existing question hides it.
                if (questionGuid != null) {
                    if (questionGuid.equals("")) {
                        liMessageDoctor.setVisibility(View.VISIBLE);
                        if (url1 != null && !url1.equals("")) {
                            Picasso.get().load(url1)
                                    .into(imageViewMessage);
                        }

                        final StringBuilder s = new StringBuilder();
                        s.append("سلام ").append("<b>" + docFullName + "</b>").append(" هستم، ")
                                .append("<b>"+doctorSpecialty+"</b>" ).append("، شما می تونید از طریق این سیستم با من گفتگو کنید. ")
                                .append("<br/>")
                                .append("من از ساعت ۸ صبح تا ۲۴ پاسخگوی شما هستم و در حال حاضر تلاش می کنم تا 10 ساعت آینده پاسخ شما رو بدهم.")
                                .append("<br/>").append("اگر لازم بود تصویر مستندات پزشکی را به همراه توضیح کامل مشکل ارسال کنید تا من بتوانم مشاوره کاملی ارائه کنم.")
                                .append("\n");
                        txtMessageDoctor.setText(Html.fromHtml(s.toString()));
                    } else {
                        liMessageDoctor.setVisibility(View.GONE);
                    }
                } else {
                    liMessageDoctor.setVisibility(View.VISIBLE);
                    if (url1 != null && !url1.equals("")) {
                        Picasso.get().load(url1)
                                .into(imageViewMessage);
                    }
                    final StringBuilder s = new StringBuilder();
                    s.append("سلام ").append("<b>" + docFullName + "</b>").append(" هستم، ")
                            .append("<b>"+doctorSpecialty+"</b>" ).append("، شما می تونید از طریق این سیستم با من گفتگو کنید. ")
                            .append("<br/>")
                            .append("من از ساعت ۸ صبح تا ۲۴ پاسخگوی شما هستم و در حال حاضر تلاش می کنم تا 10 ساعت آینده پاسخ شما رو بدهم.")
                            .append("<br/>").append("اگر لازم بود تصویر مستندات پزشکی را به همراه توضیح کامل مشکل ارسال کنید تا من بتوانم مشاوره کاملی ارائه کنم.")
                            .append("\n");
                    txtMessageDoctor.setText(Html.fromHtml(s.toString()));

                }

                imageView.setOnClickListener(v -> {
                    rotateImage = 0;
                    DialogPlus dialogZoomImage = DialogPlus.newDialog(context)
                            .setContentHolder(new ViewHolder(R.layout.activity_view_image))
                            .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setInAnimation(R.anim.fade_in_center)
                            .setOutAnimation(R.anim.fade_out_center)
                            .create();

                    View dViewImagedialog = dialogZoomImage.getHolderView();

                    View viewById = dViewImagedialog.findViewById(R.id.photo_view);


                    ProgressBar progressBar = dViewImagedialog.findViewById(R.id.progressBar);
                    PhotoView photoView = viewById.findViewById(R.id.photo_view);
                    ImageButton btnclose = dViewImagedialog.findViewById(R.id.btnclose);
                    ImageButton btnrotate = dViewImagedialog.findViewById(R.id.btnrotate);
                    // The profile photo is shown without rotation, so the rotate button is
                    // disabled and hidden.
                    btnrotate.setEnabled(false);
                    btnrotate.setVisibility(View.GONE);
                    btnclose.setOnClickListener(v3 -> dialogZoomImage.dismiss());

                    progressBar.setVisibility(View.VISIBLE);
                    Picasso.get().load(url1)

                            .into(photoView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);

                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });

                    dialogZoomImage.show();

                });
                tvdrname.setText(docFullName);
            } catch (JSONException e1) {

            }
        }, volleyError -> {

        });
        request.setRetryPolicy(new DefaultRetryPolicy(9990000,
                1,
                1.0f));
        RequestManager.getRequestQueue().add(request);

    }

    /**
     * Loads the next page of up to 6 messages, newest first, for questionGuid. Each reply becomes
     * a messagesView; sound replies already cached at DIR_APP_Sound/<id>.mp3 point at that file.
     * Day separators are added where dates change, fristQuestion becomes false, checkPayment runs,
     * and the page goes to responseListener to be appended.
     */
    public void ListDataBound() {

        // ReceiveData
        runOnUiThread(() -> progLoad.setVisibility(View.VISIBLE));
        if (questionGuid != null) {
            // the skip counts the server's messages shown: not the day separators nor replies not yet sent
            int startIndex = 0;
            // Example: 6 server rows, 2 date rows and 1 local row with state "" give a skip of 6,
            // so the next request returns rows 7 to 12 of the descending list.
            for (int i = 0; i < adapterchat.getItemCount(); i++) {
                messages shown = adapterchat.getMessage(i).getMessages();
                if (!"date".equals(shown.getMessageType()) && !"".equals(shown.getMessageState()))
                    startIndex++;
            }
            String url = "http://consult.clinic.example/Modules/mConsultation/Mobile/GetAnswerQuestionsV2.aspx?qguid=[qgid]&ugid=[ugid]&take=[take]&skip=[skip]&order=[order]";
            url = url.replace("[qgid]", String.valueOf(questionGuid)).replace("[ugid]", String.valueOf(Controll.getInstance().getUser().getUserGuid())).replace("[take]", "6").replace("[skip]",String.valueOf(startIndex)).replace("[order]", "desc");
            final ArrayList<messagesView> ChatObjects = new ArrayList<>();

            JsonArrayRequest request = new JsonArrayRequest(url, response -> {

                String Content, strDateInest, For, time, date, typefile, FileAttach;
                int replayId;
                boolean CanDelete, ViewUser;
                try {
                    for (int i = 0; i < response.length(); i++) {

                        JSONObject jsonobject = response.getJSONObject(i);
                        replayId = jsonobject.getInt("Id");
                        Content = jsonobject.getString("Content");
                        For = jsonobject.getString("For");
                        strDateInest = jsonobject.getString("Date");
                        typefile = jsonobject.getString("Type");
                        FileAttach = jsonobject.getString("FileAddress");
                        CanDelete = jsonobject.getBoolean("CanDelete");
                        ViewUser = jsonobject.getBoolean("ViewUser");
                        //////////////Config File Address
                        if (typefile.equals("image")) {
                            // Only image attachments get the same host rewrite as the doctor
                            // photo; sound addresses are used as sent.
                            FileAttach = FileAttach.replace("consult.clinic.example", "clinic.example");
                        }
                        //////////////Config Date
                        String datesplit[] = strDateInest.split(" ");
                        date = datesplit[0];
                        time = datesplit[1];

                        ///////////Check Date Bound
                        if (i + 1 < response.length()) {
                            JSONObject json = response.getJSONObject(i + 1);
                            String datanext = json.getString("Date");
                            datesplit = datanext.split(" ");
                            dateCompere = datesplit[0];
                        }


                        messages msg = new messages();
                        msg.setMessageContent(Content);
                        msg.setMessageSender(For);
                        msg.setMessageType(typefile);
                        msg.setMessageDateUpload(time);
                        msg.setMessageFileAttach(FileAttach);
                        msg.setMessageId(String.valueOf(replayId));


                        // A reply not from the doctor that the server flags as viewed shows as
                        // read; every other row, doctor replies included, shows as sent. Neither
                        // state is "", so all of them count toward the next skip.
                        if (!For.equals("doctor")&&ViewUser) {
                            msg.setMessageState("read");
                        } else {
                            msg.setMessageState("send");
                        }
                        messagesView msgView=new messagesView();
                        // Sound replies count as downloaded only if DownloadFile already wrote
                        // <id>.mp3; otherwise the adapter shows them as not downloaded.
                        if(msg.getMessageType().equals("sound")){
                            File file = new File(General.DIR_APP_Sound+"/" + replayId + ".mp3");
                            if(file.exists()) {
                                msgView.setStateDownload("Download");
                                msg.setMessageFileAttach(General.DIR_APP_Sound + "/" +replayId+ ".mp3");
                            }else{
                                msgView.setStateDownload("noDownload");
                            }
                        }else{
                            msgView.setStateDownload("Download");
                        }

                        msgView.setMessages(msg);
                        msgView.setDate(date);
                        ChatObjects.add(msgView);


                        if (!date.equals(dateCompere)) {
                            messages datemsg = new messages();


                            datemsg.setMessageDateUpload(date.replace("-", " "));
                            datemsg.setMessageType("date");
                            messagesView msgdate = new messagesView(datemsg);
                            ChatObjects.add(msgdate);
                            dateCompere = date;
                        }

                        fristQuestion = false;

                    }

                    // Runs after every page, even an empty one, so an unpaid question leaves for
                    // the payment screen at this point.
                    checkPayment();
                    runOnUiThread(() -> progLoad.setVisibility(View.GONE));
                } catch (JSONException e1) {
                    runOnUiThread(() -> progLoad.setVisibility(View.GONE));
                    Error();
                }
                // Reached after a JSON error too, so rows parsed before the error are still shown.
                responseListener.onResponse(ChatObjects);

            }, volleyError -> {
                // Request Error
                runOnUiThread(() -> progLoad.setVisibility(View.GONE));
                Error();
            });
            request.setRetryPolicy(new DefaultRetryPolicy(9990000,
                    1,
                    1.0f));
            RequestManager.getRequestQueue().add(request);
        }
    }

    /////////////////////////// Error
    public void Error() {
        // Shows the retry message in a long snackbar that hides itself.
        showSnakBar("بروز اشکال در سرویس دهی لطفا مجدد تلاش نمائید.", true);

    }

    /**
     * Formats as [h:]m:ss, with hours only when above zero and only the seconds zero-padded.
     * Example: 65,000 ms gives 0 h, 1 min, 5 s, so "1:05"; 3,725,000 ms gives "1:2:05".
     */
    public String milliSecondsToTimer(Long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        return finalTimerString;
    }

    private interface ResponseListener {

        void onResponse(ArrayList<messagesView> responseItems);

    }


    /**
     * Appends a parsed page through AddOder, redraws the whole list and hides the progress bar.
     */
    private ResponseListener responseListener = new ResponseListener() {

        @Override
        public void onResponse(ArrayList<messagesView> responceItems) {
            progLoad.setVisibility(View.GONE);
            adapterchat.AddOder(responceItems);
            adapterchat.notifyDataSetChanged();



        }

    };

    /**
     * Plays a local sound file. A player that is playing is stopped and released first; an idle
     * one is reused. An empty url or a missing file makes the adapter show its paused state.
     * Preparing is asynchronous and playback starts in the prepared listener; on completion the
     * player is reset and the adapter paused.
     */
    public void playMusic(String url) {
        Log.d("error music e ", url);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (url != null && !url.equals("")) {
            try {
                File file = new File(url);
                if (file.exists()) {
                    mediaPlayer.setDataSource(context, Uri.fromFile(file));
                } else {
                    adapterchat.pauseSound();
                }

                mediaPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                Log.d("error music e ", e.toString());
            } catch (IOException e) {
                Log.d("error music", e.toString());
            }
            mediaPlayer.setOnCompletionListener(mp -> {
                // reset runs only when playback had moved past position 0.
                if (mp.getCurrentPosition() > 0) {
                    mediaPlayer.reset();

                }

                adapterchat.pauseSound();
            });

            mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
        } else {
            adapterchat.pauseSound();
        }

    }

    /**
     * Pauses and resets, so the next play goes through playMusic from the start. The adapter's
     * paused state is set even when nothing was playing.
     */
    public void pausePlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.reset();
        }
        adapterchat.pauseSound();
    }

    /**
     * Builds an indefinite snackbar, hides its own text and inflates the score layout into it. Ten
     * number views go into two rows, 1–6 and 7–10; tapping r clears all ten and fills 1 to r. The
     * score is sent when it is above 6 or a comment is given: 5 with no comment marks the comment
     * field with an error, 8 alone is sent.
     */
    public void showSnackBarScore() {
        snackbarScore = Snackbar.make(root, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarScore.getView();
        layout.setPadding(0, 0, 0, 0);
        TextView textView = layout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        LayoutInflater inflater = getLayoutInflater();
        View snackView = inflater.inflate(R.layout.activity_consulation_question_snack_score, layout);
        snackView.setBackgroundColor(ContextCompat.getColor(context, R.color.White));
        Button btnRateScore = snackView.findViewById(R.id.btnSaveScore);
        TextInputEditText commentsoore = snackView.findViewById(R.id.commentscore);
        commentsoore.setVisibility(View.VISIBLE);
        LinearLayout linearrowscore = snackView.findViewById(R.id.linearrow1);
        LinearLayout linearrowscore2 = snackView.findViewById(R.id.linearrow2);
        ArrayList<TextView> listtxtviews = new ArrayList<TextView>();

        for (int i = 1; i <= 10; i++) {

            TextView scoreView = new TextView(context);
            scoreView.setText(String.valueOf(i));
            scoreView.setTypeface(General.typefaceBold);
            scoreView.setTextColor(Color.WHITE);
            listtxtviews.add(scoreView);
            scoreView.setOnClickListener(v -> {


                // The score is read back from the view's own text, so each listener knows its
                // number without capturing the loop variable.
                int r = Integer.parseInt(scoreView.getText().toString());
                rateSelect = r;
                for (int i1 = 0; i1 < 10; i1++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        listtxtviews.get(i1).setBackground(ContextCompat.getDrawable(context, R.drawable.indicator_unselected));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        listtxtviews.get(i1).setBackground(ContextCompat.getDrawable(context, R.drawable.indicator_unselected));
                    }

                }
                // Fills indices r-1 down to 0, so tapping 4 fills the views for 1, 2, 3 and 4.
                for (int j = (r - 1); j >= 0; j--) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        listtxtviews.get(j).setBackground(ContextCompat.getDrawable(context, R.drawable.simplecircle));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        listtxtviews.get(j).setBackground(ContextCompat.getDrawable(context, R.drawable.simplecircle));
                    }
                }
            });
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                scoreView.setBackground(ContextCompat.getDrawable(context, R.drawable.indicator_unselected));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                scoreView.setBackground(ContextCompat.getDrawable(context, R.drawable.indicator_unselected));
            }
            // Each number is a 48 × 48 pixel view with 5 px margins, centred in its row.
            LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(48, 48);
            viewLayoutParams.setMargins(5, 5, 5, 5);
            viewLayoutParams.gravity = Gravity.CENTER;
            scoreView.setGravity(Gravity.CENTER);
            scoreView.setLayoutParams(viewLayoutParams);
            if (i <= 6) {

                linearrowscore.addView(scoreView);
            } else {

                linearrowscore2.addView(scoreView);
            }
        }
        btnRateScore.setOnClickListener(v -> {
            String comment = commentsoore.getText().toString();
            // rateSelect stays -1 until a number is tapped, so a comment with no score tapped
            // sends -1.
            if (rateSelect > 6 || !comment.trim().equals("")) {
                setQuestionRate(comment, rateSelect);
            } else {
                commentsoore.setError("");
            }

        });


        snackbarScore.show();
    }


    @Override
    protected void onStop() {
        // Releases the player whenever the screen stops, so audio does not keep playing in the
        // background.
        onStopPlayer();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops a running recording and its timer, releases the player and unregisters the
        // receiver from initBroadCastReciver.
        if (mIsRecording) {
            countDownTimer.cancel();
            stopRecord();
            mIsRecording = false;
        }
        onStopPlayer();
        this.unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Stops the player if it is playing, then releases it and clears the field so playMusic and
     * PlayMediaSoundRecode build a fresh one.
     */
    private void onStopPlayer() {

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Posts the user guid, question guid, comment and rate. Resualt true shows a success snackbar
     * and false an error snackbar; parse and network errors show nothing. The score snackbar is
     * not dismissed here.
     */
    private void setQuestionRate(String comment, int rate) {
        String url = "https://consult.clinic.example/Modules/mConsultation/Mobile/setQuestionRate.aspx";
        Map<String, String> params = new HashMap<String, String>();

        params.put("uguid", Controll.getInstance().getUser().getUserGuid());
        params.put("qguid", questionGuid);
        params.put("comment", comment);
        params.put("rate", String.valueOf(rate));

        SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST, params, url,
                response -> {

                    boolean Resualt = false;

                    try {
                        Resualt = response.getBoolean("Resualt");
                        if (Resualt) {
                            Snackbar networksnake;

                            networksnake = Snackbar.make(root, "با تشکر از ارائه نظراتان", 0);

                            View snackBarView = networksnake.getView();

                            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
                            networksnake.setActionTextColor(context.getResources().getColor(R.color.textColor));
                            networksnake.show();

                        } else {
                            Snackbar networksnake;

                            networksnake = Snackbar.make(root, "اشکال در ارتباط با شبکه", 0);
                            View snackBarView = networksnake.getView();

                            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(context.getResources().getColor(R.color.colorWhite));

                            networksnake.setActionTextColor(context.getResources().getColor(R.color.textColor));
                            networksnake.show();
                        }
                    } catch (JSONException e) {

                    }
                }, volleyError -> {
        });
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(9990000,
                1,
                1.0f));
        RequestManager.getRequestQueue().add(jsObjRequest);
    }

    /**
     * autoVisiable true gives LENGTH_LONG and false gives LENGTH_INDEFINITE. The upload methods
     * pass false, so their message stays until another snackbar replaces it or the activity
     * finishes.
     */
    public void showSnakBar(String caption, boolean autoVisiable) {
        Snackbar networksnake = Snackbar.make(LinearLayoutMain, caption, 0);
        if (autoVisiable) {
            networksnake.setDuration(Snackbar.LENGTH_LONG);
        } else {
            networksnake.setDuration(Snackbar.LENGTH_INDEFINITE);
        }
        View snackBarView = networksnake.getView();
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        networksnake.setActionTextColor(getResources().getColor(R.color.textColor));
        networksnake.show();
    }
    private int rateSelect = -1;


    /**
     * Starts SyncMessageChatRoomService only when it is not already listed as running, so repeated
     * sends do not start it again.
     */
    public void StartServiceSenderMessage() {
        if (!isMyServiceRunning(SyncMessageChatRoomService.class)) {
            Intent i = new Intent(this, SyncMessageChatRoomService.class);
            startService(i);
        }
    }

    /**
     * Scans the running services for one whose class name matches serviceClass.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the question's locally stored messages and adds them to the adapter. Audio attachments
     * get state "" and a download state based on whether the file still exists; other rows keep
     * their stored state and show as downloaded.
     */
    public void ReadMessageFailed(){
        List<messages> list= ActivityChatRoomDao.getListMessageByQuestionId(questionGuid);
        for (messages msg : list){

            messagesView msgView =new messagesView();
            // the id the sender service reports the row by when it is sent
            msg.setMessageId(String.valueOf(msg.getId()));
            if(msg.getMessageHasFile() && msg.getMessageIsAudioFile()){

                msg.setMessageState("");
                File file = new File(msg.getMessageFileAttach());
                if(file.exists()) {
                    msgView.setStateDownload("Download");
                }else{
                    msgView.setStateDownload("noDownload");
                }

            }else{
                msgView.setStateDownload("Download");
            }
            msgView.setMessages(msg);
            if (adapterchat != null) {
                adapterchat.AddItem(msgView);

            }
        }
    }
}
