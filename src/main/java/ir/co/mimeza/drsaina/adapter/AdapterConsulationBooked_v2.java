/*
 * Binds doctor consultation cards in a RecyclerView. Each card shows the doctor's name and
 * specialty (rendered from HTML), a star rating, a satisfaction percentage, a question count, an
 * online or offline state and a profile photo. The adapter keeps the caller's list by reference,
 * and AddOder and clear change it without calling any notify method, so the caller must refresh
 * the view. Taps on the card, photo, name or consult button all send the bound doctor to the same
 * callback.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.RatingBar;
import ir.co.mimeza.drsaina.Utility.RippleView;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterConsulationBooked_v2;
import ir.co.mimeza.drsaina.struct.structDoctor;
import ir.co.mimeza.drsaina.volley.vimages.ImageCacheManager;

import java.util.List;

public class AdapterConsulationBooked_v2 extends RecyclerView.Adapter<AdapterConsulationBooked_v2.MyViewHolder> {

    private List<structDoctor> listData;
    private Context context;
    private IAdapterConsulationBooked_v2 iAdapterConsulationBooked;

    public AdapterConsulationBooked_v2(Context context, List<structDoctor> listData, IAdapterConsulationBooked_v2 iAdapterConsulationBooked) {
        this.listData = listData;
        this.context = context;
        this.iAdapterConsulationBooked = iAdapterConsulationBooked;
    }

    /**
     * Appends to the shared list; call notifyDataSetChanged or a range notify afterwards so the
     * RecyclerView shows the new items.
     */
    public void AddOder(List<structDoctor> listData)
    {
        this.listData.addAll(listData);
    }
    public void clear()
    {
        listData.clear();
    }

    /**
     * Looks up the card's views once per inflated layout and makes the name bold here rather than
     * on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCaption, txtAddress, txtSummery, txtSeeMore, txtfavorite,txtQuestionCount;
        public RippleView btnConsulation;
        RatingBar ratingBar;
        private NetworkImageView mNetworkImageView;
        public ImageView imageState;
        public TextView txtState;
        LinearLayout TDoctorConsulationRow;

        public MyViewHolder(View view) {
            super(view);
            mNetworkImageView = (NetworkImageView) view.findViewById(R.id.networkImageView);
            TDoctorConsulationRow = (LinearLayout) view.findViewById(R.id.TDoctorConsulationRow);
            txtCaption = (TextView) view.findViewById(R.id.txtCaption);

            txtCaption.setTypeface(General.typefaceBold);
            txtSummery = (TextView) view.findViewById(R.id.txtSummery);

            txtfavorite = (TextView) view.findViewById(R.id.txtfavorite);

            txtQuestionCount = (TextView) view.findViewById(R.id.txtQuestionCount);
            btnConsulation = (RippleView) view.findViewById(R.id.btnConsulation);
            ratingBar = (ir.co.mimeza.drsaina.Utility.RatingBar) view.findViewById(R.id.ratingbar);
            imageState = (ImageView) view.findViewById(R.id.imagStatus);
            txtState = (TextView) view.findViewById(R.id.txtstate);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_consultation_doctor_row, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // Maps a 0 to 100 percentage onto 0 to 5 stars: a score of 80 gives 80 * 5 / 100 = 4.0
        // stars.
        float score = ((listData.get(position).score * 5.0f) / 100.0f);
        holder.txtfavorite.setText(listData.get(position).score+" % " + "کاملا راضی");
        holder.txtQuestionCount.setText(listData.get(position).questioncount+ " " +  "سوال پرسیده شده");
        holder.ratingBar.setStar(score);
        holder.txtCaption.setText(listData.get(position).caption);
        holder.txtSummery.setText(Html.fromHtml(listData.get(position).drSpetioality));
        // Every bind sets the text, color and circle for both states, so a recycled card never
        // keeps the previous doctor's state.
        if (listData.get(position).state)
        {
            holder.txtState.setText("آماده پاسخگویی");
            holder.txtState.setTextColor(context.getResources().getColor(R.color.color_online));
            holder.imageState.setImageResource(R.drawable.circle_online);

        }
        else
        {
            holder.txtState.setText("در حال حاضر پاسخگو نیست");
            holder.txtState.setTextColor(context.getResources().getColor(R.color.color_offline));
            holder.imageState.setImageResource(R.drawable.circle_offline);
        }
        String url = listData.get(position).imageAddress;
        // A null imageAddress throws here, and a blank or whitespace-only one takes the
        // placeholder branch.
        if (!url.trim().isEmpty() && !url.equals("")) {
            holder.mNetworkImageView.setImageUrl(url, ImageCacheManager.getInstance().getImageLoader());
        } else {
            // Passing a null URL drops any image load left from this holder's earlier use, before
            // the placeholder icon is shown.
            holder.mNetworkImageView.setImageUrl(null, ImageCacheManager.getInstance().getImageLoader());
            holder.mNetworkImageView.setImageResource(R.mipmap.ic_docter_profile);
        }
        holder.mNetworkImageView.setDefaultImageResId(R.mipmap.ic_docter_profile);
        holder.mNetworkImageView.setErrorImageResId(R.mipmap.ic_docter_profile);


        // Shared by the card, photo and name, so each of them opens the same doctor's profile.
        View.OnClickListener ViewConsulationProfileAction= new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iAdapterConsulationBooked.onItemClick(listData.get(position));
            }
        };
        holder.TDoctorConsulationRow.setOnClickListener(ViewConsulationProfileAction);
        holder.mNetworkImageView.setOnClickListener(ViewConsulationProfileAction);
        holder.txtCaption.setOnClickListener(ViewConsulationProfileAction);

        // The consult button reports the same doctor through the same callback, but only after its
        // ripple animation completes.
        holder.btnConsulation.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                iAdapterConsulationBooked.onItemClick(listData.get(position));
            }
        });


    }


    @Override
    public int getItemCount() {
        return listData.size();
    }


}
