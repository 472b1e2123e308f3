/*
 * Shows a list of herbal records as rows, each with a bold caption and a justified body built from
 * the record's summary rendered as HTML. The adapter keeps the caller's list itself rather than a
 * copy, so AddOder and clear change the caller's data as well. onCreateViewHolder inflates a row,
 * and onBindViewHolder fills it, cleaning the summary text inside the list on the way.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uncopt.android.widget.text.justify.JustifiedTextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.Listener.AdapterListener;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterProfileHerbalProperty;
import ir.co.mimeza.drsaina.struct.structHerbal;

import java.util.List;

public class AdapterProfileHerbalProperty extends RecyclerView.Adapter<AdapterProfileHerbalProperty.MyViewHolder> {

    private List<structHerbal> listData;
    private Context context;


    IAdapterProfileHerbalProperty iAdapterProfileHerbalProperty;

    AdapterListener.OnClick listener;

    public AdapterProfileHerbalProperty(Context context, List<structHerbal> listData, IAdapterProfileHerbalProperty iAdapterProfileHerbalProperty) {
        this.listData = listData;
        this.context = context;
        this.iAdapterProfileHerbalProperty=iAdapterProfileHerbalProperty;
    }

    /**
     * Appends to the held list. No change notification is sent here, so new rows appear only once
     * the view is told to refresh.
     */
    public void AddOder(List<structHerbal> loadData) {
        this.listData.addAll(loadData);
    }
    public void clear() {
        listData.clear();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_profile_herbal_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Reads the record through holder.getAdapterPosition() rather than the position argument, and
     * writes the cleaned summary back into the list before showing it.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.herbalCaption.setText(listData.get(holder.getAdapterPosition()).caption);
        holder.herbalCaption.setTypeface(General.typefaceBold);
        // Convert line breaks to HTML so they survive Html.fromHtml
        listData.get(holder.getAdapterPosition()).summary=listData.get(holder.getAdapterPosition()).summary.replace("\n\r", "<br/>").replace("\n", "<br/>").trim();
        // The rewrite above turns "\n\r" into a break before it turns lone "\n", so "a\n\rb"
        // becomes "a<br/>b". The other order would leave "a<br/>\rb". Since "<br/>" holds no
        // newline, binding the same row again leaves the stored text unchanged.
        holder.HerbalProperties.setText(Html.fromHtml(listData.get(holder.getAdapterPosition()).summary));

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView herbalCaption;
        public JustifiedTextView HerbalProperties;
        public ViewGroup herbalRow;

        /**
         * Looks up the child views once per holder, so each later bind reuses them instead of
         * searching the row again.
         */
        public MyViewHolder(View view) {
            super(view);
            herbalCaption = (TextView) view.findViewById(R.id.herbalCaption);
            HerbalProperties = (JustifiedTextView) view.findViewById(R.id.HerbalProperties);
           herbalRow= (ViewGroup) view.findViewById(R.id.herbalco);
        }
    }


}
