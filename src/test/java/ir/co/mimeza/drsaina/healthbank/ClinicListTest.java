/*
 * Checks the clinic list opened from the clinic tile: paging by scroll, opening a clinic's web
 * page, filtering by a slider category with a removable chip, a search that matches nothing, and
 * the retry state after a failed answer. Two tests cover races: a category tap before the first
 * page arrives, and a chip tapped twice. In these tests shown(screen) is 0 for the list, 1 for the
 * empty state and 2 for the retry state.
 */
package ir.co.mimeza.drsaina.healthbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import org.junit.Test;

import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import standin.State;

/** Clinics: centres index tile -> paged list of the province, category slider and chips, search, web page. */
public class ClinicListTest extends HealthBankTestBase {

    @Test
    public void tileListsClinicsPagesAndOpensTheClinicPage() {
        openTile("کلینیک");
        RecyclerView list = rows(home.getWindow().getDecorView(), R.id.ryView, 20);
        // The first page holds 20 rows; scrolling to the end loads a second page of 2, for 22.
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(find(home.getWindow().getDecorView(), "کلینیک های تهران").isShown());
        scrollToEnd(list);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 22);

        layoutAll(list);
        click(list, "درمانگاه احمدی");
        String url = startedUrl();
        // The page url has a 32-hex-digit guid and the clinic's name with its space turned into an
        // underscore.
        assertTrue(url, url.matches("https://www.clinic-portal.example/cn-clp-[0-9a-f]{32}/درمانگاه_احمدی"));
    }

    @Test
    public void categoryTapAddsAChipAndShowsThatCategoryOnly() {
        openTile("کلینیک");
        View screen = home.getWindow().getDecorView();
        rows(screen, R.id.ryView, 20);
        RecyclerView slider = screen.findViewById(R.id.ryslider);
        layoutAll(slider);
        click(slider, "کلینیک دندانپزشکی");
        RecyclerView list = screen.findViewById(R.id.ryView);
        // The category filter leaves 5 rows and adds a chip for that category.
        waitFor("category rows", () -> list.getAdapter().getItemCount() == 5);
        RecyclerView chips = screen.findViewById(R.id.ryFilter);
        layoutAll(chips);
        assertNotNull(find(chips, "کلینیک دندانپزشکی"));

        // Tapping the chip removes it, and the list returns to the 20-row first page.
        click(chips, "کلینیک دندانپزشکی");
        waitFor("all categories again", () -> list.getAdapter().getItemCount() == 20);
        assertEquals(0, chips.getAdapter().getItemCount());
    }

    @Test
    public void searchThatMatchesNothingShowsTheEmptyState() {
        openTile("کلینیک");
        View screen = home.getWindow().getDecorView();
        rows(screen, R.id.ryView, 20);
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("ناموجود", true);
        // State 1 is the empty state.
        waitFor("empty state", () -> shown(screen) == 1);
    }

    @Test
    public void failedAnswerShowsTheRetryStateAndRetryLoads() {
        // Set before openTile, so the very first list request is the one that fails.
        State.failNext("GetClinicsList.aspx");
        openTile("کلینیک");
        View screen = home.getWindow().getDecorView();
        waitFor("retry state", () -> shown(screen) == 2);
        View retry = screen.findViewById(R.id.ServerTry);
        assertTrue(retry.isShown());
        retry.performClick();
        rows(screen, R.id.ryView, 20);
        // After the retry, the rows are back and the screen is in state 0.
        assertEquals(0, shown(screen));
    }

    @Test
    public void categoryTapBeforeTheFirstPageArrivesShowsThatCategoryOnly() {
        openTile("کلینیک");
        View screen = home.getWindow().getDecorView();
        // After only 300 ms of idling, the category tap can come before the first page arrives.
        TestSupport.idleFor(300);
        RecyclerView slider = screen.findViewById(R.id.ryslider);
        layoutAll(slider);
        click(slider, "کلینیک دندانپزشکی");
        RecyclerView list = screen.findViewById(R.id.ryView);
        waitFor("category rows", () -> list.getAdapter().getItemCount() == 5);
        // One more second passes and the count is still 5, so the late first page must not replace
        // the filtered rows.
        TestSupport.idleFor(1000);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void chipTappedTwiceQuicklyIsRemovedOnce() {
        openTile("کلینیک");
        View screen = home.getWindow().getDecorView();
        RecyclerView list = rows(screen, R.id.ryView, 20);
        RecyclerView slider = screen.findViewById(R.id.ryslider);
        layoutAll(slider);
        click(slider, "کلینیک دندانپزشکی");
        waitFor("category rows", () -> list.getAdapter().getItemCount() == 5);
        RecyclerView chips = screen.findViewById(R.id.ryFilter);
        layoutAll(chips);
        View chip = find(chips, "کلینیک دندانپزشکی");
        // Two clicks on the same chip view before idling; the chip list must end empty, and the
        // list must go back to 20 rows.
        chip.performClick();
        chip.performClick();
        idle();
        assertEquals(0, chips.getAdapter().getItemCount());
        waitFor("all categories again", () -> list.getAdapter().getItemCount() == 20);
    }
}
