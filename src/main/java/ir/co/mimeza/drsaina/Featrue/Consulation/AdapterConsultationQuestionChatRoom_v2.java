/*
 * Shows a chat conversation in a RecyclerView and keeps each row's look in step with message
 * state. getItemViewType maps each message's type string to a ChatContenType ordinal,
 * onCreateViewHolder inflates the matching row layout, and onBindViewHolder fills in the sender
 * side, delivery-status icon, sound download or play controls, or the Picasso-loaded picture. Row
 * actions are handed to the listener (play, pause, download, zoom), while updateStateMessage and
 * updateStateDownload find a message by id, change its state and refresh only that row. The list
 * is shared by reference with the caller, and currentSoundPlay holds the id of the sound row drawn
 * as playing.
 */
package ir.co.mimeza.drsaina.Featrue.Consulation;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.Listener.DownloadListener;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.OnUpdateDuration;
import ir.co.mimeza.drsaina.struct.messagesView;

import java.io.File;
import java.util.List;

public class AdapterConsultationQuestionChatRoom_v2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter positions are indexes into this list; the constructor keeps the caller's list
     * itself, so AddOder, AddItem and clear change the caller's list too.
     */
    private List<messagesView> listData;
    private Context context;
    private MediaPlayer mediaPlayer;
    /**
     * Message id of the sound row drawn with the pause icon; null or "" means no row shows as
     * playing.
     */
    private String currentSoundPlay;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * adapter; mUpdateTimeTask re-posts itself through it.
     */
    private Handler mHandler = new Handler();
    private IAapterConsulationQuestionChatRoom_v2 listener;
    /**
     * Passed to every bubble holder and used as the bubble's minimum width, and also as the
     * minimum height for image rows.
     */
    private int widthDp;
    /**
     * Target views for mUpdateTimeTask; run dereferences these three fields and mediaPlayer, so
     * all of them must be non-null before updateProgressBar is called.
     */
    TextView GeneralSizeSound;
    ImageButton GeneralBtnPlay;
    AppCompatSeekBar GeneralSeekBar;
    public AdapterConsultationQuestionChatRoom_v2(Context context,
                                                  Activity activity,
                                                  List<messagesView> dataList,
                                                  IAapterConsulationQuestionChatRoom_v2 listener,
                                                  int widthDp) {
        this.listData = dataList;
        this.context  = context;
        this.listener = listener;
        this.widthDp  = widthDp;
    }
    /**
     * Appends at the end without any notify call, so the caller has to notify the RecyclerView
     * itself after the append.
     */
    public void AddOder(List<messagesView> dataList) {
        listData.addAll(dataList);
    }
    /**
     * Inserts at index 0, which moves every existing message down one position, then rebinds all
     * rows.
     */
    public void AddItem(messagesView structConsulationChatRoom) {
        listData.add(0,structConsulationChatRoom);
        notifyDataSetChanged();
    }
    /**
     * Returns the element at that adapter position; an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public messagesView getMessage(int postion){
        return listData.get(postion);
    }
    /**
     * Scans in list order and acts only on the first message with this id; messages with a null id
     * are skipped, and if nothing matches, no row changes and no sound plays. For a sound message
     * the attachment becomes DIR_APP_Sound + "/" + newFileName + ".mp3" (newFileName "a1" gives
     * ".../a1.mp3"), and it is marked "Download" so its row shows the play button.
     */
    public void updateStateMessage(String messageId,String newFileName,String state){
        // The for-each loop gives no index, so this counter follows the element's position; it is
        // only incremented on a miss because a match breaks out first.
        int index=0;
        for (messagesView messages:listData){
            if (messages.getMessages().getMessageId()!=null&&messages.getMessages().getMessageId().equals(messageId)){
                if (messages.getMessages().getMessageType().equals("sound")) {
                    messages.getMessages().setMessageFileAttach(General.DIR_APP_Sound + "/" + newFileName+".mp3");
                    messages.setStateDownload("Download");
                }
                messages.getMessages().setMessageState(state);
                notifyItemChanged(index);
                // Each matched update creates a fresh player for the send-message tone.
                MediaPlayer mp = MediaPlayer.create(context,R.raw.sendmessage);
                // Frees each tone player once its sound finishes, since every call creates a new
                // one.
                mp.setOnCompletionListener(player -> player.release());
                mp.start();
                break;
            }
            index++;
        }
    }
    /**
     * Only clears the playing id and rebinds so every sound row shows the play icon again; it
     * calls nothing on the listener or on any player.
     */
    public void pauseSound(){
        currentSoundPlay="";
        notifyDataSetChanged();
    }
    //    Download messageSound
    public void updateStateDownload(messagesView msg,String state){
        int index=0;
        for (messagesView messages:listData){
            if (messages.getMessages().getMessageId()!=null&&messages.getMessages().getMessageId().equals(msg.getMessages().getMessageId())){
                listData.get(index).getDate();
                messages.setStateDownload(state);
                messages.getMessages().setMessageFileAttach(General.DIR_APP_Sound +"/"+messages.getMessages().getMessageId()+".mp3");
                listData.set(index,messages);
                notifyItemChanged(index);
                break;
            }
            index++;
        }
    }
    /**
     * Empties the shared list without notifying, so the caller must notify before the RecyclerView
     * lays out again.
     */
    public void clear() {
        listData.clear();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType== General.ChatContenType.Sound.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_consultation_question_chat_room_row_sound, parent, false);
            holder = new soundHolder(view, widthDp);
        }else if (viewType== General.ChatContenType.Images.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_consultation_question_chat_room_row_pic, parent, false);
            holder = new imageHolder(view,widthDp);
        }else if (viewType== General.ChatContenType.DateMessage.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_consultation_question_chat_room_row_date, parent, false);
            holder = new dateMessageHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_consultation_question_chat_room_row, parent, false);
            holder = new textHolder(view,widthDp);
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list binds nothing and leaves the holder's previous contents as they were.
        if (!listData.isEmpty()) {
            messagesView messageChat = listData.get(position);
            if (holder instanceof soundHolder) {
                soundHolder soundholder= (soundHolder) holder;
                // A recycled holder may carry another row's progress, so it is reset to 0 with a
                // maximum of 99 on every bind.
                soundholder.progressBarSound.setProgress(0);
                soundholder.progressBarSound.setMax(99);
                soundholder.datemessage.setTypeface(General.typeface);
                soundholder.datemessage.setText(messageChat.getMessages().getMessageDateUpload());
                // Places the bubble left or right and picks its background from the sender; see
                // configView.
                soundholder.configView(messageChat.getMessages().getMessageSender());
                // Only user-sent messages show a status icon: "read" shows ic_message_ok, "send"
                // shows the server icon, and any other state shows the waiting icon. Below Jelly
                // Bean, no drawable is set and the icon keeps its previous image.
                if (messageChat.getMessages().getMessageSender().equals("user")){
                    if(messageChat.getMessages().getMessageState().equals("read")) {
                        soundholder.imgMessageStatus.setVisibility(View.VISIBLE);
                        soundholder.progressBarSound.setVisibility(View.GONE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            soundholder.imgMessageStatus.setImageDrawable(context.getDrawable(R.drawable.ic_message_ok));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            soundholder.imgMessageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_message_ok));
                        }
                    }else if(messageChat.getMessages().getMessageState().equals("send")) {
                        soundholder.imgMessageStatus.setVisibility(View.VISIBLE);
                        soundholder.progressBarSound.setVisibility(View.GONE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            soundholder.imgMessageStatus.setImageDrawable(context.getDrawable(R.drawable.ic_message_ok_server));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            soundholder.imgMessageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_message_ok_server));
                        }
                    }else{
                        soundholder.imgMessageStatus.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            soundholder.imgMessageStatus.setImageDrawable(context.getDrawable(R.drawable.ic_message_waite));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            soundholder.imgMessageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_message_waite));
                        }
                    }
                }else {
                    soundholder.imgMessageStatus.setVisibility(View.GONE);
                }
                // This block runs after the status block and always decides the final visibility
                // of progressBarSound and btnplaysound. "Download" means the file is on disk: the
                // row shows pause if its id equals currentSoundPlay, otherwise play.
                if (messageChat.getStateDownload().equals("Download")){
                    if (currentSoundPlay!=null&&currentSoundPlay.equals(messageChat.getMessages().getMessageId())){
                        soundholder.btnplaysound.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_button_svg));
                    }else {
                        soundholder.btnplaysound.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play_button));
                    }
                    soundholder.progressBarSound.setVisibility(View.GONE);
                    soundholder.btnplaysound.setVisibility(View.VISIBLE);
                    // Tapping toggles playback. On the playing row, the click clears the id and
                    // asks the listener to pause. On any other row, the click makes that row
                    // current and asks the listener to play its file. Either way, all rows are
                    // rebound afterwards, so the row that was playing before switches back to the
                    // play icon.
                    soundholder.btnplaysound.setOnClickListener(v->{
                            if (currentSoundPlay!=null&&currentSoundPlay.equals(messageChat.getMessages().getMessageId())) {
                                currentSoundPlay="";
                                listener.pauseSound();
                            }else {
                                currentSoundPlay=messageChat.getMessages().getMessageId();
                                listener.playSound(listData.get(position).getMessages().getMessageFileAttach(), new OnUpdateDuration() {
                                    @Override
                                    public void onupdate(long total, long milisecond, int prograss) {
                                       // position is fixed at bind time, and the holder may since
                                       // have been recycled for another row; this check stops one
                                       // message's progress from moving another message's seek
                                       // bar.
                                       if (holder.getAdapterPosition() == position)
                                           ((soundHolder)holder).seekBarplay.setProgress(prograss);
                                    }
                                });
                            }
                        notifyDataSetChanged();
                    });
                }else if (messageChat.getStateDownload().equals("noDownload")){
                    soundholder.btnplaysound.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_download_button));
                    soundholder.btnplaysound.setOnClickListener(v->{
                        messageChat.setPosition(position);
                        listener.DownloadFile(messageChat, new DownloadListener() {
                            @Override
                            public void totalDownloading(String size) {

                            }
                        });
                        listData.get(position).setStateDownload("Downloading");
                        notifyDataSetChanged();
                    });
                    soundholder.progressBarSound.setVisibility(View.GONE);
                    soundholder.btnplaysound.setVisibility(View.VISIBLE);
                }else{
                    soundholder.progressBarSound.setVisibility(View.VISIBLE);
                    soundholder.btnplaysound.setVisibility(View.INVISIBLE);
                    soundholder.btnplaysound.setOnClickListener(null);
                }
                soundholder.configView(messageChat.getMessages().getMessageSender());
            }else if (holder instanceof textHolder) {
                //text View
                textHolder texholder = (textHolder) holder;
                texholder.configView(messageChat.getMessages().getMessageSender());
                // Content is parsed as HTML, so markup in the message text is rendered rather than
                // shown literally.
                texholder.userChatMessage.setText(Html.fromHtml(messageChat.getMessages().getMessageContent()));
                texholder.datemessage.setText(messageChat.getMessages().getMessageDateUpload());
                if (messageChat.getMessages().getMessageSender().equals("user")){
                    if(messageChat.getMessages().getMessageState().equals("read")) {
                        texholder.imgMessageStatus.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            texholder.imgMessageStatus.setImageDrawable(context.getDrawable(R.drawable.ic_message_ok));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            texholder.imgMessageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_message_ok));
                        }
                    }else if(messageChat.getMessages().getMessageState().equals("send")) {
                        texholder.imgMessageStatus.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            texholder.imgMessageStatus.setImageDrawable(context.getDrawable(R.drawable.ic_message_ok_server));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            texholder.imgMessageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_message_ok_server));
                        }
                    }else{
                        texholder.imgMessageStatus.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            texholder.imgMessageStatus.setImageDrawable(context.getDrawable(R.drawable.ic_message_waite));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            texholder.imgMessageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_message_waite));
                        }
                    }
                }else {
                    texholder.imgMessageStatus.setVisibility(View.GONE);
                }
                if(messageChat.getMessages().getMessageDateUpload()!=null)
                    texholder.datemessage.setText(messageChat.getMessages().getMessageDateUpload());
            }else if (holder instanceof imageHolder) {
                imageHolder imageholder = (imageHolder) holder;
                imageholder.configView(messageChat.getMessages().getMessageSender());
                imageholder.datemessage.setText(messageChat.getMessages().getMessageDateUpload());
                // Same state mapping as the other rows, but with the *_image drawables; the loader
                // spinner is visible only in the waiting state, and messages not sent by the user
                // hide both status icon and loader.
                if (messageChat.getMessages().getMessageSender().equals("user")){
                    if(messageChat.getMessages().getMessageState().equals("read")) {
                        imageholder.imgMessageStatus.setVisibility(View.VISIBLE);
                        imageholder.loader.setVisibility(View.GONE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            imageholder.imgMessageStatus.setImageDrawable(context.getDrawable(R.drawable.ic_message_ok_image));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            imageholder.imgMessageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_message_ok_image));
                        }
                    }else if(messageChat.getMessages().getMessageState().equals("send")){
                        imageholder.imgMessageStatus.setVisibility(View.VISIBLE);
                        imageholder.loader.setVisibility(View.GONE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            imageholder.imgMessageStatus.setImageDrawable(context.getDrawable(R.drawable.ic_message_ok_server_image));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            imageholder.imgMessageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_message_ok_server_image));
                        }
                    }else{
                        imageholder.imgMessageStatus.setVisibility(View.VISIBLE);
                        imageholder.loader.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            imageholder.imgMessageStatus.setImageDrawable(context.getDrawable(R.drawable.ic_message_waite_image));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            imageholder.imgMessageStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_message_waite_image));
                        }
                    }
                }else {
                    imageholder.imgMessageStatus.setVisibility(View.GONE);
                    imageholder.loader.setVisibility(View.GONE);
                }
                // An attachment without "http" anywhere in it is read as a local file path,
                // otherwise as a URL; both are resized to 300x300 pixels. Only the URL branch
                // hides the loader on success, so for local files the loader keeps the visibility
                // chosen by the state block above.
                if (!messageChat.getMessages().getMessageFileAttach().contains("http")) {
                    File imageFile = new File(messageChat.getMessages().getMessageFileAttach());
                    Picasso.get().load(imageFile).resize(300, 300).into(imageholder.ImageViewChat, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                } else {
                    Picasso.get().load(messageChat.getMessages().getMessageFileAttach()).resize(300, 300).into(imageholder.ImageViewChat, new Callback() {
                        @Override
                        public void onSuccess() {
                            imageholder.loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                }
                // A tap on the picture passes the whole message to the listener's zoomImage.
                imageholder.ImageViewChat.setOnClickListener(v->listener.zoomImage(messageChat));
            }else if (holder instanceof  dateMessageHolder){
                dateMessageHolder dateholder = (dateMessageHolder) holder;
                // Date separator rows show only the upload date string of their entry.
                dateholder.textDate.setText(listData.get(position).getMessages().getMessageDateUpload());
            }
        }
    }
    @Override
    public int getItemViewType(int position) {
        messagesView chat = listData.get(position);
        int type;
        if (chat.getMessages().getMessageType()!=null&&chat.getMessages().getMessageType().equals("date")){
            type= General.ChatContenType.DateMessage.ordinal();
        } else if(chat.getMessages().getMessageType().equals("sound")){
            type= General.ChatContenType.Sound.ordinal();
        } else if(chat.getMessages().getMessageType().equals("image")){
            type= General.ChatContenType.Images.ordinal();
        }else{
            type= General.ChatContenType.Text.ordinal();
        }
        return type;
    }
    /**
     * Common bubble holder; it is an inner class so it can use the adapter's context. Subclasses
     * must assign LinearLayoutContextMessage and LinearLayoutContextMsg before configView runs,
     * because configView dereferences both.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {
        LinearLayout.LayoutParams params;
        TextView datemessage;
        LinearLayout LinearLayoutContextMessage;
        LinearLayout LinearLayoutContextMsg;
        ImageView imgMessageStatus;
        int widthDp;

        public BaseHolder(View itemView,int widthDp) {
            super(itemView);
            this.widthDp=widthDp;
        }
        /**
         * "doctor" puts the bubble on the left with the admin border and margins 5,5,30,5 (left,
         * top, right, bottom, in pixels); any other non-null speaker puts it on the right with the
         * user border and margins 30,5,5,5. One params object is applied to both layouts, and a
         * null speaker throws.
         */
        public void configView(String Speaker) {
            LinearLayoutContextMsg.setMinimumWidth(widthDp);
            if (Speaker.equals("doctor")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    LinearLayoutContextMsg.setBackground(context.getDrawable(R.drawable.message_border_admin));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    LinearLayoutContextMsg.setBackground(ContextCompat.getDrawable(context, R.drawable.message_border_admin));
                }
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.LEFT;
                params.setMargins(5, 5, 30, 5);
                LinearLayoutContextMessage.setLayoutParams(params);
                params.gravity = Gravity.LEFT;
                LinearLayoutContextMsg.setLayoutParams(params);
            } else {
                LinearLayoutContextMessage.setGravity(Gravity.RIGHT);
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    LinearLayoutContextMsg.setBackground(context.getDrawable(R.drawable.message_border_user));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    LinearLayoutContextMsg.setBackground(ContextCompat.getDrawable(context, R.drawable.message_border_user));
                }
                params.gravity = Gravity.RIGHT;
                params.setMargins(30, 5, 5, 5);
                LinearLayoutContextMessage.setLayoutParams(params);
                params.gravity = Gravity.RIGHT;
                LinearLayoutContextMsg.setLayoutParams(params);
            }
        }
    }
    public class textHolder extends BaseHolder {
        TextView userChatMessage;
        /**
         * The containers are looked up first because configView("user") needs them; this gives the
         * default user look until bind applies the real sender, and configView replaces the params
         * set here.
         */
        public textHolder(View itemView,int widthDp) {
            super(itemView,widthDp);
            LinearLayoutContextMessage = itemView.findViewById(R.id.LinearLayoutContextMessage);
            LinearLayoutContextMsg = itemView.findViewById(R.id.LinearLayoutContextMsg);
            LinearLayoutContextMessage.setGravity(Gravity.RIGHT);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            datemessage = itemView.findViewById(R.id.datemessage);
            configView("user");
            userChatMessage = itemView.findViewById(R.id.userChatMessage);
            imgMessageStatus = itemView.findViewById(R.id.imgMessageStatus);
        }
    }
    /**
     * The seek bar is disabled so the user cannot drag it; it only moves through the playSound
     * progress callback set in bind.
     */
    public class soundHolder extends BaseHolder {
        TextView sizeSound;
        TextView downloadTotalSize;
        ImageButton btnplaysound;
        AppCompatSeekBar seekBarplay;
        ProgressBar progressBarSound;
        public soundHolder(View itemView,int widthDp) {
            super(itemView,widthDp);
            LinearLayoutContextMessage = itemView.findViewById(R.id.LinearLayoutContextMessage);
            LinearLayoutContextMsg = itemView.findViewById(R.id.LinearLayoutContextMsg);
            LinearLayoutContextMessage.setGravity(Gravity.RIGHT);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            configView("user");
            sizeSound = itemView.findViewById(R.id.sizesound);
            downloadTotalSize = itemView.findViewById(R.id.downloadsize);
            btnplaysound = itemView.findViewById(R.id.btnplaysound);
            seekBarplay = itemView.findViewById(R.id.seekbarplay);
            seekBarplay.setEnabled(false);
            progressBarSound = itemView.findViewById(R.id.progressBarSound);
            imgMessageStatus = itemView.findViewById(R.id.imgMessageStatus);
            datemessage = itemView.findViewById(R.id.datemessage);
        }
    }
    /**
     * Fixing both minimum width and minimum height to widthDp keeps the picture bubble at least
     * that size before the image arrives. configView is not called here, only at bind time.
     */
    public class imageHolder extends BaseHolder {
        ImageView ImageViewChat;
        ProgressBar loader;
        public imageHolder(View itemView,int widthDp) {
            super(itemView,widthDp);
            LinearLayoutContextMessage = itemView.findViewById(R.id.LinearLayoutContextMessage);
            LinearLayoutContextMsg = itemView.findViewById(R.id.LinearLayoutContextMsg);
            LinearLayoutContextMessage.setGravity(Gravity.RIGHT);
            LinearLayoutContextMsg.setMinimumWidth(widthDp);
            LinearLayoutContextMsg.setMinimumHeight(widthDp);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            ImageViewChat = itemView.findViewById(R.id.ImageViewChat);
            imgMessageStatus = itemView.findViewById(R.id.imgMessageStatus);
            datemessage = itemView.findViewById(R.id.datemessage);
            loader = itemView.findViewById(R.id.Loader);
            // Tints the indeterminate spinner with the Red color resource using SRC_ATOP.
            loader.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.Red), PorterDuff.Mode.SRC_ATOP);
        }
    }
    /**
     * Not a BaseHolder, so date rows get no side placement or status icon; the text comes from the
     * datemessage view id.
     */
    public class dateMessageHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        public dateMessageHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.datemessage);
        }
    }
    @Override
    public int getItemCount() {
        return listData.size();
    }
    /**
     * Reads the player's duration and position, writes "elapsed/total" text and a percentage to
     * the general views, then schedules itself again after 100 ms. Nothing inside stops the loop,
     * so ending it takes mHandler.removeCallbacks(mUpdateTimeTask).
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration =  mediaPlayer.getCurrentPosition();

            GeneralSizeSound.setText(" "+milliSecondsToTimer(currentDuration)+"/"+milliSecondsToTimer(totalDuration));
            int progress = getProgressPercentage(currentDuration, totalDuration);
            GeneralSeekBar.setProgress(progress);
            mHandler.postDelayed(this, 100);
        }
    };
    /**
     * Starts the loop after 100 ms; each call starts an additional loop, so two calls update the
     * views twice per cycle.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }
    /**
     * Both times are cut to whole seconds before dividing, so progress moves in one-second steps.
     * For example, 45,500 ms of 120,000 gives 45/120*100 = 37.5, which returns 37. A total under
     * 1000 ms makes totalSeconds 0: the double division then gives NaN (returned as 0) when
     * current is also 0, and Infinity (returned as Integer.MAX_VALUE) otherwise.
     */
    public  int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage = (double) 0;
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        percentage =(((double)currentSeconds/totalSeconds)*100);

        return percentage.intValue();
    }
    /**
     * Hours appear only when above zero, minutes are never padded, and seconds always have two
     * digits. For example, 65,000 ms gives "1:05", 0 gives "0:00", and 3,725,000 ms gives hours 1,
     * minutes 125,000/60,000 = 2 and seconds 5, so "1:2:05".
     */
    public String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";

        int hours = (int)( milliseconds / (1000*60*60));
        int minutes = (int)(milliseconds % (1000*60*60) / (1000*60));
        int seconds = (int) ((milliseconds % (1000*60*60) % (1000*60) / 1000));


        if(hours>0 ){
            finalTimerString = hours + ":";
        }

        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}
        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        return  finalTimerString;
    }
}
