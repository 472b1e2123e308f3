/*
 * Shows one disease record as a detail screen, using the "id" long from the launching intent to
 * load a sikness row through a new DbContext session. onCreate sets a right-to-left layout and
 * wires the close, report and share buttons. It then fills a single-tab TabHost with the record's
 * text sections, hiding each section whose text counts as missing. The report and share handlers
 * each read the intent and load the record again when tapped, so they do not depend on the load
 * done later in onCreate. Report opens ActivityReportWarning with the record guid, and share sends
 * a plain-text summary through the system chooser.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Skins;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.ContactUs.ActivityReportWarning;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Utility.HellperUI;
import ir.co.mimeza.drsaina.model.sikness;

/**
 * Holds no fields; every view and record is looked up locally inside onCreate and its listeners.
 */
public class ActivityProfileSikness extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        // Layout direction 1 is right-to-left, and the call exists only from API level 17, hence
        // the version guard; older devices keep the default direction.
        if (Build.VERSION.SDK_INT >= 17) getWindow().getDecorView().setLayoutDirection(1);
        setContentView(R.layout.activity_profile_sikness);

        ImageButton imgCloseDialog = findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only finishes this activity; no result is set for the caller.
                finish();
            }
        });

        //اجرای پوسته گزارش خطا
        ImageButton imgbReport = findViewById(R.id.imgbReport);
        imgbReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are read at tap time; with no extras the button does nothing.
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    // getLong yields 0 when the key is absent, so a missing id is looked up as 0
                    // and the report opens only if a record loads for it.
                    Long id = parameter.getLong("id");
                    sikness dr = DbContext.newSession().getSiknessDao().load(id);
                    if(dr != null){
                        // The report screen gets two extras: the record's guid under "guid" and
                        // the fixed code "sk" under "center".
                        Intent intent = new Intent(ActivityProfileSikness.this,ActivityReportWarning.class);
                        intent.putExtra("guid",dr.getSiknessGuid());
                        intent.putExtra("center","sk");
                        startActivity(intent);
                    }

                }
            }
        });

        //اجرای پوسته اشتراک گذاری
        ImageButton imgbShared = findViewById(R.id.imgbShared);
        imgbShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    sikness dr = DbContext.newSession().getSiknessDao().load(id);
                    if(dr != null){
                        // The shared text is a header line, the caption line, the comment line,
                        // then a web path ending in the guid and the caption with spaces turned
                        // into hyphens, e.g. caption "a b c" ends the path with "/a-b-c/".
                        String strCaption = dr.getSiknessCaption();

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        String txtShare = "اپ نمونه - بانک سلامت ایران\n"
                                + "بیماری "  + strCaption + "\n"
                                + dr.getSiknessComment() + "\n"
                                + "https://www.healthbank.example/cn-sk-"
                                + dr.getSiknessGuid() + "/"
                                + strCaption.replace(" ", "-") + "/";

                        share.putExtra(Intent.EXTRA_TEXT, txtShare);
                        // createChooser shows the app picker on every share instead of reusing a
                        // default target.
                        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                    }

                }
            }
        });


        // Detail views are filled only when extras exist; otherwise the screen keeps its layout
        // defaults, though fonts are still changed at the end.
        Bundle parameter = getIntent().getExtras();
        if (parameter != null) {
            //ویجت هایی که مقدار دهی میشوند
            Long id = parameter.getLong("id");
            TextView txtsiknessCaption = findViewById(R.id.txtSiknessCaption);
            TextView txtSiknessComment = findViewById(R.id.txtSiknessComment);
            TextView txtSiknessComplications = findViewById(R.id.txtSiknessComplications);
            LinearLayout txtSiknessComplicationsLayer = findViewById(R.id.txtSiknessComplicationsLayer);
            TextView txtSiknessActivity = findViewById(R.id.txtSiknessActivity);
            LinearLayout txtSiknessActivityLayer = findViewById(R.id.txtSiknessActivityLayer);
            TextView txtSiknessConsequences = findViewById(R.id.txtSiknessConsequences);
            LinearLayout txtSiknessConsequencesLayer = findViewById(R.id.txtSiknessConsequencesLayer);
            TextView txtSiknessGeneralprinciples = findViewById(R.id.txtSiknessGeneralprinciples);
            LinearLayout txtSiknessGeneralprinciplesLayer = findViewById(R.id.txtSiknessGeneralprinciplesLayer);
            TextView txtSiknessDrug = findViewById(R.id.txtSiknessDrug);
            LinearLayout txtSiknessDrugLayer = findViewById(R.id.txtSiknessDrugLayer);
            TextView txtSiknessReasons = findViewById(R.id.txtSiknessReasons);
            LinearLayout txtSiknessReasonsLayer = findViewById(R.id.txtSiknessReasonsLayer);
            TextView txtSiknessRegime = findViewById(R.id.txtSiknessRegime);
            LinearLayout txtSiknessRegimeLayer = findViewById(R.id.txtSiknessRegimeLayer);
            TextView txtSiknessSigne = findViewById(R.id.txtSiknessSigne);
            LinearLayout txtSiknessSigneLayer = findViewById(R.id.txtSiknessSigneLayer);
            TextView txtSiknessPrevention = findViewById(R.id.txtSiknessPrevention);
            LinearLayout txtSiknessPreventionLayer = findViewById(R.id.txtSiknessPreventionLayer);
            TextView txtSiknessFactors = findViewById(R.id.txtSiknessFactors);
            LinearLayout txtSiknessFactorsLayer = findViewById(R.id.txtSiknessFactorsLayer);

            //مقداردهی و تنظیم ویجت ها
            TabHost tabHost = findViewById(R.id.tabHost);
            // setup() must run before addTab because this TabHost is found by id rather than
            // hosted by a TabActivity.
            tabHost.setup();
            // Only one tab is added, and its content is the detail layout already in the view
            // tree.
            TabHost.TabSpec spec = tabHost.newTabSpec("Tab One");
            spec.setContent(R.id.linearLayoutTabDetail);
            spec.setIndicator("جزئیات");
            tabHost.addTab(spec);

            //خواندن و لود کردن جزیات بیماری
            sikness dr = DbContext.newSession().getSiknessDao().load(id);
            if (dr != null) {
                // Persian and English captions go on separate lines under the same prefix.
                String strCaption = dr.getSiknessCaption() + "\n" + dr.getSiknessCaptionEnglish();

                txtsiknessCaption.setText("بیماری "+strCaption);

                // Every section follows one rule: text that is null, empty, or contains the
                // substring "null" anywhere counts as missing. The comment has no layer view, so
                // it is set to empty text instead of being hidden. Shown text gets two leading
                // spaces as an indent.
                if(dr.getSiknessComment() != null && !dr.getSiknessComment().isEmpty() && !dr.getSiknessComment().contains("null"))
                    txtSiknessComment.setText("  "+dr.getSiknessComment());
                else
                    txtSiknessComment.setText("");

                // Missing sections hide their whole layer with GONE, so the layer takes no space
                // in the scroll, unlike INVISIBLE.
                if(dr.getSiknessComplications() != null && !dr.getSiknessComplications().isEmpty() && !dr.getSiknessComplications().contains("null"))
                    txtSiknessComplications.setText("  "+dr.getSiknessComplications());
                else
                    txtSiknessComplicationsLayer.setVisibility(View.GONE);

                if(dr.getSiknessConsequences() != null && !dr.getSiknessConsequences().isEmpty() && !dr.getSiknessConsequences().contains("null"))
                    txtSiknessConsequences.setText("  "+dr.getSiknessConsequences());
                else
                    txtSiknessConsequencesLayer.setVisibility(View.GONE);

                if(dr.getSiknessActivity() != null && !dr.getSiknessActivity().isEmpty() && !dr.getSiknessActivity().contains("null"))
                    txtSiknessActivity.setText("  "+dr.getSiknessActivity());
                else
                    txtSiknessActivityLayer.setVisibility(View.GONE);

                if(dr.getSiknessDrug() != null && !dr.getSiknessDrug().isEmpty() && !dr.getSiknessDrug().contains("null"))
                    txtSiknessDrug.setText("  "+dr.getSiknessDrug());
                else
                    txtSiknessDrugLayer.setVisibility(View.GONE);

                if(dr.getSiknessGeneralprinciples() != null && !dr.getSiknessGeneralprinciples().isEmpty() && !dr.getSiknessGeneralprinciples().contains("null"))
                    txtSiknessGeneralprinciples.setText("  "+dr.getSiknessGeneralprinciples());
                else
                    txtSiknessGeneralprinciplesLayer.setVisibility(View.GONE);

                if(dr.getSiknessDrug() != null && !dr.getSiknessDrug().isEmpty() && !dr.getSiknessDrug().contains("null"))
                    txtSiknessDrug.setText("  "+dr.getSiknessDrug());
                else
                    txtSiknessDrugLayer.setVisibility(View.GONE);

                if(dr.getSiknessReasons() != null && !dr.getSiknessReasons().isEmpty() && !dr.getSiknessReasons().contains("null"))
                    txtSiknessReasons.setText("  "+dr.getSiknessReasons());
                else
                    txtSiknessReasonsLayer.setVisibility(View.GONE);

                if(dr.getSiknessRegime() != null && !dr.getSiknessRegime().isEmpty() && !dr.getSiknessRegime().contains("null"))
                    txtSiknessRegime.setText("  "+dr.getSiknessRegime());
                else
                    txtSiknessRegimeLayer.setVisibility(View.GONE);

                if(dr.getSiknessSigne() != null && !dr.getSiknessSigne().isEmpty() && !dr.getSiknessSigne().contains("null"))
                    txtSiknessSigne.setText("  "+dr.getSiknessSigne());
                else
                    txtSiknessSigneLayer.setVisibility(View.GONE);

                if(dr.getSiknessPrevention() != null && !dr.getSiknessPrevention().isEmpty() && !dr.getSiknessPrevention().contains("null"))
                    txtSiknessPrevention.setText("  "+dr.getSiknessPrevention());
                else
                    txtSiknessPreventionLayer.setVisibility(View.GONE);

                if(dr.getSiknessFactors() != null && !dr.getSiknessFactors().isEmpty() && !dr.getSiknessFactors().contains("null"))
                    txtSiknessFactors.setText("  "+dr.getSiknessFactors());
                else
                    txtSiknessFactorsLayer.setVisibility(View.GONE);

            }
        }
        // Runs outside the extras check, so fonts change on every launch. It is given the whole
        // decor tree, so every view of the screen, including the tab content, is passed to it
        // after the text is set.
        HellperUI.ChangFonts((ViewGroup) this.getWindow().getDecorView());
    }
}
