/*
 * Shows the detail page for one drug row, chosen by the long "id" intent extra, with close,
 * report, favourite and share buttons. onCreate and each button handler read the extras again on
 * their own and load the row through the drug DAO of a new DbContext session, so they share no
 * entity between them. onCreate adds a single detail tab, fills the caption, turns a null
 * favourite flag into a stored false, and shows or hides each text section. The favourite handler
 * changes the flag and the star icon, then writes the row back with update.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.model.drug;
import ir.co.mimeza.drsaina.model.drugDao;

/**
 * All of its state lives in the database row keyed by the "id" extra; the activity keeps no fields
 * of its own.
 */
public class ActivityProfileDrug extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init receives this activity after the base onCreate and before the layout is inflated;
        // what it sets up lives in BaseActivity.
        super.init(this);
        setContentView(R.layout.activity_profile_drug);

        final ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
        // Close only finishes the activity and sets no result.
        imgCloseDialog.setOnClickListener(v -> finish() );

        ImageButton imgbReport= (ImageButton)findViewById(R.id.imgbReport);
        // Report opens the contact form, passing the drug's guid under "guid" and the literal
        // "dsh" under "center"; the share link below uses the same "dsh" prefix.
        imgbReport.setOnClickListener(v -> {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Bundle.getLong returns 0 when "id" is absent, so a missing key looks up key 0
                // instead of failing; the value is autoboxed to Long for load.
                Long drugId = extras.getLong("id");


                drugDao dao = DbContext.newSession().getDrugDao();
                drug drugEntity = dao.load(drugId);
                // When no row has this key, the click does nothing.
                if (drugEntity != null) {
                    Intent intent = new Intent(this, ActivityFormContactUs.class);
                    intent.putExtra("guid", drugEntity.getDrugGuid());
                    intent.putExtra("center", "dsh");
                    startActivity(intent);
                }

            }

        });


        ImageButton imgbChose= (ImageButton)findViewById(R.id.imgbChose);
        // Favourite toggle over the nullable Boolean chose: null becomes true, false becomes true,
        // true becomes false. Each case sets the matching star drawable and shows a short toast,
        // and the row is written only after the branch.
        imgbChose.setOnClickListener(v -> {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Long drugId = extras.getLong("id");


                drugDao dao = DbContext.newSession().getDrugDao();
                drug drugEntity = dao.load(drugId);
                if (drugEntity != null) {
                    // The null check has to come first, because unboxing getChose() in the else
                    // branch would throw NullPointerException on a null flag.
                    if ( drugEntity.getChose() == null){
                        drugEntity.setChose(true);
                        ImageButton chosenButton = (ImageButton)findViewById(R.id.imgbChose);
                        chosenButton.setImageResource(R.drawable.ic_action_chose_star_true);
                        CharSequence cs = "به لیست برگزیده ها افزوده شد.";
                        Toast.makeText(getApplicationContext(), cs, Toast.LENGTH_SHORT).show();
                    }else {
                        if (drugEntity.getChose()) {
                            drugEntity.setChose(false);

                            ImageButton chosenButton = (ImageButton)findViewById(R.id.imgbChose);
                            chosenButton.setImageResource(R.drawable.ic_action_chose_star);
                            CharSequence cs = "از لیست برگزیده ها حذف گردید.";
                            Toast.makeText(getApplicationContext(), cs, Toast.LENGTH_SHORT).show();
                        }else{
                            drugEntity.setChose(true);

                            ImageButton chosenButton = (ImageButton)findViewById(R.id.imgbChose);
                            chosenButton.setImageResource(R.drawable.ic_action_chose_star_true);


                            CharSequence cs = "به لیست برگزیده ها افزوده شد.";
                            Toast.makeText(getApplicationContext(), cs, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The modified entity is written through the DAO of a new session; update
                    // matches the row by the key the entity carries.
                    dao = DbContext.newSession().getDrugDao();
                    dao.update(drugEntity);
                }

            }

        });

        ImageButton imgbShared= (ImageButton)findViewById(R.id.imgbShared);
        // Share sends plain text through a chooser: a fixed header, the caption, and a web link
        // ending in the drug guid and the caption with spaces turned to hyphens. For example,
        // caption "Vitamin C" becomes the path segment "Vitamin-C".
        imgbShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    Long id = extras.getLong("id");

                    drugDao dao = DbContext.newSession().getDrugDao();
                    drug dr = dao.load(id);

                    if (dr != null) {
                        // The caption has to be non-null here, since replace is called on it when
                        // the link is built.
                        String strCaption = dr.getDrugCaption();

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        String txtShare = "دکتر ساینا - بانک سلامت ایران\n"+
                                          "داروی   " + strCaption +
                                           "\n"+ "https://www.healthbank.example/cn-dsh-"+dr.getDrugGuid()+"/"+strCaption.replace(" ", "-") + "/";

                        share.putExtra(Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));

                    }

                }
            }
        });

        // get intent extras
        Bundle extras = getIntent().getExtras();
        // Without extras, the text views keep their layout contents and no tab is added to the
        // TabHost.
        if (extras != null) {
            Long id = extras.getLong("id");

            TextView txtDrugCaption = (TextView) findViewById(R.id.txtDrugCaption);

            TextView txtDrugComment = (TextView) findViewById(R.id.txtDrugComment);

            TextView txtDrugSideeffects = (TextView) findViewById(R.id.txtDrugSideeffects);
            LinearLayout txtDrugSideeffectsLayer = (LinearLayout) findViewById(R.id.txtDrugSideeffectsLayer);

            TextView txtDrugUseInperegnancy = (TextView) findViewById(R.id.txtDrugUseInperegnancy);
            LinearLayout txtDrugUseInperegnancyLayer = (LinearLayout) findViewById(R.id.txtDrugUseInperegnancyLayer);

            TextView txtDrugStyles = (TextView) findViewById(R.id.txtDrugStyles);
            LinearLayout txtDrugStylesLayer = (LinearLayout) findViewById(R.id.txtDrugStylesLayer);

            TextView txtDrugMekanism = (TextView) findViewById(R.id.txtDrugMekanism);
            LinearLayout txtDrugMekanismLayer = (LinearLayout) findViewById(R.id.txtDrugMekanismLayer);

            TextView txtDrugTadakholatmohem = (TextView) findViewById(R.id.txtDrugTadakholatmohem);
            LinearLayout txtDrugTadakholatmohemLayer = (LinearLayout) findViewById(R.id.txtDrugTadakholatmohemLayer);

            TextView txtDrugMavaredmanemasraf = (TextView) findViewById(R.id.txtDrugMavaredmanemasraf);
            LinearLayout txtDrugMavaredmanemasrafLayer = (LinearLayout) findViewById(R.id.txtDrugMavaredmanemasrafLayer);

            TextView txtDrugMohemtarin = (TextView) findViewById(R.id.txtDrugMohemtarin);

            TextView txtDrugShayetarin = (TextView) findViewById(R.id.txtDrugShayetarin);

            TextView txtDrugMasrafdarshirdehi= (TextView) findViewById(R.id.txtDrugMasrafdarshirdehi);
            LinearLayout txtDrugMasrafdarshirdehiLayer = (LinearLayout) findViewById(R.id.txtDrugMasrafdarshirdehiLayer);

            TextView txtDrugNokatepezeshki = (TextView) findViewById(R.id.txtDrugNokatepezeshki);
            LinearLayout txtDrugNokatepezeshkiLayer = (LinearLayout) findViewById(R.id.txtDrugNokatepezeshkiLayer);

            TextView txtDrugSharayetnegahdari= (TextView) findViewById(R.id.txtDrugSharayetnegahdari);
            LinearLayout txtDrugSharayetnegahdariLayer = (LinearLayout) findViewById(R.id.txtDrugSharayetnegahdariLayer);


            // A TabHost found by id must have setup() called before addTab. Only one tab is
            // created, and its content is the detail layout.
            TabHost tabHost = (TabHost)findViewById(R.id.tabHost);
            tabHost.setup();

            //Then create the tabs
            TabHost.TabSpec spec;

            spec = tabHost.newTabSpec("Tab One");
            spec.setContent(R.id.linearLayoutTabDetail);
            spec.setIndicator("جزئیات");
            tabHost.addTab(spec);



            drugDao dao = DbContext.newSession().getDrugDao();
            drug dr = dao.load(id);

            if (dr != null){

                // The caption view shows the drug caption and the drug name on two lines.
                String strCaption = dr.getDrugCaption()+"\n"+dr.getDrugName();
                txtDrugCaption.setText(strCaption);

                // A null flag is stored as false, so the unboxing in the next check cannot throw
                // and later loads see a definite value.
                if (dr != null && dr.getChose() == null) {
                    dr.setChose(false);
                    dao = DbContext.newSession().getDrugDao();
                    dao.update(dr);
                }

                // Only a true flag changes the icon; false leaves whatever image the layout sets.
                if (dr.getChose()) {
                    ImageButton chosenButton = (ImageButton)findViewById(R.id.imgbChose);
                    chosenButton.setImageResource(R.drawable.ic_action_chose_star_true);

                }

                // Each section is shown only if its text is non-null, non-empty and does not
                // contain the substring "null" anywhere, so a text such as "nullable" is hidden
                // too. For the indication field only the TextView itself is hidden.
                if (dr.getDrugAndikasion() != null && !dr.getDrugAndikasion().isEmpty() && !dr.getDrugAndikasion().contains("null") ){
                    txtDrugComment.setText(dr.getDrugAndikasion());
                }else{
                    txtDrugComment.setVisibility(View.GONE);
                }

                // From here on a failing field hides its whole surrounding LinearLayout, not just
                // the TextView.
                if ( dr.getDrugSideeffects() != null && !dr.getDrugSideeffects().isEmpty() && !dr.getDrugSideeffects().contains("null")){
                    txtDrugSideeffects.setText(dr.getDrugSideeffects());
                }else{
                    txtDrugSideeffectsLayer.setVisibility(View.GONE);
                }

                if ( dr.getDrugUseInperegnancy() != null && !dr.getDrugUseInperegnancy().isEmpty() && !dr.getDrugUseInperegnancy().contains("null")){
                    txtDrugUseInperegnancy.setText(dr.getDrugUseInperegnancy());
                }else{
                    txtDrugUseInperegnancyLayer.setVisibility(View.GONE);
                }

                if ( dr.getDrugStyles()!= null && !dr.getDrugStyles().isEmpty() && !dr.getDrugStyles().contains("null")){
                    txtDrugStyles.setText(dr.getDrugStyles());
                }else{
                    txtDrugStylesLayer.setVisibility(View.GONE);
                }

                if ( dr.getDrugMekanism() != null && !dr.getDrugMekanism().isEmpty() && !dr.getDrugMekanism().contains("null") ){
                    txtDrugMekanism.setText(dr.getDrugMekanism());
                }else{
                    txtDrugMekanismLayer.setVisibility(View.GONE);
                }

                if ( dr.getDrugTadakholatmohem() != null && !dr.getDrugTadakholatmohem().isEmpty() && !dr.getDrugTadakholatmohem().contains("null")){
                    txtDrugTadakholatmohem.setText(dr.getDrugTadakholatmohem());
                }else{
                    txtDrugTadakholatmohemLayer.setVisibility(View.GONE);
                }

                if ( dr.getDrugMavaredmanemasraf() != null && !dr.getDrugMavaredmanemasraf().isEmpty() && !dr.getDrugMavaredmanemasraf().contains("null")){
                    txtDrugMavaredmanemasraf.setText(dr.getDrugMavaredmanemasraf());
                }else{
                    txtDrugMavaredmanemasrafLayer.setVisibility(View.GONE);
                }

                // This field and the next have no else branch, so a failing value leaves the view
                // visible with its layout text.
                if ( dr.getDrugMohemtarin() != null && !dr.getDrugMohemtarin().isEmpty() && !dr.getDrugMohemtarin().contains("null")){
                    txtDrugMohemtarin.setText(dr.getDrugMohemtarin());
                }

                if ( dr.getDrugShayetarin() != null && !dr.getDrugShayetarin().isEmpty() && !dr.getDrugShayetarin().contains("null")){
                    txtDrugShayetarin.setText(dr.getDrugShayetarin());
                }

                if ( dr.getDrugMasrafdarshirdehi() != null && !dr.getDrugMasrafdarshirdehi().isEmpty() && !dr.getDrugMasrafdarshirdehi().contains("null") ){
                    txtDrugMasrafdarshirdehi.setText(dr.getDrugMasrafdarshirdehi());
                }else{
                    txtDrugMasrafdarshirdehiLayer.setVisibility(View.GONE);
                }

                if ( dr.getDrugNokatepezeshki() != null && !dr.getDrugNokatepezeshki().isEmpty() && !dr.getDrugNokatepezeshki().contains("null")){
                    txtDrugNokatepezeshki.setText(dr.getDrugNokatepezeshki());
                }else{
                    txtDrugNokatepezeshkiLayer.setVisibility(View.GONE);
                }

                // This is the last section; nothing is hidden or shown after it, and no other tab
                // is populated.
                if ( dr.getDrugSharayetnegahdari() != null && !dr.getDrugSharayetnegahdari().isEmpty() && !dr.getDrugSharayetnegahdari().contains("null")){
                    txtDrugSharayetnegahdari.setText(dr.getDrugSharayetnegahdari());
                }else{
                    txtDrugSharayetnegahdariLayer.setVisibility(View.GONE);
                }
            }



        }

    }


}
