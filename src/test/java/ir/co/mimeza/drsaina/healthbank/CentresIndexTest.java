package ir.co.mimeza.drsaina.healthbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import ir.co.mimeza.drsaina.General;
import ir.co.mimeza.drsaina.R;

public class CentresIndexTest extends HealthBankTestBase {

    @Test
    public void footerSearchShowsTheTilesOfTehran() {
        openCentres();
        RecyclerView tiles = home.findViewById(R.id.recyclerViewSearchIcons);
        layoutAll(tiles);
        assertEquals(5, tiles.getAdapter().getItemCount());
        assertNotNull(find(tiles, "کلینیک"));
        assertNotNull(find(tiles, "522"));
        assertEquals("تهران", ((android.widget.TextView) home.findViewById(R.id.txtProvince)).getText().toString());
    }
}
