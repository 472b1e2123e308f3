/*
 * Checks the detail screens of imaging centres, laboratories and pharmacies, reached from the
 * centres index. detail opens a tile, taps a named row, asserts the target and caption of the
 * started intent, then builds that activity from the same intent and waits until its address is
 * filled. The tests then press the phone, map, report and share buttons and inspect each started
 * intent. The last test makes the detail request fail once and follows the retry.
 */
package ir.co.mimeza.drsaina.healthbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import ir.co.mimeza.drsaina.ActivityWebview;
import ir.co.mimeza.drsaina.ContactUs.ActivityReportWarning;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Imaging.ActivityDetailImaging;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Laboratory.ActivityDetailLaboratory;
import ir.co.mimeza.drsaina.Featrue.HealthBank.Pharmacy.ActivityDetailPharmacy;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import standin.State;

/** Imaging centres, laboratories and pharmacies: tile -> list -> detail with address, phones, map and report. */
public class CentreDetailsTest extends HealthBankTestBase {

    /** Opens the tile's list, taps the row and starts the detail screen it asks for. */
    private Activity detail(String tile, String row, Class<? extends Activity> expected) {
        openTile(tile);
        click(rows(home.getWindow().getDecorView(), R.id.recyclerViewHospital, 20), row);
        // The row click only records an intent; the detail screen is built from it below, so its
        // extras reach the screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals(row, intent.getStringExtra("caption"));
        Activity screen = Robolectric.buildActivity(expected, intent).setup().get();
        TextView address = screen.findViewById(R.id.txtAddress);
        // The address is filled when the detail answer arrives, so a non-empty address marks the
        // load as finished.
        waitFor("detail", () -> address.getText().length() > 0);
        return screen;
    }

    @Test
    public void imagingCentreShowsPhonesToDialAndOpensMapAndReport() {
        Activity screen = detail("مرکز تصویر برداری", "مرکز تصویربرداری احمدی", ActivityDetailImaging.class);
        assertEquals("مرکز تصویربرداری احمدی", ((TextView) screen.findViewById(R.id.txtCentralCaption)).getText().toString());
        // This centre's description view is not shown.
        assertFalse(screen.findViewById(R.id.txtComment).isShown());
        RecyclerView phones = screen.findViewById(R.id.ryPhone);
        // The phone rows are laid out before a child row is read.
        layoutAll(phones);
        phones.getChildAt(0).findViewById(R.id.btncall).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // ACTION_DIAL with a tel: uri opens the dialer on that number; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02188000000", dial.getDataString());

        screen.findViewById(R.id.imageButtonMap).performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityWebview.class.getName(), map.getComponent().getClassName());
        // The map url has the centre kind im, a 32-hex-digit guid and v=mobile.
        assertTrue(map.getStringExtra("url").matches("http://www.health-bank.example/cn/im/[0-9a-f]{32}/\\?v=mobile"));

        screen.findViewById(R.id.btnReport).performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityReportWarning.class.getName(), report.getComponent().getClassName());
        // The "center" extra tells the report screen the centre kind, as "phr" does for a
        // pharmacy.
        assertEquals("im", report.getStringExtra("center"));
    }

    @Test
    public void laboratoryShowsDescriptionAndBothPhones() {
        Activity screen = detail("آزمایشگاه", "آزمایشگاه احمدی", ActivityDetailLaboratory.class);
        assertEquals("آزمایشگاه تشخیص طبی با نمونه گیری در منزل", ((TextView) screen.findViewById(R.id.txtComment)).getText().toString());
        // This laboratory lists two phones.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.ryPhone)).getAdapter().getItemCount());
    }

    @Test
    public void pharmacySharesItsLink() {
        Activity screen = detail("داروخانه", "داروخانه احمدی", ActivityDetailPharmacy.class);
        screen.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Share starts a chooser, and the real share intent sits inside it as EXTRA_INTENT; its
        // text must contain the "/cn-phr-" link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/cn-phr-"));
    }

    @Test
    public void failedDetailRetriesToTheAddressAndPhones() {
        openTile("داروخانه");
        click(rows(home.getWindow().getDecorView(), R.id.recyclerViewHospital, 20), "داروخانه احمدی");
        // failNext is set after the row click but before the detail screen is built, so the
        // screen's first GetPharmacyDetail request is the one that fails.
        State.failNext("GetPharmacyDetail.aspx");
        Activity screen = TestSupport.next(home, ActivityDetailPharmacy.class);
        // State 2 is the retry state, as in the list tests, and ServerTry is its button.
        waitFor("retry state", () -> shown(screen.getWindow().getDecorView()) == 2);
        assertTrue(screen.findViewById(R.id.ServerTry).isShown());
        // The retry loads again; the address and phone list then become visible, with at least one
        // phone.
        screen.findViewById(R.id.ServerTry).performClick();
        TextView address = screen.findViewById(R.id.txtAddress);
        waitFor("detail", () -> address.getText().length() > 0);
        assertTrue(address.isShown());
        assertTrue(((RecyclerView) screen.findViewById(R.id.ryPhone)).getAdapter().getItemCount() > 0);
        assertTrue(screen.findViewById(R.id.ryPhone).isShown());
    }
}
