/*
 * Shows specialty dropdown entries as caption rows, and a tap on a row drives a drill-down through
 * the local database. The tap rebuilds the shared list General.dropdownSpetionalObjects from two
 * greenDAO queries on the tapped id and, based on the tapped item's id markers, records a
 * selection in General's static fields and closes General.dialogSp. It then attaches a fresh
 * adapter over the rebuilt list to General.spetioaldoctorList. Rows, fonts, dialog, target list
 * and selection all come from static state in General, which must be set up before the first row
 * is drawn or tapped.
 */
package ir.co.mimeza.drsaina.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.FragmentOnlineBookingSearchList;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.model.spetiality;
import ir.co.mimeza.drsaina.model.spetialityDao;
import ir.co.mimeza.drsaina.model.spetialityOrginal;
import ir.co.mimeza.drsaina.model.spetialityOrginalDao;
import ir.co.mimeza.drsaina.struct.structDropDown;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdapterDropDown extends ArrayAdapter<structDropDown> {

    public AdapterDropDown(Context context, ArrayList<structDropDown> resource) {
        // The layout passed here is not the one rows use; getView inflates
        // dialog_doctor_spetial_row itself.
        super(context, R.layout.dialog_doctor_spetial, resource);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final structDropDown item = getItem(position);
        ViewHolder viewHolder; // view lookup cache stored in tag
        // A row is inflated and its holder created only once, then cached in the view's tag. A
        // recycled row reuses that holder and is only refilled with the current item.
        if (convertView == null) {
            convertView = General.inflater.inflate(R.layout.dialog_doctor_spetial_row, parent, false);
            viewHolder = new AdapterDropDown.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdapterDropDown.ViewHolder) convertView.getTag();
        }
        viewHolder.fill(this, item, position);
        return convertView;
    }

    /**
     * Non-static inner class, so the click handler can call the outer adapter's getContext() to
     * build the replacement adapter. adapterdropdown keeps the adapter created by the most recent
     * tap on this row.
     */
    private class ViewHolder {
        public TextView txtCaption;
        public ViewGroup doctorListRow;
        public ArrayAdapter adapterdropdown;

        public ViewHolder(View view) {
            txtCaption = (TextView) view.findViewById(R.id.txtSpetionalCaption);
            // The typeface is applied once when the holder is created, and recycled rows keep it
            // without setting it again.
            txtCaption.setTypeface(General.typeface);
            doctorListRow = (ViewGroup) view.findViewById(R.id.SpetionalListRow);

        }

        public void fill(ArrayAdapter<structDropDown> adapter, final structDropDown item, final int position) {
            txtCaption.setText(item.ddlCaption);
            // A new listener is set on every fill, so a recycled row always acts on the item it
            // currently shows, never on the one it showed before.
            doctorListRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int objectscount = 0;
                    // The shared list is emptied first so the rebuilt level holds only the tapped
                    // item's children. The list is rebuilt in place rather than replaced.
                    General.dropdownSpetionalObjects.clear();
                    // An "All" entry always comes first. It is marked with ddlLongID -4 and copies
                    // the tapped item's ids and parent, so tapping it later runs the -4 branch and
                    // selects the whole group under type "All".
                    structDropDown ddAll = new structDropDown();
                    ddAll.ddlLongID = -4L;
                    ddAll.ddlParentID = item.ddlParentID;
                    ddAll.ddlID = item.ddlID;
                    ddAll.ddlCaption = "همه موارد ("+item.ddlCaption+")";
                    ddAll.ddlType = "All";
                    General.dropdownSpetionalObjects.add(ddAll);
                    objectscount = objectscount + 1;


                    // Each spetialityOrginal row whose DdlID equals the tapped id becomes an entry
                    // marked ddlLongID -3 with parent -1 and type "Spetial". The value returned by
                    // build() is dropped; list() runs the query from the where clause added to the
                    // builder.
                    spetialityOrginalDao SpetialityOrginalDao=  DbContext.newSession().getSpetialityOrginalDao();
                    QueryBuilder<spetialityOrginal> SpetialityOrginalQb=SpetialityOrginalDao.queryBuilder();
                    SpetialityOrginalQb.where(spetialityOrginalDao.Properties.DdlID.eq(item.ddlID)).build();
                    List<spetialityOrginal> SpetialityOrginalList = SpetialityOrginalQb.list();
                    Iterator<spetialityOrginal> spetialityOrginalIterator = SpetialityOrginalList.iterator();
                    while (spetialityOrginalIterator.hasNext()) {
                        if (spetialityOrginalIterator.hasNext()) {
                            spetialityOrginal row = spetialityOrginalIterator.next();
                            structDropDown entry = new structDropDown();
                            entry.ddlLongID = -3L;
                            entry.ddlParentID = -1;
                            entry.ddlID = row.getSpecialtyId();
                            entry.ddlCaption = row.getSpecialtyCaption();
                            entry.ddlType = "Spetial";
                            General.dropdownSpetionalObjects.add(entry);
                            objectscount = objectscount + 1;
                        }
                    }
                    // Each spetiality row whose parent is the tapped id becomes an entry that
                    // keeps its own database id in ddlLongID and is typed "SpetialAbo". These
                    // entries follow the "All" entry and the -3 entries, in query order.
                    spetialityDao ddlDao = DbContext.newSession().getSpetialityDao();
                    QueryBuilder<spetiality> qb = ddlDao.queryBuilder();
                    qb.where(spetialityDao.Properties.DdlParentID.eq(item.ddlID)).build();
                    List<spetiality> ddlList = qb.list();
                    Iterator<spetiality> spetialityIterator = ddlList.iterator();
                    while (spetialityIterator.hasNext()) {
                        if (spetialityIterator.hasNext()) {
                            spetiality row = spetialityIterator.next();
                            structDropDown entry = new structDropDown();
                            entry.ddlLongID = row.getId();
                            entry.ddlParentID = row.getDdlParentID();
                            entry.ddlID = row.getDdlID();
                            entry.ddlCaption = row.getDdlCaption();
                            entry.ddlType = "SpetialAbo";
                            General.dropdownSpetionalObjects.add(entry);
                            objectscount = objectscount + 1;
                        }
                    }
                    // The checks are separate ifs rather than else-if, so several can match and
                    // the last match sets the selection fields. For example, an "All" entry whose
                    // parent is 7 first matches the parent check and is typed "SpetialAbo", then
                    // the -4 check overwrites the type with "All". An entry from the -3 group has
                    // parent -1, so only the -3 branch sets "SpetialOgrinal". In each branch,
                    // clearing the results adapter drops doctors found under the previous
                    // specialty.
                    if (item.ddlID == -1) {
                        General.docterSpetioal_selectedID = -1;
                        General.docterSpetioal_Type = "Spetial";
                        General.docterSpetioal_selectedCaption = "متخصص";
                        General.dialogSp.dismiss();
                        FragmentOnlineBookingSearchList.BookedOnlineDoctersAdapter.clear();
                    }

                    if (item.ddlParentID != -1) {
                        General.docterSpetioal_selectedID = item.ddlID;
                        General.docterSpetioal_selectedCaption = item.ddlCaption;
                        General.docterSpetioal_Type = "SpetialAbo";
                        General.dialogSp.dismiss();
                        FragmentOnlineBookingSearchList.BookedOnlineDoctersAdapter.clear();
                    }
                    if (item.ddlLongID == -3) {
                        General.docterSpetioal_selectedID = item.ddlID;
                        General.docterSpetioal_selectedCaption = item.ddlCaption;
                        General.docterSpetioal_Type = "SpetialOgrinal";
                        General.dialogSp.dismiss();
                        FragmentOnlineBookingSearchList.BookedOnlineDoctersAdapter.clear();
                    }
                    if (item.ddlLongID == -2) {
                        General.docterSpetioal_selectedID = item.ddlID;
                        General.docterSpetioal_selectedCaption = item.ddlCaption;
                        General.docterSpetioal_Type = "Spetial";
                        General.dialogSp.dismiss();
                        FragmentOnlineBookingSearchList.BookedOnlineDoctersAdapter.clear();
                    }
                    if (item.ddlLongID == -4) {
                        General.docterSpetioal_selectedID = item.ddlID;
                        General.docterSpetioal_selectedCaption = item.ddlCaption;
                        General.docterSpetioal_Type = "All";
                        General.dialogSp.dismiss();
                        FragmentOnlineBookingSearchList.BookedOnlineDoctersAdapter.clear();
                    }


                    // This runs on every tap, including one that dismissed the dialog. It builds a
                    // new adapter over the rebuilt shared list and installs it on
                    // General.spetioaldoctorList, which redraws the list one level down.
                    adapterdropdown = new AdapterDropDown(getContext(),General.dropdownSpetionalObjects);
                    General.spetioaldoctorList.setAdapter(adapterdropdown);
                    adapterdropdown.notifyDataSetChanged();
                }
            });

        }
    }
}
