package ir.co.mimeza.drsaina;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric runs the app with this Application (its "Test" + application class name rule).
 * Android creates the content providers of the manifest when the process starts; Robolectric
 * creates them only when first asked, so Picasso's, which hands Picasso.get() its context, is
 * created here as the device would.
 */
public class TestGeneral extends General {

    @Override
    public void onCreate() {
        // A device runs onCreate once per process; Robolectric once per test in one process.
        CityList.clear();
        super.onCreate();
        Robolectric.setupContentProvider(PicassoProvider.class, getPackageName() + ".com.squareup.picasso");
    }
}
