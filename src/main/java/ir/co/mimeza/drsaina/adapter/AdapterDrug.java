/*
 * Binds drug entries to rows that show a caption and a summary. A tap hands the whole item to the
 * AdapterListener.OnClick given at construction, so the caller decides what opening a drug does.
 * Rows are inflated through General.inflater and reused through a holder cached in each view's
 * tag.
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
import ir.co.mimeza.drsaina.Listener.AdapterListener;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.struct.structDrug;

import java.util.ArrayList;

public class AdapterDrug  extends ArrayAdapter<structDrug> {
    /**
     * Called on every row tap without a null check, so the constructor must receive a non-null
     * listener.
     */
    AdapterListener.OnClick listener;

    public AdapterDrug(Context context, ArrayList<structDrug> objects, AdapterListener.OnClick listener) {
        super(context, R.layout.search_remedy_drug, objects);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final structDrug item = getItem(position);
        ViewHolder viewHolder; // view lookup cache stored in tag
        // Inflation and font setup happen only for a new row; a recycled row just refills its
        // cached holder.
        if (convertView == null) {
            convertView = General.inflater.inflate(R.layout.search_remedy_drug_row, parent, false);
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
        public ViewGroup DrugRow;

        public ViewHolder(View view) {
            txtCaption = (TextView) view.findViewById(R.id.txtCaption);
            txtSummary = (TextView) view.findViewById(R.id.txtSummery);
            DrugRow = (ViewGroup) view.findViewById(R.id.DrugRow);
            // Fonts are changed once, across the whole row group, when the holder is built.
            HellperUI.ChangFonts(DrugRow);
        }

        public void fill(ArrayAdapter<structDrug> adapter, final structDrug item, int position) {

            txtCaption.setText(item.caption);
            txtSummary.setText(item.summary);
            // The listener is replaced on each fill, so a recycled row reports the item it
            // currently shows.
            DrugRow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    listener.onClick(item);
                }
            });
        }
    }
}
