package ir.co.mimeza.drsaina.healthbank;

import static org.junit.Assert.assertEquals;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import org.junit.Test;
import ir.co.mimeza.drsaina.R;
import standin.State;

public class ZzExploreTest extends HealthBankTestBase {
    private void check(Runnable open, int listId, int total, String page) {
        open.run();
        View screen = home.getWindow().getDecorView();
        RecyclerView list = rows(screen, listId, 20);
        scrollToEnd(list);
        waitFor("page 2 " + page, () -> list.getAdapter().getItemCount() == total);
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("ناموجود", true);
        waitFor("empty " + page, () -> shown(screen) == 1);
        State.failNext(page);
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("", true);
        waitFor("fail " + page, () -> shown(screen) == 2);
        System.out.println("EXPLORE OK " + page + " serverTry shown=" + screen.findViewById(R.id.ServerTry).isShown());
    }
    @Test public void hosp() { check(() -> openTile("بیمارستان"), R.id.recyclerViewHospital, 22, "GetCenterHospitalList.aspx"); }
    @Test public void img() { check(() -> openTile("مرکز تصویر برداری"), R.id.recyclerViewHospital, 22, "GetImagingCenterList.aspx"); }
    @Test public void lab() { check(() -> openTile("آزمایشگاه"), R.id.recyclerViewHospital, 22, "GetLaboratoriesList.aspx"); }
    @Test public void phr() { check(() -> openTile("داروخانه"), R.id.recyclerViewHospital, 22, "GetPharmaciesList.aspx"); }
    @Test public void sick() { check(() -> openCard("بیماری ها"), R.id.rySikness, 22, "GetSicknessList.aspx"); }
    @Test public void exp() { check(() -> openCard("جواب آزمایش"), R.id.ryView, 22, "GetExperimentationsList.aspx"); }
}
