/*
 * Lists clinic search results with a caption and summary, recycling row views through a ViewHolder
 * kept in each view's tag. Tapping a row passes only the item's rowId to the IAdapterClinic
 * callback.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterClinic;
import ir.co.mimeza.drsaina.struct.structClinic;

import java.util.ArrayList;

public class AdapterClinic extends ArrayAdapter<structClinic> {

    IAdapterClinic iAdapterClinic;

    public AdapterClinic(Context context, ArrayList<structClinic> resource, IAdapterClinic iAdapterClinic) {
        super(context, R.layout.search_remedial_clinic, resource);
        this.iAdapterClinic =iAdapterClinic;
    }

    private class ViewHolder {
        public TextView txtCaption;
        public TextView txtSummary;
        public  ViewGroup remedialClinicRow;

        /**
         * Fonts are applied here once per inflated row, not on each bind.
         */
        public ViewHolder(View v) {

            txtCaption = (TextView) v.findViewById(R.id.txtCaption);

            txtSummary = (TextView) v.findViewById(R.id.txtSummery);
            remedialClinicRow = (ViewGroup) v.findViewById(R.id.remedialClinicRow);
            HellperUI.ChangFonts(remedialClinicRow);
        }

        public void fill(final structClinic item) {

            txtCaption.setText(item.caption);
            txtSummary.setText(item.summary);

            // Set again on every bind, so the reported rowId always matches the item bound last.
            remedialClinicRow.setOnClickListener(v -> {
                iAdapterClinic.onItemClick(item.rowId);
            });
        }


    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        structClinic item = this.getItem(position);
        AdapterClinic.ViewHolder holder;
        if (convertView == null) {
            // Rows come from this layout, not from the one given to the superclass constructor.
            convertView = General.inflater.inflate(R.layout.search_remedial_clinic_row, parent, false);
            holder = new AdapterClinic.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AdapterClinic.ViewHolder) convertView.getTag();
        }
        holder.fill(item);
        return convertView;
    }

}
