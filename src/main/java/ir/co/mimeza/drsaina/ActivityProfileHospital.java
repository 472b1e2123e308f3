/*
 * Shows one hospital's profile screen, loaded by the "id" long from the launching intent's extras.
 * onCreate builds two tabs, fills the details from the hospital row and hides any section whose
 * value is missing, then lists the hospital's phone numbers through an adapter kept in the static
 * General.phoneNumberAdapter. Each toolbar button runs its own handler, which reads the same extra
 * again and reloads the row through a new DbContext session when clicked. The favourite button
 * writes its change back to the database. onDestroy clears the static adapter only while this
 * screen's list still holds it.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import ir.co.mimeza.drsaina.model.hospitals;
import ir.co.mimeza.drsaina.model.hospitalsDao;
import ir.co.mimeza.drsaina.model.hospitalsphone;
import ir.co.mimeza.drsaina.model.hospitalsphoneDao;
import ir.co.mimeza.drsaina.struct.structPhoneNumber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityProfileHospital extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        // setLayoutDirection only exists from API 17 on, so older devices keep the default
        // direction instead of being forced right-to-left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        setContentView(R.layout.activity_profile_hospital);

        ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v -> ActivityProfileHospital.this.finish());

        // Declared final because the data-loading code below also sets this button's icon when the
        // hospital is already a favourite.
        final ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
        // Toggles the favourite flag, updates the star icon and shows a toast. The row is reloaded
        // on each click, so the decision always uses the stored value rather than a copy from
        // onCreate.
        imgbChose.setOnClickListener(v -> {
            final Bundle parameter = getIntent().getExtras();
            if (parameter != null) {
                final Long id = parameter.getLong("id");
                hospitals dr = DbContext.newSession().getHospitalsDao().load(id);
                if (dr != null) {
                    // A null flag means the hospital was never marked, so it takes the same path
                    // as false: it becomes true. Only a stored true is switched off.
                    if (dr.getChose() == null) {
                        dr.setChose(true);
                        ImageButton imgbChoseView = (ImageButton) findViewById(R.id.imgbChose);
                        imgbChoseView.setImageResource(R.drawable.ic_action_chose_star_true);
                        String message = "به لیست برگزیده ها افزوده شد.";
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    } else if (dr.getChose()) {
                        dr.setChose(false);
                        ImageButton imgbChoseView = (ImageButton) findViewById(R.id.imgbChose);
                        imgbChoseView.setImageResource(R.drawable.ic_action_chose_star);
                        String message = "از لیست برگزیده ها حذف گردید.";
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    } else {
                        dr.setChose(true);
                        ImageButton imgbChoseView = (ImageButton) findViewById(R.id.imgbChose);
                        imgbChoseView.setImageResource(R.drawable.ic_action_chose_star_true);
                        String message = "به لیست برگزیده ها افزوده شد.";
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                    // The changed entity is written through a DAO from another new session.
                    // Without this update the toggle would change only the icon and the in-memory
                    // object.
                    hospitalsDao dao = DbContext.newSession().getHospitalsDao();
                    dao.update(dr);

                }
            }

        });
        final ImageButton imgbReport = (ImageButton) findViewById(R.id.imgbReport);
        // Opens the contact form about this hospital. It passes the row's GUID and the center code
        // "hs", which the map URL and the share links below also use for hospitals.
        imgbReport.setOnClickListener(v -> {
            final Bundle parameter = getIntent().getExtras();
            if (parameter != null) {
                final Long id = parameter.getLong("id");
                hospitals dr = DbContext.newSession().getHospitalsDao().load(id);
                if (dr != null) {
                    Intent i = new Intent(ActivityProfileHospital.this, ActivityFormContactUs.class);
                    i.putExtra("guid", dr.getHospitalGuid());
                    i.putExtra("center", "hs");
                    startActivity(i);
                }
            }
        });
        ImageButton imgbShared = (ImageButton) findViewById(R.id.imgbShared);
        // Shares plain text through the system chooser: a fixed heading, the caption, the address
        // and a web link built from the GUID and the caption. Every space in the caption becomes a
        // hyphen for the link's path, so "City Hospital" becomes "City-Hospital".
        imgbShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    final Long id = parameter.getLong("id");
                    hospitals dr = DbContext.newSession().getHospitalsDao().load(id);
                    if (dr != null) {
                        String strCaption = dr.getHospitalCaption();
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        share.setType("text/plain");
                        String txtShare = "دکتر ساینا - بانک سلامت ایران" + "\n" +
                                strCaption + "\n" +
                                dr.getHospitalAddress() + "\n" +
                                "https://www.clinic-directory.example/cn-hs-" + dr.getHospitalGuid() + "/" + (strCaption.replace(" ", "-")) + "/";
                        share.putExtra(android.content.Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(share, "اشتراگ بگذارید ... :"));

                    }
                }
            }
        });
        ImageButton imageButtonMap = (ImageButton) findViewById(R.id.imageButtonMap);
        // Opens the hospital's web page inside the app's ActivityWebview rather than an external
        // map app. The URL comes from a template whose [center] placeholder is replaced with "hs"
        // and whose [Guid] placeholder is replaced with the hospital GUID.
        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    final Long id = parameter.getLong("id");
                    hospitals dr = DbContext.newSession().getHospitalsDao().load(id);
                    if (dr != null) {
                        String strHospitalGuid = dr.getHospitalGuid();
                        Intent intentGoogleMap = new Intent(ActivityProfileHospital.this, ActivityWebview.class);
                        intentGoogleMap.putExtra("url", "http://www.clinic-directory.example/cn/[center]/[Guid]/?v=mobile".replace("[center]", "hs").replace("[Guid]", strHospitalGuid));
                        startActivity(intentGoogleMap);

                    }
                }
            }
        });
        ImageButton imageButtonAddressShared = (ImageButton) findViewById(R.id.imageButtonAddressShared);
        // Builds exactly the same share text as imgbShared above, so a change to one message
        // format has to be copied to the other.
        imageButtonAddressShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    final Long id = parameter.getLong("id");
                    hospitals dr = DbContext.newSession().getHospitalsDao().load(id);
                    if (dr != null) {
                        String strCaption = dr.getHospitalCaption();
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        share.setType("text/plain");
                        String txtShare = "دکتر ساینا - بانک سلامت ایران" + "\n" +
                                strCaption + "\n" +
                                dr.getHospitalAddress() + "\n" +
                                "https://www.clinic-directory.example/cn-hs-" + dr.getHospitalGuid() + "/" + (strCaption.replace(" ", "-")) + "/";
                        share.putExtra(android.content.Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(share, "اشتراگ بگذارید ... :"));

                    }
                }
            }
        });

        // Without extras the screen shows only the empty layout. The buttons still work, because
        // each of them checks the extras again on its own.
        final Bundle parameter = getIntent().getExtras();
        if (parameter != null) {
            final Long id = parameter.getLong("id");
            TextView txtHospitalCaption = (TextView) findViewById(R.id.txtHospitalCaption);
            TextView txtHospitalBedCount = (TextView) findViewById(R.id.txtHospitalBedCount);
            LinearLayout txtHospitalBedCountLayer = (LinearLayout) findViewById(R.id.txtHospitalBedCountLayer);
            TextView txtHospitalClinic = (TextView) findViewById(R.id.txtHospitalClinic);
            LinearLayout txtHospitalClinicLayer = (LinearLayout) findViewById(R.id.txtHospitalClinicLayer);
            TextView txtHospitalStarSections = (TextView) findViewById(R.id.txtHospitalStarSections);
            LinearLayout txtHospitalStarSectionsLayer = (LinearLayout) findViewById(R.id.txtHospitalStarSectionsLayer);
            TextView txtHospitalComment = (TextView) findViewById(R.id.txtHospitalComment);
            LinearLayout txtHospitalCommentLayer = (LinearLayout) findViewById(R.id.txtHospitalCommentLayer);
            TextView txtHospitalParaClinic = (TextView) findViewById(R.id.txtHospitalParaClinic);
            LinearLayout txtHospitalParaClinicLayer = (LinearLayout) findViewById(R.id.txtHospitalParaClinicLayer);
            TextView txtAddress = (TextView) findViewById(R.id.txtAddress);

            //--< tab Host >----------------------------------------
            TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
            // setup() must run before tabs are added when a TabHost is found by id rather than
            // hosted in a TabActivity.
            tabHost.setup();


            // The contact tab is added first and gets index 0. The detail tab gets index 1, so
            // setCurrentTab(1) opens the screen on the details.
            TabHost.TabSpec specTabContact = tabHost.newTabSpec("Tab Two");
            specTabContact.setContent(R.id.linearLayoutTabContact);
            specTabContact.setIndicator("اطلاعات تماس");
            tabHost.addTab(specTabContact);

            TabHost.TabSpec spec = tabHost.newTabSpec("Tab One");
            spec.setContent(R.id.linearLayoutTabDetail);
            spec.setIndicator("جزئیات");
            tabHost.addTab(spec);
            tabHost.setCurrentTab(1);
            //--< tab Host >----------------------------------------


            hospitals dr = DbContext.newSession().getHospitalsDao().load(id);
            if (dr != null) {
                String strCaption = dr.getHospitalCaption();
                txtHospitalCaption.setText(strCaption);
                txtAddress.setText(dr.getHospitalAddress());

                // Both checks are needed because the Boolean may be null, and unboxing null would
                // throw. The layout's default icon serves the unmarked case.
                if (dr.getChose() != null && dr.getChose()) {
                    imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                }

                // A missing bed count hides its whole row instead of showing an empty label. The
                // count is followed by a unit word.
                if (dr.getHospitalBedCount() != null) {
                    txtHospitalBedCount.setText(dr.getHospitalBedCount().toString() + "  تخت");
                } else {
                    txtHospitalBedCountLayer.setVisibility(View.GONE);
                }

                // A value is treated as absent when it is null, empty, or contains the text "null"
                // anywhere. That text is how a missing value can arrive as a string, so a real
                // comment containing that word would also be hidden.
                if (dr.getHospitalComment() != null && !dr.getHospitalComment().isEmpty() && !dr.getHospitalComment().contains("null")) {
                    txtHospitalComment.setText(dr.getHospitalComment());
                } else {
                    txtHospitalCommentLayer.setVisibility(View.GONE);
                }

                if (dr.getHospitalStarSections() != null && !dr.getHospitalStarSections().isEmpty() && !dr.getHospitalStarSections().contains("null")) {
                    // The stored list is dash-separated, and each item goes on its own line. "--"
                    // is first collapsed to "-" so a doubled separator does not leave a blank
                    // line: "A--B-C" becomes "A-B-C" and then "A", "B", "C" on three lines.
                    txtHospitalStarSections.setText(dr.getHospitalStarSections().replaceAll("--", "-").replaceAll("-", "\n"));
                } else {
                    txtHospitalStarSectionsLayer.setVisibility(View.GONE);
                }
                if (dr.getHospitalClinic() != null && !dr.getHospitalClinic().isEmpty() && !dr.getHospitalClinic().contains("null")) {
                    txtHospitalClinic.setText(dr.getHospitalClinic().replaceAll("--", "-").replaceAll("-", "\n"));
                } else {
                    txtHospitalClinicLayer.setVisibility(View.GONE);
                }
                if (dr.getHospitalParaClinic() != null && !dr.getHospitalParaClinic().isEmpty() && !dr.getHospitalParaClinic().contains("null")) {
                    txtHospitalParaClinic.setText(dr.getHospitalParaClinic().replaceAll("--", "-").replaceAll("-", "\n"));
                } else {
                    txtHospitalParaClinicLayer.setVisibility(View.GONE);
                }

                ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
                if (listViewPhoneNumber != null) {
                    listViewPhoneNumber.setItemsCanFocus(false);

                    final hospitalsphoneDao phoneDao = DbContext.newSession().getHospitalsphoneDao();
                    final QueryBuilder<hospitalsphone> phoneQueryBuilder = phoneDao.queryBuilder();
                    // where() adds the condition to the builder itself, so the following list()
                    // returns only the rows whose HospitalId equals this hospital's id, even
                    // though the query returned by build() is not kept.
                    phoneQueryBuilder.where(hospitalsphoneDao.Properties.HospitalId.eq(id)).build();
                    final List<hospitalsphone> phoneList = phoneQueryBuilder.list();

                    Long f_count = phoneDao.count();
                    int i = 0;
                    ArrayList<structPhoneNumber> phoneNumber = new ArrayList();

                    for (Iterator<hospitalsphone> iterator = phoneList.iterator(); iterator.hasNext(); ) {
                        if (iterator.hasNext()) {
                            hospitalsphone hospitalPhone = iterator.next();

                            structPhoneNumber phoneItem = new structPhoneNumber();
                            // Each item stores the hospital's id rather than the phone row's key,
                            // so every entry in the list points back to the same hospital.
                            phoneItem.Id = id;
                            phoneItem.PhoneNumber = hospitalPhone.getHospitalPhoneNumber();
                            phoneNumber.add(phoneItem);
                            i++;
                        }
                    }

                    // The adapter is stored in a static field of General, so it outlives this
                    // activity until onDestroy clears it. The callbacks let this screen decide
                    // what a tap on an item and a tap on call do.
                    General.phoneNumberAdapter = new AdapterPhoneNumber(this, phoneNumber, General.CenterType.Hospital, new IAdapterPhoneNumber() {
                        @Override
                        public void onItemClick(Object object) {
                            // The adapter passes the phone number as a String, with the hospital
                            // name on the next line when found; any other type fails this cast.
                            String phoneNumber = (String) object;
                            // The phone share differs from the profile share: it sends only the
                            // number, plus the hospital name when the adapter adds it, and the
                            // site's root link, with no address or GUID path.
                            Intent share = new Intent(android.content.Intent.ACTION_SEND);
                            share.setType("text/plain");
                            String txtShare = "دکتر ساینا - بانک سلامت ایران" + "\n" +
                                    "تلفن : " + phoneNumber + "\n" +
                                    "https://www.clinic-directory.example";
                            share.putExtra(android.content.Intent.EXTRA_TEXT, txtShare);
                            startActivity(Intent.createChooser(share, "اشتراگ بگذارید ... :"));
                        }

                        @Override
                        public void onCall(Object object) {
                            String phoneNumber = (String) object;
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is needed. The "tel:" scheme
                            // is what dialer apps expect.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + phoneNumber));
                            startActivity(callIntent);
                        }
                    });
                    listViewPhoneNumber.setAdapter(General.phoneNumberAdapter);
                    // The adapter is brand new and was just attached, so this call only makes sure
                    // the list draws the items that were built above.
                    General.phoneNumberAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter is compared with the one this list holds before clearing it. If another
        // screen has already put its own adapter in the static field, this screen leaves that
        // adapter alone and does not break the other screen's list.
        ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
        if (listViewPhoneNumber != null && General.phoneNumberAdapter != null
                && listViewPhoneNumber.getAdapter() == General.phoneNumberAdapter) {
            General.phoneNumberAdapter = null;
        }
        // The shared reference is released before the superclass finishes tearing down, while
        // findViewById can still reach this screen's list.
        super.onDestroy();
    }
}
