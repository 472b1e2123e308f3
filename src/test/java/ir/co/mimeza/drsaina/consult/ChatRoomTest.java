/*
 * Tests the chat room of a paid question: loading messages page by page, text replies, image and
 * voice replies, and downloading a doctor's voice message. setUp asks a question and marks it
 * paid, so each test starts with that question as the only message. A reply is first kept in
 * ActivityChatRoomDao with an empty state, and SyncMessageChatRoomService, run through
 * Consult.runSender, delivers it. Delivery is checked by three things together: the state turns to
 * "send", the DAO is empty, and the text is the last message in State.
 */
package ir.co.mimeza.drsaina.consult;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import ir.co.mimeza.drsaina.DataManager.local.ActivityChatRoomDao;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationQuestionChatRoom_v2;
import ir.co.mimeza.drsaina.Featrue.Consulation.AdapterConsultationQuestionChatRoom_v2;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Service.SyncMessageChatRoomService;
import ir.co.mimeza.drsaina.TestSupport;
import standin.StandIn;
import standin.State;
import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat room of a paid question: its messages page by page, and text, image and voice replies. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    /**
     * Guid of the paid question created in setUp.
     */
    private String question;

    @Before
    public void setUp() {
        Consult.setUp();
        question = Consult.ask(Consult.AHMADI, Consult.LONG_TEXT);
        State.markPaid(question);
    }

    /**
     * The newest message that State holds for the question.
     */
    private static State.Message lastMessage() {
        List<State.Message> messages = State.lastQuestion().messages;
        return messages.get(messages.size() - 1);
    }

    @Test
    public void messagesLoadPageByPageWithTheDoctorsAnswers() {
        // Seven answers plus the question make 8 messages.
        for (int i = 1; i <= 7; i++)
            State.addDoctorAnswer(question, "پاسخ " + i + ": " + Consult.LONG_TEXT);
        ActivityConsultationQuestionChatRoom_v2 chat = Consult.chat();
        RecyclerView list = chat.findViewById(R.id.listchatroom);
        // The first page holds 6 items, with the newest answer at position 0, so it appears first.
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(Consult.content(chat, 0).startsWith("پاسخ 7: "));
        assertTrue(TestSupport.texts(list).contains("پاسخ 4: "));

        // Scrolling loads the next page, giving 8 items with the question at position 7. Scrolling
        // back must not load it again.
        list.scrollBy(0, 50);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals(Consult.LONG_TEXT, Consult.content(chat, 7));
        list.scrollBy(0, -50);
        TestSupport.idleFor(500);
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void theDaySeparatorsDoNotMakeTheNextPageSkipAMessage() {
        for (int i = 1; i <= 7; i++)
            State.addDoctorAnswer(question, "پاسخ " + i + ": " + Consult.LONG_TEXT);
        // Four messages share one date, which adds one row that is not a message.
        for (int i = 0; i < 4; i++)
            State.lastQuestion().messages.get(i).date = "1403-01-01 10:00";
        ActivityConsultationQuestionChatRoom_v2 chat = Consult.chat();
        RecyclerView list = chat.findViewById(R.id.listchatroom);
        // The first page has 7 items: the 6 messages plus the extra row.
        assertEquals(7, list.getAdapter().getItemCount());

        list.scrollBy(0, 50);
        // 8 messages plus the extra row make 9 items. Answer 1 at position 7 and the question at
        // position 8 prove that no message was skipped.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 9);
        assertTrue(Consult.content(chat, 7).startsWith("پاسخ 1: "));
        assertEquals(Consult.LONG_TEXT, Consult.content(chat, 8));
    }

    @Test
    public void aTextReplyReachesTheDoctorAndShowsAsSent() {
        ActivityConsultationQuestionChatRoom_v2 chat = Consult.chat();
        ((EditText) chat.findViewById(R.id.editTextReplyComment)).setText("سپاس از راهنمایی شما");
        chat.findViewById(R.id.btnInsertMessage).performClick();
        // Before the sender runs, the reply has an empty state and is queued as one DAO entry.
        assertEquals("", Consult.state(chat));
        assertEquals(1, ActivityChatRoomDao.getListMessageByQuestionId(question).size());

        Consult.runSender();
        TestSupport.waitFor(() -> "send".equals(Consult.state(chat)));
        assertEquals("سپاس از راهنمایی شما", lastMessage().content);
        assertTrue(ActivityChatRoomDao.getListMessageByQuestionId(question).isEmpty());
    }

    @Test
    public void aSenderTheSystemRestartsSendsTheQueueAndStops() {
        ActivityConsultationQuestionChatRoom_v2 chat = Consult.chat();
        ((EditText) chat.findViewById(R.id.editTextReplyComment)).setText("سپاس از راهنمایی شما");
        chat.findViewById(R.id.btnInsertMessage).performClick();
        // a sticky service that the system starts again gets no intent
        SyncMessageChatRoomService sender = Robolectric.buildService(SyncMessageChatRoomService.class).create().get();
        // The service is restarted with a null intent and START_FLAG_RETRY. It must still send the
        // queue and then stop itself.
        sender.onStartCommand(null, Service.START_FLAG_RETRY, 2);
        TestSupport.waitFor(() -> "send".equals(Consult.state(chat)));
        TestSupport.waitFor(() -> shadowOf(sender).isStoppedBySelf());
    }

    @Test
    public void aReplyTheBackendRefusesStaysQueuedUntilItIsTaken() {
        // One thousand failures are queued so that every attempt fails during the test.
        for (int i = 0; i < 1000; i++)
            State.failNext("SetReplyV2.aspx");
        ActivityConsultationQuestionChatRoom_v2 chat = Consult.chat();
        ((EditText) chat.findViewById(R.id.editTextReplyComment)).setText("سپاس از راهنمایی شما");
        chat.findViewById(R.id.btnInsertMessage).performClick();
        Consult.runSender();
        // Fewer than 997 failures left means at least 4 attempts were made. The reply must still
        // be queued and unsent, and State must hold only the question.
        TestSupport.waitFor(() -> failuresLeft() < 997);
        assertEquals(1, ActivityChatRoomDao.getListMessageByQuestionId(question).size());
        assertEquals("", Consult.state(chat));
        assertEquals(1, State.lastQuestion().messages.size());

        ActivityConsultationQuestionChatRoom_v2 reopened = Consult.chat();
        RecyclerView messages = reopened.findViewById(R.id.listchatroom);
        TestSupport.waitFor(() -> messages.getAdapter().getItemCount() > 1);
        // The reopened room shows the queued reply at position 0, above the question.
        assertEquals("سپاس از راهنمایی شما", Consult.content(reopened, 0));
        assertEquals(Consult.LONG_TEXT, Consult.content(reopened, 1));
        // The failures are cleared under the same State.class lock used when reading them. This
        // lets the retrying sender deliver the reply.
        synchronized (State.class) {
            State.failures.clear();
        }
        TestSupport.waitFor(() -> "send".equals(Consult.state(reopened)));
        assertEquals("سپاس از راهنمایی شما", lastMessage().content);
        assertTrue(ActivityChatRoomDao.getListMessageByQuestionId(question).isEmpty());
    }

    /**
     * Reads the remaining failure count under the State.class lock, using the page name in lower
     * case. A missing entry counts as 0.
     */
    private static int failuresLeft() {
        synchronized (State.class) {
            Integer n = State.failures.get("setreplyv2.aspx");
            return n == null ? 0 : n;
        }
    }

    @Test
    public void aPickedImageIsCompressedAndSent() {
        ActivityConsultationQuestionChatRoom_v2 chat = Consult.chat();
        // The send-file button starts a pick intent. The test answers it with a 400×300 PNG
        // registered under a content URI.
        chat.findViewById(R.id.btnsendfile).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(chat.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        TestSupport.waitFor(() -> chat.findViewById(R.id.btn_image_send) != null && chat.findViewById(R.id.btn_image_send).isShown());

        chat.findViewById(R.id.btn_image_send).performClick();
        Consult.runSender();
        TestSupport.waitFor(() -> "send".equals(Consult.state(chat)));
        assertEquals("image", lastMessage().type);
        // A picked PNG is sent as an image message whose file ends in .jpg.
        assertTrue(lastMessage().file.endsWith(".jpg"));

        TestSupport.idleFor(100);
        RecyclerView list = chat.findViewById(R.id.listchatroom);
        // Tapping the sent image opens a PhotoView, and the rotate button turns it by exactly 90
        // degrees.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ImageViewChat).performClick();
        TestSupport.idleFor(300);
        View photo = chat.findViewById(R.id.photo_view);
        assertTrue(photo instanceof PhotoView && photo.isShown());
        chat.findViewById(R.id.btnrotate).performClick();
        assertEquals(90f, photo.getRotation(), 0f);
    }

    @Test
    public void aRecordedVoiceIsSentAndPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Recording needs both permissions and the microphone feature.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        ActivityConsultationQuestionChatRoom_v2 chat = Consult.chat();
        chat.findViewById(R.id.imgMediaRecord).performClick();
        // what the microphone records into the file the recorder was given
        File recording = new File((String) ReflectionHelpers.getField(chat, "mFileName"));
        Files.write(recording.toPath(), new byte[4096]);
        // Recording runs for three seconds of idle time before it is stopped and the send is
        // confirmed in the dialog.
        TestSupport.idleFor(3000);
        chat.findViewById(R.id.imgMediaRecord).performClick();
        chat.findViewById(R.id.imgMediaStop).performClick();
        Consult.dialog(chat).findViewById(R.id.btn_yes).performClick();

        Consult.runSender();
        TestSupport.waitFor(() -> "send".equals(Consult.state(chat)));
        assertEquals("sound", lastMessage().type);
        // The sent voice is stored under DIR_APP_Sound, named after the message id with an .mp3
        // ending.
        assertTrue(new File(General.DIR_APP_Sound, lastMessage().id + ".mp3").exists());

        TestSupport.idleFor(100);
        RecyclerView list = chat.findViewById(R.id.listchatroom);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnplaysound).performClick();
        TestSupport.idleFor(100);
        // Tapping play on the newest row must leave the activity's mediaPlayer playing.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(chat, "mediaPlayer")).isPlaying());
    }

    @Test
    public void aDoctorsVoiceMessageIsDownloadedThenPlayed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A doctor's voice message is built whose file points to an upload that State serves. Both
        // are added under the State.class lock.
        State.Message voice = new State.Message();
        voice.id = 9001;
        voice.from = "doctor";
        voice.type = "sound";
        voice.file = StandIn.BASE + "/Upload/standin/9001.mp3";
        voice.date = "1403-01-01 10:00";
        synchronized (State.class) {
            State.uploads.put("/Upload/standin/9001.mp3", new StandIn.Upload("9001.mp3", "audio/mpeg", new byte[4096]));
            State.lastQuestion().messages.add(voice);
        }
        ActivityConsultationQuestionChatRoom_v2 chat = Consult.chat();
        RecyclerView list = chat.findViewById(R.id.listchatroom);
        AdapterConsultationQuestionChatRoom_v2 messages = (AdapterConsultationQuestionChatRoom_v2) list.getAdapter();
        // The message starts in the "noDownload" state.
        assertEquals("noDownload", messages.getMessage(0).getStateDownload());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnplaysound).performClick();
        // The first tap downloads the file, turning the state to "Download" and saving all 4096
        // bytes. The second tap plays it.
        TestSupport.waitFor(() -> "Download".equals(messages.getMessage(0).getStateDownload()));
        assertEquals(4096, new File(General.DIR_APP_Sound, "9001.mp3").length());
        TestSupport.idleFor(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnplaysound).performClick();
        TestSupport.idleFor(100);
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(chat, "mediaPlayer")).isPlaying());
    }
}
