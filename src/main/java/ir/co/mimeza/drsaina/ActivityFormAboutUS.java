/*
 * Displays the activity_form_about_us layout, forces the window to right-to-left where the
 * platform allows it, finishes the activity when the close button is tapped, and applies
 * HellperUI.ChangFonts to the whole view tree.
 */
package ir.co.mimeza.drsaina;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import ir.co.mimeza.drsaina.Base.BaseActivity;
import ir.co.mimeza.drsaina.Utility.HellperUI;

public class ActivityFormAboutUS extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.init(this);
        setContentView(R.layout.activity_form_about_us);
        // View layout direction exists only from API 17, so older devices keep their default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        ImageButton imgCloseDialog = (ImageButton) findViewById(R.id.imgCloseDialog);
        imgCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        HellperUI.ChangFonts((ViewGroup) getWindow().getDecorView());
    }
}
