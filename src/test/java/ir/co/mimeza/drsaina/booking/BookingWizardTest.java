package ir.co.mimeza.drsaina.booking;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Booked.ActivityBooked;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookingWizardTest {
    private ActivityIndex home;

    @Before
    public void setUp() {
        home = BookingScreens.openList();
        BookingScreens.search(home, "مهدی نوری", 1);
    }

    /** Step one's free times of the day it shows, once they have come. */
    private static RecyclerView times(ActivityBooked booked) {
        RecyclerView times = BookingScreens.page(booked, 3).findViewById(R.id.listViewSetVisitDateTime);
        TestSupport.waitFor(() -> times.getAdapter().getItemCount() > 0);
        return times;
    }

    private static String time(RecyclerView times, int position) {
        return ((TextView) times.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtTime)).getText().toString();
    }

    @Test
    public void aFreeTimeIsBookedAndNoLongerOffered() {
        ActivityBooked booked = BookingScreens.book(home, 0);
        RecyclerView times = times(booked);
        assertEquals(6, times.getAdapter().getItemCount());
        String chosen = time(times, 0);
        times.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTime).performClick();

        View two = BookingScreens.page(booked, 2);
        assertEquals(chosen, ((TextView) two.findViewById(R.id.txtTime)).getText().toString());
        two.findViewById(R.id.radioMyself).performClick();
        TestSupport.waitFor(() -> ((TextView) two.findViewById(R.id.txtfullname)).getText().length() > 0);
        assertEquals("09121234567", ((TextView) two.findViewById(R.id.txtphone)).getText().toString());
        ((TextView) two.findViewById(R.id.txtnatinalcode)).setText("1234567891");
        two.findViewById(R.id.btnnext).performClick();

        BookingScreens.page(booked, 1).findViewById(R.id.btnnext).performClick();
        View four = BookingScreens.page(booked, 0);
        assertEquals(chosen, ((TextView) four.findViewById(R.id.txtTime)).getText().toString());
        four.findViewById(R.id.btnBookedPayment).performClick();
        TestSupport.waitFor(booked::isFinishing);
        Intent payment = shadowOf(booked).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        assertTrue(payment.getDataString().contains("bookedMobilePayment.aspx?sr="));

        RecyclerView again = times(BookingScreens.book(home, 0));
        assertEquals(5, again.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++)
            assertFalse(chosen.equals(time(again, i)));
    }
}
