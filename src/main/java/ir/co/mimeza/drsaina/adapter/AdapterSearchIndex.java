/*
 * Builds the rows of a search index. Each entry shows a caption, a count and an icon picked from
 * the entry's name, and a tap on the row is passed to the IAdapterSearchIndex callback. ViewHolder
 * looks up the row views and sets the caption typeface once per holder. onBindViewHolder then
 * fills the text, the counter typeface, the icon and the click listener on every bind, because a
 * holder is reused for other entries.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterSearchIndex;
import ir.co.mimeza.drsaina.struct.structSearchIndex;

import java.util.List;

public class AdapterSearchIndex extends RecyclerView.Adapter<AdapterSearchIndex.ViewHolder> {


    private List<structSearchIndex> dataList;
    private Context context;
    private IAdapterSearchIndex iAdapterSearchIndex;

    public AdapterSearchIndex(Context context, List<structSearchIndex> dataList, IAdapterSearchIndex iAdapterSearchIndex) {
        this.dataList = dataList;
        this.context = context;
        this.iAdapterSearchIndex = iAdapterSearchIndex;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_search_index_row, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.txtCaption.setText(dataList.get(holder.getAdapterPosition()).caption);
        // String.valueOf is needed because TextView.setText(int) would treat the number as a
        // string resource id rather than as text to show.
        holder.txtCounter.setText(String.valueOf(dataList.get(holder.getAdapterPosition()).counter));
        holder.txtCounter.setTypeface(General.typeface);

        // A switch on a String compares with equals, so name must not be null, or the switch
        // throws NullPointerException. Any name not listed, including another spelling or case,
        // takes the default icon.
        switch (dataList.get(holder.getAdapterPosition()).name) {
            case "Remedy_Drug":
                holder.imgCaption.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_search_remedy_drug));
                break;
            case "Remedy_Pharmacy":
                holder.imgCaption.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_search_remedy_pharmacy));
                break;
            case "Center_Experimentation":
                holder.imgCaption.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_search_center_experimentation));
                break;
            case "Center_Laboratory":
                holder.imgCaption.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_search_center_laboratory));
                break;
            case "Center_Imaging":
                holder.imgCaption.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_search_center_imaging));
                break;
            case "Remedial_Clinic":
                holder.imgCaption.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_search_remedial_clinic));
                break;
            case "Remedial_Hosbital":
                holder.imgCaption.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_search_remedial_hosbital));
                break;
            case "Sikness":
                holder.imgCaption.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_search_sikness));
                break;
            case "Traditional_Herbal":
                holder.imgCaption.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_search_traditional_herbal));
                break;
            case "Traditional_Doctor":
                holder.imgCaption.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_search_traditional_doctor));
                break;
            // Unknown names reuse the Center_Experimentation icon, so such rows look the same as
            // that category.
            default:
                holder.imgCaption.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_search_center_experimentation));
                break;

        }
        // A new listener is set on each bind, so a recycled row reports its current entry. The
        // entry is read at tap time from the holder's adapter position.
        holder.SearchItemRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iAdapterSearchIndex.onClick(dataList.get(holder.getAdapterPosition()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row's views. The fields are public so the adapter reads them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCaption;
        public TextView txtCounter;
        public ImageView imgCaption;
        public LinearLayout SearchItemRow;

        public ViewHolder(View view) {
            super(view);

            txtCaption = (TextView) view.findViewById(R.id.txtCentralCaption);
            // The bold caption typeface is set here once per holder, since it is the same for
            // every entry.
            txtCaption.setTypeface(General.typefaceBold);

            txtCounter = (TextView) view.findViewById(R.id.txtCounter);
            imgCaption = (ImageView) view.findViewById(R.id.imgCaption);
            SearchItemRow = (LinearLayout) view.findViewById(R.id.SearchItemRow);

        }
    }
}
