package ir.co.mimeza.drsaina.healthbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import ir.co.mimeza.drsaina.Featrue.HealthBank.Herbal.ActivityDetailHerbal;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

/** Herbs: home card -> slider and group tabs (each loaded once) -> the herb's detail with its zoomable image. */
public class HerbalTest extends HealthBankTestBase {

    @Test
    public void cardShowsTheSliderAndTheOpenTabOnce() {
        openCard("گیاهان دارویی");
        View screen = home.getWindow().getDecorView();
        RecyclerView slider = screen.findViewById(R.id.recycler_view_slider);
        waitFor("slider", () -> slider.getAdapter().getItemCount() == 5);
        // the open tab is the last group (52): its three herbs, each once
        RecyclerView tab = rows(screen, R.id.ryView, 3);
        TestSupport.idleFor(1000);
        assertEquals(3, tab.getAdapter().getItemCount());
        assertNotNull(find(tab, "سنبل الطیب"));

        // back to the home cards and in again: the tabs are the herb screen's own pages
        screen.findViewById(R.id.btnBack).performClick();
        idle();
        openCard("گیاهان دارویی");
        rows(home.getWindow().getDecorView(), R.id.ryView, 3);
    }

    @Test
    public void herbOpensItsDetailAndTheImageZooms() {
        openCard("گیاهان دارویی");
        RecyclerView tab = rows(home.getWindow().getDecorView(), R.id.ryView, 3);
        click(tab, "سنبل الطیب");
        Activity herb = TestSupport.next(home, ActivityDetailHerbal.class);
        RecyclerView properties = herb.findViewById(R.id.RecyclerViewHerbalProperty);
        waitFor("properties", () -> properties.getAdapter().getItemCount() > 0);
        assertEquals("سنبل الطیب", ((TextView) herb.findViewById(R.id.txtHerbalCaption)).getText().toString());

        herb.findViewById(R.id.networkImageViewherbal).performClick();
        idle();
        assertNotNull(herb.getWindow().getDecorView().findViewById(R.id.photo_view));
    }
}
