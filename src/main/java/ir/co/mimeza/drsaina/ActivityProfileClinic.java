/*
 * Shows the profile of one clinic, chosen by the "id" long extra of the launching intent, and lets
 * the user act on it. onCreate wires each toolbar button to a handler that re-reads "id" and
 * reloads the clinic through a fresh DbContext session. It then fills the caption, address,
 * comment and service views and a phone list from the clinicPhone rows whose ClinicId matches. The
 * phone adapter is published in the static General.phoneNumberAdapter and also kept in a field, so
 * onDestroy can clear the static reference only when it still belongs to this activity.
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
import ir.co.mimeza.drsaina.model.clinicPhone;
import ir.co.mimeza.drsaina.model.clinicPhoneDao;
import ir.co.mimeza.drsaina.model.clinics;
import ir.co.mimeza.drsaina.model.clinicsDao;
import ir.co.mimeza.drsaina.struct.structPhoneNumber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each handler reloads the clinic on click instead of sharing one loaded instance, so every button
 * acts on the row as it is stored at that moment.
 */
public class ActivityProfileClinic extends BaseActivity {

    /**
     * Same adapter instance this activity assigned to General.phoneNumberAdapter. It is kept so
     * onDestroy can compare by identity.
     */
    private AdapterPhoneNumber ownPhoneNumberAdapter;

    @Override
    protected void onDestroy() {
        // The static slot is cleared only when it still holds this activity's adapter. If a newer
        // profile screen has already replaced it, that screen's adapter is left in place.
        if (ownPhoneNumberAdapter != null && General.phoneNumberAdapter == ownPhoneNumberAdapter) {
            General.phoneNumberAdapter = null;
        }
        ownPhoneNumberAdapter = null;
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base activity is initialised before the layout is inflated and before any view
        // lookups.
        super.init(this);
        setContentView(R.layout.activity_profile_clinic);

        ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Report button: opens the contact form, passing the clinic's guid and the centre code
        // "cl" so the form knows the report concerns a clinic.
        ImageButton imgbReport = (ImageButton) findViewById(R.id.imgbReport);
        imgbReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    // Bundle.getLong returns 0 when the key is absent. The lookup then runs with
                    // id 0, and nothing happens when that finds no row.
                    Long id = parameter.getLong("id");
                    clinicsDao hDao = DbContext.newSession().getClinicsDao();
                    clinics hClinic = hDao.load(id);
                    if (hClinic != null) {
                        Intent intent = new Intent(ActivityProfileClinic.this, ActivityFormContactUs.class);

                        intent.putExtra("guid", hClinic.getClinicGuid());
                        intent.putExtra("center", "cl");

                        startActivity(intent);
                    }
                }
            }
        });
        // Favourite button: toggles the clinic's "chose" flag, updates the star icon, shows a
        // toast, then writes the row back.
        ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
        imgbChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");

                    clinics hClinic = DbContext.newSession().getClinicsDao().load(id);
                    if (hClinic != null) {
                        String messageToast = "";
                        // A null flag, meaning the clinic was never marked, is treated like false.
                        // Both set the flag to true; only an existing true is cleared.
                        if (hClinic.getChose() == null) {
                            hClinic.setChose(true);
                            ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                            messageToast = "به لیست برگزیده ها افزوده شد.";
                            Toast toast = Toast.makeText(getApplicationContext(), messageToast, Toast.LENGTH_SHORT);
                            toast.show();
                        } else if (hClinic.getChose()) {
                            hClinic.setChose(false);
                            ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star);
                            messageToast = "از لیست برگزیده ها حذف گردید.";
                            Toast toast = Toast.makeText(getApplicationContext(), messageToast, Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            hClinic.setChose(true);
                            ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                            messageToast = "به لیست برگزیده ها افزوده شد.";
                            Toast toast = Toast.makeText(getApplicationContext(), messageToast, Toast.LENGTH_SHORT);
                            toast.show();
                        }

                        // The change is persisted only after the flag and icon are set. Without
                        // this update the star would reset on the next load.
                        clinicsDao hDao = DbContext.newSession().getClinicsDao();
                        hDao.update(hClinic);
                    }
                }
            }
        });
        // Share button: sends plain text through the system chooser. The text is a fixed heading,
        // the caption, the address and a web link built from the guid and caption.
        ImageButton imgbShared = (ImageButton) findViewById(R.id.imgbShared);
        imgbShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    clinicsDao hDao = DbContext.newSession().getClinicsDao();
                    clinics hClinic = hDao.load(id);
                    if (hClinic != null) {
                        String strCaption = hClinic.getClinicCaption();
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String txtShare = "پزشک یاب - بانک سلامت ایران" + "\n";
                        txtShare += strCaption + "\n";
                        txtShare += hClinic.getClinicAddress() + "\n";
                        // Spaces in the caption become hyphens in the link path. For example, a
                        // caption of "Sina Clinic" gives the segment "Sina-Clinic/".
                        txtShare += "https://www.health-directory.example/cn-cl-" + hClinic.getClinicGuid() + "/" + strCaption.replace(" ", "-") + "/";

                        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                txtShare);
                        startActivity(Intent.createChooser(sharingIntent, "اشتراک بگذارید ... :"));
                    }
                }
            }
        });
        // Map button: opens the in-app web view instead of an external maps app.
        ImageButton imageButtonMap = (ImageButton) findViewById(R.id.imageButtonMap);
        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    clinicsDao hDao = DbContext.newSession().getClinicsDao();
                    clinics hClinic = hDao.load(id);
                    if (hClinic != null) {
                        String strGuid = hClinic.getClinicGuid();
                        Intent intentGoogleMap = new Intent(ActivityProfileClinic.this, ActivityWebview.class);

                        // The URL template's placeholders are filled by plain string replacement:
                        // "[center]" becomes "cl" and "[Guid]" becomes the clinic's guid.
                        intentGoogleMap.putExtra("url", "http://www.health-directory.example/cn/[center]/[Guid]/?v=mobile".replace("[center]", "cl").replace("[Guid]", strGuid));

                        startActivity(intentGoogleMap);
                    }
                }

            }
        });
        // Address share builds exactly the same text as the share button above, so changes to one
        // format should be mirrored in the other.
        ImageButton imageButtonAddressShared = (ImageButton) findViewById(R.id.imageButtonAddressShared);
        imageButtonAddressShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    clinicsDao hDao = DbContext.newSession().getClinicsDao();
                    clinics hClinic = hDao.load(id);
                    if (hClinic != null) {

                        String strCaption = hClinic.getClinicCaption();
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String txtShare = "پزشک یاب - بانک سلامت ایران" + "\n";
                        txtShare += strCaption + "\n";
                        txtShare += hClinic.getClinicAddress() + "\n";
                        txtShare += "https://www.health-directory.example/cn-cl-" + hClinic.getClinicGuid() + "/" + strCaption.replace(" ", "-") + "/";
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(sharingIntent, "اشتراک بگذارید ... :"));


                    }
                }
            }
        });

        // The screen is populated only when extras exist. Without them the layout stays empty, and
        // every button handler also does nothing.
        Bundle parameter = getIntent().getExtras();
        if (parameter != null) {
            Long id = parameter.getLong("id");
            TextView txtclinicCaption = (TextView) findViewById(R.id.txtClinicCaption);
            TextView txtclinicService = (TextView) findViewById(R.id.txtclinicService);

            LinearLayout txtClinicnsServiceLayer = (LinearLayout) findViewById(R.id.txtClinicnsServiceLayer);

            TextView txtclinicComment = (TextView) findViewById(R.id.txtClinicComment);
            LinearLayout txtClinicCommentLayer = (LinearLayout) findViewById(R.id.txtClinicCommentLayer);

            TextView txtAddress = (TextView) findViewById(R.id.txtAddress);

            final TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
            // setup() must run before addTab when the TabHost is not hosted by a TabActivity, or
            // adding the tab fails.
            tabHost.setup();

            // Only one tab is added, which holds the contact section. The tag string is just an
            // identifier.
            TabHost.TabSpec specTabContact = tabHost.newTabSpec("Tab Two");
            specTabContact.setContent(R.id.linearLayoutTabContact);
            specTabContact.setIndicator("اطلاعات تماس");
            tabHost.addTab(specTabContact);

            clinics hClinic = DbContext.newSession().getClinicsDao().load(id);
            if (hClinic != null) {
                String strCaption = hClinic.getClinicCaption();
                txtclinicCaption.setText(strCaption);
                txtAddress.setText(hClinic.getClinicAddress());

                // The star starts filled only for an explicit true. Null and false keep the
                // layout's default icon.
                if (hClinic.getChose() != null && hClinic.getChose()) {
                    imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                }

                // The comment section is hidden when the text is null, empty, or contains the
                // substring "null", which also hides any comment that merely includes that word.
                if (hClinic.getClinicComment() == null || hClinic.getClinicComment().isEmpty() || hClinic.getClinicComment().contains("null")) {
                    txtClinicCommentLayer.setVisibility(View.GONE);
                    txtclinicComment.setText("");
                } else {
                    txtclinicComment.setText(hClinic.getClinicComment());
                }

                // The service section follows the same hide rule as the comment.
                if (hClinic.getClinicService() == null || hClinic.getClinicService().isEmpty() || hClinic.getClinicService().contains("null")) {
                    txtClinicnsServiceLayer.setVisibility(View.GONE);
                    txtclinicService.setText("");
                } else {

                    // services are stored dash-separated; show one per line
                    txtclinicService.setText(hClinic.getClinicService().replaceAll("--", "-").replaceAll("-", "\n"));
                }

            }
            ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
            // The phone list is filled only if the layout contains the ListView.
            if (listViewPhoneNumber != null) {

                // Rows must not take focus, so the adapter's own buttons and row clicks receive
                // the touch events.
                listViewPhoneNumber.setItemsCanFocus(false);
                clinicPhoneDao hPhoneDao = DbContext.newSession().getClinicPhoneDao();
                QueryBuilder<clinicPhone> qbPhone = hPhoneDao.queryBuilder();
                // The condition is added to qbPhone itself; the rows are then read with
                // qbPhone.list().
                qbPhone.where(clinicPhoneDao.Properties.ClinicId.eq(id)).build();
                List<clinicPhone> hListPhone = qbPhone.list();

                Long phoneCount = hPhoneDao.count();
                int i = 0;
                ArrayList<structPhoneNumber> phoneNumber = new ArrayList<>();


                Iterator<clinicPhone> iterator = hListPhone.iterator();
                while (iterator.hasNext()) {
                    if (iterator.hasNext()) {

                        clinicPhone hPhone = iterator.next();
                        structPhoneNumber structPhone = new structPhoneNumber();
                        // Each entry's Id is the clinic id, not the phone row's id, so every item
                        // in the list carries the same Id.
                        structPhone.Id = id;
                        structPhone.PhoneNumber = hPhone.getClinicNumber();
                        phoneNumber.add(structPhone);
                        i++;
                    }
                }
                // The adapter is assigned to both the static General slot and the field in one
                // expression, so onDestroy can later match them by identity.
                General.phoneNumberAdapter = ownPhoneNumberAdapter = new AdapterPhoneNumber(this, phoneNumber, General.CenterType.Clinic, new IAdapterPhoneNumber() {
                    @Override
                    public void onItemClick(Object object) {
                        // The callback receives the phone number as a String and shares a short
                        // text containing it through the chooser.
                        String phoneNumber = (String) object;
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareBody = "پزشک یاب - بانک سلامت ایران" + "\n" + "تلفن : " + phoneNumber + "\n" + "https://www.health-directory.example";

                        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                shareBody);
                        startActivity(Intent.createChooser(sharingIntent, "اشتراک بگذارید ... :"));

                    }

                    @Override
                    public void onCall(Object object) {
                        String phoneNumer = (String) object;
                        // ACTION_DIAL only opens the dialer with the number filled in. The user
                        // still places the call, so no call permission is involved.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);

                        callIntent.setData(Uri.parse("tel:" + phoneNumer));
                        startActivity(callIntent);
                    }
                });
                // The list is bound to the static reference, which at this point is the same
                // adapter just created.
                listViewPhoneNumber.setAdapter(General.phoneNumberAdapter);
                General.phoneNumberAdapter.notifyDataSetChanged();


            }


        }

    }


}
