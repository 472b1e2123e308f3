package ir.co.mimeza.drsaina.others;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.co.mimeza.drsaina.*;
import ir.co.mimeza.drsaina.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmpTest {
    @Test
    public void all() {
        TestSupport.backend();
        TestSupport.login("مریم احمدی", "9121234567");
        Class<?>[] cs = {ActivityBooked.class, ActivityBookedHerbal.class, ActivityFormAboutUS.class, ActivityFormContactUs.class, ActivityMaps.class,
            ActivityProfileCenterExperimentation.class, ActivityProfileCenterImaging.class, ActivityProfileCenterLaboratory.class, ActivityProfileClinic.class,
            ActivityProfileDoctor.class, ActivityProfileDrug.class, ActivityProfileHerbal.class, ActivityProfileHospital.class, ActivityProfileHospitalBase.class,
            ActivityProfilePharmacy.class, MainActivity.class, ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationQuestionScore.class};
        StringBuilder sb = new StringBuilder();
        for (Class<?> c : cs) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
            i.putExtra("id", 1L);
            if (c == ActivityBookedHerbal.class || c == ActivityProfileHerbal.class) i.putExtra("id", "1");
            i.putExtra("preActivity", "clinic");
            i.putExtra("center", "cl");
            i.putExtra("guid", "g");
            try {
                Robolectric.buildActivity((Class<Activity>) c, i).setup();
                TestSupport.idleFor(500);
                sb.append("OK ").append(c.getSimpleName()).append('\n');
            } catch (Throwable t) {
                sb.append("FAIL ").append(c.getSimpleName()).append(": ").append(t).append('\n');
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                sb.append("   root: ").append(r).append(" at ").append(r.getStackTrace().length > 0 ? r.getStackTrace()[0] : "").append('\n');
                for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("ir.co")) { sb.append("   at ").append(e).append('\n'); break; }
            }
        }
        System.out.println("SMOKE\n" + sb);
    }
}
