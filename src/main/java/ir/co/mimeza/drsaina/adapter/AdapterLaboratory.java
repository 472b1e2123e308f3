/*
 * Shows structLaboratory entries as rows of caption and summary, and sends the rowId of a tapped
 * row to the IAdapterLaboratory callback. Row views come back from the list for reuse. Each keeps
 * its ViewHolder in its tag, so lookup and the HellperUI.ChangFonts pass happen once per inflated
 * view while fill updates content on every getView.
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
import ir.co.mimeza.drsaina.adapter.imp.IAdapterLaboratory;
import ir.co.mimeza.drsaina.struct.structLaboratory;

import java.util.ArrayList;

public class AdapterLaboratory extends ArrayAdapter<structLaboratory> {

    /**
     * Tap receiver, used without a null check, so it must not be null when rows can be clicked.
     */
    private IAdapterLaboratory iAdapterLaboratory;

    public AdapterLaboratory(Context context, ArrayList<structLaboratory> resource, IAdapterLaboratory iAdapterLaboratory) {
        // The layout id handed to super differs from search_center_laboratory_row, which getView
        // inflates on its own.
        super(context, R.layout.search_center_laboratory, resource);
        this.iAdapterLaboratory = iAdapterLaboratory;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        structLaboratory item = getItem(position);
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new one is inflated, wrapped
        // and tagged.
        if (convertView == null) {
            convertView = General.inflater.inflate(R.layout.search_center_laboratory_row, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rebinds on each call; skipping it for recycled views would leave the previous item's
        // text and rowId.
        viewHolder.fill(this, item, position);
        return convertView;
    }

    private class ViewHolder {
        public TextView txtCaption;
        public TextView txtSummary;
        public ViewGroup LaboratoryRow;

        public ViewHolder(View view) {
            txtCaption = (TextView) view.findViewById(R.id.txtCaption);
            txtSummary = (TextView) view.findViewById(R.id.txtSummery);
            LaboratoryRow = (ViewGroup) view.findViewById(R.id.LaboratoryRow);

            HellperUI.ChangFonts(LaboratoryRow);
        }

        public void fill(final ArrayAdapter<structLaboratory> adapters, final structLaboratory item, final int position) {
            txtCaption.setText(item.caption);

            txtSummary.setText(item.summary);


            LaboratoryRow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {

                    // Passes the item's rowId, not the list position.
                    iAdapterLaboratory.onItemClick(item.rowId);

                }
            });

        }

    }

}
