/*
 * Shows one doctor's profile, found by the long "id" extra of the launching intent, with a
 * caption, a specialty summary and a list of the doctor's offices. It also offers buttons to
 * close, report, mark as favourite and share. Each button handler re-reads the extras and loads
 * the doctor again through a new DbContext session, so it works with the row as stored at click
 * time rather than the one read in onCreate. The specialty summary is built twice by the same
 * lookup, once for the screen and once for the share text, from the doctor's specialty and
 * above-specialty ids. The office list goes to an AdapterMatabs kept in the static
 * General.phoneMatabAdapter, whose callbacks open the dialler or share an address, and onDestroy
 * releases that static reference.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.adapter.AdapterMatabs;
import ir.co.mimeza.drsaina.adapter.imp.IAdapterMatabs;
import ir.co.mimeza.drsaina.model.doctors;
import ir.co.mimeza.drsaina.model.doctorsDao;
import ir.co.mimeza.drsaina.model.doctorsMatabs;
import ir.co.mimeza.drsaina.model.doctorsMatabsDao;
import ir.co.mimeza.drsaina.model.spetiality;
import ir.co.mimeza.drsaina.model.spetialityDao;
import ir.co.mimeza.drsaina.model.spetialityOrginal;
import ir.co.mimeza.drsaina.model.spetialityOrginalDao;
import ir.co.mimeza.drsaina.struct.structMatab;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityProfileDoctor extends BaseActivity {



    /**
     * Sets up the screen in a fixed order. Base init and the layout come first, because every
     * findViewById below needs the inflated layout. Then the four button listeners are attached.
     * The caption, summary, star state and office list are filled in only when the intent has
     * extras and the doctor row exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.init(this);
        setContentView(R.layout.activity_profile_doctor);




        ImageButton imgCloseDialog =(ImageButton) findViewById(R.id.imgCloseDialog);

        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing just ends this activity and returns to whichever screen started it.
                ActivityProfileDoctor.this.finish();

            }


        });

        ImageButton imgbReport =(ImageButton) findViewById(R.id.imgbReport);

        imgbReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without extras the click does nothing; the id is read again here rather than
                // captured from onCreate.
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    // Bundle.getLong gives 0 when the "id" key is absent, so a bundle without it
                    // reaches load with id 0.
                    Long id = parameter.getLong("id");
                    doctorsDao drsDao = DbContext.newSession().getDoctorsDao();

                    doctors dr = drsDao.load(id);

                    if (dr != null) {

                        Intent intent = new Intent(ActivityProfileDoctor.this, ActivityFormContactUs.class);
                        // The contact form receives the doctor's DocGId as "guid" and the fixed
                        // value "dr" as "center".
                        intent.putExtra("guid", dr.getDocGId());
                        intent.putExtra("center", "dr");

                        startActivity(intent);
                    }
                }
            }
        });


        ImageButton imgbChose =(ImageButton) findViewById(R.id.imgbChose);

        imgbChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    doctorsDao drsDao = DbContext.newSession().getDoctorsDao();

                    doctors dr = drsDao.load(id);

                    // The three branches map null to true, true to false and false to true. Each
                    // branch also swaps the star icon and shows a short toast confirming the
                    // change.
                    if (dr != null) {

                        // Toggle the favourite flag; an unset flag counts as not chosen
                        if (dr.getChose() == null){
                            dr.setChose(true);
                            // This local shadows the outer imgbChose from onCreate; both look up
                            // the same view id, so either updates the same button.
                            ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);

                            String message = "به لیست برگزیده ها افزوده شد.";
                            Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                            toast.show();

                        }
                        else if (dr.getChose())
                        {
                            dr.setChose(false);
                            ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star);

                            String message = "از لیست برگزیده ها حذف گردید.";
                            Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                            toast.show();
                        }
                        else {
                            dr.setChose(true);
                            ImageButton imgbChose = (ImageButton) findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);

                            String message = "به لیست برگزیده ها افزوده شد.";
                            Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                            toast.show();
                        }


                    }

                    // The changed entity is written back through a DAO from another new session;
                    // update matches the row by its key, so the flag toggled above is persisted.
                    if (dr != null) {
                        doctorsDao drnew = DbContext.newSession().getDoctorsDao();
                        drnew.update(dr);
                    }

                }
            }
        });



        ImageButton imgbShared =(ImageButton) findViewById(R.id.imgbShared);
        assert imgbShared != null;
        imgbShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Share builds the same specialty summary as the screen, from a freshly loaded
                // row, and sends it as plain text together with the doctor's name.
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    doctorsDao drsDao = DbContext.newSession().getDoctorsDao();

                    doctors dr = drsDao.load(id);

                    if (dr != null) {

                        String strCaption = dr.getDocFullName();
                        String strComment = "";
                        // An id of -1 means the doctor has no specialty or no above-specialty, and
                        // the matching loop for that kind is skipped.
                        int DocSpecialityId = dr.getDocSpecialityId();
                        int DocAboveSpecialId = dr.getDocAboveSpecialId();

                        spetialityDao spDao = DbContext.newSession().getSpetialityDao();
                        QueryBuilder<spetiality> spqb = spDao.queryBuilder();
                        spqb.where(spetialityDao.Properties.DdlType.eq("SpecialtyCategory")).build();
                        spqb.list();

                        spetialityOrginalDao spOrginalDao = DbContext.newSession().getSpetialityOrginalDao();
                        // Specialty captions come from the whole spetialityOrginal table, matched
                        // on SpecialtyId.
                        List<spetialityOrginal> spOrginalList = spOrginalDao.queryBuilder().list();




                        spetialityDao abovespDao = DbContext.newSession().getSpetialityDao();
                        QueryBuilder<spetiality> abovespqb = abovespDao.queryBuilder();
                        abovespqb.where(spetialityDao.Properties.DdlType.eq("AboveSpecialty")).build();
                        // Above-specialty captions come only from spetiality rows whose DdlType is
                        // "AboveSpecialty", matched on DdlID.
                        List<spetiality> abovespList = abovespqb.list();



                        if (DocSpecialityId != -1)
                        {
                            // Linear scan: the first row with an equal id wins, and later
                            // duplicates are ignored. If no row matches, strComment stays empty.
                            for (int i = 0; i < spOrginalList.size(); i++) {
                                int getSpecialtyId = spOrginalList.get(i).getSpecialtyId();
                                if (getSpecialtyId == DocSpecialityId) {
                                    strComment = "متخصص " + spOrginalList.get(i).getSpecialtyCaption();
                                    break;
                                }
                            }
                        }



                        if (DocAboveSpecialId != -1) {
                            for (int i = 0; i < abovespList.size(); i++) {
                                int getDdlID = abovespList.get(i).getDdlID();
                                if (getDdlID == DocAboveSpecialId) {

                                    // The newline separator is added only when a specialty line
                                    // already exists. Example: specialty id 5 and above-specialty
                                    // id 12, both found, give two lines with the specialty first.
                                    // Specialty -1 with id 12 found gives the above-specialty line
                                    // alone.
                                    if (strComment.isEmpty())
                                        strComment += "فوق تخصص " + abovespList.get(i).getDdlCaption();

                                    else
                                        strComment = strComment + "\n" + "فوق تخصص " + abovespList.get(i).getDdlCaption();

                                    break;
                                }
                            }
                        }


                        // ACTION_SEND with text/plain lets any app that accepts plain text receive
                        // the message; the chooser makes the user pick the app each time.
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");

                        // The message has a fixed heading line, then the name with the doctor
                        // title, then the specialty summary, then a web address. An empty summary
                        // leaves a blank line between the name and the address.
                        String txtShare = "دکتر ساینا - بانک سلامت ایران" +  "\n" + "دکتر " + strCaption + "\n"
                                + strComment + "\nhttps://www.health-bank.example";

                        share.putExtra(Intent.EXTRA_TEXT, txtShare);

                        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));

                    }
                }

            }
        });









        // Filling the view needs the same "id" extra; with no extras the screen keeps its layout
        // defaults and no office list is built.
        Bundle parameter = getIntent().getExtras();
        if (parameter != null) {
            Long docterID = parameter.getLong("id");



            TextView txtdoctorsCaption = (TextView) findViewById(R.id.txtdoctorsCaption);
            TextView txtAddress = (TextView) findViewById(R.id.txtAddress);


            doctorsDao drsDao = DbContext.newSession().getDoctorsDao();

            doctors dr = drsDao.load(docterID);

            // If the row is missing, the caption, summary, star and office list are all left
            // unset.
            if (dr !=null) {
               String strCaption = dr.getDocFullName();
                txtdoctorsCaption.setText("دکتر " + strCaption);

                String strComment = "";
                // The lookups below repeat the share handler's steps exactly, so a change to the
                // summary format must be made in both places to keep the screen and the shared
                // text alike.
                int DocSpecialityId = dr.getDocSpecialityId();
                int DocAboveSpecialId = dr.getDocAboveSpecialId();


                spetialityDao spDao = DbContext.newSession().getSpetialityDao();
                QueryBuilder<spetiality> spqb = spDao.queryBuilder();
                spqb.where(spetialityDao.Properties.DdlType.eq("SpecialtyCategory")).build();
                spqb.list();

                spetialityOrginalDao spOrginalDao = DbContext.newSession().getSpetialityOrginalDao();
                List<spetialityOrginal> spOrginalList = spOrginalDao.queryBuilder().list();






                spetialityDao abovespDao = DbContext.newSession().getSpetialityDao();
                QueryBuilder<spetiality> abovespqb = abovespDao.queryBuilder();
                abovespqb.where(spetialityDao.Properties.DdlType.eq("AboveSpecialty")).build();
                List<spetiality> abovespList = abovespqb.list();



                if (DocSpecialityId != -1)
                {
                    for (int i = 0; i < spOrginalList.size(); i++) {
                        int getSpecialtyId = spOrginalList.get(i).getSpecialtyId();
                        if (getSpecialtyId == DocSpecialityId) {
                            strComment = "متخصص " + spOrginalList.get(i).getSpecialtyCaption();

                            break;
                        }
                    }
                }



                if (DocAboveSpecialId != -1) {
                    for (int i = 0; i < abovespList.size(); i++) {
                        int getDdlID = abovespList.get(i).getDdlID();
                        if (getDdlID == DocAboveSpecialId) {

                            if (strComment.isEmpty())
                                strComment += "فوق تخصص " + abovespList.get(i).getDdlCaption();

                            else
                                strComment = strComment + "\n" + "فوق تخصص " + abovespList.get(i).getDdlCaption();

                            break;
                        }
                    }
                }




                // txtAddress shows the specialty summary, not an address; the offices are listed
                // in listViewMatabs.
                txtAddress.setText(strComment);


                // Only a stored true sets the filled star. Null and false leave the icon as the
                // layout sets it, which matches the toggle's treatment of null as not chosen.
                if (dr.getChose() != null)
                    if (dr.getChose())
                    {
                        // This imgbChose is the local found before the listeners were attached.
                        imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                    }


                ListView listViewMatabs = (ListView) findViewById(R.id.listViewMatabs);

                // The office list is built only if the layout contains this view.
                if (listViewMatabs != null) {

                    // setItemsCanFocus(false) keeps child views inside the rows from taking focus.
                    listViewMatabs.setItemsCanFocus(false);

                    doctorsMatabsDao matabDao = DbContext.newSession().getDoctorsMatabsDao();

                    QueryBuilder<doctorsMatabs> qbMatab = matabDao.queryBuilder();
                    // Offices are the doctorsMatabs rows whose DocterID equals the doctor id from
                    // the intent.
                    qbMatab.where(doctorsMatabsDao.Properties.DocterID.eq(docterID)).build();

                    List<doctorsMatabs> hListMatabs = qbMatab.list();
                    Long nCount = qbMatab.count();

                    int i=0;

                    doctorsMatabs row;

                    ArrayList<structMatab> Matabs = new ArrayList<>();




                    // Each row is copied, in query order, into a structMatab with its id and
                    // address set, and that list is what the adapter receives.
                    for (Iterator<doctorsMatabs> iterator = hListMatabs.iterator(); iterator.hasNext(); ) {

                        if (iterator.hasNext()) {
                            row = iterator.next();
                            structMatab item = new structMatab();

                            item.matabId = row.getId();
                            item.MatabAddress = row.getMatabAddress();
                            Matabs.add(item);
                            i = i + 1;
                        }

                    }





                    // The adapter is stored in the static field General.phoneMatabAdapter. It
                    // is cleared in onDestroy while it holds an adapter made for this activity.
                    General.phoneMatabAdapter = new AdapterMatabs(this, Matabs,

                            new IAdapterMatabs() {
                                @Override
                                public void onCall(Object object) {

                                    // The adapter passes the number as the callback argument, and
                                    // the cast expects a String.
                                    String phoneNumer = ( String ) object;

                                    // ACTION_DIAL opens the dialler with the number filled in and
                                    // does not place the call itself, so no call permission is
                                    // needed.
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    callIntent.setData(Uri.parse("tel:" + phoneNumer));
                                    startActivity(callIntent);


                                }

                                @Override
                                public void onItemClick(Object object) {

                                    // A row click delivers an address string, which is shared as
                                    // plain text with the same heading and web address as the
                                    // doctor share.
                                    String address = ( String ) object;

                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setType("text/plain");

                                    String txtShare = "دکتر ساینا - بانک سلامت ایران" +  "\n" + "آدرس : " + address
                                            + "\nhttps://www.health-bank.example";

                                    share.putExtra(Intent.EXTRA_TEXT, txtShare);

                                    startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));





                                }
                            });
                    // The list reads the adapter back from the static field just assigned.
                    listViewMatabs.setAdapter(General.phoneMatabAdapter);
                    General.phoneMatabAdapter.notifyDataSetChanged();




                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The null check keeps getContext from being called on an empty field. If a later instance
        // of this screen has already replaced the adapter, the context test fails and that newer
        // adapter is kept.
        if (General.phoneMatabAdapter != null && General.phoneMatabAdapter.getContext() == this) {
            General.phoneMatabAdapter = null;
        }
        // The static field is cleared before the base class's onDestroy runs.
        super.onDestroy();
    }


}
