/*
 * Shows one experimentations record, loaded by the "id" extra, with close, report, favourite and
 * share actions. Each button handler reloads the record through a new DbContext session from the
 * same id rather than keeping it in a field, so each action reads the stored state. The favourite
 * handler flips the flag, swaps the star icon and writes the record back through the DAO. onCreate
 * fills the caption, sets the initial star and hides the comment block when there is no comment to
 * show.
 */
package ir.co.mimeza.drsaina;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.model.experimentations;
import ir.co.mimeza.drsaina.model.experimentationsDao;

public class ActivityProfileCenterExperimentation extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        super.init(this);

        // Layout direction can only be set from API 17, so older devices keep the default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        setContentView(R.layout.activity_profile_center_experimentations);

        ImageButton imgCloseDialog = findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageButton imgbReport = findViewById(R.id.imgbReport);
        // Opens the contact form with the record's guid and the tag "exp". Nothing happens if the
        // extras are missing or no record matches.
        imgbReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    // Bundle.getLong returns 0 when the key is absent, so a missing id loads
                    // whatever record has key 0, if any.
                    Long id = parameter.getLong("id");
                    experimentations dr = DbContext.newSession().getExperimentationsDao().load(id);
                    if (dr != null) {
                        Intent intent = new Intent(ActivityProfileCenterExperimentation.this, ActivityFormContactUs.class);
                        intent.putExtra("guid", dr.getExperimentationsGuid());
                        intent.putExtra("center", "exp");
                        startActivity(intent);

                    }
                }
            }
        });
        ImageButton imgbChose = findViewById(R.id.imgbChose);
        imgbChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    experimentations dr = DbContext.newSession().getExperimentationsDao().load(id);
                    if (dr != null) {
                        // A null flag counts as not chosen. Traced: null becomes true, true
                        // becomes false, false becomes true, and the star icon and toast follow
                        // the new value.
                        if (dr.getChose() == null) {
                            dr.setChose(true);
                            ImageButton imgbChose = findViewById(R.id.imgbChose);
                            imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                            String message = "به لیست برگزیده ها افزوده شد.";
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        } else {
                            if (dr.getChose()) {
                                dr.setChose(false);
                                ImageButton imgbChose = findViewById(R.id.imgbChose);
                                imgbChose.setImageResource(R.drawable.ic_action_chose_star);
                                String message = "از لیست برگزیده ها حذف گردید.";
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            } else {
                                dr.setChose(true);
                                ImageButton imgbChose = findViewById(R.id.imgbChose);
                                imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                                String message = "به لیست برگزیده ها افزوده شد.";
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        // The DAO's update writes the row matching dr's key, so the change
                        // persists even though dr was loaded through another session.
                        experimentationsDao dao = DbContext.newSession().getExperimentationsDao();
                        dao.update(dr);
                    }
                }

            }


        });

        ImageButton imgbShared = findViewById(R.id.imgbShared);
        imgbShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle parameter = getIntent().getExtras();
                if (parameter != null) {
                    Long id = parameter.getLong("id");
                    experimentations dr = DbContext.newSession().getExperimentationsDao().load(id);
                    if (dr != null) {
                        String strCaption = dr.getExperimentationCaption();
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        // The shared text joins the summary and the comment, each replaced by an
                        // empty string when null, under a fixed heading line.
                        String txtShare = "دکتر نمونه - بانک سلامت ایران\n" + (dr.getExperimentationSummary() != null ? dr.getExperimentationSummary() : "") + "\n" + (dr.getExperimentationComment() != null ? dr.getExperimentationComment() : "") + "\nhttps://www.healthapp.example";
                        share.putExtra(Intent.EXTRA_TEXT, txtShare);
                        startActivity(Intent.createChooser(share, "اشتراک بگذارید ... :"));
                    }
                }

            }
        });

        // Initial population. If the extras are missing, the labels keep their layout defaults.
        Bundle parameter = getIntent().getExtras();
        if (parameter != null) {
            Long id = parameter.getLong("id");
            TextView txtexperimentationsCaption = findViewById(R.id.txtExperimentationsCaption);
            TextView txtexperimentationsComment = findViewById(R.id.txtExperimentationsCommentt);
            LinearLayout txtexperimentationsCommenttLayer = findViewById(R.id.txtExperimentationsCommenttLayer);
            experimentations dr = DbContext.newSession().getExperimentationsDao().load(id);
            if (dr != null) {
                String strCaption = dr.getExperimentationCaption();
                txtexperimentationsCaption.setText("درباره :  " + strCaption);
                // The flag is a Boolean that may be null, so it is checked for null before
                // unboxing. The default star is kept otherwise.
                if (dr.getChose() != null && dr.getChose()) {
                    imgbChose.setImageResource(R.drawable.ic_action_chose_star_true);
                }
                // The comment block is hidden when the comment is null, empty or contains the text
                // "null" anywhere.
                if (dr.getExperimentationComment()!= null && !dr.getExperimentationComment().isEmpty() && !dr.getExperimentationComment().contains("null")) {
                    txtexperimentationsComment.setText(dr.getExperimentationComment());
                } else {
                    txtexperimentationsCommenttLayer.setVisibility(View.GONE);
                }
            }
        }

    }
}
