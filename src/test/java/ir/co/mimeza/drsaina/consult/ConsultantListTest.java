/*
 * Drives the consultation tab's consultant list through the home activity against the backend data
 * held in State. It covers the first page's size, paging on scroll, the group filter dialog, typed
 * and spoken search, and the retry view after a failed request. Each test starts from setUp, which
 * signs in and waits for the first page, so every count below is measured from that loaded list.
 * State.failNext makes the next call to the named endpoint fail.
 */
package ir.co.mimeza.drsaina.consult;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consultant list of the consultation tab, its paging, search and group filter. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantListTest {
    private ActivityIndex home;
    private RecyclerView list;

    @Before
    public void setUp() {
        Consult.setUp();
        home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
        // Tapping the footer item switches the home screen to the consultation tab. The idle lets
        // its views appear before ryView is looked up, and the wait holds until the first page has
        // arrived.
        home.findViewById(R.id.footer_menuConsulationLayer).performClick();
        TestSupport.idleFor(300);
        list = home.findViewById(R.id.ryView);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void pagesOfFifteenLoadAsTheUserScrolls() {
        // A first page holds 15 rows. Scrolling far past the end asks for the next page, and the
        // count reaching 18 shows it appended the remaining 3 rows.
        assertEquals(15, list.getAdapter().getItemCount());
        TestSupport.idleFor(100);
        assertTrue(TestSupport.texts(list).contains("دکتر علی احمدی"));
        list.scrollBy(0, 100000);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 18);
    }

    @Test
    public void groupFilterAndSearchNarrowTheList() {
        home.findViewById(R.id.AppCompatImageButtonFilter).performClick();
        TestSupport.idleFor(300);
        View dialog = Consult.dialog(home);
        // Choosing a group in the dialog's list and pressing its button reloads the list with that
        // group's 3 consultants. A search typed afterwards narrows it further to 1.
        Consult.clickText(dialog.findViewById(R.id.listTitle), "کودکان");
        dialog.findViewById(R.id.btnFilter).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        String shown = TestSupport.texts(list);
        assertTrue(shown.contains("دکتر مریم موسوی"));
        assertFalse(shown.contains("دکتر علی احمدی"));

        SearchView search = home.findViewById(R.id.searchView);
        search.setQuery("رحیمی", true);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(TestSupport.texts(list).contains("دکتر نرگس رحیمی"));
    }

    @Test
    public void aSpokenSearchFiltersTheList() {
        home.findViewById(R.id.AppCompatImageButtonMic).performClick();
        ShadowActivity.IntentForResult listen = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("نوری")));
        // The recognizer's answer is delivered as the system would deliver it, with the heard
        // phrase as the only entry of EXTRA_RESULTS, and the list is expected to filter on it.
        shadowOf(home).receiveResult(listen.intent, Activity.RESULT_OK, heard);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(TestSupport.texts(list).contains("دکتر مهدی نوری"));
    }

    @Test
    public void aSearchWhileAPageIsLoadingShowsOnlyWhatItFinds() {
        // The scroll starts loading the second page, and the search is sent while that page may
        // still be pending. The count still being 1 after another 500 ms shows that a late page is
        // not appended to the search result.
        list.scrollBy(0, 100000);
        SearchView search = home.findViewById(R.id.searchView);
        search.setQuery("رحیمی", true);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TestSupport.idleFor(500);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(list).contains("دکتر نرگس رحیمی"));
    }

    @Test
    public void aFailedSearchOffersTheRetry() {
        standin.State.failNext("getDocterProfileListByParameters.aspx");
        ((SearchView) home.findViewById(R.id.searchView)).setQuery("رحیمی", true);
        // The list's grandparent is the flipper that switches between the list and its status
        // views. Child index 2 is the one holding the retry view, and tapping retry repeats the
        // search to a single row.
        ViewFlipper flipper = (ViewFlipper) list.getParent().getParent();
        TestSupport.waitFor(() -> flipper.getDisplayedChild() == 2);
        View retry = flipper.findViewById(R.id.LinearLayout_internetTry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
