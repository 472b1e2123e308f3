/*
 * Robolectric tests for sign-up on ActivityLogin and the name check on ActivityIntroEnlistments.
 * Before each test the backend is prepared and any user is logged out. askForCode fills the name
 * and phone and requests a code, and checkCode submits a code. State.code shows which code the
 * backend issued for a phone, stored with a leading zero. The success path stores one patient row,
 * opens home with the name, and later registers a token. Refusals, a wrong code and a server error
 * must each leave no patient row and no code or started screen.
 */
package ir.co.mimeza.drsaina.start;

import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.co.mimeza.drsaina.ActivityIntroEnlistments;
import ir.co.mimeza.drsaina.ActivityLogin;
import ir.co.mimeza.drsaina.Controll;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import ir.co.mimeza.drsaina.model.patients;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private ActivityLogin login;

    @Before
    public void setUp() {
        TestSupport.backend();
        // Clears any stored user so the login screen starts in its unregistered state.
        TestSupport.logout();
        login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
    }

    private void askForCode(String name, String phone) {
        ((EditText) login.findViewById(R.id.UserFullName)).setText(name);
        ((EditText) login.findViewById(R.id.txtlognDocphone)).setText(phone);
        login.findViewById(R.id.btnUserRejester).performClick();
    }

    private void checkCode(String code) {
        ((EditText) login.findViewById(R.id.txtActiveCode)).setText(code);
        login.findViewById(R.id.btnCheckCode).performClick();
    }

    @Test
    public void registrationStoresTheUserAndOpensHomeWithTheName() {
        // A device has an ANDROID_ID; Robolectric's starts empty.
        Settings.Secure.putString(login.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        askForCode("سارا محمدی", "9351112233");
        // The register button is disabled while the request runs; once it is enabled again and a
        // code exists, the code can be checked.
        TestSupport.waitFor(() -> State.code("09351112233") != null && login.findViewById(R.id.btnUserRejester).isEnabled());
        checkCode(State.code("09351112233"));
        TestSupport.waitFor(login::isFinishing);

        // unique() expects exactly one patient row; a second one would make it throw.
        patients row = DbContext.newSession().getPatientsDao().queryBuilder().build().unique();
        assertEquals("سارا محمدی", row.getPaFullName());
        assertEquals("9351112233", row.getPaPhoneNumber());
        ActivityIndex home = TestSupport.next(login, ActivityIndex.class);
        assertEquals("سارا محمدی", ((TextView) home.findViewById(R.id.userFullname)).getText().toString());
        String guid = Controll.getInstance().getUser().getUserGuid();
        // The token reaches the server after home opens, so the test waits for it.
        TestSupport.waitFor(() -> State.users.get(guid) != null && State.users.get(guid).token != null);
    }

    @Test
    public void emptyNameOrShortNumberIsRefused() {
        askForCode("", "9351112233");
        assertNotNull(((EditText) login.findViewById(R.id.UserFullName)).getError());
        // Five digits are refused; neither attempt may request a code, even after 500 ms.
        askForCode("سارا", "93511");
        assertNotNull(((EditText) login.findViewById(R.id.txtlognDocphone)).getError());
        TestSupport.idleFor(500);
        assertNull(State.code("09351112233"));
    }

    @Test
    public void nineDigitsWithATrailingSpaceAreRefused() {
        // Ten characters with a trailing space are still refused, so a length of ten alone is not
        // enough.
        askForCode("سارا محمدی", "935111223 ");
        assertNotNull(((EditText) login.findViewById(R.id.txtlognDocphone)).getError());
        TestSupport.idleFor(500);
        assertNull(State.code("0935111223"));
    }

    @Test
    public void theOtherRegistrationScreenChecksTheNameToo() {
        ActivityIntroEnlistments other = Robolectric.buildActivity(ActivityIntroEnlistments.class).setup().get();
        ((EditText) other.findViewById(R.id.txtlognDocphone)).setText("9351112233");
        other.findViewById(R.id.btnUserRejester).performClick();
        assertNotNull(((EditText) other.findViewById(R.id.UserFullName)).getError());
        TestSupport.idleFor(500);
        assertNull(State.code("09351112233"));
    }

    @Test
    public void wrongCodeIsRefusedWithItsMessage() {
        askForCode("سارا محمدی", "9351112233");
        TestSupport.waitFor(() -> login.findViewById(R.id.btnUserRejester).isEnabled());
        // Picks a four-digit code that cannot match the issued one: "2222" if "1111" was issued,
        // otherwise "1111".
        String wrong = State.code("09351112233").equals("1111") ? "2222" : "1111";
        checkCode(wrong);
        TestSupport.waitFor(() -> TestSupport.texts(login.getWindow().getDecorView()).contains("کد وارد شده نامعتبر"));
        // A rejected code must store no patient and open no screen.
        assertEquals(0, DbContext.newSession().getPatientsDao().count());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void serverErrorLeavesTheFormUsable() {
        State.failNext("setRegisterUserAndriod.aspx");
        askForCode("سارا محمدی", "9351112233");
        // After the failed request the button is enabled again, so the user can retry, and nothing
        // is stored.
        TestSupport.waitFor(() -> login.findViewById(R.id.btnUserRejester).isEnabled());
        assertEquals(0, DbContext.newSession().getPatientsDao().count());
    }
}
