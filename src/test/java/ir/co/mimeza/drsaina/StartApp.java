package ir.co.mimeza.drsaina;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the backend stand-in, launches the launcher activity in
 * Robolectric, and prints each screen it reaches with the texts it shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        standin.StandIn.start();
        Activity screen = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        for (int step = 0; screen != null && step < 5; step++) {
            TestSupport.idleFor(500);
            System.out.println("== " + screen.getClass().getName());
            System.out.print(TestSupport.texts(screen.getWindow().getDecorView()));
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = next == null ? null : Robolectric.buildActivity(TestSupport.classOf(next), next).setup().get();
        }
    }
}
