/*
 * Lists search results of mixed kinds as rows with a caption, a summary and an icon chosen from
 * the item's type string. Tapping a row passes the whole item to the IAdapterChose callback. Rows
 * are recycled: each inflated view keeps its ViewHolder as a tag, so views are looked up and fonts
 * applied once per view, while fill runs on every bind.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterChose;
import ir.co.mimeza.drsaina.struct.structChose;

import java.util.ArrayList;

public class AdapterChose extends ArrayAdapter<structChose> {

    private IAdapterChose iAdapterChose;

    public AdapterChose(Context context, ArrayList<structChose> objects, IAdapterChose iAdapterChose) {
        // getView inflates its own row layout, so the layout passed here is not used for rows.
        super(context, R.layout.fragment_search_chose, objects);
        this.iAdapterChose = iAdapterChose;
    }

    private class ViewHolder {
        public TextView txtCaption;
        public TextView txtSummary;
        public ImageView imgChosetype;
        public ViewGroup remedialClinicRow;

        /**
         * Applies the app fonts to the whole row once, when the view is first inflated.
         */
        public ViewHolder(View v) {

            txtCaption = (TextView) v.findViewById(R.id.txtCaption);

            txtSummary = (TextView) v.findViewById(R.id.txtSummery);
            imgChosetype = (ImageView) v.findViewById(R.id.imgChosetype);
            remedialClinicRow = (ViewGroup) v.findViewById(R.id.remedialChoseRow);
            HellperUI.ChangFonts(remedialClinicRow);
        }


        /**
         * Runs on each bind, so the texts, icon and click listener are reset for the item now at
         * this position.
         */
        public void fill(final ArrayAdapter<structChose> adapterSelect, final structChose item, final int position) {

            txtCaption.setText(item.caption);
            txtSummary.setText(item.summary);
            // A null type throws here. A type with no matching case sets no image, so a recycled
            // row keeps the icon it last showed.
            switch (item.ChoseType) {

                case "clinic":
                    imgChosetype.setImageResource(R.mipmap.ic_search_remedial_clinic);
                    break;
                case "drug":
                    imgChosetype.setImageResource(R.mipmap.ic_search_remedy_drug);
                    break;
                case "experimentations":
                    imgChosetype.setImageResource(R.mipmap.ic_search_center_experimentation);
                    break;
                case "hospitals":
                    imgChosetype.setImageResource(R.mipmap.ic_search_remedial_hosbital);
                    break;
                case "imagingCenters":
                    imgChosetype.setImageResource(R.mipmap.ic_search_center_imaging);
                    break;
                case "laboratories":
                    imgChosetype.setImageResource(R.mipmap.ic_search_center_laboratory);
                    break;
                case "pharmacy":
                    imgChosetype.setImageResource(R.mipmap.ic_search_remedy_pharmacy);
                    break;
                case "sikness":
                    imgChosetype.setImageResource(R.mipmap.ic_search_sikness);
                    break;
                case "herbal":
                    imgChosetype.setImageResource(R.mipmap.ic_search_traditional_herbal);
                    break;
            }
            // Replaces the listener from the row's earlier use, so a tap always reports the item
            // bound last.
            remedialClinicRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    iAdapterChose.onItemClick(item);

                }
            });
        }


    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        structChose item = this.getItem(position);
        ViewHolder holder;
        // Inflates through the shared General.inflater only when no view is offered for reuse;
        // otherwise it takes the holder stored in the tag.
        if (convertView == null) {
            convertView = General.inflater.inflate(R.layout.fragment_search_chose_row, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fill(this, item, position);
        return convertView;
    }


}
