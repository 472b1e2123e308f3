/*
 * Rates a question that setUp made paid, answered once and closed by the doctor. The closed chat
 * shows its warning and hides the answer bar. A score of 5 saved without a comment puts an error
 * on the comment field, and a score of 8 is stored on the backend. Reopening the chat then shows
 * the change-rate view in place of the save button.
 */
package ir.co.mimeza.drsaina.consult;

import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationQuestionChatRoom_v2;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Rating a question the doctor closed. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @Before
    public void setUp() {
        Consult.setUp();
        String question = Consult.ask(Consult.AHMADI, Consult.LONG_TEXT);
        State.markPaid(question);
        State.addDoctorAnswer(question, "داروی شما را تغییر دادم.");
        State.closeQuestion(question);
    }

    @Test
    public void aClosedQuestionAsksForARateOnceAndKeepsIt() {
        ActivityConsultationQuestionChatRoom_v2 chat = Consult.chat();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.warningClosed).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.LinearLayoutChatRoomAnswers).getVisibility());
        TestSupport.idleFor(500);
        Consult.clickText(chat.findViewById(R.id.linearrow1), "5");
        chat.findViewById(R.id.btnSaveScore).performClick();
        assertNotNull(((EditText) chat.findViewById(R.id.commentscore)).getError());

        Consult.clickText(chat.findViewById(R.id.linearrow2), "8");
        chat.findViewById(R.id.btnSaveScore).performClick();
        TestSupport.waitFor(() -> State.lastQuestion().rate == 8);

        ActivityConsultationQuestionChatRoom_v2 again = Consult.chat();
        TestSupport.idleFor(500);
        // findViewById returning null means the save button is not in the reopened chat's view
        // tree at all, not merely hidden.
        assertNull(again.findViewById(R.id.btnSaveScore));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ChangeRate).getVisibility());
    }
}
