/*
 * Shows the profile of one imaging center whose row id arrives as the "id" intent extra, and
 * offers actions on it. onCreate wires six buttons, then fills the caption, address, comment, a
 * single contact tab and the phone list from the local greenDAO store. Each button handler rereads
 * the extras and loads the center again through a new session, so it acts on the stored row rather
 * than on fields kept by the activity. The phone adapter is published in the static
 * General.phoneNumberAdapter, and onDestroy clears it while this activity's list still owns it.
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
import ir.co.mimeza.drsaina.model.imagingCenters;
import ir.co.mimeza.drsaina.model.imagingCentersDao;
import ir.co.mimeza.drsaina.model.imagingCentersPhone;
import ir.co.mimeza.drsaina.model.imagingCentersPhoneDao;
import ir.co.mimeza.drsaina.struct.structPhoneNumber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen for one imaging center; it keeps no fields of its own, so all its state lives in the
 * intent extras, the database and General.phoneNumberAdapter.
 */
public class ActivityProfileCenterImaging extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);

        // setLayoutDirection exists only from API 17, so the guard keeps older devices from
        // failing; on those devices the layout keeps its default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        setContentView(R.layout.activity_profile_center_imaging);

        // The close button just ends the activity and returns no result.
        ImageButton imgCloseDialog = (ImageButton)findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Report opens the contact form with the center's guid and the type code "im"; nothing
        // happens when there are no extras or no matching row.
        final ImageButton imgbReport = (ImageButton)findViewById(R.id.imgbReport);
        imgbReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Bundle parameter = getIntent().getExtras();
                if(parameter != null) {
                    // Bundle.getLong returns 0 when "id" is absent, so load normally finds no row
                    // and the null check below skips the action.
                    Long id = parameter.getLong("id");
                    imagingCenters dr = DbContext.newSession().getImagingCentersDao().load(id);
                    if(dr != null) {
                        Intent intent = new Intent(ActivityProfileCenterImaging.this, ActivityFormContactUs.class);
                        intent.putExtra("guid", dr.getImagingCenterGuid());
                        intent.putExtra("center", "im");
                        startActivity(intent);
                    }
                }
            }
        });

        // Toggles the favourite flag, changes the star icon and shows a short toast before saving
        // the row.
        final ImageButton imgbChose = (ImageButton)findViewById(R.id.imgbChose);
        imgbChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Bundle parameter = getIntent().getExtras();
                if(parameter != null) {
                    Long id = parameter.getLong("id");
                    imagingCenters dr = DbContext.newSession().getImagingCentersDao().load(id);
                    if(dr != null) {
                        // There are three branches, but null and false both become true and only
                        // true becomes false. For example, a center never marked starts as null:
                        // the first click stores true and shows the filled star, and the second
                        // click stores false.
                        if(dr.getChose() == null){
                            dr.setChose(true);
                            ImageButton imgbChose = (ImageButton)findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                            String message = "به لیست برگزیده ها افزوده شد.";
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                        else if(dr.getChose() == true){
                            dr.setChose(false);
                            ImageButton imgbChose = (ImageButton)findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star);
                            String message = "از لیست برگزیده ها حذف گردید.";
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                        else{
                            dr.setChose(true);
                            ImageButton imgbChose = (ImageButton)findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                            String message = "به لیست برگزیده ها افزوده شد.";
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                        // update writes dr by its key through a fresh session, even though dr was
                        // loaded in another session; the icon and toast have already changed
                        // before this write runs.
                        imagingCentersDao dao = DbContext.newSession().getImagingCentersDao();
                        dao.update(dr);
                    }
                }
            }
        });

        // Shares the center as plain text through the system chooser.
        ImageButton imgbShared = (ImageButton)findViewById(R.id.imgbShared);
        imgbShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Bundle parameter = getIntent().getExtras();
                if(parameter != null) {
                    Long id = parameter.getLong("id");
                    imagingCenters dr = DbContext.newSession().getImagingCentersDao().load(id);
                    if(dr != null) {
                        String strCaption = dr.getImagingCenterCaption();
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // The text holds the app heading, the caption, the address and a web path
                        // built from the guid and the caption with spaces turned into hyphens; for
                        // example, the caption "Noor Imaging" gives the segment "Noor-Imaging".
                        String txtShare = "دکتر ساینا - بانک سلامت ایران\n" +
                                strCaption +"\n" +
                                dr.getImagingCenterAddress() + "\nhttps://www.health-directory.example/cn-im-" +
                                dr.getImagingCenterGuid() + "/" + strCaption.replace(" ", "-") + "/";
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(sharingIntent, "اشتراک بگذارید ... :"));
                    }
                }
            }
        });

        // The map opens inside the app's own webview screen, not in an external maps app.
        ImageButton imageButtonMap = (ImageButton)findViewById(R.id.imageButtonMap);
        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if(parameter != null) {
                    Long id = parameter.getLong("id");
                    imagingCenters dr = DbContext.newSession().getImagingCentersDao().load(id);
                    if(dr != null) {
                        String strGuid = dr.getImagingCenterGuid();
                        Intent intentGoogleMap = new Intent(ActivityProfileCenterImaging.this, ActivityWebview.class);
                        // The two placeholders are replaced by "im" and the guid; for example,
                        // guid "g1" gives the path segments cn/im/g1 with the mobile query flag.
                        intentGoogleMap.putExtra("url","http://www.health-directory.example/cn/[center]/[Guid]/?v=mobile".replace("[center]", "im").replace("[Guid]", strGuid));
                        startActivity(intentGoogleMap);
                    }
                }
            }
        });

        // The address share builds exactly the same text as imgbShared.
        ImageButton imageButtonAddressShared = (ImageButton)findViewById(R.id.imageButtonAddressShared);
        imageButtonAddressShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    imagingCenters dr = DbContext.newSession().getImagingCentersDao().load(id);
                    if (dr != null) {
                        String strCaption = dr.getImagingCenterCaption();
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String txtShare = "دکتر ساینا - بانک سلامت ایران\n" +
                                strCaption +"\n" +
                                dr.getImagingCenterAddress() + "\nhttps://www.health-directory.example/cn-im-" +
                                dr.getImagingCenterGuid() + "/" + strCaption.replace(" ", "-") + "/";
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(sharingIntent, "اشتراک بگذارید ... :"));
                    }
                }
            }
        });

        //get and process information
        Bundle parameter = getIntent().getExtras();
        // Without extras the screen keeps the layout defaults: no tab, empty texts and no phone
        // list.
        if (parameter != null) {
            Long id = parameter.getLong("id");
            final TextView txtimagingCentersCaption = (TextView) findViewById(R.id.txtImageingCenterCaption);
            TextView txtimagingCentersComment = (TextView) findViewById(R.id.txtImagingCentersComment);
            LinearLayout txtimagingCentersCommentLayer = (LinearLayout)findViewById(R.id.txtImagingCentersCommentLayer);
            TextView txtAddress = (TextView) findViewById(R.id.txtAddress);

            TabHost tabHost=(TabHost)findViewById(R.id.tabHost);
            // setup() must run before addTab when a TabHost is used outside a TabActivity, or
            // addTab throws.
            tabHost.setup();

            TabHost.TabSpec specTabContact = tabHost.newTabSpec("Tab Two");
            specTabContact.setContent(R.id.linearLayoutTabContact);
            specTabContact.setIndicator("اطلاعات تماس");
            tabHost.addTab(specTabContact);

            // When no row matches, the contact tab still exists but the fields stay empty.
            imagingCenters dr = DbContext.newSession().getImagingCentersDao().load(id);
            if(dr != null) {
                String strCaption = dr.getImagingCenterCaption();
                txtimagingCentersCaption.setText(strCaption);
                txtAddress.setText(dr.getImagingCenterAddress());
                // Only a stored true shows the filled star; null and false keep the icon set by
                // the layout.
                if(dr.getChose() != null && dr.getChose()){
                    imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                }
                // The comment block is hidden when the comment is null, empty or contains the text
                // "null" anywhere, so a stored literal "null" and any real comment containing that
                // word are both hidden.
                if (!(dr.getImagingCenterComment() == null) && !dr.getImagingCenterComment().isEmpty() && !dr.getImagingCenterComment().contains("null")) {
                    txtimagingCentersComment.setText(dr.getImagingCenterComment());
                } else {
                    txtimagingCentersCommentLayer.setVisibility(View.GONE);
                }

                ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
                // The null check lets a layout without the phone list skip loading phones
                // entirely.
                if (listViewPhoneNumber != null) {
                    // Focusable children inside the rows do not take focus.
                    listViewPhoneNumber.setItemsCanFocus(false);

                    imagingCentersPhoneDao hPhoneDao = DbContext.newSession().getImagingCentersPhoneDao();
                    QueryBuilder<imagingCentersPhone> qbPhone = hPhoneDao.queryBuilder();
                    // Keeps only the phones whose ImagingCenterId equals this center's id; list()
                    // runs the query.
                    qbPhone.where(imagingCentersPhoneDao.Properties.ImagingCenterId.eq(id)).build();
                    List<imagingCentersPhone> hListPhone = qbPhone.list();
                    Long count = hPhoneDao.count();

                    int itemsCount = 0;
                    ArrayList<structPhoneNumber> phoneNumber = new ArrayList<>();
                    Iterator<imagingCentersPhone> iterator = hListPhone.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.hasNext()) {
                            imagingCentersPhone phone = iterator.next();
                            structPhoneNumber phoneNumberItem = new structPhoneNumber();
                            // Id holds the center's id, not the phone row's id, so every item in
                            // this list carries the same Id.
                            phoneNumberItem.Id = id;
                            phoneNumberItem.PhoneNumber = phone.getImagingCenterNumber();
                            phoneNumber.add(phoneNumberItem);

                            itemsCount++;
                        }
                    }
                    // The adapter is stored in a static field so that code outside this activity
                    // can reach it, and it is tagged with the ImagingCenters type.
                    General.phoneNumberAdapter = new AdapterPhoneNumber(this, phoneNumber, General.CenterType.ImagingCenters,
                            new IAdapterPhoneNumber() {
                                @Override
                                public void onItemClick(Object object) {
                                    // The adapter passes the phone number as a String, with the
                                    // center name on the next line when found. Any other type
                                    // makes this cast throw.
                                    String phoneNumber = (String) object;
                                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    // The shared text carries the number with the heading and the
                                    // site address, without the center caption.
                                    String txtShare = "دکتر ساینا - بانک سلامت ایران\nتلفن : " + phoneNumber +"\nhttps://www.health-directory.example";
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, txtShare);
                                    startActivity(Intent.createChooser(sharingIntent, "اشتراک بگذارید ... :"));
                                }

                                @Override
                                public void onCall(Object object) {
                                    String phoneNumber = (String)object;
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still presses call, so no call permission is
                                    // needed.
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    callIntent.setData(Uri.parse("tel:" + phoneNumber));
                                    startActivity(callIntent);
                                }
                            }
                    );
                    listViewPhoneNumber.setAdapter(General.phoneNumberAdapter);
                    General.phoneNumberAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        ListView listViewPhoneNumber = (ListView) findViewById(R.id.listViewPhoneNumber);
        // The static adapter is cleared only while this list still uses that same instance, so an
        // adapter set by a newer screen survives. Clearing it drops the static reference to an
        // adapter that was built with this activity as its context.
        if (listViewPhoneNumber != null && General.phoneNumberAdapter != null
                && listViewPhoneNumber.getAdapter() == General.phoneNumberAdapter) {
            General.phoneNumberAdapter = null;
        }
        super.onDestroy();
    }
}
