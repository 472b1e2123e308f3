/*
 * Drives the booking doctor list on the home screen in Robolectric against the local backend, with
 * a signed-in user on each test. It covers paging, text and voice search, the province and
 * specialty filters with their chips, out-of-order answers, the failure and retry view, and the
 * card buttons. Answers arrive on the main looper, so each step waits with TestSupport.waitFor or
 * idleFor before asserting. Dialog rows are reached through the activity's decor view. The
 * expected counts depend on the doctor data the backend serves.
 */
package ir.co.mimeza.drsaina.booking;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import ir.co.mimeza.drsaina.ActivityMapDoctor;
import ir.co.mimeza.drsaina.ActivityWebview;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationDoctorProfile;
import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookingSearchTest {
    private ActivityIndex home;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Runs for every test, so each test starts from a fresh backend state, a newly stored user
        // and a first page already loaded.
        home = BookingScreens.openList();
        list = BookingScreens.list(home);
    }

    /** Taps the row at a position of a list in the dialog on screen (the view rowId in it, or the row itself for NO_ID). */
    private void tapInDialog(int listId, int position, int rowId) {
        TestSupport.idleFor(300);
        RecyclerView rows = home.getWindow().getDecorView().findViewById(listId);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view and the layout is allowed to run first.
        rows.scrollToPosition(position);
        TestSupport.idleFor(100);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        (rowId == View.NO_ID ? row : row.findViewById(rowId)).performClick();
        TestSupport.idleFor(300);
    }

    @Test
    public void searchFindsDoctorsByNameAndPagesOn() {
        // The first page holds 20 doctors.
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling far past the end triggers loading of the next page, which adds the remaining 2
        // doctors for a total of 22.
        list.scrollBy(0, 100000);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 22);

        // A submitted search replaces the paged list with only the matches, which is 2 here.
        BookingScreens.search(home, "نوری", 2);
        String shown = TestSupport.texts(list);
        assertTrue(shown.contains("دکتر فاطمه نوری"));
        assertTrue(shown.contains("دکتر مهدی نوری"));
    }

    @Test
    public void aVoiceResultIsSearched() {
        // The search view is expanded first, so the mic button appears in the same toolbar.
        home.findViewById(R.id.searchView).findViewById(R.id.search_button).performClick();
        home.findViewById(R.id.AppCompatImageButtonMic).performClick();
        Intent voice = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add("مهدی نوری");
        // Hands back one recognized phrase as the speech recognizer would, and the screen searches
        // it just as it searches typed text.
        shadowOf(home).receiveResult(voice, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void provinceAndSpecialtyNarrowTheList() {
        home.findViewById(R.id.appComCaption).performClick();
        ((EditText) home.getWindow().getDecorView().findViewById(R.id.searchinput)).setText("اصفهان");
        // The typed text filters the province list, so row 0 is the match, and choosing it reloads
        // the doctors for that province, which is 4 here.
        tapInDialog(R.id.ryProvince, 0, R.id.txtCentralCaption);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(TestSupport.texts(list).contains("اصفهان"));
        assertEquals(32, General.CityList.size()); // the picker's search filtered a copy

        home.findViewById(R.id.AppCompatImageButtonFilter).performClick();
        // Picks specialty group 8 and then sub-item 1 in it; together with the province this
        // narrows the list to a single doctor.
        tapInDialog(R.id.listTitle, 8, R.id.txtNamespecialties);
        tapInDialog(R.id.listSubTitle, 1, View.NO_ID);
        home.getWindow().getDecorView().findViewById(R.id.btnFilter).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(TestSupport.texts(list).contains("دکتر مهدی کاظمی"));
        RecyclerView chips = home.findViewById(R.id.ryFilter);
        // One chip for the province and one for the specialty.
        assertEquals(2, chips.getAdapter().getItemCount());

        // removing the specialty chip leaves the province filter
        chips.scrollToPosition(1);
        TestSupport.idleFor(100);
        // Tapping a chip's caption removes that filter and reloads with the filters that remain.
        chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtCentralCaption).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(1, chips.getAdapter().getItemCount());
    }

    @Test
    public void aSearchMadeWhileAnotherLoadsShowsItsOwnDoctors() {
        ((SearchView) home.findViewById(R.id.searchView)).setQuery("نوری", true);
        BookingScreens.search(home, "زهرا کریمی", 1);
        TestSupport.idleFor(300);
        // After extra idle time, a late answer to the first search has not replaced the second
        // search's single result.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(list).contains("دکتر زهرا کریمی"));
    }

    @Test
    public void theSpecialtyFilterSearchesItsGroupsAndWaitsForAChoice() {
        home.findViewById(R.id.AppCompatImageButtonFilter).performClick();
        TestSupport.idleFor(300);
        View dialog = home.getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.ediSearchFilter)).setText("جراحی");
        TestSupport.idleFor(100);
        // Typing in the filter dialog narrows the specialty groups to the 3 whose text matches.
        assertEquals(3, ((RecyclerView) dialog.findViewById(R.id.listTitle)).getAdapter().getItemCount());

        // nothing chosen yet: the button leaves the list as it is
        dialog.findViewById(R.id.btnFilter).performClick();
        TestSupport.idleFor(300);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.ryFilter)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedAnswerShowsTheRetryView() {
        // Makes only the next request to that page fail, so the retry that follows succeeds.
        standin.State.failNext("getCenterForHomeAndroid15.aspx");
        BookingScreens.search(home, "احمدی", 0);
        ViewFlipper flipper = home.findViewById(R.id.viewFlipper);
        // Child 2 of the flipper is the retry view and child 0 is the list.
        TestSupport.waitFor(() -> flipper.getDisplayedChild() == 2);

        // Retry repeats the last search, which finds 2 doctors.
        home.findViewById(R.id.LinearLayout_internetTry).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(0, flipper.getDisplayedChild());
        assertFalse(TestSupport.texts(list).isEmpty());
    }

    @Test
    public void aCardOpensTheMapAndTheConsultation() {
        BookingScreens.search(home, "مهدی نوری", 1);
        BookingScreens.card(home, 0).findViewById(R.id.btnmap).performClick();
        ActivityMapDoctor map = TestSupport.next(home, ActivityMapDoctor.class);
        assertTrue(TestSupport.texts(map.getWindow().getDecorView()).contains("تهران، خیابان انقلاب، پلاک 18"));
        AtomicReference<List<MarkerOptions>> markers = new AtomicReference<>();
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> markers.set(m.getMarkers()));
        TestSupport.idleFor(100);
        // The marker uses the doctor's stored coordinates; the 1e-9 tolerance absorbs rounding in
        // the double comparison.
        assertEquals(35.708, markers.get().get(0).getPosition().latitude, 1e-9);
        assertEquals("دکتر مهدی نوری", markers.get().get(0).getTitle());

        BookingScreens.card(home, 0).findViewById(R.id.btnConsulation).performClick();
        Intent consult = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityConsultationDoctorProfile.class.getName(), consult.getComponent().getClassName());
        // The consultation screen receives the doctor's id in the "doctorGid" extra.
        assertEquals("0fd630f1f29d0da9953f48f1a09f76b5", consult.getStringExtra("doctorGid"));
    }

    @Test
    public void cardsDialTheOfficeOrOpenTheWebProfile() {
        BookingScreens.search(home, "فاطمه جعفری", 1);
        View card = BookingScreens.card(home, 0);
        // This doctor has no booking button, but the call button still works.
        assertEquals(View.GONE, card.findViewById(R.id.btnRegisterBooked).getVisibility());
        card.findViewById(R.id.btncall).performClick();
        RecyclerView phones = home.getWindow().getDecorView().findViewById(R.id.listphone);
        // The phone dialog lists this doctor's 2 numbers once they are loaded.
        TestSupport.waitFor(() -> phones.getAdapter().getItemCount() == 2);
        TestSupport.idleFor(100);
        phones.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer with the number, so no call permission is needed.
        assertEquals("tel:02188000822", dial.getDataString());

        BookingScreens.search(home, "زهرا کریمی", 1);
        BookingScreens.card(home, 0).findViewById(R.id.btnDoctorProfile).findViewById(R.id.rippleview).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityWebview.class.getName(), web.getComponent().getClassName());
        // The profile button opens the in-app web view with the doctor's page address in the "url"
        // extra.
        assertEquals("https://www.medportal.example/doctorp-3f98e2774cbd87ad5c90a9587403e430/", web.getStringExtra("url"));
    }
}
