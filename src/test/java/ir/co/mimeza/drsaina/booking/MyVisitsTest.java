package ir.co.mimeza.drsaina.booking;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.co.mimeza.drsaina.ActivityUserProfile;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Booked.ActivityBooked;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyVisitsTest {

    /** The view with this id that is on screen (dialogs stack over the activity). */
    private static View shown(View root, int id) {
        // Depth-first search that returns the first view with this id that is shown. A hidden view
        // with the id is skipped, but its children are still searched, and null means no shown
        // match.
        if (root.getId() == id && root.isShown())
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void aBookedVisitShowsInMyVisitsAndCancellingFreesItsTime() {
        ActivityIndex home = BookingScreens.openList();
        BookingScreens.search(home, "مهدی نوری", 1);
        ActivityBooked booked = BookingScreens.book(home, 0);
        String chosen = BookingScreens.time(BookingScreens.times(booked), 0);
        BookingScreens.chooseTime(booked, 0);
        BookingScreens.detailsAndRules(booked).findViewById(R.id.btnBookedPayment).performClick();
        TestSupport.waitFor(booked::isFinishing);

        // The footer profile button starts ActivityUserProfile, and TestSupport.next builds that
        // started activity.
        home.findViewById(R.id.footer_menuProfileLayer).performClick();
        ActivityUserProfile profile = TestSupport.next(home, ActivityUserProfile.class);
        RecyclerView visits = profile.findViewById(R.id.recyclerViewBookeds);
        // The visits list fills asynchronously. The short idle then lets the row at position 0 be
        // laid out so its view holder exists.
        TestSupport.waitFor(() -> visits.getAdapter().getItemCount() == 1);
        TestSupport.idleFor(100);
        View row = visits.findViewHolderForAdapterPosition(0).itemView;
        // All texts of the row are gathered into one string and checked for the doctor's title and
        // name, the booked time and the patient name.
        String shownRow = TestSupport.texts(row);
        assertTrue(shownRow.contains("دکتر مهدی نوری"));
        assertTrue(shownRow.contains(chosen));
        assertTrue(shownRow.contains("مریم احمدی"));

        View screen = profile.getWindow().getDecorView();
        // The cancel is confirmed with the yes button. Because the request fails, an error dialog
        // appears and the row stays.
        standin.State.failNext("setVisitCancel.aspx");
        row.findViewById(R.id.btnCancelBooked).performClick();
        TestSupport.idleFor(100);
        shown(screen, R.id.btn_yes).performClick();
        TestSupport.waitFor(() -> shown(screen, R.id.txtTitle_error) != null);
        assertEquals(1, visits.getAdapter().getItemCount());

        // a tap beside the dialog closes it; then the cancel is tried again
        screen.findViewById(R.id.dialogplus_outmost_container).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestSupport.idleFor(1000);
        row.findViewById(R.id.btnCancelBooked).performClick();
        TestSupport.idleFor(100);
        shown(screen, R.id.btn_yes).performClick();
        // The second cancel succeeds: the list empties and no visit remains stored.
        TestSupport.waitFor(() -> visits.getAdapter().getItemCount() == 0);
        assertTrue(standin.State.visits.isEmpty());

        // The freed time brings the fresh wizard back to 6 offered times.
        assertEquals(6, BookingScreens.times(BookingScreens.book(home, 0)).getAdapter().getItemCount());
    }
}
