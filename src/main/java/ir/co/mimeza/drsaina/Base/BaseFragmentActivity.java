package ir.co.mimeza.drsaina.Base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the screens that swap fragments in a container.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    /**
     * Called by every screen at the start of onCreate, before its layout is set; the screens share
     * no other set-up.
     */
    protected void init(Activity activity) {
    }

    /**
     * Shows fragment in container under tag, in place of what was there. The change goes on the
     * back stack, so Back returns to the previous fragment.
     */
    public void goFragment(int container, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
