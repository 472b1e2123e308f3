/*
 * Shows the details of one drug, whose row id arrives as the "id" long extra of the launching
 * intent. onCreate wires a close button, a report button and a share button, then loads the drug
 * through a new DbContext session and fills a single-tab TabHost with its text fields. Each detail
 * is shown only when its value is non-null, non-empty and free of the substring "null"; otherwise
 * its text view or surrounding layout is hidden. The report and share handlers reread the extras
 * and reload the drug when clicked rather than reusing the drug loaded in onCreate.
 */
package ir.co.mimeza.drsaina.Featrue.HealthBank.Drugs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.ContactUs.ActivityReportWarning;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.model.drug;
import ir.co.mimeza.drsaina.model.drugDao;

public class ActivityProfileDrug extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);
        setContentView(R.layout.activity_profile_drug);
        final ImageButton imgCloseDialog = (ImageButton) this.findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener((v) -> {
            this.finish();
        });

        ImageButton imgbReport = (ImageButton) findViewById(R.id.imgbReport);
        imgbReport.setOnClickListener((v) -> {
            // Extras are read at click time. When the intent carried no extras, the button does
            // nothing.
            Bundle parameter = this.getIntent().getExtras();
            if (parameter != null) {
                // Bundle.getLong returns 0 when the key is absent, so a missing id is passed to
                // load as 0. The drug is used only when load returns non-null.
                Long id = parameter.getLong("id");
                drug pro = DbContext.newSession().getDrugDao().load(id);
                if (pro != null) {
                    Intent pIntent = new Intent(this, ActivityReportWarning.class);
                    // The report screen receives the drug's guid rather than its row id, together
                    // with the fixed "center" value.
                    pIntent.putExtra("guid", pro.getDrugGuid());
                    pIntent.putExtra("center", "dsh");
                    this.startActivity(pIntent);
                }
            }
        });

        ImageButton imgbShared = (ImageButton) this.findViewById(R.id.imgbShared);
        imgbShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    // Each share tap opens a new session and loads the drug again, so it uses the
                    // row as stored at that moment.
                    drug pro = DbContext.newSession().getDrugDao().load(id);
                    if (pro != null) {
                        String strCaption = pro.getDrugCaption();

                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // The shared text is a fixed heading line, then a line with the caption,
                        // then a link built from the guid and the caption with every space turned
                        // into a hyphen. For example, a caption of "Aspirin 100" becomes
                        // "Aspirin-100" in the link path.
                        String txtShare = "دکتر ساینا - بانک سلامت ایران" + "\n" + "داروی   " + strCaption + "\n" + "https://www.healthbank.example/cn-dsh-" + pro.getDrugGuid() + "/" + strCaption.replace(" ", "-") + "/";
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, txtShare);
                        // createChooser shows the system share picker under the given title
                        // instead of sending straight to one default app.
                        startActivity(Intent.createChooser(sharingIntent, "اشتراک بگذارید ... :"));
                    }
                }
            }
        });

        // Without extras, none of the fields below are filled and the tab is never set up.
        Bundle parameter = this.getIntent().getExtras();
        if (parameter != null) {
            Long id = parameter.getLong("id");
            // Most details have a paired …Layer layout, and hiding that layer removes the whole
            // block rather than only the text view. txtDrugComment is hidden on its own, while
            // txtDrugMohemtarin and txtDrugShayetarin have no layer at all.
            final TextView txtDrugCaption = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugCaption);
            final TextView txtDrugComment = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugComment);
            final TextView txtDrugSideeffects = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugSideeffects);
            final LinearLayout txtDrugSideeffectsLayer = (LinearLayout) ActivityProfileDrug.this.findViewById(R.id.txtDrugSideeffectsLayer);
            final TextView txtDrugUseInperegnancy = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugUseInperegnancy);
            final LinearLayout txtDrugUseInperegnancyLayer = (LinearLayout) ActivityProfileDrug.this.findViewById(R.id.txtDrugUseInperegnancyLayer);
            final TextView txtDrugStyles = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugStyles);
            final LinearLayout txtDrugStylesLayer = (LinearLayout) ActivityProfileDrug.this.findViewById(R.id.txtDrugStylesLayer);
            final TextView txtDrugMekanism = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugMekanism);
            final LinearLayout txtDrugMekanismLayer = (LinearLayout) ActivityProfileDrug.this.findViewById(R.id.txtDrugMekanismLayer);
            final TextView txtDrugTadakholatmohem = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugTadakholatmohem);
            final LinearLayout txtDrugTadakholatmohemLayer = (LinearLayout) ActivityProfileDrug.this.findViewById(R.id.txtDrugTadakholatmohemLayer);
            final TextView txtDrugMavaredmanemasraf = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugMavaredmanemasraf);
            final LinearLayout txtDrugMavaredmanemasrafLayer = (LinearLayout) ActivityProfileDrug.this.findViewById(R.id.txtDrugMavaredmanemasrafLayer);
            final TextView txtDrugMohemtarin = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugMohemtarin);
            final TextView txtDrugShayetarin = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugShayetarin);
            final TextView txtDrugMasrafdarshirdehi = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugMasrafdarshirdehi);
            final LinearLayout txtDrugMasrafdarshirdehiLayer = (LinearLayout) ActivityProfileDrug.this.findViewById(R.id.txtDrugMasrafdarshirdehiLayer);
            final TextView txtDrugNokatepezeshki = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugNokatepezeshki);
            final LinearLayout txtDrugNokatepezeshkiLayer = (LinearLayout) ActivityProfileDrug.this.findViewById(R.id.txtDrugNokatepezeshkiLayer);
            final TextView txtDrugSharayetnegahdari = (TextView) ActivityProfileDrug.this.findViewById(R.id.txtDrugSharayetnegahdari);
            final LinearLayout txtDrugSharayetnegahdariLayer = (LinearLayout) ActivityProfileDrug.this.findViewById(R.id.txtDrugSharayetnegahdariLayer);
            TabHost tabHost = (TabHost) ActivityProfileDrug.this.findViewById(R.id.tabHost);
            // setup() must run before addTab when the TabHost is found by id rather than hosted by
            // a TabActivity. Only this one tab is added, and its content is linearLayoutTabDetail.
            tabHost.setup();
            TabHost.TabSpec spec = tabHost.newTabSpec("Tab One");
            spec.setContent(R.id.linearLayoutTabDetail);
            spec.setIndicator("جزئیات");
            tabHost.addTab(spec);


            // This load is separate from the ones in the click handlers. When it yields null,
            // every field keeps its layout default and stays visible.
            drug pro = DbContext.newSession().getDrugDao().load(id);
            if (pro != null) {
                // The title view shows the caption and the drug name on two lines.
                String strCaption = pro.getDrugCaption() + "\n" + pro.getDrugName();
                txtDrugCaption.setText(strCaption);

                if (pro != null) {
                    // A null chose flag is set to false and written back through a fresh session's
                    // dao before the fields are filled, so later reads of this drug see a non-null
                    // value.
                    if (pro.getChose() == null) {
                        pro.setChose(false);
                        drugDao drugdao = DbContext.newSession().getDrugDao();
                        drugdao.update(pro);
                    }
                }


                // Every detail follows the same rule: null, empty, or any value containing "null"
                // as a substring counts as missing. For example, "" hides the view, "Take with
                // water" is shown, and "nullable" hides the view because contains is a substring
                // test.
                if (pro.getDrugAndikasion() != null && !pro.getDrugAndikasion().isEmpty() && !pro.getDrugAndikasion().contains("null")) {
                    txtDrugComment.setText(pro.getDrugAndikasion());
                } else
                    txtDrugComment.setVisibility(View.GONE);

                if (pro.getDrugSideeffects() != null && !pro.getDrugSideeffects().isEmpty() && !pro.getDrugSideeffects().contains("null")) {
                    txtDrugSideeffects.setText(pro.getDrugSideeffects());
                } else
                    txtDrugSideeffectsLayer.setVisibility(View.GONE);

                if (pro.getDrugUseInperegnancy() != null && !pro.getDrugUseInperegnancy().isEmpty() && !pro.getDrugUseInperegnancy().contains("null")) {
                    txtDrugUseInperegnancy.setText(pro.getDrugUseInperegnancy());
                } else
                    txtDrugUseInperegnancyLayer.setVisibility(View.GONE);

                if (pro.getDrugStyles() != null && !pro.getDrugStyles().isEmpty() && !pro.getDrugStyles().contains("null")) {
                    txtDrugStyles.setText(pro.getDrugStyles());
                } else
                    txtDrugStylesLayer.setVisibility(View.GONE);

                if (pro.getDrugMekanism() != null && !pro.getDrugMekanism().isEmpty() && !pro.getDrugMekanism().contains("null")) {
                    txtDrugMekanism.setText(pro.getDrugMekanism());
                } else
                    txtDrugMekanismLayer.setVisibility(View.GONE);

                if (pro.getDrugTadakholatmohem() != null && !pro.getDrugTadakholatmohem().isEmpty() && !pro.getDrugTadakholatmohem().contains("null")) {
                    txtDrugTadakholatmohem.setText(pro.getDrugTadakholatmohem());
                } else
                    txtDrugTadakholatmohemLayer.setVisibility(View.GONE);

                if (pro.getDrugMavaredmanemasraf() != null && !pro.getDrugMavaredmanemasraf().isEmpty() && !pro.getDrugMavaredmanemasraf().contains("null")) {
                    txtDrugMavaredmanemasraf.setText(pro.getDrugMavaredmanemasraf());
                } else
                    txtDrugMavaredmanemasrafLayer.setVisibility(View.GONE);

                // Mohemtarin and Shayetarin have no else branch. When their value counts as
                // missing, they keep whatever text the layout gives them and stay visible.
                if (pro.getDrugMohemtarin() != null && !pro.getDrugMohemtarin().isEmpty() && !pro.getDrugMohemtarin().contains("null")) {
                    txtDrugMohemtarin.setText(pro.getDrugMohemtarin());
                }

                if (pro.getDrugShayetarin() != null && !pro.getDrugShayetarin().isEmpty() && !pro.getDrugShayetarin().contains("null")) {
                    txtDrugShayetarin.setText(pro.getDrugShayetarin());
                }

                // This and the two checks below hide their …Layer layouts on missing values,
                // matching the pattern used above.
                if (pro.getDrugMasrafdarshirdehi() != null && !pro.getDrugMasrafdarshirdehi().isEmpty() && !pro.getDrugMasrafdarshirdehi().contains("null")) {
                    txtDrugMasrafdarshirdehi.setText(pro.getDrugMasrafdarshirdehi());
                } else
                    txtDrugMasrafdarshirdehiLayer.setVisibility(View.GONE);

                if (pro.getDrugNokatepezeshki() != null && !pro.getDrugNokatepezeshki().isEmpty() && !pro.getDrugNokatepezeshki().contains("null")) {
                    txtDrugNokatepezeshki.setText(pro.getDrugNokatepezeshki());
                } else
                    txtDrugNokatepezeshkiLayer.setVisibility(View.GONE);

                if (pro.getDrugSharayetnegahdari() != null && !pro.getDrugSharayetnegahdari().isEmpty() && !pro.getDrugSharayetnegahdari().contains("null")) {
                    txtDrugSharayetnegahdari.setText(pro.getDrugSharayetnegahdari());
                } else
                    txtDrugSharayetnegahdariLayer.setVisibility(View.GONE);


            }
        }
    }
}
