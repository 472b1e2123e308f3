/*
 * Shows a conversation of answers in a RecyclerView, mixing voice-message rows and text rows.
 * getItemViewType classifies each structsAnswers by its type string, and onCreateViewHolder
 * inflates the matching layout and holder class. onBindViewHolder picks its branch by checking the
 * holder's class rather than the view type. Play clicks are handed to the IAdapaterAnswer
 * callback. The play or pause icon is drawn from the item's isPlay flag, so the icon changes only
 * when the row is bound again after isPlay changes.
 */
package ir.co.mimeza.drsaina.ContactUs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.co.mimeza.drsaina.ContactUs.structs.structsAnswers;
import ir.co.mimeza.drsaina.R;

import java.util.List;

public class AdapterAnswesV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference, not copied; view types, binding and clicks all index into
     * this same list.
     */
    private List<structsAnswers> listData;
    private IAdapaterAnswer iAdapaterAnswer;

    public AdapterAnswesV2(Context context, List<structsAnswers> listData, IAdapaterAnswer iAdapaterAnswer) {
        this.context = context;
        this.listData = listData;
        this.iAdapaterAnswer = iAdapaterAnswer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View itemVeiw;
        // These numbers must stay in step with the values returned by getItemViewType: 1 is a
        // sound row and 2 (or any other value) is a text row.
        if (viewType == 1) {
            itemVeiw = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.m_contactus_fragment_answers_sound_row, parent, false);
            viewHolder = new ViewHolderSound(itemVeiw);
        } else {
            itemVeiw = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.m_contactus_fragment_answers_row, parent, false);
            viewHolder = new ViewHolderText(itemVeiw);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read through the holder's current adapter position instead of the position
        // argument.
        structsAnswers structs = listData.get(holder.getAdapterPosition());
        if (holder instanceof ViewHolderSound) {
            ViewHolderSound viewHolderSound = (ViewHolderSound) holder;
            // The listener looks the item up again when clicked, so it reports whatever item the
            // row shows at that moment rather than the one bound first.
            viewHolderSound.btnPlaySound.setOnClickListener(view ->
                    iAdapaterAnswer.onSoundClick(listData.get(holder.getAdapterPosition())));
            viewHolderSound.txtDate.setText(structs.MessageDate);


            // Every bind sets both avatar visibilities, so a recycled row drops the previous
            // message's avatar.
            if (structs.AdminReply) {
                viewHolderSound.imgUser.setVisibility(View.INVISIBLE);
                viewHolderSound.imgAdmin.setVisibility(View.VISIBLE);
            } else {
                viewHolderSound.imgAdmin.setVisibility(View.INVISIBLE);
                viewHolderSound.imgUser.setVisibility(View.VISIBLE);
            }

            if (structs.isPlay) {
                viewHolderSound.btnPlaySound.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_button_svg));
            } else {
                viewHolderSound.btnPlaySound.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play_button));
            }

        } else if (holder instanceof ViewHolderText) {
            ViewHolderText viewHolderText = (ViewHolderText) holder;
            viewHolderText.txtComment.setText(structs.message);
            viewHolderText.txtDate.setText(structs.MessageDate);

            // Text rows use the same admin and user styling as AdapterAnswers, setting every
            // property on each bind because holders are reused.
            if (structs.AdminReply) {
                viewHolderText.LinearLayoutMessageContent.setBackgroundResource(R.drawable.message_border_admin);
                viewHolderText.txtComment.setTextColor(Color.parseColor("#212121"));
                viewHolderText.txtDate.setTextColor(Color.parseColor("#EEEEEE"));
                viewHolderText.imgUser.setVisibility(View.INVISIBLE);
                viewHolderText.imgAdmin.setVisibility(View.VISIBLE);
            } else {
                viewHolderText.LinearLayoutMessageContent.setBackgroundResource(R.drawable.message_border_user);
                viewHolderText.txtComment.setTextColor(Color.parseColor("#212121"));
                viewHolderText.txtDate.setTextColor(Color.parseColor("#DDDDDD"));
                viewHolderText.imgAdmin.setVisibility(View.INVISIBLE);
                viewHolderText.imgUser.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checking for null first keeps equals from being called on a missing type, so an item
        // with no type is treated like "file".
        structsAnswers structs = listData.get(position);
        // 1: sound row (no type or "file"), 2: text row ("edit"), 0: anything else
        if (structs.type != null && !structs.type.equals("file")) {
            if (structs.type.equals("edit")) {
                return 2;
            }
            return 0;
        }
        return 1;
    }

    /**
     * Holder for text rows; it caches the comment, the date, both avatars and the background
     * container.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {
        public TextView txtComment;
        public TextView txtDate;
        public ImageView imgAdmin;
        public ImageView imgUser;
        public LinearLayout LinearLayoutMessageContent;

        public ViewHolderText(View view) {
            super(view);
            txtComment = (TextView) view.findViewById(R.id.txtComment);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            imgAdmin = (ImageView) view.findViewById(R.id.imgAdmin);
            imgUser = (ImageView) view.findViewById(R.id.imgUser);
            LinearLayoutMessageContent = (LinearLayout) view.findViewById(R.id.LinearLayoutMessageContent);

        }
    }

    /**
     * Holder for sound rows; it has no comment view, only the play button, the date and the
     * avatars.
     */
    public class ViewHolderSound extends RecyclerView.ViewHolder {
        public ImageButton btnPlaySound;
        public TextView txtDate;
        public ImageView imgAdmin;
        public ImageView imgUser;

        public ViewHolderSound(View view) {
            super(view);
            btnPlaySound = (ImageButton) view.findViewById(R.id.btnPlaySound);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            imgAdmin = (ImageView) view.findViewById(R.id.imgAdmin);
            imgUser = (ImageView) view.findViewById(R.id.imgUser);
        }
    }
}
