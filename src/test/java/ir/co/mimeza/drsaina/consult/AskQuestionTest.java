/*
 * Tests the flow of asking a consultant a question, starting from the consultant's profile. With
 * no payment credit, the start button opens a web page. With one credit, it opens the chat room,
 * where a question shorter than 120 characters is refused and a long one is stored before the
 * payment screen opens. Each test starts from Consult.setUp, and the checks read the questions and
 * credits kept in State.
 */
package ir.co.mimeza.drsaina.consult;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationDoctorProfile;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationQuestionChatRoom_v2;
import ir.co.mimeza.drsaina.Featrue.Consulation.activityConsultationQuestionPayment;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asking a consultant a question, the gate to the web page, the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    @Before
    public void setUp() {
        Consult.setUp();
    }

    /**
     * The button's label changes to the start-chat text only after the profile has loaded, so the
     * test waits for it before tapping the ripple view inside the button.
     */
    private static ActivityConsultationDoctorProfile startChatFromProfile() {
        ActivityConsultationDoctorProfile profile = Consult.profile(0);
        TestSupport.waitFor(() -> TestSupport.texts(profile.findViewById(R.id.StartCal)).contains("شروع گفتگو"));
        profile.findViewById(R.id.StartCal).findViewById(R.id.rippleview).performClick();
        return profile;
    }

    @Test
    public void withNoPaidQuestionTheWebPageOpens() {
        ActivityConsultationDoctorProfile profile = startChatFromProfile();
        // With no credit, an ACTION_VIEW intent opens the new-question page, carrying the doctor
        // guid and the user guid in its query.
        Intent web = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().contains("PatientNewQuestion.aspx?dguid=" + Consult.AHMADI + "&uguid=" + Consult.user));
    }

    @Test
    public void aQuestionOf120CharactersIsAskedThenPaidOutsideTheApp() {
        // One credit for the user makes the same button open the in-app chat room instead.
        State.addPaymentCredit(Consult.user, 1);
        ActivityConsultationDoctorProfile profile = startChatFromProfile();
        ActivityConsultationQuestionChatRoom_v2 chat = TestSupport.next(profile, ActivityConsultationQuestionChatRoom_v2.class);
        TestSupport.waitFor(() -> ((TextView) chat.findViewById(R.id.Ch_drname)).getText().toString().equals("دکتر علی احمدی"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.liMessageDoctor).getVisibility());

        EditText text = chat.findViewById(R.id.editTextReplyComment);
        text.setText("سردرد دارم، لطفا راهنمایی کنید.");
        chat.findViewById(R.id.btnInsertMessage).performClick();
        TestSupport.idleFor(500);
        // The short text brings up a dialog with the 120-character minimum, and nothing reaches
        // State.
        assertTrue(TestSupport.texts(Consult.dialog(chat)).contains("حداقل کاراکتر مجاز برای طرح یک سوال 120 کاراکتر"));
        assertTrue(State.questions.isEmpty());

        text.setText(Consult.LONG_TEXT);
        chat.findViewById(R.id.btnInsertMessage).performClick();
        // A long enough text starts the next activity. The first message of the stored question
        // must equal the text, and the chat room finishes.
        TestSupport.waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(Consult.LONG_TEXT, State.lastQuestion().messages.get(0).content);
        assertTrue(chat.isFinishing());
        activityConsultationQuestionPayment payment = TestSupport.next(chat, activityConsultationQuestionPayment.class);

        RecyclerView plans = payment.findViewById(R.id.ListPlanInChat);
        // Two plans load, and the pay button shows the price of the plan selected at first.
        TestSupport.waitFor(() -> plans.getAdapter().getItemCount() == 2);
        assertTrue(TestSupport.texts(payment.findViewById(R.id.btnpeyment)).contains("15000 تومان"));
        payment.findViewById(R.id.btnpeyment).performClick();
        Intent pay = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // Payment opens outside the app with the user, mobile, question guid and sel=300, so the
        // question is still unpaid afterwards.
        assertTrue(pay.getDataString().contains("QuestionPayment.aspx?v=login&usermGuDi=" + Consult.user + "&usermobile=09121234567&qguid=" + State.lastQuestion().guid + "&sel=300"));
        assertFalse(State.lastQuestion().paid);
    }

    @Test
    public void aFirstQuestionTheBackendRefusesShowsAnError() {
        State.addPaymentCredit(Consult.user, 1);
        // The question submit page fails once, so the chat room must show its service error text
        // and store no question.
        State.failNext("SetQuestionV2.aspx");
        ActivityConsultationDoctorProfile profile = startChatFromProfile();
        ActivityConsultationQuestionChatRoom_v2 chat = TestSupport.next(profile, ActivityConsultationQuestionChatRoom_v2.class);
        ((EditText) chat.findViewById(R.id.editTextReplyComment)).setText(Consult.LONG_TEXT);
        chat.findViewById(R.id.btnInsertMessage).performClick();
        TestSupport.waitFor(() -> TestSupport.texts(chat.getWindow().getDecorView()).contains("بروز اشکال در سرویس دهی"));
        assertTrue(State.questions.isEmpty());
    }

    @Test
    public void aTappedPlanShowsItsPriceInToman() {
        // The question is created directly, and the payment screen is opened with the doctorGid
        // and questionGuid extras that it reads.
        String question = Consult.ask(Consult.AHMADI, Consult.LONG_TEXT);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), activityConsultationQuestionPayment.class)
                .putExtra("doctorGid", Consult.AHMADI).putExtra("questionGuid", question);
        activityConsultationQuestionPayment payment = Robolectric.buildActivity(activityConsultationQuestionPayment.class, open).setup().get();
        RecyclerView plans = payment.findViewById(R.id.ListPlanInChat);
        TestSupport.waitFor(() -> plans.getAdapter().getItemCount() == 2);
        // The short idle lets row 1 be laid out. Tapping its radio changes the button to that
        // plan's price.
        TestSupport.idleFor(100);
        plans.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioCaptionPlan).performClick();
        assertTrue(TestSupport.texts(payment.findViewById(R.id.btnpeyment)).contains("40000 تومان"));
    }
}
