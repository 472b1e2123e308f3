/*
 * Lists lab-test entries, each row showing a caption and an icon chosen from the item's
 * CategouryId. A tap forwards the item to the AdapterListener.OnClick passed in. Rows are inflated
 * through General.inflater and reuse a holder stored in the view's tag.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.Listener.AdapterListener;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.struct.structExperimentation;

import java.util.ArrayList;

public class AdapterExperimentation extends ArrayAdapter<structExperimentation> {

    AdapterListener.OnClick listener;

    public AdapterExperimentation(Context context, ArrayList<structExperimentation> objects, AdapterListener.OnClick listener) {

        // The layout given to the superclass is not the row layout; getView inflates
        // search_center_experimentation_row itself.
        super(context, R.layout.search_center_experimentation, objects);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final structExperimentation item = getItem(position);
        ViewHolder viewHolder; // view lookup cache stored in tag
        // A holder is created only for a newly inflated row. A recycled view reuses its tagged
        // holder, so any setup done in the holder constructor runs once per view.
        if (convertView == null) {
            convertView = General.inflater.inflate(R.layout.search_center_experimentation_row, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.fill(this,item,position);
        return convertView;
    }

    private class ViewHolder {

        private TextView txtCaption;
        private ViewGroup ExperimentationRow;
        private ImageView imgbg;

        public ViewHolder(View view) {
            txtCaption = (TextView) view.findViewById(R.id.txtCaption);
            ExperimentationRow = (ViewGroup) view.findViewById(R.id.ExperimentationRow);
            ExperimentationRow = (ViewGroup) view.findViewById(R.id.ExperimentationRow);
            imgbg = (ImageView) view.findViewById(R.id.imgbg);
            // Fonts are applied to the whole row group once, when the holder is first built.
            HellperUI.ChangFonts(ExperimentationRow);
        }
        public void fill(ArrayAdapter<structExperimentation> adapter, final structExperimentation item, int position){
            txtCaption.setText(item.caption);
            // Only category ids 1 through 6 set an icon; any other id sets nothing. A reused row
            // therefore keeps its previous icon: a row that showed category 2 and is rebound to
            // category 9 still shows the category-2 drawable.
            switch (item.CategouryId)
            {
                case 1: // خون
                    imgbg.setImageResource(R.drawable.ico_exp_khon); break;
                case 2: // ادرار
                    imgbg.setImageResource(R.drawable.ico_exp_edrar); break;
                case 3: // تایروئید
                    imgbg.setImageResource(R.drawable.ico_exp_tyroid); break;
                case 4: // بارداری
                    imgbg.setImageResource(R.drawable.ico_exp_bardari); break;
                case 5: // دیابت
                    imgbg.setImageResource(R.drawable.ico_exp_diyabet); break;
                case 6: // پاپ اسمیر
                    imgbg.setImageResource(R.drawable.ico_exp_papsmir); break;

            }
            // The listener is replaced on every fill, so a recycled row forwards the item it
            // currently shows.
            ExperimentationRow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    listener.onClick(item);
                }
            });
        }
    }
}
