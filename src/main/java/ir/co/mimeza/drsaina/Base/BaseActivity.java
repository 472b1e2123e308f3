package ir.co.mimeza.drsaina.Base;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the app's screens: their text is drawn in the app font (Calligraphy).
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Called by every screen at the start of onCreate, before its layout is set; the screens share
     * no other set-up.
     */
    protected void init(Activity activity) {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
