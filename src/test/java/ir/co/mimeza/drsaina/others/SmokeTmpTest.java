package ir.co.mimeza.drsaina.others;

import android.support.v4.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ir.co.mimeza.drsaina.*;
import ir.co.mimeza.drsaina.Featrue.ActivityIndex;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmpTest {
    @Test
    public void all() {
        TestSupport.backend();
        TestSupport.login("مریم احمدی", "9121234567");
        Class<?>[] cs = {FragmentSearchChose.class, FragmentSearchIndexClinic.class, FragmentSearchIndexDrag.class, FragmentSearchIndexExperimentation.class,
            FragmentSearchIndexHosbital.class, FragmentSearchIndexImaging.class, FragmentSearchIndexLaboratory.class, FragmentSearchIndexPharmacy.class,
            FragmentSearchIndexSikness.class, FragmentSearchIndexTraditionalHerbal.class, FragmentConsultation.class, FragmentMyQuestion.class,
            FragmentOnlineBookingSearch.class, FragmentFilter.class};
        StringBuilder sb = new StringBuilder();
        for (Class<?> c : cs) {
            try {
                ActivityIndex home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
                General.fragmentManager = home.getSupportFragmentManager();
                Fragment f = (Fragment) c.newInstance();
                home.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, f).commitNow();
                TestSupport.idleFor(2000);
                sb.append("OK ").append(c.getSimpleName()).append('\n');
            } catch (Throwable t) {
                sb.append("FAIL ").append(c.getSimpleName()).append(": ").append(t).append('\n');
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                sb.append("   root: ").append(r).append('\n');
                for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("ir.co")) { sb.append("   at ").append(e).append('\n'); break; }
            }
        }
        System.out.println("SMOKE\n" + sb);
    }
}
