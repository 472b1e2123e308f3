/*
 * Robolectric tests for the sickness profile, the second hospital profile and the notification
 * content screen, each started through open with the one extra it reads. Rows are inserted through
 * a new database session before a screen starts, so the screen can find them by id or key. The
 * hospital tests instead depend on the backend that setUp prepares before every test. Images and
 * map callbacks arrive asynchronously, so loaded and mapOf advance the main looper clock and poll
 * until the result lands. The hospital tests also first wait for the screen's request flag to
 * clear.
 */
package ir.co.mimeza.drsaina.others;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.co.mimeza.drsaina.ContactUs.ActivityReportWarning;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Hospitals.ActivityProfileHospital_v2;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Skins.ActivityProfileSikness;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import ir.co.mimeza.drsaina.model.notificationsMessage;
import ir.co.mimeza.drsaina.model.sikness;
import ir.co.mimeza.drsaina.notification.ActivityNotificationContentView;

import static ir.co.mimeza.drsaina.DataBase.DbContext.newSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sickness profile, the second hospital profile and the notification view, started with their extras. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    /**
     * Passed as the HospitalGuid extra; the hospital test expects the marker title and latitude
     * asserted below to come back for this guid.
     */
    static final String HOSPITAL = "66d2287672fdf2022a96fb1a14a0f9e7";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * Builds an intent with a single extra and runs the activity through create, start and resume.
     * A Long goes through putExtra(String, long), so open(X, "id", 999L) stores a long 999 that
     * the screen can read as a long. Any other value is cast to String, and a non-String would
     * throw ClassCastException here.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (value instanceof Long)
            intent.putExtra(key, (long) value);
        else
            intent.putExtra(key, (String) value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Joins the texts of the whole window, so assertions check what a user would read and not one
     * particular view.
     */
    private static String shown(Activity screen) {
        return TestSupport.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void sicknessShowsItsRowHidesEmptySectionsAndReportsAndSharesIt() {
        sikness row = new sikness();
        row.setSiknessGuid("sk-1");
        row.setSiknessCaption("دیابت نوع دو");
        row.setSiknessCaptionEnglish("Type 2 diabetes");
        row.setSiknessComment("بالا بودن قند خون");
        row.setSiknessSigne("تشنگی زیاد");
        // The literal text "null", not a Java null; the assertions below expect the regime section
        // hidden for it.
        row.setSiknessRegime("null");
        // The generated row id is what the screen receives as its "id" extra.
        long id = newSession().getSiknessDao().insert(row);

        ActivityProfileSikness screen = open(ActivityProfileSikness.class, "id", id);
        String shown = shown(screen);
        assertTrue(shown, shown.contains("بیماری دیابت نوع دو\nType 2 diabetes")
                && shown.contains("بالا بودن قند خون") && shown.contains("تشنگی زیاد"));
        // The regime holds only "null" and the drug was never set, so both layers are expected to
        // be GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.txtSiknessRegimeLayer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.txtSiknessDrugLayer).getVisibility());

        screen.findViewById(R.id.imgbReport).performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityReportWarning.class.getName(), report.getComponent().getClassName());
        assertEquals("sk-1", report.getStringExtra("guid"));
        // The report carries the row's guid and the centre code "sk" for sicknesses.
        assertEquals("sk", report.getStringExtra("center"));

        screen.findViewById(R.id.imgbShared).performClick();
        // Sharing starts a chooser, and the text to share sits in the intent wrapped under
        // EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The link ends with "cn-sk-" plus the guid, then the caption with spaces turned into
        // hyphens: "دیابت نوع دو" becomes "دیابت-نوع-دو".
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/cn-sk-sk-1/دیابت-نوع-دو/"));
    }

    @Test
    public void sicknessThatIsNotStoredLeavesTheButtonsIdle() {
        // No row has id 999, so neither button has a record to act on and no activity may start.
        ActivityProfileSikness screen = open(ActivityProfileSikness.class, "id", 999L);
        screen.findViewById(R.id.imgbReport).performClick();
        screen.findViewById(R.id.imgbShared).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Waits for Picasso, whose dispatcher hands results over in batches after a delay on the clock. */
    private static void loaded(ImageView image) {
        // Each round advances the clock by 50 ms so a delayed batch can be delivered, then checks
        // whether the drawable has been set.
        TestSupport.waitFor(() -> {
            TestSupport.idleFor(50);
            return image.getDrawable() != null;
        });
    }

    private static GoogleMap mapOf(ActivityProfileHospital_v2 screen) {
        // A one-element array lets the lambda hand the map back. It stays null if the callback has
        // not run by the end of idleFor(10).
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestSupport.idleFor(10);
        return map[0];
    }

    @Test
    public void hospitalV2ShowsItsMarkerAndLoadsTheImageOnceTheDetailsArrive() {
        ActivityProfileHospital_v2 screen = open(ActivityProfileHospital_v2.class, "HospitalGuid", HOSPITAL);
        ImageView image = screen.findViewById(R.id.image);
        // request stays true while the details are being fetched; the marker and image are only
        // expected after it turns false.
        TestSupport.waitFor(() -> !screen.request);
        loaded(image);
        GoogleMap map = mapOf(screen);
        assertEquals("بیمارستان سینا", map.getMarkers().get(0).getTitle());
        assertEquals(35.7117436, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void hospitalV2WithAnUnknownGuidShowsNoImage() throws InterruptedException {
        ActivityProfileHospital_v2 screen = open(ActivityProfileHospital_v2.class, "HospitalGuid", "no-such-hospital");
        TestSupport.waitFor(() -> !screen.request);
        // Twenty rounds of 50 ms on the clock plus 50 ms of real sleep give any background image
        // load about a second to deliver. Only after that is the empty drawable a meaningful
        // result.
        for (int i = 0; i < 20; i++) {
            TestSupport.idleFor(50);
            Thread.sleep(50);
        }
        assertNull(((ImageView) screen.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void notificationShowsTheStoredMessageOfItsId() {
        notificationsMessage row = new notificationsMessage();
        row.setNotificationLead("n-7");
        row.setNotificationCaption("یادآوری نوبت");
        // The bold tags must not appear in the shown text, so the screen is expected to render the
        // message as HTML.
        row.setNotificationText("<b>فردا</b> ساعت ۱۰ نوبت دارید");
        row.setNotificationPhoto("https://www.healthbank.example/images/notice.png");
        newSession().getNotificationsMessageDao().insert(row);

        ActivityNotificationContentView screen = open(ActivityNotificationContentView.class, "notiId", "n-7");
        String shown = shown(screen);
        assertTrue(shown, shown.contains("یادآوری نوبت\nفردا ساعت ۱۰ نوبت دارید"));
        loaded(screen.findViewById(R.id.networkImageView));

        // No row is stored under "n-8", so this screen must not show the caption of "n-7".
        ActivityNotificationContentView other = open(ActivityNotificationContentView.class, "notiId", "n-8");
        assertFalse(shown(other).contains("یادآوری نوبت"));
    }
}
