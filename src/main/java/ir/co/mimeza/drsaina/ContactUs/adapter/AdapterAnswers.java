/*
 * Renders a list of answer messages through a ListView-style adapter, one row per structsAnswers
 * item, styled as either an admin reply or a user message. getView inflates a row only when no
 * recycled view is supplied and stores a ViewHolder on it as the tag. fill then rewrites every
 * styled property from the item, so a reused row never keeps the look of its previous message.
 */
package ir.co.mimeza.drsaina.ContactUs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.co.mimeza.drsaina.ContactUs.structs.structsAnswers;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;

import java.util.ArrayList;

public class AdapterAnswers extends ArrayAdapter<structsAnswers> {
    public AdapterAnswers(Context context, ArrayList<structsAnswers> red) {
        // The layout given to the superclass is not the one getView inflates; because getView is
        // overridden, rows always come from the row layout below.
        super(context, R.layout.m_contactus_fragment_answers, red);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        structsAnswers data = getItem(position);
        ViewHolder viewHolder;
        // A null convertView means nothing can be recycled, so the row is inflated and its child
        // views are cached in the tag. Otherwise the cached holder is reused and the findViewById
        // lookups are skipped.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            convertView = layoutInflater.inflate(R.layout.m_contactus_fragment_answers_row, parent, false);
            viewHolder = new AdapterAnswers.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdapterAnswers.ViewHolder) convertView.getTag();
        }

        viewHolder.fill(this, data, position);
        return convertView;
    }

    private class ViewHolder {
        public TextView txtComment;
        public TextView txtDate;
        public ImageView imgAdmin;
        public ImageView imgUser;
        public LinearLayout LinearLayoutMessageContent;

        public ViewHolder(View view) {
            txtComment = (TextView) view.findViewById(R.id.txtComment);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            imgAdmin = (ImageView) view.findViewById(R.id.imgAdmin);
            imgUser = (ImageView) view.findViewById(R.id.imgUser);
            LinearLayoutMessageContent = (LinearLayout) view.findViewById(R.id.LinearLayoutMessageContent);
            // The font change runs in the constructor, so it happens once per inflated row rather
            // than on every bind.
            HellperUI.ChangFonts(LinearLayoutMessageContent);
        }

        public void fill(final ArrayAdapter<structsAnswers> adapter, final structsAnswers item, int position) {
            txtComment.setText(item.message);
            txtDate.setText(item.MessageDate);
            // Both branches set the background, both text colours and both icon visibilities,
            // because a recycled row may still carry the other branch's settings.
            if (item.AdminReply)
            {
                LinearLayoutMessageContent.setBackgroundResource(R.drawable.message_border_admin);
                txtComment.setTextColor(Color.parseColor("#212121"));
                txtDate.setTextColor(Color.parseColor("#EEEEEE"));
                imgUser.setVisibility(View.INVISIBLE);
                imgAdmin.setVisibility(View.VISIBLE);
            }
            else
            {
                LinearLayoutMessageContent.setBackgroundResource(R.drawable.message_border_user);
                txtComment.setTextColor(Color.parseColor("#212121"));
                txtDate.setTextColor(Color.parseColor("#DDDDDD"));
                imgAdmin.setVisibility(View.INVISIBLE);
                imgUser.setVisibility(View.VISIBLE);
            }
        }
    }
}
