/*
 * Shows structPharmacy entries as rows of caption and summary, and passes the rowId of a tapped
 * row to the IAdapterPharmacy callback. getView recycles row views. Each view keeps its ViewHolder
 * in its tag, so the findViewById lookups and the HellperUI.ChangFonts pass run once per inflated
 * view, while fill updates text and the click target on each call.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterPharmacy;
import ir.co.mimeza.drsaina.struct.structPharmacy;

import java.util.ArrayList;

public class AdapterPharmacy extends ArrayAdapter<structPharmacy> {

    /**
     * Receives taps and is called without a null check, so it must be set before rows can be
     * clicked.
     */
    IAdapterPharmacy iAdapterPharmacy;
    public AdapterPharmacy(@NonNull Context context, ArrayList<structPharmacy> objects, IAdapterPharmacy iAdapterPharmacy) {
        // getView inflates search_remedy_pharmacy_row on its own, so this layout id is not what
        // getView inflates.
        super(context, R.layout.search_remedy_pharmacy, objects);
        this.iAdapterPharmacy = iAdapterPharmacy;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        structPharmacy item = getItem(position);
        AdapterPharmacy.ViewHolder viewHolder;
        if (convertView == null) {
            // Reached only when the list has no view to recycle; the holder is tagged so later
            // calls skip the lookups.
            convertView = General.inflater.inflate(R.layout.search_remedy_pharmacy_row, parent, false);
            viewHolder = new AdapterPharmacy.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdapterPharmacy.ViewHolder) convertView.getTag();
        }
        // Rebinds each time, since a recycled row may still show an earlier pharmacy.
        viewHolder.fill(this, item, position);
        return convertView;
    }

    private class ViewHolder {
        public TextView txtCaption;
        public TextView txtSummary;
        public ViewGroup PharmacyRow;

        public ViewHolder(View view) {
            txtCaption = view.findViewById(R.id.txtCaption);
            txtSummary = view.findViewById(R.id.txtSummery);
            PharmacyRow = view.findViewById(R.id.PharmacyRow);

            HellperUI.ChangFonts(PharmacyRow);
        }

        public void fill(final ArrayAdapter<structPharmacy> adapters, final structPharmacy item, final int position) {

            txtCaption.setText(item.caption);

            txtSummary.setText(item.summary);

            // The listener is replaced on each fill so the captured item matches what the row now
            // displays.
            PharmacyRow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {

                   // Sends rowId, not the adapter position.
                   iAdapterPharmacy.onItemClick(item.rowId);

                }
            });

        }
    }
}
