package ir.co.mimeza.drsaina.consult;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import ir.co.mimeza.drsaina.TestSupport;

import static org.junit.Assert.fail;

/** Steps the consultation tests share. */
final class Consult {
    static String user;

    private Consult() {
    }

    /** The stand-in with a clean state and a signed-in user. */
    static void setUp() {
        TestSupport.backend();
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException set) {
        }
        user = TestSupport.login("مریم احمدی", "9121234567");
    }

    /** The newest DialogPlus shown over the activity (it is added last to the content view). */
    static View dialog(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Clicks the shown view whose text is the given one. */
    static void clickText(View root, String text) {
        View found = find(root, text);
        if (found == null)
            fail("no view shows " + text);
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
