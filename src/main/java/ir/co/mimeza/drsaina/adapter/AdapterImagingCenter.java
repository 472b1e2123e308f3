/*
 * Shows structCenterImaging entries as list rows of caption and summary, and reports a tapped
 * row's rowId to the IAdapterImagingCenter given to the constructor. getView reuses recycled row
 * views through a ViewHolder kept in each view's tag. That way a row is inflated and passed to
 * HellperUI.ChangFonts once per view, while fill rebinds the text and the click listener on every
 * call.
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
import ir.co.mimeza.drsaina.adapter.imp.IAdapterImagingCenter;
import ir.co.mimeza.drsaina.struct.structCenterImaging;

import java.util.ArrayList;

public class AdapterImagingCenter extends ArrayAdapter<structCenterImaging> {

    /**
     * Receives row taps. It is called with no null check, so the constructor needs a non-null
     * value or a tap throws.
     */
    private IAdapterImagingCenter iAdapterImagingCenter;

    public AdapterImagingCenter(Context context, ArrayList<structCenterImaging> resource, IAdapterImagingCenter iAdapterImagingCenter) {
        // getView below inflates search_center_imaging_row itself, so this layout id is not what
        // getView inflates.
        super(context, R.layout.search_center_imaging, resource);
        this.iAdapterImagingCenter = iAdapterImagingCenter;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        structCenterImaging item = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // Only a new view is inflated and tagged here; a recycled convertView already carries
            // the ViewHolder this branch stored on it.
            convertView = General.inflater.inflate(R.layout.search_center_imaging_row, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // fill runs on every call because a recycled view may have shown another item, and its
        // text and listener must match the current one.
        viewHolder.fill(this, item, position);
        return convertView;
    }

    private class ViewHolder {
        public TextView txtCaption;
        public TextView txtSummary;
        public ViewGroup CenterImagingRow;

        public ViewHolder(View view) {
            txtCaption = (TextView) view.findViewById(R.id.txtCaption);
            txtSummary = (TextView) view.findViewById(R.id.txtSummery);
            CenterImagingRow = (ViewGroup) view.findViewById(R.id.CenterImagingRow);

            HellperUI.ChangFonts(CenterImagingRow);
        }

        public void fill(final ArrayAdapter<structCenterImaging> adapters, final structCenterImaging item, final int position) {
            txtCaption.setText(item.caption);

            txtSummary.setText(item.summary);


            // The whole row is the tap target; the listener is replaced on each fill so the
            // captured item is the current one.
            CenterImagingRow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {

                    iAdapterImagingCenter.onItemClick(item.rowId);

                }
            });

        }

    }

}
