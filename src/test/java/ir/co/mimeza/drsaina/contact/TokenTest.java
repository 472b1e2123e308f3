/*
 * Calls onTokenRefresh on MyFirebaseInstanceIDService for a logged-in user. It then checks that
 * the user's entry in State receives the current token and the device id, and that the stored
 * topic set includes All. The upload finishes later, so the test polls until the token is set.
 */
package ir.co.mimeza.drsaina.contact;

import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.co.mimeza.drsaina.TestSupport;
import ir.co.mimeza.drsaina.notification.Firebase.MyFirebaseInstanceIDService;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    @Test
    public void refreshedTokenIsUploadedForTheUser() {
        // login returns the user's guid, which is the key into State.users.
        String guid = ContactScreens.login();
        // a device has an ANDROID_ID; Robolectric's has none until set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60");
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        // The upload completes later, so the test polls until the user's token is no longer null.
        TestSupport.waitFor(() -> State.users.get(guid).token != null);

        // The stored token must equal the one FirebaseInstanceId currently returns.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), State.users.get(guid).token);
        assertEquals("5f3a9c2e7b1d4e60", State.users.get(guid).device);
        // The string set stored under "topics" must include All.
        assertTrue(FirebaseInstanceId.preferences().getStringSet("topics", null).contains("All"));
    }
}
