/*
 * Robolectric tests for the user profile, profile editing and photo upload, plus the side menu of
 * ActivityIndex: about, web view, sharing, social links and exit. Each test logs in a fresh user,
 * keeps the guid it returns, and builds the home screen, so menu clicks have a live activity to
 * start from. Server-side user data lives in State.users keyed by that guid. Tests change it
 * before opening a screen, or read it after a save, to see what was really sent. State.failNext
 * makes the next call to a named endpoint fail. Waiting until State.failures is empty shows that
 * the failing call has been made.
 */
package ir.co.mimeza.drsaina.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import ir.co.mimeza.drsaina.ActivityAbout;
import ir.co.mimeza.drsaina.ActivitySplashScreen;
import ir.co.mimeza.drsaina.ActivityUserProfile;
import ir.co.mimeza.drsaina.ActivityUserProfileEdit;
import ir.co.mimeza.drsaina.ActivityWebview;
import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.DataBase.UserDao;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Intro.ActivityIntro;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndMenuTest {

    /**
     * Key into State.users for the user logged in by setUp.
     */
    private String guid;
    /**
     * Built fresh before every test, so no leftover activity results carry over between tests.
     */
    private ActivityIndex home;

    @Before
    public void setUp() {
        TestSupport.backend();
        guid = TestSupport.login("رضا کریمی", "9125550000");
        home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
    }

    /**
     * The profile fills its fields only after its load returns, so the caller receives it once the
     * name is non-empty.
     */
    private ActivityUserProfile openProfile() {
        home.findViewById(R.id.footer_menuProfileLayer).performClick();
        ActivityUserProfile profile = TestSupport.next(home, ActivityUserProfile.class);
        TestSupport.waitFor(() -> ((TextView) profile.findViewById(R.id.txtname)).length() > 0);
        return profile;
    }

    @Test
    public void profileShowsWhatTheStandInHolds() {
        // Changed on the server side before opening, so the name shown must come from the fetch
        // and not from local data.
        State.users.get(guid).name = "رضا کریمی نیا";
        ActivityUserProfile profile = openProfile();
        assertEquals("رضا کریمی نیا", ((TextView) profile.findViewById(R.id.txtname)).getText().toString());
        assertEquals("9125550000", ((TextView) profile.findViewById(R.id.txtphone)).getText().toString());
    }

    @Test
    public void editSavedThereShowsAgainAfterReopening() {
        ActivityUserProfile profile = openProfile();
        profile.findViewById(R.id.btnEditProfile).performClick();
        ActivityUserProfileEdit edit = TestSupport.next(profile, ActivityUserProfileEdit.class);
        // The form becomes visible once the edit screen has loaded the user; editing before that
        // could be overwritten by the load.
        TestSupport.waitFor(() -> edit.findViewById(R.id.form).getVisibility() == View.VISIBLE);

        ((TextView) edit.findViewById(R.id.profile_fullname)).setText("رضا کریمی پور");
        ((TextView) edit.findViewById(R.id.profile_email)).setText("reza@example.com");
        edit.findViewById(R.id.btnprofileregister).performClick();
        // The edit screen finishes after a successful save, and only then is the server copy
        // checked.
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("reza@example.com", State.users.get(guid).email);

        // A fresh profile opened from home must fetch and show the saved name.
        assertEquals("رضا کریمی پور", ((TextView) openProfile().findViewById(R.id.txtname)).getText().toString());
    }

    @Test
    public void newPhotoIsCroppedAndUploaded() {
        ActivityUserProfileEdit edit = Robolectric.buildActivity(ActivityUserProfileEdit.class).setup().get();
        TestSupport.waitFor(() -> edit.findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        // Saved so the test can tell that the save replaced the picture on the server.
        String before = State.users.get(guid).picture;

        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // A 40 by 40 JPEG is served for the picked uri, giving the picker and the cropper real
        // image bytes to decode.
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));

        edit.findViewById(R.id.fab).performClick();
        // The fab starts a chooser for a result. Answering it with the picked uri makes the edit
        // screen start the crop step for a result.
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The crop activity is built from the very intent the edit screen sent and run to
        // completion. Its result code and data are then handed back, as the system would do.
        Activity cropper = Robolectric.buildActivity(TestSupport.classOf(crop), crop).setup().get();
        shadowOf(edit).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        ((TextView) edit.findViewById(R.id.profile_email)).setText("reza@example.com");
        edit.findViewById(R.id.btnprofileregister).performClick();
        TestSupport.waitFor(edit::isFinishing);
        assertTrue(!State.users.get(guid).picture.equals(before));
        // The edit screen returns the uri as the "url" extra to whoever started it.
        assertEquals(picked.toString(), shadowOf(edit).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void newPhotoShowsOnTheProfileEvenWhenItsLoadFailed() {
        // The profile's own fetch fails, so everything shown afterwards must come from the edit
        // result alone.
        State.failNext("getPatientProperty.aspx");
        home.findViewById(R.id.footer_menuProfileLayer).performClick();
        ActivityUserProfile profile = TestSupport.next(home, ActivityUserProfile.class);
        // An empty failures list means the failing call has been made; the extra 100 ms lets its
        // error handling run.
        TestSupport.waitFor(State.failures::isEmpty);
        TestSupport.idleFor(100);

        Uri cropped = Uri.parse("content://media/external/images/media/8");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(profile.getContentResolver()).registerInputStream(cropped, new ByteArrayInputStream(jpeg.toByteArray()));
        profile.findViewById(R.id.btnEditProfile).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Result code 200 carries the name and picture url back from the edit screen; the avatar
        // is expected to load from that content uri.
        shadowOf(profile).receiveResult(edit, 200, new Intent().putExtra("name", "رضا کریمی").putExtra("url", cropped.toString()));

        assertEquals("رضا کریمی", ((TextView) profile.findViewById(R.id.txtname)).getText().toString());
        assertNotNull(((ImageView) profile.findViewById(R.id.avatar)).getDrawable());
    }

    @Test
    public void failedSaveKeepsTheEditScreenOpen() {
        ActivityUserProfileEdit edit = Robolectric.buildActivity(ActivityUserProfileEdit.class).setup().get();
        TestSupport.waitFor(() -> edit.findViewById(R.id.form).getVisibility() == View.VISIBLE);
        // Armed after the form appears, so the failure hits the save and not the initial load.
        State.failNext("setPatientProperty.aspx");
        ((TextView) edit.findViewById(R.id.profile_email)).setText("reza@example.com");
        edit.findViewById(R.id.btnprofileregister).performClick();
        TestSupport.waitFor(State.failures::isEmpty);
        // One second for a finish that would follow a successful save; the screen must still be
        // open.
        TestSupport.idleFor(1000);
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndWebviewLoadsItsUrl() {
        home.findViewById(R.id.menu_action_about).performClick();
        ActivityAbout about = TestSupport.next(home, ActivityAbout.class);
        // The version line joins a label with the version and a suffix, separated by colons.
        assertEquals("نسخه فعلی:1.0:CA", ((TextView) about.findViewById(R.id.txtCurrentVersion)).getText().toString());

        Intent page = new Intent().putExtra("url", "https://www.healthbank.example/cn12");
        // The web view screen must load exactly the url passed as its "url" extra.
        ActivityWebview web = Robolectric.buildActivity(ActivityWebview.class, page.setClass(home, ActivityWebview.class)).setup().get();
        assertEquals("https://www.healthbank.example/cn12", shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void sideMenuEntriesOpenTheirPages() {
        home.findViewById(R.id.menu_action_shared).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing the app opens a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        home.findViewById(R.id.menu_action_shared_telegram).performClick();
        // The social entries start view intents whose data is the page address.
        assertEquals("https://t.me/clinicapp", shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.menu_action_shared_instagram).performClick();
        assertEquals("https://www.instagram.com/clinic.app/", shadowOf(home).getNextStartedActivity().getDataString());
        // The store entry shows only where the store app is installed.
        assertEquals(View.GONE, home.findViewById(R.id.menu_action_shared_bazar).getVisibility());
    }

    @Test
    public void exitLogsOutSoTheNextStartShowsTheIntro() {
        home.findViewById(R.id.menu_action_exit).performClick();
        TestSupport.idleFor(500);
        View yes = home.getWindow().getDecorView().findViewById(R.id.btn_yesexit);
        // The yes button ends the process through System.exit. A security manager that throws on
        // checkExit turns that into an exception, so the test JVM keeps running. checkPermission
        // allows everything else, including putting the previous manager back in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            yes.performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        // Exiting must delete the stored patient rows.
        assertEquals(0, DbContext.newSession().getPatientsDao().count());

        // The process ended: the next one starts with what the database holds.
        Controll.getInstance().setUser(null);
        // Reloads the user from the now-empty database, so the splash screen has no user and must
        // route to the intro.
        UserDao.initUserInfo(home.getApplication());
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        TestSupport.idleFor(300);
        TestSupport.next(splash, ActivityIntro.class);
    }
}
