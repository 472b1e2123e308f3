/*
 * Lists structPhoneNumber entries as rows showing the number beside a call button; tapping the
 * button hands that entry's PhoneNumber to the IAdapterMatabPhoneNumber callback. AdapterMatabs
 * builds one of these per row it binds and forwards the callback to its own onCall. Row views are
 * recycled through a tag-held ViewHolder, so inflation and the HellperUI.ChangFonts pass happen
 * once per view and fill rebinds on each getView.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterMatabPhoneNumber;
import ir.co.mimeza.drsaina.struct.structPhoneNumber;

import java.util.ArrayList;

public class AdapterMatabPhoneNumber extends ArrayAdapter<structPhoneNumber> {

    private IAdapterMatabPhoneNumber iAdapterMatabPhoneNumber;

    public AdapterMatabPhoneNumber(@NonNull Context context, ArrayList<structPhoneNumber> objects,
                                   IAdapterMatabPhoneNumber iAdapterMatabPhoneNumber) {
        // getView inflates activity_profile_doctor_matab_phone_row itself, so this layout id is
        // not the one getView inflates.
        super(context, R.layout.activity_profile_doctor, objects);
        this.iAdapterMatabPhoneNumber = iAdapterMatabPhoneNumber;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        structPhoneNumber item = getItem(position);
        AdapterMatabPhoneNumber.ViewHolder viewHolder;
        if (convertView == null) {
            // New views get a holder and a tag; recycled ones reuse the holder stored here.
            convertView = General.inflater.inflate(R.layout.activity_profile_doctor_matab_phone_row, parent, false);
            viewHolder = new AdapterMatabPhoneNumber.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdapterMatabPhoneNumber.ViewHolder) convertView.getTag();
        }
        // Rebinding every time keeps a recycled row's number and call target in step with its
        // position.
        viewHolder.fill(this, item, position);
        return convertView;
    }

    private class ViewHolder {
        public TextView txtPhoneNumber;
        public ImageButton imageButtonCall;
        public ViewGroup viewGroupPhoneRow;
        public ViewHolder(View view) {
            txtPhoneNumber = view.findViewById(R.id.txtPhoneNumber);
            imageButtonCall = view.findViewById(R.id.imageButtonCall);
            viewGroupPhoneRow = view.findViewById(R.id.viewGroupPhoneRow);

            HellperUI.ChangFonts(viewGroupPhoneRow);
        }

        public void fill(final ArrayAdapter<structPhoneNumber> adapters, final structPhoneNumber item, final int position) {

            txtPhoneNumber.setText(item.PhoneNumber);

            // Only the button reacts, not the whole row. The listener is set anew on each fill, so
            // a recycled row passes the number it currently shows.
            imageButtonCall.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Passes the number string itself, typed as Object, rather than an id or
                    // position.
                    iAdapterMatabPhoneNumber.onItemClick(item.PhoneNumber);

                }
            });

        }
    }
}
