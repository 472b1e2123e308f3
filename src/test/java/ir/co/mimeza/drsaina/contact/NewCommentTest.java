/*
 * Drives the new-comment screen, opened from My comments, and checks what reaches State and the
 * local question table. Each test starts from the login in setUp, opens the screen through
 * openNewComment, acts on its views, and waits on the window text before reading State. The text
 * test checks the stored row and the reopened list. The voice test writes the recording file
 * itself and follows it through upload to the replies list. The last two tests cover a device with
 * no microphone and a blank message.
 */
package ir.co.mimeza.drsaina.contact;

import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ir.co.mimeza.drsaina.ContactUs.ActivityContactUs;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import standin.State;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewCommentTest {

    /**
     * Runs before each test, so every screen opened afterwards starts from the state that
     * ContactScreens.login leaves.
     */
    @Before
    public void setUp() {
        ContactScreens.login();
    }

    /** My comments, then its add button: the new comment screen. */
    private static ActivityContactUs openNewComment(ActivityIndex home) {
        // Clicks the add button in the screen that home currently shows, then takes the activity
        // that click started.
        ContactScreens.shown(home).findViewById(R.id.btn_addRequest).performClick();
        return TestSupport.next(home, ActivityContactUs.class);
    }

    /**
     * Gathers the text under the screen's decor view, so a test can look for a message without
     * knowing which view holds it.
     */
    private static String texts(ActivityContactUs screen) {
        return TestSupport.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void textCommentShowsInMyComments() {
        ActivityContactUs screen = openNewComment(ContactScreens.openMyComments());
        ((TextView) screen.findViewById(R.id.editTextReplyComment)).setText("لطفا جستجوی پزشک را ساده تر کنید");
        // The send finishes later, so the test polls the window text for the acknowledgement
        // instead of asserting at once.
        screen.findViewById(R.id.btnInsertMessage).performClick();
        TestSupport.waitFor(() -> texts(screen).contains("درخواست شما در سیستم ثبت گردید"));

        // State.lastComment is read only after the wait, so it is the comment this click sent; it
        // must carry the expected phone number.
        State.Comment sent = State.lastComment();
        assertEquals("09123330000", sent.phone);
        // Exactly one local question row has the sent comment's cGid as its MessageGuid, so the
        // comment is stored once, under the guid the server received.
        assertEquals(1, DbContext.newSession().getQuestionsDao().queryBuilder()
                .where(ir.co.mimeza.drsaina.model.questionsDao.Properties.MessageGuid.eq(sent.cGid)).list().size());

        // A fresh home is opened so that My comments is built again after the send.
        ActivityIndex home = ContactScreens.openMyComments();
        assertTrue(TestSupport.texts(ContactScreens.shown(home)).contains("لطفا جستجوی پزشک را ساده تر کنید"));
    }

    @Test
    public void voiceCommentIsSentAsAFileAndShowsInMyComments() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions and the microphone feature are set first, so the record clicks take the
        // recording path rather than the no-microphone path covered by the next test.
        shadowOf(app).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        ActivityContactUs screen = openNewComment(ContactScreens.openMyComments());

        // The first record click must set mFileName; it is read by reflection because the screen
        // does not expose it.
        screen.findViewById(R.id.imgMediaRecord).performClick();
        // what the microphone wrote to the recording's file
        File recording = new File((String) ReflectionHelpers.getField(screen, "mFileName"));
        // The test writes the file itself while recording is under way; these 12 bytes are what
        // the upload assertion below counts.
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        }
        // A second record click, then stop, ends the recording; the 500 ms idle lets the screen
        // settle before btn_yes sends it.
        screen.findViewById(R.id.imgMediaRecord).performClick();
        screen.findViewById(R.id.imgMediaStop).performClick();
        TestSupport.idleFor(500);
        screen.findViewById(R.id.btn_yes).performClick();
        TestSupport.waitFor(() -> texts(screen).contains("درخواست شما در سیستم ثبت گردید"));

        State.Comment sent = State.lastComment();
        // A voice comment goes out with type "file" rather than as text.
        assertEquals("file", sent.type);
        // The key into State.uploads is sent.file from "/Upload/" onwards: if sent.file were
        // "x/Upload/a.m4a", the key would be "/Upload/a.m4a". Its 12 bytes must equal the 12
        // written above.
        assertEquals(12, State.uploads.get(sent.file.substring(sent.file.indexOf("/Upload/"))).bytes.length);

        ActivityIndex home = ContactScreens.openMyComments();
        assertEquals(1, ContactScreens.list(home, R.id.ryView).getAdapter().getItemCount());
        // Opens the replies of row 0 of the My comments list.
        ContactScreens.openReplies(home, 0, 1);
        // A play button in the first answer row shows that the comment is listed as sound.
        assertTrue(ContactScreens.row(home, R.id.ryAnswers, 0).findViewById(R.id.btnPlaySound) != null);
    }

    @Test
    public void recordingOnADeviceWithoutMicrophoneOnlySaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, false);
        ActivityContactUs screen = openNewComment(ContactScreens.openMyComments());

        // Two record clicks, as in the voice test; with FEATURE_MICROPHONE off, the latest toast
        // must be the no-microphone message.
        screen.findViewById(R.id.imgMediaRecord).performClick();
        screen.findViewById(R.id.imgMediaRecord).performClick();
        assertEquals("این دستگاه قابلیت ضبط صوت ندارد!", ShadowToast.getTextOfLatestToast());
        // The text message card stays visible, so typing is still possible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardViewTextMessage).getVisibility());
    }

    @Test
    public void blankCommentIsRefusedAndNothingIsStored() {
        ActivityContactUs screen = openNewComment(ContactScreens.openMyComments());
        ((TextView) screen.findViewById(R.id.editTextReplyComment)).setText("   ");
        screen.findViewById(R.id.btnInsertMessage).performClick();
        // The test waits for the refusal text instead of the acknowledgement.
        TestSupport.waitFor(() -> texts(screen).contains("اشکال در برقراری ارتباط"));

        // The refusal leaves no comment in State and inserts no local question row.
        assertEquals(0, State.comments.size());
        assertEquals(0, DbContext.newSession().getQuestionsDao().loadAll().size());
    }
}
