/*
 * Shows an about screen with the installed app's version name, followed by a suffix chosen by
 * Controll's secondary-version flag; the close button finishes the activity.
 */
package ir.co.mimeza.drsaina;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import ir.co.mimeza.drsaina.Base.BaseActivity;

public class ActivityAbout extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(this);

        setContentView(R.layout.activity_about);
        TextView txtCurrentVersion = (TextView) findViewById(R.id.txtCurrentVersion);
        String PackageId = this.getApplicationContext().getPackageName();
        try {

            // Looks up this app's own package name, so NameNotFoundException is not expected; if
            // it is thrown, the version text keeps whatever the layout defines.
            String versionName = this.getPackageManager().getPackageInfo(PackageId, 0).versionName;
            String ver= "نسخه فعلی:" + versionName;
            if (Controll.getInstance().isSecondaryVersion())
                ver+=":CA";
            else
                ver+=":Go";
            txtCurrentVersion.setText(ver);
        } catch (PackageManager.NameNotFoundException e) {


        }
        ImageButton btnBack = (ImageButton) findViewById(R.id.imgCloseDialog);
        btnBack.setOnClickListener(v -> finish());
    }

}
