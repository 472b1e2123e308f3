package ir.co.mimeza.drsaina.booking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BookingSearchTest {
    private ActivityIndex home;
    private RecyclerView list;

    @Before
    public void setUp() {
        home = BookingScreens.openList();
        list = BookingScreens.list(home);
    }

    /** Taps the row at a position of a list in the dialog on screen. */
    private void tapInDialog(int listId, int position, int rowId) {
        TestSupport.idleFor(300);
        RecyclerView rows = home.getWindow().getDecorView().findViewById(listId);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(rowId).performClick();
        TestSupport.idleFor(300);
    }

    @Test
    public void searchFindsDoctorsByNameAndPagesOn() {
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        list.scrollBy(0, 50);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 21);

        BookingScreens.search(home, "نوری", 2);
        String shown = TestSupport.texts(list);
        assertTrue(shown.contains("دکتر فاطمه نوری"));
        assertTrue(shown.contains("دکتر مهدی نوری"));
    }

    @Test
    public void provinceAndSpecialtyNarrowTheList() {
        home.findViewById(R.id.appComCaption).performClick();
        tapInDialog(R.id.ryProvince, 4, R.id.txtCentralCaption);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(TestSupport.texts(list).contains("اصفهان"));

        home.findViewById(R.id.AppCompatImageButtonFilter).performClick();
        tapInDialog(R.id.listTitle, 8, R.id.txtNamespecialties);
        tapInDialog(R.id.listSubTitle, 1, R.id.rootview);
        home.getWindow().getDecorView().findViewById(R.id.btnFilter).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(TestSupport.texts(list).contains("دکتر مهدی کاظمی"));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.ryFilter)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedAnswerShowsTheRetryView() {
        standin.State.failNext("getCenterForHomeAndroid15.aspx");
        BookingScreens.search(home, "احمدی", 0);
        ViewFlipper flipper = home.findViewById(R.id.viewFlipper);
        TestSupport.waitFor(() -> flipper.getDisplayedChild() == 2);

        home.findViewById(R.id.LinearLayout_internetTry).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, flipper.getDisplayedChild());
        assertFalse(TestSupport.texts(list).isEmpty());
    }
}
