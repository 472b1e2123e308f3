/*
 * Checks the user's question list, both in the home screen's pager and in its own activity. It is
 * fed by two questions made in setUp: a paid one to AHMADI with one doctor answer, and a later
 * unpaid one to REZAEI. Rows are newest first, so position 0 is the unpaid question and position 1
 * the paid one, and the tests rely on that order for deleting and tapping.
 */
package ir.co.mimeza.drsaina.consult;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationMyQuestion;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationQuestionChatRoom_v2;
import ir.co.mimeza.drsaina.Featrue.Consulation.activityConsultationQuestionPayment;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's questions: list, unread count, delete, and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionsTest {
    private String paid;
    private String unpaid;

    @Before
    public void setUp() {
        Consult.setUp();
        // Order matters here: the unpaid question is asked last so that it becomes the newest row.
        paid = Consult.ask(Consult.AHMADI, Consult.LONG_TEXT);
        State.markPaid(paid);
        State.addDoctorAnswer(paid, "لطفا آزمایش خون بدهید.");
        unpaid = Consult.ask(Consult.REZAEI, Consult.LONG_TEXT);
    }

    @Test
    public void myQuestionsShowUnreadAnswersAndADeletedQuestionGoes() {
        ActivityIndex home = Consult.consultation();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(0);
        RecyclerView mine = home.findViewById(R.id.listQuestion);
        TestSupport.waitFor(() -> mine.getAdapter().getItemCount() == 2);
        TestSupport.idleFor(100);
        String shown = TestSupport.texts(mine);
        assertTrue(shown.contains("پرداخت نشده"));
        // The paid question's row shows its unread count on its own line. One doctor answer was
        // added in setUp, so the count is 1.
        assertTrue(shown.contains("پیش پرداخت\n1\n"));

        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDeleteQuestion).performClick();
        // Deleting row 0 removes the unpaid question, and the confirm button sits in the dialog
        // added last to the content view. The backend keeping only the paid GUID shows the delete
        // reached it, not just the adapter.
        Consult.dialog(home).findViewById(R.id.btn_yes).performClick();
        TestSupport.waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals(1, State.questions.size());
        assertEquals(paid, State.questions.get(0).guid);
    }

    @Test
    public void anUnpaidQuestionOpensThePaymentAndAPaidOneTheChat() {
        ActivityConsultationMyQuestion list = Robolectric.buildActivity(ActivityConsultationMyQuestion.class).setup().get();
        RecyclerView mine = list.findViewById(R.id.listQuestion);
        TestSupport.waitFor(() -> mine.getAdapter().getItemCount() == 2);
        TestSupport.idleFor(100);

        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewGroupQuestionRow).performClick();
        Intent payment = shadowOf(list).getNextStartedActivity();
        assertEquals(activityConsultationQuestionPayment.class.getName(), payment.getComponent().getClassName());
        assertEquals(unpaid, payment.getStringExtra("questionGuid"));

        mine.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewGroupQuestionRow).performClick();
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityConsultationQuestionChatRoom_v2.class.getName(), chat.getComponent().getClassName());
        assertEquals(paid, chat.getStringExtra("questionGuid"));
    }

    @Test
    public void aFailedStartShowsAnError() {
        // Failing the list endpoint once makes the first load fail, which the activity reports
        // through txtNoData rather than an empty list.
        State.failNext("getAnswerQuestionsActiveOrDeActive.aspx");
        ActivityConsultationMyQuestion list = Robolectric.buildActivity(ActivityConsultationMyQuestion.class).setup().get();
        TextView noData = list.findViewById(R.id.txtNoData);
        TestSupport.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertTrue(noData.getText().toString().contains("خطایی در اتصال به سرور"));
    }
}
