/*
 * Exercises the hospital list reached from the centres index tile. A row tap starts
 * ActivityWebview with a hospital url. The title opens a province picker that sets
 * General.provinceSelectedId and reloads the list. The search box and a failed request are checked
 * against the list's loading state. State.failNext makes the named endpoint's next request fail,
 * so it is called before openTile triggers that request.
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

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import standin.State;

/** Hospitals: centres index tile -> list of the province -> the hospital's web page; province picked from the title. */
public class HospitalListTest extends HealthBankTestBase {

    @Test
    public void tileListsHospitalsAndOpensTheHospitalPage() {
        openTile("بیمارستان");
        RecyclerView list = rows(home.getWindow().getDecorView(), R.id.recyclerViewHospital, 20);
        click(list, "بیمارستان صالحی");
        String url = startedUrl();
        // The url is matched by pattern, with any 32 hex-digit id between the path prefix and the
        // caption, so the test does not depend on the id's value.
        assertTrue(url, url.matches("https://www.medportal.example/cn-hs-[0-9a-f]{32}/بیمارستان_صالحی"));
    }

    @Test
    public void provinceChosenFromTheTitleReloadsTheList() {
        openTile("بیمارستان");
        View screen = home.getWindow().getDecorView();
        rows(screen, R.id.recyclerViewHospital, 20);
        screen.findViewById(R.id.appComCaption).performClick();
        idle();
        RecyclerView picker = screen.findViewById(R.id.ryProvince);
        layoutAll(picker);
        click(picker, "اصفهان");
        // Picking the province by its caption is expected to store id 4 at once, before the
        // reloaded list with its 4 rows arrives.
        assertEquals(4, General.provinceSelectedId);
        RecyclerView list = screen.findViewById(R.id.recyclerViewHospital);
        waitFor("rows of Esfahan", () -> list.getAdapter().getItemCount() == 4);
        layoutAll(list);
        assertNotNull(find(list, "بیمارستان نظری"));
    }

    @Test
    public void searchSubmittedWhileAPageLoadsListsOnlyItsRows() {
        openTile("بیمارستان");
        View screen = home.getWindow().getDecorView();
        RecyclerView list = rows(screen, R.id.recyclerViewHospital, 20);
        SearchView search = screen.findViewById(R.id.searchView);
        // Two queries are submitted back to back, so the first request may still be in flight when
        // the second is made. Only the second query's single match may end up listed.
        search.setQuery("بیمارستان", true);
        search.setQuery("صالحی", true);
        waitFor("rows", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void rowTappedBeforeTheReloadedListIsDrawnOpensNothing() {
        openTile("بیمارستان");
        View screen = home.getWindow().getDecorView();
        RecyclerView list = rows(screen, R.id.recyclerViewHospital, 20);
        // The row view is taken from the list as drawn before the province change. Clicking it
        // after the picker has started the reload must start no activity.
        View row = find(list, "بیمارستان صالحی");
        screen.findViewById(R.id.appComCaption).performClick();
        idle();
        RecyclerView picker = screen.findViewById(R.id.ryProvince);
        layoutAll(picker);
        click(picker, "اصفهان");
        click(row, "بیمارستان صالحی");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void failedListHidesTheSpinner() {
        State.failNext("GetCenterHospitalList.aspx");
        openTile("بیمارستان");
        View screen = home.getWindow().getDecorView();
        // Child 2 of the ViewFlipper is taken as the error view, and the Loader must be gone once
        // it shows.
        waitFor("error view", () -> shown(screen) == 2);
        assertEquals(View.GONE, screen.findViewById(R.id.Loader).getVisibility());
    }
}
