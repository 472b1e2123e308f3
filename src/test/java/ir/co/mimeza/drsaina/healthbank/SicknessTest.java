/*
 * Checks the sickness list opened from its home card. A row tap starts ActivityWebview with a
 * sickness url. The doctor chip inside a row starts ActivityConsultationDoctorProfile with that
 * doctor's gid in the doctorGid extra.
 */
package ir.co.mimeza.drsaina.healthbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationDoctorProfile;
import ir.co.mimeza.drsaina.R;

/** Sicknesses: home card -> list -> the sickness page, or a doctor chip -> the consultation doctor profile. */
public class SicknessTest extends HealthBankTestBase {

    @Test
    public void cardListsSicknessesAndOpensTheSicknessPage() {
        openCard("بیماری ها");
        RecyclerView list = rows(home.getWindow().getDecorView(), R.id.rySikness, 20);
        click(list, "دیابت");
        String url = startedUrl();
        // The url is matched by pattern, so any 32 hex-digit sickness id passes.
        assertTrue(url, url.matches("https://www.drsaina.ir/cn-sk-[0-9a-f]{32}/"));
    }

    @Test
    public void doctorChipOpensTheDoctorProfile() {
        openCard("بیماری ها");
        RecyclerView list = rows(home.getWindow().getDecorView(), R.id.rySikness, 20);
        View row = find(list, "فشار خون");
        // find returns the text view itself. Climbing parents until the direct child of the list
        // reaches the whole row, whose nested doctor list is searched next.
        while (row.getParent() != list)
            row = (View) row.getParent();
        RecyclerView doctors = row.findViewById(R.id.recycler_view_doctors);
        layoutAll(doctors);
        assertEquals(1, doctors.getAdapter().getItemCount());
        // The chip's caption view is clicked directly. The started intent is read from the home
        // activity, since the chip starts the profile from there.
        doctors.getChildAt(0).findViewById(R.id.txtCentralCaption).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityConsultationDoctorProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals("d23f0824128b2f330c5c7fd0a6a3a450", profile.getStringExtra("doctorGid"));
    }
}
