/*
 * Lists structMatab entries, each row showing an address with a share button and a nested ListView
 * of that entry's phone numbers. On every bind, fill opens a new DbContext session, queries
 * doctorsMatabsPhone rows whose MatabId equals the item's matabId, maps them to structPhoneNumber
 * values and wraps them in a fresh AdapterMatabPhoneNumber. Share taps send the address to
 * IAdapterMatabs.onItemClick; call taps in the nested list reach IAdapterMatabs.onCall with the
 * number. The nested adapter is also written to the static General.phoneMatabAdapter, which each
 * bound row overwrites.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterMatabPhoneNumber;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterMatabs;
import ir.co.mimeza.drsaina.model.doctorsMatabsPhone;
import ir.co.mimeza.drsaina.model.doctorsMatabsPhoneDao;
import ir.co.mimeza.drsaina.struct.structMatab;
import ir.co.mimeza.drsaina.struct.structPhoneNumber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdapterMatabs extends ArrayAdapter<structMatab> {

    private IAdapterMatabs iAdapterMatabs;

    public AdapterMatabs(@NonNull Context context, ArrayList<structMatab> objects, IAdapterMatabs iAdapterMatabs) {
        // getView inflates activity_profile_doctor_matab_row itself, so this layout id is not what
        // getView inflates.
        super(context, R.layout.activity_profile_doctor, objects);
        this.iAdapterMatabs = iAdapterMatabs;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        structMatab item = getItem(position);
        AdapterMatabs.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = General.inflater.inflate(R.layout.activity_profile_doctor_matab_row, parent, false);
            viewHolder = new AdapterMatabs.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdapterMatabs.ViewHolder) convertView.getTag();
        }
        // fill does more than set text here: it also runs the phone query and replaces the nested
        // adapter for the current item.
        viewHolder.fill(this, item, position);
        return convertView;
    }

    private class ViewHolder {
        public TextView txtMatabAddress;
        public ImageButton imageButtonShareMatabAddress;
        public ViewGroup viewGroupMatabRow;
        public ListView listViewMatabsPhone;

        public ViewHolder(View view) {
            txtMatabAddress = view.findViewById(R.id.txtMatabAddress);
            imageButtonShareMatabAddress = view.findViewById(R.id.imageButtonShareMatabAddress);
            viewGroupMatabRow = view.findViewById(R.id.viewGroupMatabRow);
            listViewMatabsPhone = view.findViewById(R.id.listViewPhoneNumber);

            HellperUI.ChangFonts(viewGroupMatabRow);
            // The nested list gets the same font pass as the row, once per inflated view.
            HellperUI.ChangFonts(listViewMatabsPhone);
        }

        public void fill(final ArrayAdapter<structMatab> adapters, final structMatab item, final int position) {

            txtMatabAddress.setText(item.MatabAddress);

            imageButtonShareMatabAddress.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Sends the address text, not the matabId.
                    iAdapterMatabs.onItemClick(item.MatabAddress);

                }
            });

            // Copied to a final local for the query; e.g. an item with matabId 7 matches only
            // phone rows whose MatabId is 7.
            final long matabId = item.matabId;

            // A new DAO session is opened on every fill, so the database is read each time a row
            // is bound, on the thread that calls getView.
            doctorsMatabsPhoneDao drMatabPhone = DbContext.newSession().getDoctorsMatabsPhoneDao();

            final QueryBuilder<doctorsMatabsPhone> qbMatab;
            qbMatab = drMatabPhone.queryBuilder();
            qbMatab.where(doctorsMatabsPhoneDao.Properties.MatabId.eq(matabId)).build();

            // list() runs the query with the MatabId condition set on qbMatab; an entry with no
            // phone rows yields an empty list and an empty nested ListView.
            List<doctorsMatabsPhone> hListMatabs = qbMatab.list();

            Long hCountListC = qbMatab.count();

            final ArrayList<structPhoneNumber> Matabs = new ArrayList<>();

            Iterator<doctorsMatabsPhone> obj = hListMatabs.iterator();

            while (obj.hasNext()) {

                if (obj.hasNext()) {

                    // Each phone row becomes one structPhoneNumber carrying its id and
                    // DocMatabNumber, in the order the query returns them.
                    doctorsMatabsPhone row = obj.next();
                    structPhoneNumber phoneNumber = new structPhoneNumber();
                    phoneNumber.Id = row.getId();
                    phoneNumber.PhoneNumber = row.getDocMatabNumber();
                    Matabs.add(phoneNumber);

                }

            }

            // A new adapter per bind replaces what the nested ListView showed for any earlier
            // item; its call taps reach onCall with the phone number string.
            General.phoneMatabAdapter = new AdapterMatabPhoneNumber(getContext(), Matabs, new IAdapterMatabPhoneNumber() {
                @Override
                public void onItemClick(Object object) {

                    iAdapterMatabs.onCall(object);

                }
            });

            listViewMatabsPhone.setAdapter(General.phoneMatabAdapter);

            General.phoneMatabAdapter.notifyDataSetChanged();

        }
    }

}
