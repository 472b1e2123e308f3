/*
 * Shows a consultation chat in a RecyclerView, choosing one of five row layouts per message from
 * its flags: payment, score, audio file, image file or plain text. A first pass styles each bubble
 * left or right by sender, then a second pass fills the content for the row's type. Audio rows can
 * download the attachment with Ion or stream it through one MediaPlayer shared by all rows, and a
 * Handler refreshes the playing row's time label and seek bar every 100 ms. Image rows load
 * through the Volley ImageLoader and open a zoomable, rotatable Picasso view in a DialogPlus
 * dialog. The score row builds ten tappable numbers and posts the chosen rate and comment through
 * the Volley request queue, and a separate method fetches the doctor's plans as JSON for a
 * listener field.
 */
package ir.co.mimeza.drsaina.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.koushikdutta.ion.Ion;
import com.orhanobut.dialogplus.DialogPlus;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.struct.structConsulationChatRoom;
import ir.co.mimeza.drsaina.struct.structPlan;
import ir.co.mimeza.drsaina.volley.CustomVolleyRequestQueue;
import ir.co.mimeza.drsaina.volley.RequestManager;
import ir.co.mimeza.drsaina.volley.SendAnnounRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

/**
 * The list passed to the constructor is stored as given, and AddOder, AddItem and clear change
 * that same object in place, so the caller and the adapter share one list.
 */
public class AdapterConsultationQuestionChatRoom extends RecyclerView.Adapter<AdapterConsultationQuestionChatRoom.MyViewHolder> {

    //معرفی عناصر اولیه
    public boolean ScoreLoad=false;
    private Activity activity;
    private List<structConsulationChatRoom> listData;
    private Context context;
    /**
     * One player serves every audio row. playonline releases it and creates a new one, so at most
     * one clip plays through this field at a time.
     */
    private MediaPlayer mediaPlayer;
    /**
     * A Handler created with no arguments is bound to the looper of the thread that constructs the
     * adapter, and that thread runs mUpdateTimeTask.
     */
    private Handler mHandler = new Handler();
    /**
     * These three fields hold the play button, time label and seek bar of the row that last
     * started playback. playonline uses them to reset the previous button's icon, and
     * mUpdateTimeTask uses them to know which views to refresh.
     */
    ImageButton GeneralBtnPlay;
    TextView GeneralSizeSound;
    /**
     * Holds the cumulative rotation in degrees for the image zoom dialog. The adapter shares it
     * across rows, and it is reset to 0 whenever a dialog opens.
     */
    int rotate=0;
    AppCompatSeekBar GeneralSeekBar;
    public AdapterConsultationQuestionChatRoom(Context context , Activity activity, List<structConsulationChatRoom> listData) {
        this.listData = listData;
        this.context = context;
        this.activity=activity;


    }
    /**
     * Unlike AddItem, this does not notify the RecyclerView, so the new items only appear on
     * screen after the caller makes a notify call.
     */
    public void AddOder(List<structConsulationChatRoom> items) {
        listData.addAll(items);

    }
    /**
     * notifyDataSetChanged rebinds every visible row, not just the appended one.
     */
    public void AddItem(structConsulationChatRoom item) {
        listData.add(item);

        notifyDataSetChanged();
    }
    /**
     * This also skips notification, so rows already on screen stay visible until a notify call.
     */
    public void clear() {

        listData.clear();

    }
    /**
     * Maps the type returned by getItemViewType to a layout. PaymentView matches none of the four
     * explicit checks, so it falls through to the welcome-message layout.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder holder ;
        if(viewType== General.ChatContenType.Sound.ordinal()){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_consultation_question_chat_room_row_sound, parent, false);
            holder = new MyViewHolder(itemView, viewType);
        }else  if(viewType==General.ChatContenType.Images.ordinal()){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_consultation_question_chat_room_row_pic, parent, false);
            holder = new MyViewHolder(itemView, viewType);
        } else if(viewType==General.ChatContenType.Text.ordinal()){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_consultation_question_chat_room_row, parent, false);
            holder = new MyViewHolder(itemView, viewType);
        } else if(viewType==General.ChatContenType.ScoreView.ordinal()){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_consultation_question_chat_room_row_score, parent, false);

            holder = new MyViewHolder(itemView, viewType);
        }  else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_show_welcome_message, parent, false);

            holder = new MyViewHolder(itemView, viewType);
        }

        return holder;
    }


    /**
     * Holders are recycled between doctor and user messages. For that reason, both the outer and
     * inner layout params are rebuilt on every bind rather than left as the constructor set them.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final  int position) {
        //جهت پیشگیری از برخورد به نال
        if(listData.size()!=0)
        {
            final structConsulationChatRoom message = listData.get(position);

            //تنظیم و بررسی رنگ و اطلاعات صفحه چت در اندروید های مختلف
            if(holder.viewtype!=General.ChatContenType.PaymentView.ordinal()&&
                    holder.viewtype!=General.ChatContenType.ScoreView.ordinal()){
                // When For equals "doctor", the row goes on the left with the admin border. Any
                // other value goes right with the user border. For must not be null, because
                // equals is called on it.
                if (message.For.equals("doctor")) {
                    // Context.getDrawable needs API 21, so the JELLY_BEAN branch uses
                    // ContextCompat instead. Below API 16 no background is set, because
                    // View.setBackground needs API 16.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.linear2.setBackground(context.getDrawable(R.drawable.message_border_admin));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.linear2.setBackground(ContextCompat.getDrawable(context, R.drawable.message_border_admin));
                    }


                    if(holder.viewtype== General.ChatContenType.Sound.ordinal()||
                             holder.viewtype== General.ChatContenType.PaymentView.ordinal()||
                             holder.viewtype== General.ChatContenType.ScoreView.ordinal()
                    ){
                        // Rows of the listed types fill the width and the rest wrap their content.
                        // Payment and score rows are excluded by the outer check, so within this
                        // pass only Sound rows get full width.
                        holder.params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }else{
                        holder.params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    holder.params.gravity = Gravity.LEFT;
                    // Margins are in pixels. A right margin of 30 keeps doctor bubbles off the
                    // right edge, and the user branch mirrors this with 30 on the left.
                    holder.params.setMargins(10, 10, 30, 10);
                    holder.linear.setLayoutParams(holder.params);

                    LinearLayout.LayoutParams params2;
                    if(holder.viewtype== General.ChatContenType.Sound.ordinal()||
                             holder.viewtype== General.ChatContenType.PaymentView.ordinal()||
                             holder.viewtype== General.ChatContenType.ScoreView.ordinal()
                    ){
                        params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }else{
                        params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    params2.gravity = Gravity.LEFT;
                    holder.linear2.setLayoutParams(params2);
                    // The date label is set in both branches because a recycled holder may still
                    // show the previous message's date.
                    holder.datemessage.setText(listData.get(position).strDateInest);
                    holder.datemessage.setTypeface( General.typeface);
                } else {
                    // Sets the row's own gravity as well as the params gravity, so user content
                    // packs to the right inside the outer layout.
                    holder.linear.setGravity(Gravity.RIGHT);
                    if (holder.viewtype== General.ChatContenType.Sound.ordinal()||
                            holder.viewtype== General.ChatContenType.PaymentView.ordinal()||
                            holder.viewtype== General.ChatContenType.ScoreView.ordinal()
                            ) {
                        holder.params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    } else {
                        holder.params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.linear2.setBackground(context.getDrawable(R.drawable.message_border_user));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.linear2.setBackground(ContextCompat.getDrawable(context, R.drawable.message_border_user));
                    }
                    holder.params.gravity = Gravity.RIGHT;
                    holder.params.setMargins(30, 10, 10, 10);
                    holder.linear.setLayoutParams(holder.params);
                    LinearLayout.LayoutParams params2;
                    if (holder.viewtype== General.ChatContenType.Sound.ordinal()||
                            holder.viewtype== General.ChatContenType.PaymentView.ordinal()||
                            holder.viewtype== General.ChatContenType.ScoreView.ordinal()
                            ) {
                        params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    } else {
                        params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    params2.gravity = Gravity.RIGHT;
                    holder.linear2.setLayoutParams(params2);
                    holder.datemessage.setText(listData.get(position).strDateInest);
                    holder.datemessage.setTypeface( General.typeface);
                }
            }
                // This second pass fills the type-specific views, which MyViewHolder looked up
                // only for the matching type.
                if (holder.viewtype ==  General.ChatContenType.Sound.ordinal()) {
                    // FileAttach is treated as a local path here. When a file exists at that path,
                    // the play icon replaces the layout's default background.
                    File check = new File(message.FileAttach);
                    if(check.exists()){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            holder.btnplaysound.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_sound_play));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.btnplaysound.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_sound_play));
                        }
                    }

                    // The download target path is built from the shared General fields, not from
                    // the message, while the source URL is this position's FileAttach.
                    holder.btndownloadsound.setOnClickListener(v -> {
                        String pathfile =  General.SDCARD +"/"+ General.mFileName;
                        DownloadFile(listData.get(position).FileAttach, holder.downloadsize, pathfile,holder.btnplaysound);
                    });
                    // One button both pauses and starts playback, depending on the shared player's
                    // state.
                    holder.btnplaysound.setOnClickListener( v -> {
                        // The player is shared, so tapping any row's button while a clip plays
                        // pauses that clip, whichever row started it. A later tap goes through
                        // playonline and starts again from the beginning instead of resuming.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                holder.btnplaysound.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_launcher_playonline));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                holder.btnplaysound.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_launcher_playonline));
                            }
                        } else {
                            playonline(listData.get(position).FileAttach, holder.btnplaysound, holder.sizesound,holder.seekbarplay);
                        }
                    });
                } else if (holder.viewtype == General.ChatContenType.Images.ordinal()) {
                    // Only non-blank attachments are requested. The listener shows the wait
                    // drawable while loading and the error drawable on failure, and setImageUrl
                    // then binds the NetworkImageView to the same URL and loader.
                    if (!listData.get(position).FileAttach.trim().isEmpty() && !listData.get(position).FileAttach.equals("")) {
                        holder.mImageLoader = CustomVolleyRequestQueue.getInstance(context).getImageLoader();
                        holder.mImageLoader.get(listData.get(position).FileAttach, ImageLoader.getImageListener(holder.networkImageViewUserChat,R.drawable.ic_download_wait,
                                R.drawable.ic_download_error));
                        holder.networkImageViewUserChat.setImageUrl(listData.get(position).FileAttach, holder.mImageLoader);
                    }
                    // The caption is parsed as HTML, so tags in Content render as formatting.
                    holder.txtcaptionimagechat.setText(Html.fromHtml(message.Content));


                    // Each tap builds a new full-screen dialog that reloads the image at full size
                    // with Picasso.
                    holder.networkImageViewUserChat.setOnClickListener( V -> {
                        // Resetting the shared angle here makes each dialog start unrotated, even
                        // after an earlier dialog was left turned.
                        rotate=0;
                        final DialogPlus  dialogZoomImage = DialogPlus.newDialog(activity)
                                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.activity_view_image))
                                .setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                .setInAnimation(R.anim.fade_in_center)
                                .setOutAnimation(R.anim.fade_out_center)
                                .create();
                        // The close, rotate, progress and photo views all come from the dialog's
                        // holder view, which the dialog's content layout supplies.
                        final View dViewImagedialog = dialogZoomImage.getHolderView();
                        View viewById = dViewImagedialog.findViewById(R.id.photo_view);
                        final ProgressBar progressBar = (ProgressBar) dViewImagedialog.findViewById(R.id.progressBar);
                        final PhotoView photoView = (PhotoView) viewById.findViewById(R.id.photo_view);
                        final ImageButton btnclose =(ImageButton) dViewImagedialog.findViewById(R.id.btnclose);
                        final ImageButton btnrotate =(ImageButton) dViewImagedialog.findViewById(R.id.btnrotate);
                        // The angle keeps growing without wrapping: successive taps give 90, 180,
                        // 270, 360 and so on. The button and the photo turn together.
                        btnrotate.setOnClickListener(view -> {
                            rotate+=90;
                            btnrotate.setRotation(rotate);
                            photoView.setRotation(rotate);
                        });
                        btnclose.setOnClickListener(view -> dialogZoomImage.dismiss());
                        // The spinner stays visible until Picasso reports success or error. On
                        // error the profile drawable is shown in the photo view.
                        progressBar.setVisibility(View.VISIBLE);
                        Picasso.get()
                                .load(listData.get(position).FileAttach)
                                .error(R.mipmap.ic_docter_profile)
                                .into(photoView, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        progressBar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                });

                        dialogZoomImage.show();

                    });
                } else if (holder.viewtype == General.ChatContenType.Text.ordinal()) {

                    holder.userchat.setText(message.Content);
                    // The HTML-parsed text replaces the plain text set on the line before.
                    holder.userchat.setText(Html.fromHtml(message.Content));
                    holder.userchat.setOnClickListener( V -> {


                    });
                } else if (holder.viewtype == General.ChatContenType.ScoreView.ordinal()) {
                    // This list is local to one bind and is captured by each number's click
                    // listener, so the highlighting only touches the ten views built in this call.
                    final ArrayList<TextView>  listtxtviews=new ArrayList<>();
                    // A rebuild happens when no score row has been built yet, or when this
                    // holder's first number row is empty, for example in a freshly inflated
                    // holder.
                    if(!ScoreLoad || holder.linearrowscore.getChildCount() == 0) {
                        ScoreLoad = true;

                        // Only the first number row is cleared before the numbers are added again.
                        holder.linearrowscore.removeAllViews();
                        // Builds numbers 1 to 10 as text views, each acting as a rating button.
                        for (int i = 1; i <= 10; i++) {
                            final TextView scoreview = new TextView(context);
                            scoreview.setText("" + i);
                            listtxtviews.add(scoreview);
                            scoreview.setOnClickListener(view -> {
                                // The rating is read back from the view's own text, so it matches
                                // the label 1 to 10.
                                int i1 = Integer.parseInt(scoreview.getText().toString());
                                General.rateSelect = i1;
                                // A full score of 10 hides the comment field. Any lower score
                                // shows it.
                                if(General.rateSelect==10){
                                    holder.commentsoore.setVisibility(View.GONE);
                                }else{
                                    holder.commentsoore.setVisibility(View.VISIBLE);
                                }
                                // First every number is reset to the unselected background, so
                                // lowering a rating clears the higher ones.
                                for (int i2 = 0; i2 < 10; i2++) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        listtxtviews.get(i2).setBackground(ContextCompat.getDrawable(context, R.drawable.indicator_unselected));
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        listtxtviews.get(i2).setBackground(ContextCompat.getDrawable(context, R.drawable.indicator_unselected));
                                    }
                                }
                                // Then the picked number and everything below it are filled. For
                                // example, tapping 4 fills indices 3, 2, 1 and 0, which are the
                                // numbers 1 to 4.
                                for (int i2 = i1 - 1; i2 >= 0; i2--) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        listtxtviews.get(i2).setBackground(ContextCompat.getDrawable(context, R.drawable.simplecircle));
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        listtxtviews.get(i2).setBackground(ContextCompat.getDrawable(context, R.drawable.simplecircle));
                                    }
                                }
                            });
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                scoreview.setBackground(ContextCompat.getDrawable(context, R.drawable.indicator_unselected));
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                scoreview.setBackground(ContextCompat.getDrawable(context, R.drawable.indicator_unselected));
                            }
                            // The layout params take pixel sizes, so each number is 48 by 48
                            // pixels with 5-pixel margins.
                            LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(48, 48);
                            viewLayoutParams.setMargins(5, 5, 5, 5);
                            viewLayoutParams.gravity = Gravity.CENTER;
                            scoreview.setGravity(Gravity.CENTER);
                            scoreview.setLayoutParams(viewLayoutParams);
                            // Numbers 1 to 6 go in the first row and 7 to 10 in the second.
                            if(i<=6) {
                                holder.linearrowscore.addView(scoreview);
                            }else{
                                holder.linearrowscore2.addView(scoreview);
                            }
                        }
                        // Sends whatever is in the comment field together with the last rating
                        // stored in General.rateSelect.
                        holder.btnRateScore.setOnClickListener(view -> {
                            String comment=holder.commentsoore.getText().toString();
                            setQuestionRate(comment,General.rateSelect);
                        });

                    }
                } else if (holder.viewtype == General.ChatContenType.PaymentView.ordinal()) {

                }



        }

    }


    /**
     * Flags are checked in priority order: payment plan, then score view, then file, then text. A
     * message with both ShowPaymentPlan and ShowScoreView set becomes a payment row.
     */
    @Override
    public int getItemViewType(int position) {
        structConsulationChatRoom messages=listData.get(position);
        if (messages.ShowPaymentPlan) {
            return General.ChatContenType.PaymentView.ordinal();
        }
        else if (messages.ShowScoreView) {
            return General.ChatContenType.ScoreView.ordinal();
        } else {
            // A file message is audio when isAudioFile is set. Every other file is treated as an
            // image.
            if (messages.HasFile) {
                if (messages.isAudioFile) {
                    return General.ChatContenType.Sound.ordinal();
                } else {
                    return General.ChatContenType.Images.ordinal();
                }
            } else {
                return General.ChatContenType.Text.ordinal();
            }
        }
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Writes the URL's content to filename with Ion and shows the received and total counts in
     * SizeInfo while it runs. The Future is kept in the shared General.downloading field.
     */
    public void DownloadFile(String url, final TextView SizeInfo, String filename,ImageButton btnplaysound) {

        // The one-element array lets the callback lambda reach the Future that this call stores
        // after the chain returns, because a local variable captured by a lambda must be
        // effectively final.
        final Object[] self = new Object[1];
        General.downloading = Ion.with(activity)
                .load(url)
                .progressHandler((downloaded, total) -> SizeInfo.setText(downloaded + " / " + total + " kb"))
                .write(new File(filename))
                .setCallback((e, result) -> {
                    // Download complete.
                    if (General.downloading != null && General.downloading == self[0]) {
                        // The shared field is cancelled and cleared only when it still holds this
                        // call's download, so a newer download started in the meantime is left
                        // alone.
                        General.downloading.cancel();
                        General.downloading = null;
                    }
                    // On failure an error toast is shown and nothing else happens. On success a
                    // completion toast is shown.
                    if (e != null) {
                        Toast.makeText(activity, "خطا در دانلود فایل", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Toast.makeText(activity, "فایل دانلود شد.", Toast.LENGTH_LONG).show();
                    }
                });
        // Stores the Future for the identity check in the callback above.
        self[0] = General.downloading;
    }
    /**
     * Streams url through a new MediaPlayer and makes btn, sizesound and seekbarplay the row that
     * mUpdateTimeTask refreshes. The previous row's button goes back to the play icon.
     */
    public void playonline(final String url, final ImageButton btn, final TextView sizesound,final AppCompatSeekBar seekbarplay) {

        // The previous row's button is reset first, so only one row shows the pause icon.
        if(GeneralBtnPlay!=null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                GeneralBtnPlay.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_launcher_playonline));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                GeneralBtnPlay.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_launcher_playonline));
            }
        }
        GeneralBtnPlay=btn;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            GeneralBtnPlay.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_launcher_pause));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            GeneralBtnPlay.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_launcher_pause));
        }

        GeneralSizeSound=sizesound;
        // The label shows a waiting message until mUpdateTimeTask starts writing times after
        // preparation.
        GeneralSizeSound.setText("لطفا صبر کنید...");

        GeneralSeekBar=seekbarplay;
        // The listener is attached to the newly chosen row's seek bar, so dragging any other row's
        // bar does not seek.
        GeneralSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags seek, so the handler's own setProgress calls do not seek back.
                // For example, progress 50 on a 200000 ms clip seeks to 100000 ms. Widening to
                // long keeps the product from overflowing int on long clips.
                if (mediaPlayer != null && fromUser) {
                    // progress is a percentage of the total duration
                    mediaPlayer.seekTo((int) ((long) progress * mediaPlayer.getDuration() / 100));
                }
            }


        });
        // The bar's range becomes 0 to 99, while getProgressPercentage can reach 100 at the very
        // end of a clip.
        GeneralSeekBar.setProgress(0);
        GeneralSeekBar.setMax(99);

        // The update task is removed before release, because the task reads mediaPlayer and would
        // otherwise run against a released player.
        if (mediaPlayer != null) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Routes playback through the music stream, so the media volume controls it.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);



        try {
            // The source may be a remote URL or a local path. On an IOException a toast is shown
            // and the method returns before preparation.
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            Toast.makeText(activity, "خطا در پخش فایل", Toast.LENGTH_LONG).show();
            return;
        }

        // When the clip ends, this row's button goes back to the play icon and the 100 ms updates
        // stop.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btn.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_launcher_playonline));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btn.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_launcher_playonline));
            }
            mHandler.removeCallbacks(mUpdateTimeTask);
        });
        // Playback and the first refresh begin only once asynchronous preparation finishes.
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            updateProgressBar();
        });
        // prepareAsync returns at once, so streaming setup does not block the UI thread.
        mediaPlayer.prepareAsync();

    }


    /**
     * Schedules the first run of mUpdateTimeTask 100 ms from now. After that the task reschedules
     * itself.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Runs on the Handler's thread every 100 ms. It writes the current and total time into
     * GeneralSizeSound and the percentage into GeneralSeekBar, and keeps going until the
     * completion listener or playonline removes it.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();
            GeneralSizeSound.setText(" " + milliSecondsToTimer(currentDuration) + "/" + milliSecondsToTimer(totalDuration));


            // Progress is in whole percent. For example, 45 s of 180 s gives 25.
            int progress = (getProgressPercentage(currentDuration, totalDuration));
            GeneralSeekBar.setProgress(progress);

            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * Both times are truncated to whole seconds before dividing. For example, 45900 ms of 180400
     * ms gives 45 / 180 = 25 percent. With a total under one second the double division is by
     * zero, and a zero current position then gives NaN, which intValue turns into 0.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage = (double) 0;

        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);


        percentage = (((double) currentSeconds) / totalSeconds) * 100;


        return percentage.intValue();
    }

    /**
     * Formats milliseconds as m:ss, with an hour prefix only when hours are present. 65000 ms
     * gives "1:05", and 3725000 ms gives "1:2:05" because minutes are not zero-padded.
     */
    public String milliSecondsToTimer(long milliSeconds) {




        String finalTimerString = "";
        String secondsString = "";


        // Hours are whole hours. Minutes and seconds come from the remainders, so 3725000 ms
        // yields 1 hour, 125000 ms left, which is 2 minutes and 5 seconds.
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);


        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        // Seconds are padded to two digits so that 5 shows as 05.
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;


        // return timer string
        return finalTimerString;
    }


    /**
     * Holds the views for one row type. Fields for other types are left null, so onBindViewHolder
     * reads only those that match viewtype.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stored so onBindViewHolder can branch on the holder's own type rather than calling
         * getItemViewType again.
         */
        int viewtype;
        LinearLayout linear;
        LinearLayout linear2;
        TextView datemessage;
        LinearLayout.LayoutParams params;
        TextView sizesound;
        TextView downloadsize;
        ImageButton btnplaysound;
        Button btndownloadsound;
        AppCompatSeekBar seekbarplay;
        RecyclerView ListPlanInChat;
        TextView txtcaptionimagechat;
        NetworkImageView networkImageViewUserChat;
        ImageLoader mImageLoader;
        TextView userchat;
        Button btnpeyment;
        Button btnRateScore;
        TextInputEditText commentsoore;
        LinearLayout linearrowscore;
        LinearLayout linearrowscore2;
        EditText rate;



        public MyViewHolder(View view,int viewtype) {
            super(view);
            this.viewtype=viewtype;
            if(viewtype!=General.ChatContenType.PaymentView.ordinal()||viewtype!=General.ChatContenType.ScoreView.ordinal()) {
                linear = (LinearLayout) view.findViewById(R.id.contextmessage);
                linear2 = (LinearLayout) view.findViewById(R.id.contextmsg);


                linear.setGravity(Gravity.RIGHT);
                datemessage = (TextView) view.findViewById(R.id.datemessage);

                if (viewtype== General.ChatContenType.Sound.ordinal()||
                        viewtype== General.ChatContenType.PaymentView.ordinal()||
                        viewtype== General.ChatContenType.ScoreView.ordinal()
                        ) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                // The constructor applies the user-side look: right gravity, user border and
                // margins 30, 10, 10, 10. onBindViewHolder overwrites this for doctor messages.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    linear2.setBackground(context.getDrawable(R.drawable.message_border_user));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    linear2.setBackground(ContextCompat.getDrawable(context, R.drawable.message_border_user));
                }
                params.gravity = Gravity.RIGHT;
                params.setMargins(30, 10, 10, 10);
                linear.setLayoutParams(params);
                LinearLayout.LayoutParams params2;
                if (viewtype == General.ChatContenType.Sound.ordinal()||
                        viewtype== General.ChatContenType.PaymentView.ordinal()||
                        viewtype== General.ChatContenType.ScoreView.ordinal()) {
                    params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                params2.gravity = Gravity.RIGHT;
                linear2.setLayoutParams(params2);

            }

            // Only the views of this holder's layout are looked up. IDs from other layouts are not
            // searched.
            if (viewtype ==  General.ChatContenType.Sound.ordinal()) {
                sizesound = (TextView) view.findViewById(R.id.sizesound);
                downloadsize = (TextView) view.findViewById(R.id.downloadsize);
                btnplaysound = (ImageButton) view.findViewById(R.id.btnplaysound);
                btndownloadsound = (Button) view.findViewById(R.id.btndownloadsound);
                seekbarplay = (AppCompatSeekBar) view.findViewById(R.id.seekbarplay);
            }else if (viewtype == General.ChatContenType.Images.ordinal()) {
                txtcaptionimagechat = (TextView) view.findViewById(R.id.txtcaptionimagechat);
                networkImageViewUserChat = (NetworkImageView) view.findViewById(R.id.imagechat);
            } else if (viewtype == General.ChatContenType.Text.ordinal()) {
                userchat = (TextView) view.findViewById(R.id.userchat);
            }else if (viewtype ==General.ChatContenType.ScoreView.ordinal()) {
                btnRateScore= (Button)  view.findViewById(R.id.btnSaveScore);
                commentsoore= (TextInputEditText)  view.findViewById(R.id.commentscore);
                linearrowscore= (LinearLayout)  view.findViewById(R.id.linearrow1);
                linearrowscore2= (LinearLayout)  view.findViewById(R.id.linearrow2);


            } else {
                // Any type not matched above, PaymentView in practice, looks up the payment button
                // and plan list from the welcome-message layout.
                btnpeyment = (Button) view.findViewById(R.id.btnpeyment);
                ListPlanInChat = (RecyclerView) view.findViewById(R.id.ListPlanInChat);
            }



        }
    }

    /**
     * Guards LoadDocterPlan to at most one request per adapter. It is set before the request, so a
     * failed load is not retried.
     */
    boolean LoadedPlan=false;
    /**
     * Fetches the chat doctor's plans as a JSON array and passes the parsed list to
     * responseListenerplan on the Volley response thread.
     */
    private void LoadDocterPlan(){
        if(!LoadedPlan) {
            LoadedPlan = true;
            // The placeholder is replaced with General.doctorChatGuid as is, without URL encoding.
            String url = "http://consult.example/Modules/mConsultation/Mobile/GetDocterPlans.aspx?dguid=[dguid]"
                    .replace("[dguid]",General.doctorChatGuid);


            // Each array element must carry plPrice, plComment, plTitle and dpId.
            JsonArrayRequest jsObjRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {

                @Override
                public void onResponse(JSONArray response) {
                    ArrayList<structPlan> PlanObjects = new ArrayList<>();
                    try {
                        for (int i = 0; i < response.length(); i++) {

                            JSONObject jsonobject = response.getJSONObject(i);
                            String price = jsonobject.getString("plPrice");
                            String summery = jsonobject.getString("plComment");
                            String title = jsonobject.getString("plTitle");
                            // Caption and title are both read from plTitle.
                            String caption = jsonobject.getString("plTitle");
                            int planId = jsonobject.getInt("dpId");


                            structPlan planObject = new structPlan();

                            planObject.caption = caption;
                            planObject.title = title;
                            planObject.price = price;
                            planObject.summery = summery;
                            planObject.planId = planId;


                            PlanObjects.add(planObject);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // With the default listener field this call does nothing, so the plans reach a
                    // caller only after the field holds another listener.
                    responseListenerplan.onResponse(PlanObjects);
                }

            }, new Response.ErrorListener() {

                // Network errors are ignored, and because LoadedPlan stays true the plans are not
                // requested again.
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });

            // Sets a 6000 ms initial timeout with Volley's default retry count and backoff.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestManager.getRequestQueue().add(jsObjRequest);
        }

    }


    /**
     * Posts the rating and comment for the current question and user as form parameters, then
     * reports the outcome with a Snackbar or a Toast.
     */
    private void setQuestionRate(String comment, int rate) {
        String url = "https://consult.example/Modules/mConsultation/Mobile/setQuestionRate.aspx";

        // The user GUID comes from the Controll singleton and the question GUID from
        // General.questionGuid. The rate is sent as its decimal string, for example "7".
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "text");
        params.put("uguid", Controll.getInstance().getUser().getUserGuid());
        params.put("qguid", General.questionGuid);
        params.put("comment",comment);
        params.put("rate",String.valueOf(rate));

        SendAnnounRequest jsObjRequest = new SendAnnounRequest(Request.Method.POST,params, url, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The boolean is read from the key "Resualt", spelled as the server returns
                    // it. A missing key raises a JSONException and leads to the toast below.
                    Boolean result=response.getBoolean("Resualt");
                    if(result){
                        // The Snackbar anchors to R.id.activity_chat, so the activity behind this
                        // adapter must contain that view. Its text is recolored white through the
                        // support library's snackbar_text ID.
                        final Snackbar networksnake = Snackbar.make( activity.findViewById(R.id.activity_chat),"با تشکر از ارائه نظراتان", Snackbar.LENGTH_LONG);
                        View snackBarView = networksnake.getView();
                        TextView textView = (TextView) snackBarView.findViewById(android.support.design.R.id.snackbar_text);
                        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
                        networksnake.setActionTextColor(context.getResources().getColor(R.color.textColor));
                        networksnake.show();
                    }else{
                        final Snackbar networksnake = Snackbar.make( activity.findViewById(R.id.activity_chat),"اشکال در ارتباط با شبکه", Snackbar.LENGTH_LONG);
                        View snackBarView = networksnake.getView();
                        TextView textView = (TextView) snackBarView.findViewById(android.support.design.R.id.snackbar_text);
                        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
                        networksnake.setActionTextColor(context.getResources().getColor(R.color.textColor));
                        networksnake.show();
                    }
                } catch (JSONException e) {
                    // A response that is not in the expected shape shows the same network message
                    // as a transport error.
                    Toast.makeText(activity, "اشکال در ارتباط با شبکه", Toast.LENGTH_LONG).show();
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(activity, "اشکال در ارتباط با شبکه", Toast.LENGTH_LONG).show();
            }
        });

        // The initial timeout is 9990000 ms with Volley's default retry count and backoff.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(9990000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(jsObjRequest);
    }


    /**
     * A callback that receives the plans parsed by LoadDocterPlan.
     */
    private interface ResponseListenerplan {
        void onResponse(ArrayList<structPlan> items);
    }

    /**
     * Starts as a no-op, so parsed plans are dropped until something else is assigned to this
     * field.
     */
    private ResponseListenerplan responseListenerplan = documents -> {};

}
