/*
 * Opens the first consultant's profile from the consultation tab after this user asked him two
 * questions and another consultant one. It checks the header, the question count, the rows of
 * those questions, the about text and the share intent.
 */
package ir.co.mimeza.drsaina.consult;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationDoctorProfile;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A consultant's profile, its "about" tab, this user's questions to him, and sharing. */
@RunWith(RobolectricTestRunner.class)
public class DoctorProfileTest {

    @Before
    public void setUp() {
        Consult.setUp();
    }

    @Test
    public void profileShowsTheDoctorAndThisUsersQuestionsToHim() {
        // Row 0 of the consultant list is AHMADI, so his profile should count only his 2 questions
        // and not the third one, which was asked of REZAEI.
        Consult.ask(Consult.AHMADI, Consult.LONG_TEXT);
        Consult.ask(Consult.AHMADI, Consult.LONG_TEXT);
        Consult.ask(Consult.REZAEI, Consult.LONG_TEXT);
        ActivityConsultationDoctorProfile profile = Consult.profile(0);
        TextView title = profile.findViewById(R.id.title);
        TestSupport.waitFor(() -> title.getText().toString().equals("دکتر علی احمدی"));
        assertEquals("2 سوال پرسیده شده", ((TextView) profile.findViewById(R.id.txtCountQuestion)).getText().toString());
        TestSupport.idleFor(300);
        RecyclerView mine = profile.findViewById(R.id.listQuestion);
        // on the default device both rows are laid out, with a height
        TestSupport.waitFor(() -> mine.getAdapter().getItemCount() == 2 && mine.getChildCount() == 2 && mine.getChildAt(1).getHeight() > 0);
        assertTrue(((TextView) profile.findViewById(R.id.txtInfoDoctor)).getText().toString().contains("سابقه"));

        profile.findViewById(R.id.AppCompatImageButtonShare).performClick();
        // The started activity is a chooser, and the ACTION_SEND intent it offers travels in its
        // EXTRA_INTENT extra.
        Intent share = shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("دکتر علی احمدی"));
    }
}
