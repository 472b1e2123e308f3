/*
 * Shows structSikness entries as rows with a single caption, and reports a tapped row's rowId to
 * the IAdapterSikness callback. Recycled row views keep their ViewHolder in the view tag, so
 * inflation, lookups and the HellperUI.ChangFonts pass happen once per view while fill rebinds on
 * each getView.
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
import ir.co.mimeza.drsaina.adapter.imp.IAdapterSikness;
import ir.co.mimeza.drsaina.struct.structSikness;

import java.util.ArrayList;

public class AdapterSikness extends ArrayAdapter<structSikness> {

    /**
     * Tap receiver, invoked with no null check.
     */
    IAdapterSikness iAdapterSikness;
    public AdapterSikness(@NonNull Context context, ArrayList<structSikness> objects, IAdapterSikness iAdapterSikness) {
        // The layout given to super differs from search_sikness_row, which getView inflates
        // itself.
        super(context, R.layout.search_sikness, objects);
        this.iAdapterSikness = iAdapterSikness;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        structSikness item = getItem(position);
        AdapterSikness.ViewHolder viewHolder;
        if (convertView == null) {
            // Only new views are inflated and tagged; recycled ones bring back the holder stored
            // here.
            convertView = General.inflater.inflate(R.layout.search_sikness_row, parent, false);
            viewHolder = new AdapterSikness.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdapterSikness.ViewHolder) convertView.getTag();
        }
        // Runs on every call so recycled rows show the current caption and report the current
        // rowId.
        viewHolder.fill(this, item, position);
        return convertView;
    }

    private class ViewHolder {
        public TextView txtCaption;
        public ViewGroup SiknessRow;

        public ViewHolder(View view) {
            txtCaption = view.findViewById(R.id.txtCaption);
            SiknessRow = view.findViewById(R.id.SiknessRow);

            HellperUI.ChangFonts(SiknessRow);
        }

        public void fill(final ArrayAdapter<structSikness> adapters, final structSikness item, final int position) {

            txtCaption.setText(item.caption);

            // The whole row is clickable, and its listener is reset on each fill to capture the
            // current item.
            SiknessRow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {

                   // Reports rowId rather than the adapter position.
                   iAdapterSikness.onItemClick(item.rowId);

                }
            });

        }
    }
}
