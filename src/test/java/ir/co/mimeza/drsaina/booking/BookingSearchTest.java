package ir.co.mimeza.drsaina.booking;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BookingSearchTest {
    private ActivityIndex home;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.login("مریم احمدی", "9121234567");
        home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
        home.findViewById(R.id.footer_menuBookedLayer).performClick();
        TestSupport.idleFor(300);
        list = home.findViewById(R.id.ryView);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void searchFindsDoctorsByName() {
        assertEquals(20, list.getAdapter().getItemCount());
        SearchView search = home.findViewById(R.id.searchView);
        search.setQuery("نوری", true);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(TestSupport.texts(list).contains("دکتر فاطمه نوری"));
    }
}
