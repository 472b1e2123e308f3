/*
 * Shows the stored profile of one center, chosen by the "id" long extra of the launching intent,
 * and lets the user mark it as a favourite, share it, open its web page, and dial or share its
 * phone numbers. onCreate wires each button first. Every click handler rereads the extra and loads
 * the record again through a new DAO session, instead of keeping a loaded record in a field. The
 * same load then fills the caption, the address, the optional text sections, a one-tab contact
 * view and a phone list. The phone list's adapter is stored in the shared static
 * General.phoneNumberAdapter, which onDestroy clears only while this screen's list still uses it.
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
import ir.co.mimeza.drsaina.model.hospitalsBasePhone;
import ir.co.mimeza.drsaina.model.hospitalsBasePhoneDao;
import ir.co.mimeza.drsaina.model.hospitalsbase;
import ir.co.mimeza.drsaina.model.hospitalsbaseDao;
import ir.co.mimeza.drsaina.struct.structPhoneNumber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityProfileHospitalBase extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);

        // setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1), so the guard keeps older
        // devices from calling a missing method; there the layout keeps its default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        setContentView(R.layout.activity_profile_hospital_base);

        ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(v -> finish());
        //-----------------------------------------------------chose----------------------------
        final ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);

        // Toggles the nullable Chose flag, which has three cases. Null (never set) and false both
        // become true, with the filled star and the added-to-favourites toast. True becomes false,
        // with the empty star and the removed toast.
        imgbChose.setOnClickListener(v -> {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Bundle.getLong returns 0 when "id" is absent, and the value is boxed into a
                // Long; if load finds no row for that id it returns null and the click does
                // nothing.
                Long Id = extras.getLong("id");
                hospitalsbase hospitalbase = DbContext.newSession().getHospitalsbaseDao().load(Id);


                if (hospitalbase != null) {

                    if (hospitalbase.getChose() == null) {
                        hospitalbase.setChose(true);
                        ImageButton imgbChoseView = (ImageButton) findViewById(R.id.imgbChose);
                        imgbChoseView.setImageResource(R.drawable.ic_action_chose_star_true);
                        String str = "به لیست برگزیده ها افزوده شد.";

                        Toast toast = Toast.makeText(getApplicationContext(), str,
                                Toast.LENGTH_SHORT);
                        toast.show();
                    } else if (hospitalbase.getChose() == true) {
                        hospitalbase.setChose(false);
                        ImageButton imgbChoseView = (ImageButton) findViewById(R.id.imgbChose);
                        imgbChoseView.setImageResource(R.drawable.ic_action_chose_star);
                        String str = "از لیست برگزیده ها حذف گردید.";

                        Toast toast = Toast.makeText(getApplicationContext(), str,
                                Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        hospitalbase.setChose(true);
                        ImageButton imgbChoseView = (ImageButton) findViewById(R.id.imgbChose);
                        imgbChoseView.setImageResource(R.drawable.ic_action_chose_star_true);
                        String str = "به لیست برگزیده ها افزوده شد.";

                        Toast toast = Toast.makeText(getApplicationContext(), str,
                                Toast.LENGTH_SHORT);
                        toast.show();

                    }


                    // The record is written back only after one of the three branches has set the
                    // flag, so the icon, the toast and the stored value agree.
                    hospitalsbaseDao baseDao = DbContext.newSession().getHospitalsbaseDao();
                    baseDao.update(hospitalbase);
                }

            }
        });
        //-----------------------------------------------------imgbShared----------------------------
        final ImageButton imgbShared = (ImageButton) findViewById(R.id.imgbShared);
        // Builds a plain-text share with a heading line, the caption after the center prefix word,
        // the address, and a web link ending in the guid and the caption with spaces turned into
        // hyphens. For example, caption "Sina Day" ends the link with "Sina-Day/". The chooser
        // lets the user pick the receiving app.
        imgbShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    Long Id = extras.getLong("id");
                    hospitalsbase hospitalbase = DbContext.newSession().getHospitalsbaseDao().load(Id);

                    if (hospitalbase != null) {
                        // The caption must be non-null here, because replace is called on it while
                        // the link is built.
                        String strCaption = hospitalbase.getHospitalBaseCaption();
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        String txtShare = "" +
                                "دکتر ساینا - بانک سلامت ایران" + "\n" +
                                "درمانگاه " + strCaption + "\n" +
                                hospitalbase.getHospitalBaseAddress() + "\n"
                                + "https://www.clinicfinder.example/cn-cl-" + hospitalbase.getHospitalBaseGuid() + "/" + strCaption.replace(" ", "-") + "/";
                        share.putExtra(android.content.Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                    }

                }


            }
        });

        final ImageButton imageButtonMap = (ImageButton) findViewById(R.id.imageButtonMap);
        imageButtonMap.setOnClickListener(v -> {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Long Id = extras.getLong("id");
                hospitalsbase hospitalbase = DbContext.newSession().getHospitalsbaseDao().load(Id);
                if (hospitalbase != null) {
                    String strGuid = hospitalbase.getHospitalBaseGuid();
                    Intent intentGoogleMap = new Intent(this, ActivityWebview.class);
                    // The URL template holds the placeholders [center] and [Guid]; the next line
                    // puts "cl" and the record's guid in their place before handing the result to
                    // ActivityWebview under the "url" extra.
                    String url = ("http://www.clinicfinder.example/" + "cn/" + "[center]/" + "[Guid]/?v=mobile");
                    intentGoogleMap.putExtra("url", url.replace("[center]", "cl").replace("[Guid]", strGuid));
                    startActivity(intentGoogleMap);
                }

            }

        });

        final ImageButton imageButtonAddressShared = (ImageButton) findViewById(R.id.imageButtonAddressShared);
        // Builds the same share text as the imgbShared handler, so a change to one message format
        // should be made in both.
        imageButtonAddressShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    Long Id = extras.getLong("id");
                    hospitalsbase hospitalbase = DbContext.newSession().getHospitalsbaseDao().load(Id);

                    if (hospitalbase != null) {
                        String strCaption = hospitalbase.getHospitalBaseCaption();
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        String txtShare = "" +
                                "دکتر ساینا - بانک سلامت ایران" + "\n" +
                                "درمانگاه " + strCaption + "\n" +
                                hospitalbase.getHospitalBaseAddress() + "\n"
                                + "https://www.clinicfinder.example/cn-cl-" + hospitalbase.getHospitalBaseGuid() + "/" + strCaption.replace(" ", "-") + "/";
                        share.putExtra(android.content.Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                    }

                }


            }
        });


        // Filling the screen uses the same "id" extra as the handlers; with no extras nothing is
        // loaded and the views keep their layout defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Long Id = extras.getLong("id");

            TextView txthospitalBaseCaption = (TextView) findViewById(R.id.txtHospitalBaseCaption);

            TextView txtHospitalBaseAdditional = (TextView) findViewById(R.id.txtHospitalBaseAdditional);
            LinearLayout txtHospitalBaseAdditionalLayer = (LinearLayout) findViewById(R.id.txtHospitalBaseAdditionalLayer);

            TextView txtHospitalBaseComment = (TextView) findViewById(R.id.txtHospitalBaseComment);
            LinearLayout txthospitalBaseCommentLayer = (LinearLayout) findViewById(R.id.txtHospitalBaseCommentLayer);

            TextView txtHospitalBaseServices = (TextView) findViewById(R.id.txtHospitalBaseServices);
            LinearLayout txtHospitalBaseServicesLayer = (LinearLayout) findViewById(R.id.txtHospitalBaseServicesLayer);

            TextView txtAddress = (TextView) findViewById(R.id.txtAddress);


            TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
            // setup() must run before addTab when the TabHost is found by id rather than hosted by
            // a TabActivity; only the contact tab is added.
            tabHost.setup();
            TabHost.TabSpec specTabContact = tabHost.newTabSpec("Tab Two");
            specTabContact.setContent(R.id.linearLayoutTabContact);
            specTabContact.setIndicator("اطلاعات تماس");
            tabHost.addTab(specTabContact);

            hospitalsbase hospitalbase = DbContext.newSession().getHospitalsbaseDao().load(Id);
            if (hospitalbase != null) {
                String strCaption = hospitalbase.getHospitalBaseCaption();
                txthospitalBaseCaption.setText("درمانگاه " + strCaption);
                txtAddress.setText(hospitalbase.getHospitalBaseAddress());

                // ----------------------set chose--------------------------------------------
                if (Boolean.TRUE.equals(hospitalbase.getChose())) {
                    imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                }
                // The comment section shows only for non-null, non-empty text; otherwise its whole
                // layer is hidden.
                if (hospitalbase.getHospitalBaseComment() != null && !hospitalbase.getHospitalBaseComment().isEmpty() && hospitalbase.getHospitalBaseComment() != "null") {
                    // Text whose trimmed form contains "null" anywhere also hides the layer rather
                    // than being shown.
                    if (!hospitalbase.getHospitalBaseComment().toString().trim().contains("null")) {
                        txtHospitalBaseComment.setText(hospitalbase.getHospitalBaseComment());
                    } else {
                        txthospitalBaseCommentLayer.setVisibility(View.GONE);
                    }
                } else {
                    txthospitalBaseCommentLayer.setVisibility(View.GONE);
                }

                if (hospitalbase.getHospitalBaseAdditional() != null && !hospitalbase.getHospitalBaseAdditional().isEmpty() && !"null".equals(hospitalbase.getHospitalBaseAdditional())) {
                    // Runs of two hyphens are first collapsed to one, then each hyphen becomes a
                    // line break. For example, "a--b-c" becomes "a-b-c" and then three lines: a,
                    // b, c. A missing, empty or "null" value hides the section's layer, and the
                    // services block below works the same way.
                    txtHospitalBaseAdditional.setText(hospitalbase.getHospitalBaseAdditional().replaceAll("--", "-").replaceAll("-", "\n"));
                } else {
                    txtHospitalBaseAdditionalLayer.setVisibility(View.GONE);
                }
                if (hospitalbase.getHospitalBaseServicest() != null && !hospitalbase.getHospitalBaseServicest().isEmpty() && !"null".equals(hospitalbase.getHospitalBaseServicest())) {
                    txtHospitalBaseServices.setText(hospitalbase.getHospitalBaseServicest().replaceAll("--", "-").replaceAll("-", "\n"));
                } else {
                    txtHospitalBaseServicesLayer.setVisibility(View.GONE);
                }

//-------------------------------------hospitalBasePhone-------------------------------------------
                ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
                // The null check lets the rest of the screen load even when the layout has no
                // phone list, in which case no adapter is created.
                if (listViewPhoneNumber != null) {
                    listViewPhoneNumber.setItemsCanFocus(false);
                    hospitalsBasePhoneDao basePhoneDao = DbContext.newSession().getHospitalsBasePhoneDao();
                    QueryBuilder<hospitalsBasePhone> qb = basePhoneDao.queryBuilder();
                    // Keeps only the phone rows whose HospitalsBaseId equals this center's id;
                    // list() then runs the query.
                    qb.where(hospitalsBasePhoneDao.Properties.HospitalsBaseId.eq(Id)).build();
                    List<hospitalsBasePhone> hospitalsBasePhones = qb.list();

                    Long count = basePhoneDao.count();
                    int i = 0;


                    ArrayList<structPhoneNumber> phoneNumber = new ArrayList<>();
                    for (Iterator<hospitalsBasePhone> iterator = hospitalsBasePhones.iterator(); iterator.hasNext(); ) {
                        i++;
                        if (iterator.hasNext()) {
                            hospitalsBasePhone hospitalsbasephone = iterator.next();
                            structPhoneNumber structPhoneNumber = new structPhoneNumber();
                            // Each item carries the center's id, not the phone row's id, together
                            // with the number text.
                            structPhoneNumber.Id = Id;
                            structPhoneNumber.PhoneNumber = hospitalsbasephone.getHospitalsBaseNumber();
                            phoneNumber.add(structPhoneNumber);
                        }
                    }
                    // The adapter is kept in the static General.phoneNumberAdapter. The callbacks
                    // get the phone number string, with the center name on the next line when
                    // found, as their object.
                    General.phoneNumberAdapter = new AdapterPhoneNumber(this, phoneNumber, General.CenterType.HospitalBase, new IAdapterPhoneNumber() {
                        @Override
                        public void onItemClick(Object object) {
                            // Shares the number text with the heading line and the site link only,
                            // without the center address.
                            String phoneNumber = (String) object;
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            String txtShare = "" +
                                    "دکتر ساینا - بانک سلامت ایران" + "\n" +
                                    "تلفن : " + phoneNumber + "\n"
                                    + "https://www.clinicfinder.example";
                            share.putExtra(android.content.Intent.EXTRA_TEXT, txtShare);
                            startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                        }

                        @Override
                        public void onCall(Object object) {
                            String phoneNumer = (String) object;
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call.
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

    @Override
    protected void onDestroy() {
        ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
        // The identity check leaves the static adapter alone if another profile screen has since
        // replaced it, so closing an older screen does not clear a newer screen's adapter.
        if (listViewPhoneNumber != null && General.phoneNumberAdapter != null
                && listViewPhoneNumber.getAdapter() == General.phoneNumberAdapter) {
            General.phoneNumberAdapter = null;
        }
        // The static is cleared before the superclass teardown runs.
        super.onDestroy();
    }

}
