/*
 * Checks the drugs list opened from the home card: paging by scroll, opening a drug's web page,
 * search, the retry state after a failed answer, and two races around search. Here shown(screen)
 * is 0 for the list and 2 for the retry state.
 */
package ir.co.mimeza.drsaina.healthbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import org.junit.Test;

import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import standin.State;

/** Drugs: home card -> paged list, search, failed answer -> the drug's web page. */
public class DrugsTest extends HealthBankTestBase {

    @Test
    public void cardListsDrugsPagesAndOpensTheDrugPage() {
        openCard("اطلاعات دارویی");
        RecyclerView list = rows(home.getWindow().getDecorView(), R.id.ryView, 20);
        scrollToEnd(list);
        // The first page holds 20 rows and the second adds 3, for 23.
        waitFor("second page", () -> list.getAdapter().getItemCount() == 23);
        layoutAll(list);
        // Rows show a Latin-script name as well as the local one; the local name is the one
        // tapped.
        assertNotNull(find(list, "Acetaminophen"));
        click(list, "استامینوفن");
        String url = startedUrl();
        // The url has a 32-hex-digit guid followed by the drug's local name.
        assertTrue(url, url.matches("https://www.healthportal.example/cn-dsh-[0-9a-f]{32}/استامینوفن"));
    }

    @Test
    public void searchShowsTheMatchingDrugOnly() {
        openCard("اطلاعات دارویی");
        View screen = home.getWindow().getDecorView();
        RecyclerView list = rows(screen, R.id.ryView, 20);
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("ایبوپروفن", true);
        // The search narrows the list to one row, and the screen stays in list state 0.
        waitFor("one drug", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, shown(screen));
    }

    @Test
    public void failedAnswerShowsTheRetryState() {
        // Set before openCard, so the first list request fails.
        State.failNext("GetDrugsList.aspx");
        openCard("اطلاعات دارویی");
        View screen = home.getWindow().getDecorView();
        waitFor("retry state", () -> shown(screen) == 2);
        assertTrue(screen.findViewById(R.id.ServerTry).isShown());
    }

    @Test
    public void searchBeforeTheFirstPageArrivesShowsTheMatchingDrugOnly() {
        openCard("اطلاعات دارویی");
        View screen = home.getWindow().getDecorView();
        // Only 300 ms of idling, so the search can come before the first page arrives.
        TestSupport.idleFor(300);
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("ایبوپروفن", true);
        RecyclerView list = screen.findViewById(R.id.ryView);
        waitFor("one drug", () -> list.getAdapter().getItemCount() == 1);
        // One more second passes and still one row is shown, so the late first page must not
        // replace the search result.
        TestSupport.idleFor(1000);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void rowTappedBeforeTheSearchedListIsDrawnOpensNothing() {
        openCard("اطلاعات دارویی");
        View screen = home.getWindow().getDecorView();
        RecyclerView list = rows(screen, R.id.ryView, 20);
        // The row view is taken before the search; once the adapter holds only the searched drug,
        // a click on this stale view must start nothing.
        View row = find(list, "آموکسی سیلین");
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("ایبوپروفن", true);
        click(row, "آموکسی سیلین");
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
