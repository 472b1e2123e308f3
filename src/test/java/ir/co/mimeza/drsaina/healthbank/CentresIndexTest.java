/*
 * Checks the centres index opened from the footer search tab: five tiles with counts for the
 * default province, and a province picker that filters by typed text and switches the tiles. The
 * picker test also checks that filtering leaves General.CityList the same size.
 */
package ir.co.mimeza.drsaina.healthbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;

/** The centres index (footer search tab): tiles per province from COUNTER_OBJECT and the province picker. */
public class CentresIndexTest extends HealthBankTestBase {

    @Test
    public void footerSearchShowsTheTilesOfTehran() {
        openCentres();
        RecyclerView tiles = home.findViewById(R.id.recyclerViewSearchIcons);
        layoutAll(tiles);
        // Five tiles, one labelled as clinics and one showing the count 522.
        assertEquals(5, tiles.getAdapter().getItemCount());
        assertNotNull(find(tiles, "کلینیک"));
        assertNotNull(find(tiles, "522"));
        assertEquals("تهران", ((TextView) home.findViewById(R.id.txtProvince)).getText().toString());
    }

    @Test
    public void provinceSearchFiltersThePickerButKeepsEveryProvince() {
        openCentres();
        // The size is taken before filtering and compared afterwards, to prove the search does not
        // shrink the shared list.
        int provinces = General.CityList.size();
        home.findViewById(R.id.txtProvince).performClick();
        idle();
        View dialog = home.getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.searchinput)).setText("اصفهان");
        RecyclerView picker = dialog.findViewById(R.id.ryProvince);
        layoutAll(picker);
        // Every adapter row is laid out, so the loop below sees all the filtered rows.
        assertEquals(picker.getAdapter().getItemCount(), picker.getChildCount());
        for (int i = 0; i < picker.getChildCount(); i++)
            assertNotNull(find(picker.getChildAt(i), "اصفهان"));
        assertEquals(provinces, General.CityList.size());
        assertTrue(picker.getChildCount() < provinces);

        click(picker, "اصفهان");
        // Picking the province sets General.provinceSelectedId to 4 and the label, and the tiles
        // reload with that province's counts, one of them 649.
        assertEquals(4, General.provinceSelectedId);
        assertEquals("اصفهان", ((TextView) home.findViewById(R.id.txtProvince)).getText().toString());
        RecyclerView tiles = home.findViewById(R.id.recyclerViewSearchIcons);
        layoutAll(tiles);
        assertNotNull(find(tiles, "649"));
    }
}
