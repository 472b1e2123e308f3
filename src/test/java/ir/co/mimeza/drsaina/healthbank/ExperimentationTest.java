/*
 * Drives the lab-answer screen from its home carousel card with the helpers of HealthBankTestBase:
 * openCard taps the card, layoutAll binds every tab or row, and rows and waitFor move the main
 * looper and clock on until the list has filled. One test checks the tab strip and the paged list.
 * One checks a tab filtering the list and a row opening ActivityExpermentationDetails. The last
 * checks a tab tapped before the first page has arrived.
 */
package ir.co.mimeza.drsaina.healthbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import ir.co.mimeza.drsaina.Featrue.HealthBank.Experimentation.ActivityExpermentationDetails;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

/** Test answers: home card -> category tabs from the local database, the server list, the detail text. */
public class ExperimentationTest extends HealthBankTestBase {

    @Test
    public void cardShowsTabsAndPagesTheList() {
        openCard("جواب آزمایش");
        View screen = home.getWindow().getDecorView();
        RecyclerView tabs = screen.findViewById(R.id.ryTab);
        layoutAll(tabs);
        // Seven tabs are expected. layoutAll makes the horizontal strip wide enough that every tab
        // is bound, so find can reach the caption checked next.
        assertEquals(7, tabs.getAdapter().getItemCount());
        assertNotNull(find(tabs, "همه آزمایش ها"));
        RecyclerView list = rows(screen, R.id.ryView, 20);
        scrollToEnd(list);
        // The first page holds 20 rows, and scrolling to the end must fetch one more page,
        // bringing the total to 22.
        waitFor("second page", () -> list.getAdapter().getItemCount() == 22);
    }

    @Test
    public void tabShowsItsCategoryAndRowOpensTheAnswer() {
        openCard("جواب آزمایش");
        View screen = home.getWindow().getDecorView();
        RecyclerView list = rows(screen, R.id.ryView, 20);
        RecyclerView tabs = screen.findViewById(R.id.ryTab);
        layoutAll(tabs);
        click(tabs, "خون");
        waitFor("rows of the category", () -> list.getAdapter().getItemCount() == 6);

        layoutAll(list);
        click(list, "قند خون ناشتا");
        Activity answer = TestSupport.next(home, ActivityExpermentationDetails.class);
        TextView text = answer.findViewById(R.id.txtdeteil);
        waitFor("answer text", () -> text.getText().length() > 0);
        assertEquals("آزمایش قند خون ناشتا؛ نمونه خون ناشتا، جواب یک روزه.", text.getText().toString());
    }

    @Test
    public void tabTapBeforeTheFirstPageArrivesShowsItsCategory() {
        openCard("جواب آزمایش");
        View screen = home.getWindow().getDecorView();
        // Only 300 ms pass before the tab tap, so the first page may still be pending. The later
        // 1000 ms idle checks that a late first page does not replace the six category rows.
        TestSupport.idleFor(300);
        RecyclerView tabs = screen.findViewById(R.id.ryTab);
        layoutAll(tabs);
        click(tabs, "خون");
        RecyclerView list = screen.findViewById(R.id.ryView);
        waitFor("rows of the category", () -> list.getAdapter().getItemCount() == 6);
        TestSupport.idleFor(1000);
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
