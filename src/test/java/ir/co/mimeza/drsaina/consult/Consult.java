package ir.co.mimeza.drsaina.consult;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationDoctorProfile;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationMyQuestion;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationQuestionChatRoom_v2;
import ir.co.mimeza.drsaina.Featrue.Consulation.AdapterConsultationQuestionChatRoom_v2;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.Service.SyncMessageChatRoomService;
import ir.co.mimeza.drsaina.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Steps the consultation tests share. */
final class Consult {
    /** Consultants of the stand-in's data file: both online, in list order. */
    static final String AHMADI = "6513270e269e0d37f2a74de452e6b438";
    static final String REZAEI = "d23f0824128b2f330c5c7fd0a6a3a450";
    static final String LONG_TEXT = "سلام دکتر، من چند روز است که سردرد شدید دارم و شب ها خوابم نمی برد. "
            + "قرص مسکن هم خورده ام ولی اثری نداشته است. لطفا راهنمایی کنید چه کار کنم.";
    static String user;

    private Consult() {
    }

    /** The stand-in with a clean state and a signed-in user. */
    static void setUp() {
        TestSupport.backend();
        user = TestSupport.login("مریم احمدی", "9121234567");
        // every sound plays as one second of audio on Robolectric's player
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens the user's (newest) question from the list of his questions, with its first messages loaded. */
    static ActivityConsultationQuestionChatRoom_v2 chat() {
        ActivityConsultationMyQuestion list = Robolectric.buildActivity(ActivityConsultationMyQuestion.class).setup().get();
        RecyclerView mine = list.findViewById(R.id.listQuestion);
        TestSupport.waitFor(() -> mine.getAdapter().getItemCount() > 0);
        TestSupport.idleFor(100);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewGroupQuestionRow).performClick();
        ActivityConsultationQuestionChatRoom_v2 chat = TestSupport.next(list, ActivityConsultationQuestionChatRoom_v2.class);
        RecyclerView messages = chat.findViewById(R.id.listchatroom);
        TestSupport.waitFor(() -> messages.getAdapter().getItemCount() > 0);
        TestSupport.idleFor(100);
        return chat;
    }

    /** The text of a message of a chat, newest first. */
    static String content(ActivityConsultationQuestionChatRoom_v2 chat, int position) {
        RecyclerView messages = chat.findViewById(R.id.listchatroom);
        return ((AdapterConsultationQuestionChatRoom_v2) messages.getAdapter()).getMessage(position).getMessages().getMessageContent();
    }

    /** The state of the newest message of a chat: "" while it waits to be sent, then "send". */
    static String state(ActivityConsultationQuestionChatRoom_v2 chat) {
        RecyclerView messages = chat.findViewById(R.id.listchatroom);
        return ((AdapterConsultationQuestionChatRoom_v2) messages.getAdapter()).getMessage(0).getMessages().getMessageState();
    }

    /** Runs the sending service the chat asked for, as the system would. */
    static void runSender() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncMessageChatRoomService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(SyncMessageChatRoomService.class, started).create().startCommand(0, 1);
    }

    /** The consultation tab of the home screen, with its consultant list loaded. */
    static ActivityIndex consultation() {
        ActivityIndex home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
        home.findViewById(R.id.footer_menuConsulationLayer).performClick();
        TestSupport.idleFor(300);
        RecyclerView list = home.findViewById(R.id.ryView);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return home;
    }

    /** Taps a consultant of the list and opens his profile. */
    static ActivityConsultationDoctorProfile profile(int row) {
        ActivityIndex home = consultation();
        RecyclerView list = home.findViewById(R.id.ryView);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.TDoctorConsulationRow).performClick();
        ActivityConsultationDoctorProfile profile = TestSupport.next(home, ActivityConsultationDoctorProfile.class);
        TestSupport.idleFor(300);
        return profile;
    }

    /** A question this user asked a doctor earlier (sent to the backend as the app sends it); its GUID. */
    static String ask(String doctor, String text) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://consult.example/Modules/mConsultation/Mobile/SetQuestionV2.aspx").openConnection();
            c.setDoOutput(true);
            String form = "qtext=" + URLEncoder.encode(text, "UTF-8") + "&dguid=" + doctor + "&type=text&uguid=" + user;
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; )
                    body.write(b, 0, n);
            }
            return new JSONObject(body.toString("UTF-8")).getString("Comment");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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
