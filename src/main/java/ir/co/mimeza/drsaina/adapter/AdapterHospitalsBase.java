/*
 * Lists hospital-base entries as rows with a caption and a summary. A tap passes the item's rowId
 * to IAdapterHospitalsBase. Rows are inflated through General.inflater and keep their holder in
 * the view's tag for reuse.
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
import ir.co.mimeza.drsaina.adapter.imp.IAdapterHospitalsBase;
import ir.co.mimeza.drsaina.struct.structHospitalBase;

import java.util.ArrayList;

public class AdapterHospitalsBase extends ArrayAdapter<structHospitalBase> {
    IAdapterHospitalsBase iAdapterHospitalsBase;
    public AdapterHospitalsBase(Context context, ArrayList<structHospitalBase> objects, IAdapterHospitalsBase iAdapterHospitalsBase) {
        // The layout passed to the superclass is not used for rows; getView inflates
        // search_remedial_hosbitalbase_row itself.
        super(context, R.layout.search_remedial_hospitalbase, objects);
        this.iAdapterHospitalsBase = iAdapterHospitalsBase;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final structHospitalBase item = getItem(position);
        ViewHolder viewHolder; // view lookup cache stored in tag
        // Inflation and holder creation happen only for a new row; recycled rows reuse the tagged
        // holder.
        if (convertView == null) {
            convertView = General.inflater.inflate(R.layout.search_remedial_hosbitalbase_row, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.fill(this,item,position);
        return convertView;
    }

    private class ViewHolder {
        public TextView txtCaption;
        public TextView txtSummary;
        public ViewGroup hospitalBaseListRow;

        public ViewHolder(View view) {
            txtCaption = (TextView) view.findViewById(R.id.txtCaption);
            txtSummary = (TextView) view.findViewById(R.id.txtSummery);
            hospitalBaseListRow = (ViewGroup) view.findViewById(R.id.remedialHospitalBaseListRow);
            // Fonts are changed once per inflated row, across the whole row group.
            HellperUI.ChangFonts(hospitalBaseListRow);
        }
        public void fill(ArrayAdapter<structHospitalBase> adapter, final structHospitalBase item, final int position){
            txtCaption.setText(item.caption);
            txtSummary.setText(item.summary);

            // Each fill sets a new listener bound to the current item, so a recycled row never
            // reports the rowId of an item it showed earlier.
            hospitalBaseListRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iAdapterHospitalsBase.onItemClick(item.rowId);

                }
            });
        }
    }
}
