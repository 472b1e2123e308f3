/*
 * Fills a ListView-style list with phone numbers of one health center. Each row shows the number
 * with a share button and a call button. Share loads the center's record from the local database,
 * using centerType and the item's Id, and builds a name from a fixed label plus the center's
 * caption; it then passes the number, with that name when one was found, to
 * IAdapterPhoneNumber.onItemClick. Call passes only the number to onCall. Rows reuse views through
 * a ViewHolder kept in each view's tag.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterPhoneNumber;
import ir.co.mimeza.drsaina.model.clinics;
import ir.co.mimeza.drsaina.model.hospitals;
import ir.co.mimeza.drsaina.model.hospitalsbase;
import ir.co.mimeza.drsaina.model.imagingCenters;
import ir.co.mimeza.drsaina.model.laboratories;
import ir.co.mimeza.drsaina.model.pharmacy;
import ir.co.mimeza.drsaina.model.traditionalDoctor;
import ir.co.mimeza.drsaina.struct.structPhoneNumber;

import java.util.ArrayList;

public class AdapterPhoneNumber extends ArrayAdapter<structPhoneNumber> {

    /**
     * Picks the DAO and the name label used when sharing; it is public, so other code can change
     * it after construction, and the next share tap uses the new value.
     */
    public General.CenterType centerType;
    private IAdapterPhoneNumber iAdapterPhoneNumber;

    public AdapterPhoneNumber(Context context,
                              ArrayList<structPhoneNumber> records,
                              General.CenterType centerType,
                              IAdapterPhoneNumber iAdapterPhoneNumber) {
        // Rows come from getView below, which inflates its own row layout instead of the resource
        // passed here.
        super(context, R.layout.activity_profile_hospital_v2, records);

        this.centerType = centerType;
        this.iAdapterPhoneNumber = iAdapterPhoneNumber;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder; // cached the views

        // getItem reads from the records list given to the constructor; the final local lets the
        // click lambdas in fill capture it.
        final structPhoneNumber item = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_profile_phonenumber_row, parent, false);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // Populate the row with the item's data
        viewHolder.fill(this, item, position);


        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Holds the row's views after one lookup; getView stores it in the view's tag and gets it back
     * when the view is reused.
     */
    private class ViewHolder {

        public TextView txtPhoneNumber;
        public ImageButton imageButtonShare;
        public ImageButton imageButtonCall;
        public ViewGroup viewGroupPhoneRow;

        public ViewHolder(View convertView) {

            txtPhoneNumber = (TextView) convertView.findViewById(R.id.txtPhoneNumber);
            imageButtonShare = (ImageButton) convertView.findViewById(R.id.imageButtonShare);
            imageButtonCall = (ImageButton) convertView.findViewById(R.id.imageButtonCall);

            viewGroupPhoneRow = (ViewGroup) convertView.findViewById(R.id.viewGroupPhoneRow);

            // Fonts are changed once per inflated row, not on every fill.
            HellperUI.ChangFonts(viewGroupPhoneRow);
        }


        /**
         * Sets new click listeners on each fill, replacing those from the row's earlier item, so a
         * reused view always acts on the item it now shows.
         */
        public void fill(ArrayAdapter<structPhoneNumber> arrayAdapter,
                         structPhoneNumber item,
                         int position) {

            txtPhoneNumber.setText(item.PhoneNumber);

            imageButtonShare.setOnClickListener(v -> {
                // An empty name means no center was found. This happens when load returns null for
                // item.Id or when centerType matches none of the cases; a null centerType would
                // make the switch throw NullPointerException.
                String name = "";

                switch (centerType) {
                    case Hospital:
                        // Each share tap opens a new DbContext session and loads by primary key;
                        // the hospital case adds its label with a space before the caption.
                        hospitals dr = DbContext.newSession().getHospitalsDao().load(item.Id);
                        if (dr != null) {
                            name = "بیمارستان " + dr.getHospitalCaption();
                        }
                        break;
                    case ImagingCenters:
                        imagingCenters imagingCenters = DbContext.newSession().getImagingCentersDao().load(item.Id);
                        if (imagingCenters != null) {
                            name = "مرکز تصویر برداری" + imagingCenters.getImagingCenterCaption();
                        }
                        break;
                    case Laboratories:
                        laboratories laboratories = DbContext.newSession().getLaboratoriesDao().load(item.Id);
                        if (laboratories != null) {
                            name = "آزمایشگاه  " + laboratories.getLaboratoryCaption();
                        }
                        break;
                    case HospitalBase:
                        hospitalsbase hospitalsbase = DbContext.newSession().getHospitalsbaseDao().load(item.Id);
                        if (hospitalsbase != null) {
                            name = "درمانگاه  " + hospitalsbase.getHospitalBaseCaption();
                        }
                        break;
                    case Clinic:
                        clinics clinics = DbContext.newSession().getClinicsDao().load(item.Id);
                        if (clinics != null) {
                            name = "کلینیک " + clinics.getClinicCaption();
                        }
                        break;

                    case Pharmacy:
                        pharmacy pharmacy = DbContext.newSession().getPharmacyDao().load(item.Id);
                        if (pharmacy != null) {
                            name = "داروخانه  " + pharmacy.getPharmacyCaption();
                        }
                        break;
                    // The traditional doctor case uses the caption alone, with no label in front.
                    case TraditionalDocter:
                        traditionalDoctor traditionalDoctors = DbContext.newSession().getTraditionalDoctorDao().load(item.Id);
                        if (traditionalDoctors != null) {
                            name = traditionalDoctors.getTraditionalDoctorCaption();
                        }
                        break;
                }

                // The center name, when found, is sent on a line after the phone number.
                iAdapterPhoneNumber.onItemClick(name.isEmpty() ? item.PhoneNumber : item.PhoneNumber + "\n" + name);
            });

            // The call button ignores centerType and passes only the bare number string to onCall.
            imageButtonCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iAdapterPhoneNumber.onCall(item.PhoneNumber);
                }
            });
        }

    }
}
