/*
 * Shows one pharmacy's profile, picked by the long "id" intent extra, and wires its buttons.
 * onCreate first attaches the click handlers, then fills the caption, address, comment, favorite
 * star, a single contact tab and the phone list. Every handler rereads the extra and loads the
 * pharmacy through a fresh DbContext session at click time, so it acts on the current database row
 * and does nothing when the extras are missing or no row matches. The phone adapter is published
 * in the static General.phoneNumberAdapter, which onDestroy clears only while this screen's list
 * still uses it.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.adapter.AdapterPhoneNumber;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterPhoneNumber;
import ir.co.mimeza.drsaina.model.pharmacy;
import ir.co.mimeza.drsaina.model.pharmacyDao;
import ir.co.mimeza.drsaina.model.pharmacyPhone;
import ir.co.mimeza.drsaina.model.pharmacyPhoneDao;
import ir.co.mimeza.drsaina.struct.structPhoneNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields: its state lives in the intent extras, the database rows and the shared
 * General adapter slot.
 */
public class ActivityProfilePharmacy extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_profile_pharmacy);
        ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageButton imgbReport = (ImageButton) findViewById(R.id.imgbReport);
        imgbReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bundle.getLong returns 0 when "id" is absent, so a bundle without that key loads
                // key 0, and the click has no effect unless such a row exists.
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    pharmacyDao hDao = DbContext.newSession().getPharmacyDao();
                    pharmacy dr = hDao.load(id);
                    if (dr != null) {
                        Intent intent = new Intent(ActivityProfilePharmacy.this, ActivityFormContactUs.class);
                        // The report form gets the pharmacy's guid and the center code "phr", not
                        // the numeric id, so it can tell which kind of center is reported.
                        intent.putExtra("guid", dr.getPharmacyGuid());
                        intent.putExtra("center", "phr");
                        startActivity(intent);
                    }
                }
            }
        });

        ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
        imgbChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    pharmacyDao hPharmacyDao = DbContext.newSession().getPharmacyDao();
                    ImageButton imgbChose;
                    String message;
                    pharmacy dr = hPharmacyDao.load(id);
                    if (dr != null) {
                        // The flag has three states and the toggle maps them so: null or false
                        // becomes true with the filled star and an "added to favorites" toast, and
                        // true becomes false with the empty star and a "removed" toast. A pharmacy
                        // never marked before therefore goes from null to true on its first tap.
                        if (dr.getChose() == null) {
                            dr.setChose(true);
                            imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                            message = "به لیست برگزیده ها افزوده شد.";
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        } else if (dr.getChose()) {
                            dr.setChose(false);
                            imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star);
                            message = "از لیست برگزیده ها حذف گردید.";
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                        } else if (dr.getChose() == false) {
                            dr.setChose(true);
                            imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                            message = "به لیست برگزیده ها افزوده شد.";
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                        // Writes the toggled flag by the entity's key through another new session.
                        // This runs after any of the three branches, so the row is updated even
                        // when only the icon changed.
                        pharmacyDao dao = DbContext.newSession().getPharmacyDao();
                        dao.update(dr);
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
                    Long id = parameter.getLong("id");
                    pharmacyDao hPharmacyDao = DbContext.newSession().getPharmacyDao();
                    pharmacy dr = hPharmacyDao.load(id);
                    if (dr != null) {
                        String strCaption = dr.getPharmacyCaption();
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        share.setType("text/plain");
                        // The shared text is a title line, the caption, the address and a site
                        // link built from the guid and the caption with spaces turned into
                        // hyphens. For example, caption "Sina Pharmacy" with guid abc ends the
                        // link in cn-phr-abc/Sina-Pharmacy/.
                        String txtShare = "سامانه نمونه - بانک سلامت ایران"+"\n"+strCaption+"\n"+dr.getPharmacyAddress()+"\nhttps://www.health-portal.example/cn-phr-"+dr.getPharmacyGuid()+"/"+strCaption.replace(" ","-")+"/";
                        share.putExtra(android.content.Intent.EXTRA_TEXT, txtShare);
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
                                                      Long id = parameter.getLong("id");
                                                      pharmacyDao hpharmacyDao = DbContext.newSession().getPharmacyDao();
                                                      pharmacy dr = hpharmacyDao.load(id);
                                                      if (dr != null) {
                                                          String strGuid = dr.getPharmacyGuid();

                                                          // The map is opened as a web page inside the app,
                                                          // not in a map app.
                                                          Intent intentGoogleMap = new Intent(ActivityProfilePharmacy.this, ActivityWebview.class);
                                                          // The two placeholders are filled by plain text
                                                          // replacement: [center] becomes phr and [Guid] the
                                                          // pharmacy guid. A guid abc gives the path
                                                          // cn/phr/abc followed by the mobile query.
                                                          intentGoogleMap.putExtra("url", "http://www.health-portal.example/cn/[center]/[Guid]/?v=mobile".replace("[center]", "phr").replace("[Guid]", strGuid));
                                                          startActivity(intentGoogleMap);
                                                      }
                                                    }
                                              }
                                          }
        );
        // The address share button builds exactly the same text and chooser as the share button
        // above, so changes to one must be copied to the other.
        ImageButton imageButtonAddressShared = (ImageButton) findViewById(R.id.imageButtonAddressShared);
        imageButtonAddressShared.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Bundle parameter = getIntent().getExtras();
                                                            if (parameter != null) {
                                                                Long id = parameter.getLong("id");
                                                                pharmacyDao hPharmacyDao = DbContext.newSession().getPharmacyDao();
                                                                pharmacy dr = hPharmacyDao.load(id);
                                                                if (dr != null) {
                                                                    String strCaption = dr.getPharmacyCaption();
                                                                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                                                    share.setType("text/plain");
                                                                    String txtShare = "سامانه نمونه - بانک سلامت ایران"+"\n"+strCaption+"\n"+dr.getPharmacyAddress()+"\nhttps://www.health-portal.example/cn-phr-"+dr.getPharmacyGuid()+"/"+strCaption.replace(" ","-")+"/";
                                                                    share.putExtra(android.content.Intent.EXTRA_TEXT, txtShare);
                                                                    startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                                                                }
                                                            }
                                                        }
                                                    }
        );

        // The initial fill also depends on the extras. Without them the text views keep their
        // layout defaults and no tab is added.
        Bundle parameter = getIntent().getExtras();
        if (parameter != null) {
            Long id = parameter.getLong("id");
            TextView txtpharmacyCaption = (TextView) findViewById(R.id.txtpharmacyCaption);
            TextView txtpharmacyComment = (TextView) findViewById(R.id.txtpharmacyComment);
            TextView txtAddress = (TextView) findViewById(R.id.txtAddress);

            TabHost  tabHost = (TabHost) findViewById(R.id.tabHost);
            // setup() must run before addTab on a TabHost found with findViewById; without it,
            // adding the tab throws.
            tabHost.setup();
            TabHost.TabSpec specTabContact = tabHost.newTabSpec("Tab Two");
            specTabContact.setContent(R.id.linearLayoutTabContact);
            specTabContact.setIndicator("اطلاعات تماس");

            tabHost.addTab(specTabContact);

            pharmacyDao hPharmacyDao = DbContext.newSession().getPharmacyDao();
            pharmacy dr = hPharmacyDao.load(id);
            if (dr != null) {
                String strCaption = dr.getPharmacyCaption();
                txtpharmacyCaption.setText(strCaption);
                txtAddress.setText(dr.getPharmacyAddress());
                // The filled star is set only when the flag is true. For null or false the
                // layout's default icon stays, which matches what the toggle shows for those
                // states.
                if(dr.getChose() != null && dr.getChose()){
                    // imgbChose here is the button found at the top of onCreate, not the local
                    // variable declared inside the click handler.
                    imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                }
                // The comment is hidden when it is null, empty, or contains the text "null"
                // anywhere. So a stored string like "null" shows as blank rather than as that
                // word.
                if (dr.getPharmacyComment() != null && !dr.getPharmacyComment().isEmpty()  && !dr.getPharmacyComment().contains("null")) {
                    txtpharmacyComment.setText(dr.getPharmacyComment());
                }else
                {
                    txtpharmacyComment.setText("");
                }
                    // Inside the loop below the list is non-empty, so the hasNext() check on a
                    // fresh iterator always passes. i advances once per pass, so get(i) yields the
                    // same element as row.
                    int i = 0;
                ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
                if (listViewPhoneNumber != null) {
                    listViewPhoneNumber.setItemsCanFocus(false);
                    pharmacyPhoneDao hPhoneDao = DbContext.newSession().getPharmacyPhoneDao();
                    QueryBuilder<pharmacyPhone> qbPhone = hPhoneDao.queryBuilder();
                    // where adds the pharmacy filter to qbPhone itself, so the list() call on the
                    // next line runs the filtered query. The Query object returned by build() is
                    // not kept.
                    qbPhone.where(pharmacyPhoneDao.Properties.PharmacyId.eq(id)).build();
                    List<pharmacyPhone> hListPhone = qbPhone.list();
                    Long AllItem = hPhoneDao.count();

                    ArrayList<structPhoneNumber> phoneNumber = new ArrayList<structPhoneNumber>();
                    for (pharmacyPhone row : hListPhone) {
                        if (hListPhone.iterator().hasNext()) {
                            row = hListPhone.get(i);
                            structPhoneNumber item = new structPhoneNumber();
                            // Each entry carries the pharmacy id, not the phone row's own key, so
                            // every row in the list shares the same Id.
                            item.Id = id;
                            item.PhoneNumber = row.getPharmacyNumber();
                            phoneNumber.add(item);
                            ++i;
                        }}


                    // The adapter is stored in the static General slot so that code elsewhere can
                    // reach it. The callbacks below receive the tapped row's data as an Object and
                    // cast it to String.
                    General.phoneNumberAdapter = new AdapterPhoneNumber(this, phoneNumber, General.CenterType.Pharmacy, new IAdapterPhoneNumber() {
                        @Override
                        public void onItemClick(Object object) {
                            // The adapter passes the phone number as a String, with the pharmacy
                            // name on the next line when found, so the shared text holds the
                            // number, that name and the site link.
                            String phoneNumber = (String)object;
                            Intent share = new Intent(android.content.Intent.ACTION_SEND);
                            share.setType("text/plain");
                            String txtShare = "سامانه نمونه - بانک سلامت ایران"+"\nتلفن : "+phoneNumber+"\nhttps://www.health-portal.example";
                            share.putExtra(android.content.Intent.EXTRA_TEXT, txtShare);
                            startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                        }
                        @Override
                        public void onCall(Object object) {
                            String phoneNumer = (String) object;
                            // ACTION_DIAL opens the dialer with the number filled in, e.g.
                            // tel:0211234, and leaves placing the call to the user, so no call
                            // permission is needed.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + phoneNumer));
                            startActivity(callIntent);
                        }
                    });
                    listViewPhoneNumber.setAdapter(General.phoneNumberAdapter);
                    // Calling notifyDataSetChanged right after setAdapter makes the list draw the
                    // freshly built rows.
                    General.phoneNumberAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
        // The shared slot is cleared only if it still holds this screen's adapter. If another
        // profile screen has since put its own adapter there, that adapter is left in place.
        if (listViewPhoneNumber != null && General.phoneNumberAdapter != null && General.phoneNumberAdapter == listViewPhoneNumber.getAdapter()) {
            General.phoneNumberAdapter = null;
        }
        super.onDestroy();
    }
}
