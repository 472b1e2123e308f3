/*
 * Feeds Firebase data messages into MyFirebaseMessagingService and checks the system notification
 * it posts, the screen a tap opens, the unread badge on home and the stored notification rows.
 * push builds one message and idles so its effects land before the asserts. shownNotification and
 * tapped read back the notification with id 0 and its content intent. store inserts rows directly
 * so the badge count can be tested apart from pushes. In these tests only type Notification leads
 * to stored rows, the other types route to their own screens, and an unknown type posts nothing.
 */
package ir.co.mimeza.drsaina.contact;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import ir.co.mimeza.drsaina.ActivityUserProfile;
import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationMyQuestion;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import ir.co.mimeza.drsaina.model.notificationsMessage;
import ir.co.mimeza.drsaina.notification.ActivityNotificationContentView;
import ir.co.mimeza.drsaina.notification.ActivityNotifications;
import ir.co.mimeza.drsaina.notification.Firebase.MyFirebaseMessagingService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        ContactScreens.login();
    }

    /**
     * Pre-incremented on each push, so the message ids run "0:1", "0:2" and so on, and each
     * message has its own id.
     */
    private static int sent;

    /** A data push as FCM hands it to the app's service, with its own message id. */
    private static void push(String type, String title, String body, String url) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", title);
        data.put("body", body);
        // The url key is added only when one is given, so non-link pushes carry no url at all.
        if (url != null)
            data.put("url", url);
        // A new service is created for every push and onMessageReceived is called directly; the
        // 100 ms idle then runs any work it posted.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("0:" + ++sent, data, null));
        TestSupport.idleFor(100);
    }

    private static Notification shownNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications posted under the same id replace each other, so this reads the latest
        // post; it is null when nothing was posted, and the unknown-type test relies on that.
        return shadowOf(nm).getNotification(0);
    }

    /** The screen the system notification opens when tapped. */
    private static Intent tapped() {
        // getSavedIntent unwraps the PendingIntent, so a test can check its target, action and
        // data without sending it.
        return shadowOf(shownNotification().contentIntent).getSavedIntent();
    }

    private static void store(String caption, boolean read, boolean deleted) {
        // Caption and text are set to the same value; the read and deleted flags are set freely,
        // so the badge test can mix them.
        notificationsMessage n = new notificationsMessage();
        n.setNotificationCaption(caption);
        n.setNotificationText(caption);
        n.setNotificationReaded(read);
        n.setNotificationDeleted(deleted);
        DbContext.newSession().getNotificationsMessageDao().insert(n);
    }

    @Test
    public void notificationPushRaisesTheBadgeAndATapOnItsRowOpensItAndLowersTheBadge() {
        ActivityIndex home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
        Button badge = home.findViewById(R.id.iconnewnoti);
        // The badge is hidden while nothing is unread.
        assertEquals(View.GONE, badge.getVisibility());

        // After the first push, the title must appear in the notification, a tap must open the
        // notifications list, and the badge must read 1.
        push("Notification", "تخفیف ویژه", "مشاوره رایگان تا پایان هفته", null);
        assertEquals("تخفیف ویژه", shownNotification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(ActivityNotifications.class.getName(), tapped().getComponent().getClassName());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // Opens the list from home's notification button; the idle lets its rows load.
        home.findViewById(R.id.AppCompatImageButtonNotification).performClick();
        ActivityNotifications list = TestSupport.next(home, ActivityNotifications.class);
        TestSupport.idleFor(100);
        String texts = TestSupport.texts(list.getWindow().getDecorView());
        assertTrue(texts, texts.contains("تخفیف ویژه") && texts.contains("مشاوره رایگان تا پایان هفته"));

        // A second push while the list is open raises the badge to 2.
        push("Notification", "یادآوری", "پروفایل خود را کامل کنید", null);
        assertEquals("2", badge.getText().toString());
        RecyclerView rows = list.findViewById(R.id.listViewNotification);
        TestSupport.idleFor(100);
        // Newest rows come first, so position 1 holds the first push; the caption and text checks
        // below confirm that tapping it opens the older notification.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityNotificationContentView content = TestSupport.next(list, ActivityNotificationContentView.class);
        assertEquals("تخفیف ویژه", ((TextView) content.findViewById(R.id.txtNotificationCaption)).getText().toString());
        assertEquals("مشاوره رایگان تا پایان هفته", ((TextView) content.findViewById(R.id.txtNotificationText)).getText().toString());
        // Opening the row marks it read, so the badge drops from 2 to 1.
        TestSupport.idleFor(100);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void openNotificationsScreenRefreshesOnAPush() {
        ActivityNotifications list = Robolectric.buildActivity(ActivityNotifications.class).setup().get();
        // The list starts on its empty view; a push must swap that for one row without the screen
        // being reopened.
        assertEquals(View.VISIBLE, list.findViewById(R.id.liEmpty).getVisibility());
        push("Notification", "یادآوری", "پروفایل خود را کامل کنید", null);
        assertEquals(View.GONE, list.findViewById(R.id.liEmpty).getVisibility());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.listViewNotification)).getAdapter().getItemCount());
    }

    @Test
    public void badgeCountsOnlyUnreadNotificationsThatAreNotDeleted() {
        // Four rows are stored: one read, one deleted, two fresh. The badge counts only unread
        // rows that are not deleted, which gives 2. The list leaves out only deleted rows, which
        // gives 3.
        store("خوانده شده", true, false);
        store("حذف شده", false, true);
        store("تازه", false, false);
        store("تازه دوم", false, false);
        ActivityIndex home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
        assertEquals("2", ((Button) home.findViewById(R.id.iconnewnoti)).getText().toString());

        ActivityNotifications list = Robolectric.buildActivity(ActivityNotifications.class).setup().get();
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.listViewNotification)).getAdapter().getItemCount());
    }

    @Test
    public void otherPushTypesOpenTheirScreensAndAreNotStored() {
        // Each push type is paired with the class its notification must open.
        String[][] routes = {
                {"NewBooked", ActivityUserProfile.class.getName()},
                {"CancelBooked", ActivityUserProfile.class.getName()},
                {"Reminder", ActivityUserProfile.class.getName()},
                {"ConsulationReply", ActivityConsultationMyQuestion.class.getName()},
                {"ConsulationOkPayment", ActivityConsultationMyQuestion.class.getName()},
                {"ConsulationReturnCredit", ActivityConsultationMyQuestion.class.getName()},
                {"ConsulationEnd", ActivityConsultationMyQuestion.class.getName()}};
        for (String[] route : routes) {
            push(route[0], "عنوان", "متن", null);
            // route[0] is the assertion message, so a failure names the push type.
            assertEquals(route[0], route[1], tapped().getComponent().getClassName());
        }
        // each opens: the profile and my questions
        Robolectric.buildActivity(ActivityConsultationMyQuestion.class, tapped()).setup();
        push("Reminder", "یادآوری نوبت", "فردا ساعت ۱۰", null);
        // A Reminder push's intent must likewise start the profile screen.
        Robolectric.buildActivity(ActivityUserProfile.class, tapped()).setup();

        push("link", "خبر", "مقاله تازه", "https://www.healthbank.example/news/1");
        // A link push opens its url with ACTION_VIEW, using exactly the address it carried.
        assertEquals(Intent.ACTION_VIEW, tapped().getAction());
        assertEquals("https://www.healthbank.example/news/1", tapped().getDataString());
        // None of these pushes adds a stored notification row.
        assertEquals(0, DbContext.newSession().getNotificationsMessageDao().loadAll().size());
    }

    @Test
    public void pushOfATypeTheAppDoesNotKnowShowsNothing() {
        push("Survey", "نظرسنجی", "نظر شما درباره برنامه", null);
        // An unknown type posts no notification, so the lookup under id 0 returns null.
        assertNull(shownNotification());
    }
}
