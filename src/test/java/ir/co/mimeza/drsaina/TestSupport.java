package ir.co.mimeza.drsaina;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.DataBase.UserDao;
import ir.co.mimeza.drsaina.model.patients;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: the stand-in backend, a stored user, waiting for answers. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in (once per JVM) and clears its state. */
    public static void backend() {
        standin.StandIn.start();
        standin.State.reset();
    }

    /** Stores a registered user the way registration does, and loads it as the app's start does. */
    public static String login(String name, String phone) {
        Controll.getInstance().setUser(null);
        String guid = java.util.UUID.randomUUID().toString();
        patients row = new patients();
        row.setPaFullName(name);
        row.setPaEmail("");
        row.setPaRegesterdGuid(guid);
        row.setPaPhoneNumber(phone);
        row.setPaSexual(true);
        row.setPaRegesterd(false);
        row.setPaAqe(0);
        DbContext.newSession().getPatientsDao().insert(row);
        UserDao.initUserInfo(RuntimeEnvironment.getApplication());
        standin.State.addUser(guid, "0" + phone, name, true);
        return guid;
    }

    /** No stored user: the state a new install starts in. */
    public static void logout() {
        DbContext.newSession().getPatientsDao().deleteAll();
        Controll.getInstance().setUser(null);
    }

    /** Runs the main looper until the condition holds (answers of the stand-in arrive there). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor("condition", condition);
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one asked to open, as the host would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName()))
            fail("expected " + expected.getSimpleName() + " but got " + intent);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a screen shows, in view order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
