/*
 * Lists hospitals as rows showing a caption and a summary. A tap passes only the item's rowId to
 * IAdapterHospitals, leaving any lookup of details to the caller. Rows are inflated through
 * General.inflater and reuse a holder stored in each view's tag.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterHospitals;
import ir.co.mimeza.drsaina.struct.structHospital;

import java.util.ArrayList;

public class AdapterHospitals extends ArrayAdapter<structHospital> {

    IAdapterHospitals iAdapterHospitals;
    public AdapterHospitals(Context context, ArrayList<structHospital> objects, IAdapterHospitals iAdapterHospitals) {
        // The layout passed here is not the one rows use; getView inflates
        // search_remedial_hosbital_row itself.
        super(context, R.layout.search_remedial_hospital, objects);
        this.iAdapterHospitals = iAdapterHospitals;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final structHospital item = getItem(position);
        ViewHolder viewHolder; // view lookup cache stored in tag
        // A new row gets a holder once; a recycled row is only refilled.
        if (convertView == null) {
            convertView = General.inflater.inflate(R.layout.search_remedial_hosbital_row, parent, false);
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
        public ViewGroup hospitalListRow;

        public ViewHolder(View view) {
            txtCaption = (TextView) view.findViewById(R.id.txtCaption);
            txtSummary = (TextView) view.findViewById(R.id.txtSummery);
            hospitalListRow = (ViewGroup) view.findViewById(R.id.remedialHospitalListRow);
            // Fonts are applied over the whole row group once, when the holder is built.
            HellperUI.ChangFonts(hospitalListRow);
        }
        public void fill(ArrayAdapter<structHospital> adapter, final structHospital item, final int position){
            txtCaption.setText(item.caption);
            txtSummary.setText(item.summary);

            // The listener is replaced on each fill, so a recycled row reports the rowId of the
            // item it currently shows.
            hospitalListRow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    iAdapterHospitals.onItemClick(item.rowId);
                }
            });
        }
    }
}
