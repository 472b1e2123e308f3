/*
 * Opens the report screen from a pharmacy's detail screen and checks what a report sends.
 * openReport starts ActivityDetailPharmacy with a guid and a caption, clicks its report button and
 * takes the started ActivityReportWarning. The tests then send a filled or an empty report and
 * inspect State.
 */
package ir.co.mimeza.drsaina.contact;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.co.mimeza.drsaina.ContactUs.ActivityReportWarning;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Pharmacy.ActivityDetailPharmacy;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Passed to the detail screen as its guid; the sent report must carry it back as centerGuid.
     */
    private static final String PHARMACY = "53b97377b34e8ece7e9ee51d9212824c";

    @Before
    public void setUp() {
        ContactScreens.login();
    }

    /** A pharmacy's detail screen (as its list opens it), then its report button. */
    private static ActivityReportWarning openReport() {
        // The "guid" and "caption" extras are the ones the detail screen reads when its list opens
        // it.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailPharmacy.class)
                .putExtra("guid", PHARMACY).putExtra("caption", "داروخانه احمدی");
        ActivityDetailPharmacy pharmacy = Robolectric.buildActivity(ActivityDetailPharmacy.class, detail).setup().get();
        pharmacy.findViewById(R.id.btnReport).performClick();
        return TestSupport.next(pharmacy, ActivityReportWarning.class);
    }

    @Test
    public void reportAboutAPharmacyIsAcknowledged() {
        ActivityReportWarning report = openReport();
        // The report-of-centre label is visible, and the name field is already filled with
        // ContactScreens.NAME.
        assertEquals(View.VISIBLE, report.findViewById(R.id.txtReportOfcenter).getVisibility());
        assertEquals(ContactScreens.NAME, ((TextView) report.findViewById(R.id.editTextFullName)).getText().toString());
        TextView comment = report.findViewById(R.id.editTextComment);
        // The text contains an ampersand and a newline, to check how the message is encoded before
        // sending.
        comment.setText("شماره تلفن & ساعت کار\nاشتباه است");
        report.findViewById(R.id.btnInsertSms).performClick();
        TestSupport.waitFor(() -> TestSupport.texts(report.getWindow().getDecorView()).contains("درخواست شما در سیستم ثبت گردید"));

        State.Comment sent = State.lastComment();
        // "phr" is the centre kind sent for a pharmacy.
        assertEquals("phr", sent.center);
        assertEquals(PHARMACY, sent.centerGuid);
        // The newline arrives as four dashes, while the ampersand passes through unchanged.
        assertEquals("شماره تلفن & ساعت کار----اشتباه است", sent.text);
        assertEquals(ContactScreens.NAME, sent.name);
        // The comment field is emptied after a successful send.
        assertEquals("", comment.getText().toString());
    }

    @Test
    public void emptyReportIsNotSent() {
        ActivityReportWarning report = openReport();
        // Sending with an empty field must put an error on the field after 500 ms and leave
        // State.comments empty.
        report.findViewById(R.id.btnInsertSms).performClick();
        TestSupport.idleFor(500);
        assertTrue(((TextView) report.findViewById(R.id.editTextComment)).getError() != null);
        assertEquals(0, State.comments.size());
    }
}
