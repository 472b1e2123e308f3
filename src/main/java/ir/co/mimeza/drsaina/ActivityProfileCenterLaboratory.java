/*
 * Shows one laboratory's profile: its caption, address, optional comment, favourite star and a tab
 * that lists its phone numbers, all found by the long "id" extra of the starting intent. onCreate
 * wires the buttons first and then fills the views. Each button handler reads that extra again and
 * loads a fresh laboratory row through a new DaoSession at click time, so it sees the saved
 * favourite flag rather than a copy held by the activity. The phone list adapter is kept in the
 * shared static General.phoneNumberAdapter, which onDestroy clears only while this activity's list
 * still uses it.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.adapter.AdapterPhoneNumber;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterPhoneNumber;
import ir.co.mimeza.drsaina.model.DaoSession;
import ir.co.mimeza.drsaina.model.laboratories;
import ir.co.mimeza.drsaina.model.laboratoriesDao;
import ir.co.mimeza.drsaina.model.laboratoriesPhone;
import ir.co.mimeza.drsaina.model.laboratoriesPhoneDao;
import ir.co.mimeza.drsaina.struct.structPhoneNumber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Declares no fields; all state lives in the views, the intent extras, the database rows or
 * General.phoneNumberAdapter.
 */
public class ActivityProfileCenterLaboratory extends BaseActivity {
    /**
     * Builds the screen in one pass. Every findViewById below depends on setContentView having run
     * first. With no extras, the buttons are still wired, but no data is shown and no tab is
     * added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_profile_center_laboratory);

        ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes the activity; onDestroy then releases the shared adapter.
                ActivityProfileCenterLaboratory.this.finish();
            }
        });

        ImageButton imgbReport = (ImageButton) findViewById(R.id.imgbReport);
        imgbReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are read at click time, not captured in onCreate. Bundle.getLong returns
                // 0 when "id" is missing, and the handler does nothing when load finds no row.
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long lid = parameter.getLong("id");
                    DaoSession daoSession = DbContext.newSession();
                    laboratoriesDao hlaboratoriesDao = daoSession.getLaboratoriesDao();
                    laboratories dr = hlaboratoriesDao.load(lid);
                    if (dr != null) {
                        // Opens the contact form for this laboratory, passing its guid and the
                        // center code "lb", which the form receives under "center".
                        Intent intent = new Intent(ActivityProfileCenterLaboratory.this,ActivityFormContactUs.class);
                        intent.putExtra("guid", dr.getLaboratoryGuid());
                        intent.putExtra("center", "lb");
                        startActivity(intent);
                    }
                }
            }
        });

        final ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
        imgbChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long lid = parameter.getLong("id");
                    DaoSession daoSession = DbContext.newSession();
                    laboratoriesDao hlaboratories = daoSession.getLaboratoriesDao();
                    laboratories dr = hlaboratories.load(lid);
                    if (dr != null) {
                        // Toggles the nullable Boolean three ways: null (never set) and false both
                        // become true and show the filled star, while true becomes false and shows
                        // the empty star. For example, a fresh row with a null flag goes null ->
                        // true -> false -> true over three taps.
                        if (dr.getChose() == null) {
                            dr.setChose(true);
                            ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                            String msg = "به لیست برگزیده ها افزوده شد.";
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        } else if (dr.getChose() == true) {
                            dr.setChose(false);
                            ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star);
                            String msg = "از لیست برگزیده ها حذف گردید.";
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        } else {
                            dr.setChose(true);
                            ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                            String msg = "به لیست برگزیده ها افزوده شد.";
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                        // The star and toast change before the row is written back. Update stores
                        // the whole loaded entity by its key through a second new session.
                        DaoSession session = DbContext.newSession();
                        laboratoriesDao labDao = session.getLaboratoriesDao();
                        labDao.update(dr);
                    }
                }
            }
        });

        ImageButton imgbShared = (ImageButton) findViewById(R.id.imgbShared);
        imgbShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long lid = parameter.getLong("id");
                    DaoSession daoSession = DbContext.newSession();
                    laboratoriesDao hlaboratories = daoSession.getLaboratoriesDao();
                    laboratories dr = hlaboratories.load(lid);
                    if (dr != null) {
                        String strCaption = dr.getLaboratoryCaption();
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        // The share text is a header line, the caption, the address, then a page
                        // link built from the guid and the caption with each space turned into a
                        // hyphen. For example, the caption "Central Lab" gives the path segment
                        // "Central-Lab".
                        String txtShare = "پزشک یار - بانک سلامت ایران\n" + strCaption + "\n" +
                                dr.getLaboratoryAddress() + "\n" + "https://www.healthbank.example" +
                                "/cn-lb-" + dr.getLaboratoryGuid() + "/" + strCaption.replace(" ", "-") + "/";
                        share.putExtra(Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                    }
                }
            }
        });


        ImageButton imageButtonMap = (ImageButton) findViewById(R.id.imageButtonMap);
        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long lid = parameter.getLong("id");
                    DaoSession daoSession = DbContext.newSession();
                    laboratoriesDao labDao = daoSession.getLaboratoriesDao();
                    laboratories dr = labDao.load(lid);
                    if (dr != null) {
                        String strGuid = dr.getLaboratoryGuid();

                        Intent intentGoogleMap = new Intent(ActivityProfileCenterLaboratory.this, ActivityWebview.class);
                        // The [center] and [Guid] placeholders are filled by plain text
                        // replacement with "lb" and the row's guid. The result is passed to
                        // ActivityWebview under "url".
                        intentGoogleMap.putExtra("url", "http://www.healthbank.example/cn/[center]/[Guid]/?v=mobile".replace("[center]", "lb").replace("[Guid]", strGuid));
                        startActivity(intentGoogleMap);
                    }
                }
            }
        });

        ImageButton imageButtonAddressShared = (ImageButton) findViewById(R.id.imageButtonAddressShared);
        imageButtonAddressShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long lid = parameter.getLong("id");
                    DaoSession daoSession = DbContext.newSession();
                    laboratoriesDao hlaboratoriesDao = daoSession.getLaboratoriesDao();
                    laboratories dr = hlaboratoriesDao.load(lid);
                    if (dr != null) {
                        String strCaption = dr.getLaboratoryCaption();
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        // Builds exactly the same share text as the share button, so both buttons
                        // send identical content and must be changed together.
                        String txtShare = "پزشک یار - بانک سلامت ایران\n" + strCaption + "\n" +
                                dr.getLaboratoryAddress() + "\n" + "https://www.healthbank.example" +
                                "/cn-lb-" + dr.getLaboratoryGuid() + "/" + strCaption.replace(" ", "-") + "/";
                        share.putExtra(Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                    }
                }
            }
        });

        // The display setup runs only when extras exist; without them the views keep their layout
        // defaults.
        Bundle parameter = getIntent().getExtras();
        if (parameter != null) {
            Long id = parameter.getLong("id");

            TextView txtlaboratoriesCaption = (TextView) findViewById(R.id.txtLaboratoriesCaption);
            TextView txtLaboratoriesComment = (TextView) findViewById(R.id.txtLaboratoriesCommentt);
            LinearLayout txtLaboratoriesCommenttLayer = (LinearLayout) findViewById(R.id.txtLaboratoriesCommenttLayer);
            TextView txtAddress = (TextView) findViewById(R.id.txtAddress);

            TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
            // setup() must run before addTab when the TabHost is found by id rather than hosted by
            // a TabActivity, or addTab fails. Only the contact tab is added.
            tabHost.setup();
            TabHost.TabSpec specTabContact = tabHost.newTabSpec("Tab Two");
            specTabContact.setContent(R.id.linearLayoutTabContact);
            specTabContact.setIndicator("اطلاعات تماس");
            tabHost.addTab(specTabContact);

            DaoSession daoSession = DbContext.newSession();
            laboratoriesDao hlaboratoriesDao = daoSession.getLaboratoriesDao();
            laboratories dr = hlaboratoriesDao.load(id);
            if (dr != null) {
                String strCaption = dr.getLaboratoryCaption();
                txtlaboratoriesCaption.setText(strCaption);
                txtAddress.setText(dr.getLaboratoryAddress());

                // Boolean.TRUE.equals treats a null flag as not chosen, so the star keeps its
                // layout default unless the saved flag is true.
                if (Boolean.TRUE.equals(dr.getChose())) {
                    imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                }

                // Hides the whole comment section when the text is null, empty, or contains the
                // substring "null" anywhere. For example, both "null" and "nullable" hide it.
                if (dr.getLaboratoryComment() == null || dr.getLaboratoryComment().isEmpty() || dr.getLaboratoryComment().contains("null")) {
                    txtLaboratoriesCommenttLayer.setVisibility(View.GONE);
                } else {
                    txtLaboratoriesComment.setText(dr.getLaboratoryComment());
                }

                final ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
                if (listViewPhoneNumber != null) {
                    listViewPhoneNumber.setItemsCanFocus(false); //handle button events
                    laboratoriesPhoneDao hPhoneDao = DbContext.newSession().getLaboratoriesPhoneDao();
                    QueryBuilder<laboratoriesPhone> qbPhone = hPhoneDao.queryBuilder();
                    // Selects only phone rows whose LaboratoryId equals this laboratory's id. The
                    // built query object is not kept; qbPhone.list() runs the builder's conditions
                    // itself.
                    qbPhone.where(laboratoriesPhoneDao.Properties.LaboratoryId.eq(id)).build();
                    List<laboratoriesPhone> hListPhone = qbPhone.list();
                    hPhoneDao.count();
                    int i = 0;
                    ArrayList<structPhoneNumber> phoneNumber = new ArrayList<structPhoneNumber>();
                    for (Iterator<laboratoriesPhone> iterator = hListPhone.iterator(); iterator.hasNext(); ) {
                        if (iterator.hasNext()) {
                            laboratoriesPhone row = iterator.next();
                            structPhoneNumber item = new structPhoneNumber();
                            // Each entry carries the laboratory id, not the phone row's own key,
                            // so every item in this list has the same Id.
                            item.Id = id;
                            item.PhoneNumber = row.getLaboratoryNumber();
                            phoneNumber.add(item);
                            i++;
                        }
                    }
                    // The adapter goes into the static General.phoneNumberAdapter rather than a
                    // local, so it outlives this activity unless onDestroy clears it. The
                    // callbacks below receive strings from the adapter.
                    General.phoneNumberAdapter = new AdapterPhoneNumber(this, phoneNumber, General.CenterType.Laboratories, new IAdapterPhoneNumber() {
                        @Override
                        public void onItemClick(Object object) {
                            // The adapter passes the number as a String, with the laboratory name
                            // on the next line when found. Any other type fails this cast.
                            String phoneNumber = (String) object;
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            String txtShare = "پزشک یار - بانک سلامت ایران\nتلفن : " + phoneNumber + "\n" + "https://www.healthbank.example";
                            share.putExtra(Intent.EXTRA_TEXT, txtShare);
                            startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                        }

                        @Override
                        public void onCall(Object object) {
                            String phoneNumer = (String) object;
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is needed. The number is
                            // appended to "tel:" unchanged.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + phoneNumer));
                            startActivity(callIntent);
                        }
                    });
                    listViewPhoneNumber.setAdapter(General.phoneNumberAdapter);
                    General.phoneNumberAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Clears the static adapter only when the list view still shows that same instance. If another
     * activity has since replaced General.phoneNumberAdapter, that newer adapter is left in place.
     * When no extras were passed or no laboratory was found, the list has no adapter and nothing
     * is cleared.
     */
    @Override
    protected void onDestroy() {
        ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
        if (listViewPhoneNumber != null && General.phoneNumberAdapter != null
                && listViewPhoneNumber.getAdapter() == General.phoneNumberAdapter) {
            General.phoneNumberAdapter = null;
        }
        super.onDestroy();
    }
}
