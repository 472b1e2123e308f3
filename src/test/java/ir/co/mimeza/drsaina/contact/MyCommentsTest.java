/*
 * Tests the side menu's contact section, where a signed-in user sees his own comments to the app's
 * staff, opens one to read and add replies, and plays a voice comment. Each test puts comments
 * into State.comments for the GUID from ContactScreens.login, then drives the home activity's
 * fragment. It checks both what the screen shows and what ended up in State and in the local
 * database reached through DbContext. State.failNext makes the next reply call fail, for the tests
 * of failed and interrupted sends.
 */
package ir.co.mimeza.drsaina.contact;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import ir.co.mimeza.drsaina.ContactUs.Activity_Answers;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import ir.co.mimeza.drsaina.model.questions;
import ir.co.mimeza.drsaina.model.replies;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCommentsTest {

    /**
     * GUID of the signed-in user; comments made with it are the ones the list should show.
     */
    private String guid;

    @Before
    public void setUp() {
        guid = ContactScreens.login();
    }

    /**
     * Returns the resource id that a row's read-mark icon was created from, as Robolectric's
     * drawable shadow records it, so it can be compared with the two drawable ids.
     */
    private static int icon(ActivityIndex home, int position) {
        ImageButton b = ContactScreens.row(home, R.id.ryView, position).findViewById(R.id.imageButtonReadesStatus);
        return shadowOf(b.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsMyCommentsWithTheirReadMarks() {
        State.Comment read = ContactScreens.comment(guid, 501, "نوبت دهی کار نمی کند");
        ContactScreens.comment(guid, 502, "پیشنهاد بخش داروها");
        // A comment of another user must not appear, so only the two with guid count, giving 2
        // rows.
        ContactScreens.comment("someone-else", 503, "نظر کاربر دیگر");
        questions seen = new questions();
        seen.setMessageGuid(read.cGid);
        // A local questions row carrying a comment's cGid marks that comment as read on the
        // device, and only comment 501 gets one.
        DbContext.newSession().getQuestionsDao().insert(seen);

        ActivityIndex home = ContactScreens.openMyComments();
        assertEquals(2, ContactScreens.list(home, R.id.ryView).getAdapter().getItemCount());
        String texts = TestSupport.texts(ContactScreens.shown(home));
        // Comment 502 is listed above 501, and the icons follow from that. Row 0 (502, no local
        // record) shows the unselected icon, and row 1 (501, recorded) shows the selected one.
        assertTrue(texts, texts.indexOf("پیشنهاد بخش داروها") < texts.indexOf("نوبت دهی کار نمی کند"));
        assertTrue(!texts.contains("نظر کاربر دیگر"));
        assertEquals(R.drawable.ic_action_footer_notification_unselected, icon(home, 0));
        assertEquals(R.drawable.ic_action_footer_notification_selected, icon(home, 1));
    }

    @Test
    public void staffReplyShowsAndAReplySentShowsAfterTheReload() {
        State.Comment c = ContactScreens.comment(guid, 511, "برنامه کند است");
        State.addStaffReply(c.cGid, "در نسخه بعد درست می شود");
        ActivityIndex home = ContactScreens.openMyComments();
        // The replies list counts the comment itself plus the one staff reply, hence 2, and
        // sending a reply raises it to 3.
        ContactScreens.openReplies(home, 0, 2);
        assertTrue(TestSupport.texts(ContactScreens.shown(home)).contains("در نسخه بعد درست می شود"));

        ((TextView) ContactScreens.shown(home).findViewById(R.id.editTextReplyComment)).setText("ممنون\nمنتظرم");
        ContactScreens.shown(home).findViewById(R.id.btnInsertMessage).performClick();
        TestSupport.waitFor(() -> ContactScreens.list(home, R.id.ryAnswers).getAdapter().getItemCount() == 3);

        assertTrue(TestSupport.texts(ContactScreens.shown(home)).contains("ممنون\nمنتظرم"));
        // The backend receives the reply with each line break written as four dashes, while the
        // screen shows the break itself. The reply sits at index 1, after the staff reply.
        assertEquals("ممنون----منتظرم", c.replies.get(1).text);
        // Exactly one reply row is stored locally, tied to the comment by its cid 511 as
        // questionId.
        List<replies> stored = DbContext.newSession().getRepliesDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals(511L, (long) stored.get(0).getQuestionId());
        // opening the comment marked it read on the device
        assertEquals(1, DbContext.newSession().getQuestionsDao().queryBuilder()
                .where(ir.co.mimeza.drsaina.model.questionsDao.Properties.MessageGuid.eq(c.cGid)).list().size());
    }

    @Test
    public void answersScreenShowsTheThreadOfItsComment() {
        State.Comment c = ContactScreens.comment(guid, 531, "پیام در صف می ماند");
        State.addStaffReply(c.cGid, "بررسی شد و درست شد");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Answers.class)
                .putExtra("questionId", 531L).putExtra("requestGuId", c.cGid);
        Activity_Answers screen = Robolectric.buildActivity(Activity_Answers.class, intent).setup().get();
        ListView thread = screen.findViewById(R.id.listViewAnswer);
        // The thread is loaded for the comment named by the extras, and its 2 entries are the
        // comment and the staff reply.
        TestSupport.waitFor(() -> thread.getAdapter() != null && thread.getAdapter().getCount() == 2);
        TestSupport.idleFor(100);
        String texts = TestSupport.texts(thread);
        assertTrue(texts, texts.contains("پیام در صف می ماند") && texts.contains("بررسی شد و درست شد"));
    }

    @Test
    public void failedReplyStoresNothingAndCanBeSentAgain() {
        State.Comment c = ContactScreens.comment(guid, 521, "سوال درباره پرداخت");
        ActivityIndex home = ContactScreens.openMyComments();
        ContactScreens.openReplies(home, 0, 1);
        State.failNext("setMobileCommentsReply.aspx");
        ((TextView) ContactScreens.shown(home).findViewById(R.id.editTextReplyComment)).setText("پیگیری");
        ImageButton send = ContactScreens.shown(home).findViewById(R.id.btnInsertMessage);
        send.performClick();
        // The send button stays disabled while the request is out and comes back once it fails, so
        // a second send is possible.
        assertTrue(!send.isEnabled());
        TestSupport.waitFor(send::isEnabled);

        assertEquals(0, c.replies.size());
        assertEquals(0, DbContext.newSession().getRepliesDao().loadAll().size());
    }

    @Test
    public void closingTheRepliesBeforeTheAnswerKeepsTheAppAndAReplyStored() {
        State.Comment c = ContactScreens.comment(guid, 551, "سوال درباره نوبت");
        ActivityIndex home = ContactScreens.openMyComments();
        // In the first round the send fails and in the second it succeeds, and both times the
        // reply panel is closed before the answer arrives. Each round waits for the button and the
        // reloaded list before the next opening. Only the successful round may leave a reply,
        // hence exactly 1 both locally and on the backend.
        for (boolean fails : new boolean[]{true, false}) {
            ContactScreens.openReplies(home, 0, 1);
            if (fails)
                State.failNext("setMobileCommentsReply.aspx");
            ((TextView) ContactScreens.shown(home).findViewById(R.id.editTextReplyComment)).setText("پاسخ بعد از بستن");
            ImageButton send = ContactScreens.shown(home).findViewById(R.id.btnInsertMessage);
            send.performClick();
            ContactScreens.shown(home).findViewById(R.id.imgCloseDialog).performClick();
            TestSupport.waitFor(send::isEnabled);
            TestSupport.idleFor(300);
            TestSupport.waitFor(() -> ContactScreens.shown(home).findViewById(R.id.Loader).getVisibility() == View.GONE);
        }
        assertEquals(1, DbContext.newSession().getRepliesDao().loadAll().size());
        assertEquals(1, c.replies.size());
    }

    @Test
    public void aVoiceCommentStopsOnASecondTapAndIsReleasedWithTheScreen() {
        // A 60-second length keeps the sound playing through the idles below, so isPlaying
        // reflects the taps and not the end of the file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        State.Comment c = ContactScreens.comment(guid, 541, "");
        c.type = "file";
        c.file = standin.StandIn.BASE + "/files/541.mp3";
        ActivityController<ActivityIndex> screen = Robolectric.buildActivity(ActivityIndex.class).setup();
        ActivityIndex home = ContactScreens.openMyComments(screen);
        ContactScreens.openReplies(home, 0, 1);
        Fragment answers = home.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);

        ContactScreens.row(home, R.id.ryAnswers, 0).findViewById(R.id.btnPlaySound).performClick();
        TestSupport.idleFor(100);
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(answers, "mediaPlayer")).isPlaying());
        ContactScreens.row(home, R.id.ryAnswers, 0).findViewById(R.id.btnPlaySound).performClick();
        TestSupport.idleFor(100);
        // A second tap on the same row stops playback and clears the fragment's mediaPlayer field.
        // A third tap then creates a new player.
        assertNull(ReflectionHelpers.getField(answers, "mediaPlayer"));

        ContactScreens.row(home, R.id.ryAnswers, 0).findViewById(R.id.btnPlaySound).performClick();
        TestSupport.idleFor(100);
        MediaPlayer player = ReflectionHelpers.getField(answers, "mediaPlayer");
        assertTrue(player.isPlaying());
        // Destroying the activity must release the player, which leaves it in MediaPlayer's END
        // state.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
