/*
 * Robolectric tests that drive the app from its splash screen. A logged-out user pages through the
 * intro to the login screen, and a stored user reaches the home screen. On home, the back key
 * closes the profile panel or a footer page before it would close the activity. The splash still
 * forwards to home if it is stopped and restarted during its delay. Each test first calls setUp,
 * then waits through TestSupport.idleFor before checking which activity was started next.
 */
package ir.co.mimeza.drsaina.start;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ir.co.mimeza.drsaina.ActivityLogin;
import ir.co.mimeza.drsaina.ActivitySplashScreen;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Intro.ActivityIntro;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void newUserGoesThroughTheIntroToRegistration() {
        TestSupport.logout();
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        TestSupport.idleFor(300);
        ActivityIntro intro = TestSupport.next(splash, ActivityIntro.class);

        Button next = intro.findViewById(R.id.btnIntroNext);
        // Five clicks on the same next button; the test expects the intro to have started the
        // login screen after them.
        for (int page = 0; page < 5; page++)
            next.performClick();
        TestSupport.idleFor(500);
        TestSupport.next(intro, ActivityLogin.class);
        // The intro must close itself, so it does not stay below the login screen.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void storedUserOpensTheHomeScreen() {
        TestSupport.login("مریم احمدی", "9121234567");
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        TestSupport.idleFor(300);
        ActivityIndex home = TestSupport.next(splash, ActivityIndex.class);

        RecyclerView cards = home.findViewById(R.id.recycler_view);
        // The home list is expected to hold exactly seven cards.
        assertEquals(7, cards.getAdapter().getItemCount());
        assertEquals("مریم احمدی", ((TextView) home.findViewById(R.id.userFullname)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.footer_menu).getVisibility());

        home.findViewById(R.id.AppCompatImageButtonProfileMenu).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.FrameLayoutUser).getVisibility());
        // Back with the profile panel open must hide the panel; the check accepts any state other
        // than VISIBLE.
        home.onBackPressed();
        assertTrue(home.findViewById(R.id.FrameLayoutUser).getVisibility() != View.VISIBLE);
    }

    @Test
    public void backFromAPageOfTheFooterReturnsToTheMenu() {
        TestSupport.login("مریم احمدی", "9121234567");
        ActivityIndex home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
        home.findViewById(R.id.footer_SearchEngineLayer).performClick();
        TestSupport.idleFor(500);
        // Opening a footer page must hide the menu fragment, which the back key then shows again.
        assertTrue(!home.getSupportFragmentManager().findFragmentByTag("FragmentMenu").isVisible());

        home.onBackPressed();
        TestSupport.idleFor(500);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("FragmentMenu").isVisible());
        assertTrue(!home.isFinishing());
    }

    @Test
    public void leavingTheSplashDuringItsDelayStillOpensHomeOnReturn() {
        TestSupport.login("مریم احمدی", "9121234567");
        ActivityController<ActivitySplashScreen> splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup();
        // Stopping the splash inside its delay checks that the forward to home is not lost when
        // the splash is not in the foreground.
        splash.pause().stop();
        TestSupport.idleFor(300);
        splash.restart().resume();
        TestSupport.idleFor(300);
        TestSupport.next(splash.get(), ActivityIndex.class);
    }
}
