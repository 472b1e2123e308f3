/*
 * Robolectric tests for the screens not covered elsewhere: the main activity and its intro
 * redirect, the about form, the contact form, and the two herbal screens. Before each test the
 * backend is prepared and a user is logged in, and the contact form takes its prefilled name and
 * sent phone from that user. A screen that shows a list fetched from the backend is checked in two
 * steps. The test waits for the adapter to reach its expected count, then lays the RecyclerView
 * out by hand so the rows' texts exist when the window texts are collected. Outgoing comments are
 * read back through State.lastComment.
 */
package ir.co.mimeza.drsaina.others;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.co.mimeza.drsaina.ActivityBookedHerbal;
import ir.co.mimeza.drsaina.ActivityFormAboutUS;
import ir.co.mimeza.drsaina.ActivityFormContactUs;
import ir.co.mimeza.drsaina.ActivityProfileClinic;
import ir.co.mimeza.drsaina.ActivityProfileHerbal;
import ir.co.mimeza.drsaina.ContactUs.ActivityReportWarning;
import ir.co.mimeza.drsaina.Featrue.Intro.ActivityIntro;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.MainActivity;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import ir.co.mimeza.drsaina.Utility.Utils;
import ir.co.mimeza.drsaina.model.clinics;
import standin.State;

import static ir.co.mimeza.drsaina.DataBase.DbContext.newSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remaining screens, each started with the extras its host gives it. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Sent as the "id" extra to both herbal screens; both tests expect three property rows back
     * for it.
     */
    static final String HERB = "e48e9e02a854c83427be9ab1c0236e49";

    @Before
    public void setUp() {
        TestSupport.backend();
        // The phone is given without its leading zero; the contact test expects it sent as
        // "09121234567".
        TestSupport.login("مریم احمدی", "9121234567");
    }

    private static String shown(android.app.Activity screen) {
        return TestSupport.texts(screen.getWindow().getDecorView());
    }

    /**
     * A RecyclerView creates item views only during layout. Measuring it exactly at 1080 by 10000
     * pixels leaves room for every row to bind, so the row texts show up in shown().
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
    }

    /** MainActivity as a user who allowed storage before: no permission prompt comes first. */
    private static MainActivity startMain() {
        // Granting the permission before start keeps a system prompt from becoming the first
        // started activity that the tests inspect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void mainActivityShowsTheUserAndOpensTheIntroOnTheFirstRun() {
        MainActivity main = startMain();
        assertEquals("مریم احمدی", ((TextView) main.findViewById(R.id.userFullname)).getText().toString());
        // The intro is started after create, not during it, so the test waits until some activity
        // is queued before checking that it is ActivityIntro.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        TestSupport.next(main, ActivityIntro.class);

        main.findViewById(R.id.menu_action_contactUs).performClick();
        assertEquals(ActivityReportWarning.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainActivitySkipsTheIntroOnceItWasSeen() throws InterruptedException {
        // Stores the first-run flag as the string "false", as a returning user's device would hold
        // it.
        Utils.saveSharedSetting(RuntimeEnvironment.getApplication(), General.PREF_USER_FIRST_TIME, "false");
        MainActivity main = startMain();
        // Real time is allowed for a delayed intro start to appear; none may follow.
        Thread.sleep(300);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aboutUsShowsItsPageAndCloses() {
        ActivityFormAboutUS about = Robolectric.buildActivity(ActivityFormAboutUS.class).setup().get();
        about.findViewById(R.id.imgCloseDialog).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void contactFormSendsTheReportOfTheCentreItWasOpenedFrom() {
        clinics row = new clinics();
        row.setClinicGuid("cl-77");
        row.setClinicCaption("درمانگاه شفا");
        long id = newSession().getClinicsDao().insert(row);
        // The clinic profile reads the long row id from its "id" extra, just as the sickness
        // profile does.
        ActivityProfileClinic clinic = Robolectric.buildActivity(ActivityProfileClinic.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityProfileClinic.class).putExtra("id", id)).setup().get();
        clinic.findViewById(R.id.imgbReport).performClick();
        // Reporting from a clinic must open the contact form with the line naming the centre
        // visible.
        ActivityFormContactUs form = TestSupport.next(clinic, ActivityFormContactUs.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.txtReportOfcenter).getVisibility());
        assertEquals("مریم احمدی", ((EditText) form.findViewById(R.id.editTextFullName)).getText().toString());

        ((EditText) form.findViewById(R.id.editTextComment)).setText("شماره تلفن\nاشتباه است");
        form.findViewById(R.id.btnInsertSms).performClick();
        TestSupport.waitFor(() -> shown(form).contains("باتشکر . درخواست شما در سیستم ثبت گردید. منتظر نظرات سازنده شما هستیم"));
        State.Comment sent = State.lastComment();
        assertEquals("cl", sent.center);
        assertEquals("cl-77", sent.centerGuid);
        assertEquals("09121234567", sent.phone);
        assertEquals("شماره تلفن----اشتباه است", sent.text);
        // After a successful send, the comment box is cleared for a new message.
        assertEquals("", ((EditText) form.findViewById(R.id.editTextComment)).getText().toString());
    }

    @Test
    public void contactFormWithoutTextAsksForItAndSendsNothing() {
        // Opened without extras, the form shows the general report line instead of a centre.
        ActivityFormContactUs form = Robolectric.buildActivity(ActivityFormContactUs.class).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.txtReport).getVisibility());
        form.findViewById(R.id.btnInsertSms).performClick();
        // Half a second lets any send that did start reach State before the check that nothing was
        // sent.
        TestSupport.idleFor(500);
        assertEquals("متن پیامتون برای مهرپزشک رو فراموش نکنید", ((EditText) form.findViewById(R.id.editTextComment)).getError().toString());
        assertNull(State.lastComment());
    }

    @Test
    public void herbalProfileShowsTheHerbAndItsProperties() {
        // The herbal profile takes the herb's id and caption as two string extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityProfileHerbal.class)
                .putExtra("id", HERB).putExtra("caption", "بابونه");
        ActivityProfileHerbal screen = Robolectric.buildActivity(ActivityProfileHerbal.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.RecyclerViewHerbalProperty);
        // Three property rows are expected for HERB; waiting on the count keeps layout from
        // running before they arrive.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        String shown = shown(screen);
        assertTrue(shown, shown.contains("بابونه") && shown.contains("خواص بابونه") && shown.contains("آرام بخش و مفید برای گوارش"));
    }

    @Test
    public void bookedHerbalShowsTheHerbWithItsComment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBookedHerbal.class).putExtra("id", HERB);
        ActivityBookedHerbal screen = Robolectric.buildActivity(ActivityBookedHerbal.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.listpropertyherbal);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        String shown = shown(screen);
        assertTrue(shown, shown.contains("بابونه در طب سنتی گرم و خشک است.") && shown.contains("دمنوش روزی دو بار"));
    }
}
