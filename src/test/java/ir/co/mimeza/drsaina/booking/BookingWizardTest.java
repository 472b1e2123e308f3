/*
 * Robolectric tests that drive the booking wizard from the home list: choosing a free time,
 * entering patient details, paying, and moving the day strip across months on step one. Before
 * each test, setUp opens the list and runs a search, and every test then books card 0 through the
 * BookingScreens helpers. Results are checked on screen and, where a booking must or must not
 * count, in State.visits. The wizard pager numbers its pages in reverse: step one is item 3, step
 * two is item 2, and a valid next moves to item 1.
 */
package ir.co.mimeza.drsaina.booking;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ir.co.mimeza.drsaina.Featrue.ActivityIndex;
import ir.co.mimeza.drsaina.Featrue.Booked.ActivityBooked;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.TestSupport;
import ir.co.mimeza.drsaina.Utility.CalendarTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookingWizardTest {
    /**
     * The list screen opened in setUp. Each test starts one or more fresh wizards from it with
     * BookingScreens.book(home, 0).
     */
    private ActivityIndex home;

    @Before
    public void setUp() {
        home = BookingScreens.openList();
        BookingScreens.search(home, "مهدی نوری", 1);
    }

    /**
     * Reads the text of the TextView with this id on a wizard page. A non-TextView id would throw
     * ClassCastException.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aFreeTimeIsBookedAndNoLongerOffered() {
        // Card 0 starts with 6 free times. The later count of 5 relies on this starting count.
        ActivityBooked booked = BookingScreens.book(home, 0);
        assertEquals(6, BookingScreens.times(booked).getAdapter().getItemCount());
        // The first offered time is kept so it can be compared on the later pages and in the
        // reopened wizard.
        String chosen = BookingScreens.time(BookingScreens.times(booked), 0);
        View two = BookingScreens.chooseTime(booked, 0);
        // The chosen time must carry over unchanged to step two and then to the confirmation page.
        assertEquals(chosen, text(two, R.id.txtTime));
        View four = BookingScreens.detailsAndRules(booked);
        assertEquals(chosen, text(four, R.id.txtTime));
        // The phone number and the price on the pay button come from the test data, so they are
        // compared as exact strings.
        assertEquals("09121234567", text(four, R.id.txtphoneuser));
        assertEquals("پرداخت 60000 تومان", text(four, R.id.btnBookedPayment));

        four.findViewById(R.id.btnBookedPayment).performClick();
        // The booking is answered asynchronously, so the test polls until the wizard finishes
        // itself.
        TestSupport.waitFor(booked::isFinishing);
        // Payment opens outside the app as an ACTION_VIEW intent. Only the page name and the sr
        // key are checked, not the value of sr.
        Intent payment = shadowOf(booked).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        assertTrue(payment.getDataString().contains("bookedMobilePayment.aspx?sr="));

        // A fresh wizard for the same doctor must offer 6 − 1 = 5 times, and none of them may
        // equal the booked one.
        RecyclerView again = BookingScreens.times(BookingScreens.book(home, 0));
        assertEquals(5, again.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++)
            assertFalse(chosen.equals(BookingScreens.time(again, i)));
    }

    @Test
    public void aTimeTakenMeanwhileIsRefused() {
        // Both wizards reach the pay page with the same first time before either one pays, so the
        // second one holds a time that is taken meanwhile.
        ActivityBooked first = BookingScreens.book(home, 0);
        BookingScreens.chooseTime(first, 0);
        View firstPay = BookingScreens.detailsAndRules(first);
        ActivityBooked second = BookingScreens.book(home, 0);
        BookingScreens.chooseTime(second, 0);
        View secondPay = BookingScreens.detailsAndRules(second);

        firstPay.findViewById(R.id.btnBookedPayment).performClick();
        TestSupport.waitFor(first::isFinishing);
        View button = secondPay.findViewById(R.id.btnBookedPayment);
        // The button is disabled while the second request is pending. Once it is enabled again,
        // the second wizard must still be open and only the first visit may be stored.
        button.performClick();
        assertFalse(button.isEnabled());
        TestSupport.waitFor(button::isEnabled);
        assertFalse(second.isFinishing());
        assertEquals(1, standin.State.visits.size());
    }

    @Test
    public void leavingBeforeTheBookingIsAnsweredKeepsTheApp() {
        // The wizard is started by hand through the card's register button instead of
        // BookingScreens.book, so the test holds the ActivityController and can destroy the
        // activity.
        BookingScreens.card(home, 0).findViewById(R.id.btnRegisterBooked).findViewById(R.id.rippleview).performClick();
        ActivityController<ActivityBooked> wizard = Robolectric.buildActivity(ActivityBooked.class, shadowOf(home).getNextStartedActivity()).setup();
        BookingScreens.chooseTime(wizard.get(), 0);
        View pay = BookingScreens.detailsAndRules(wizard.get()).findViewById(R.id.btnBookedPayment);
        pay.performClick();
        // The activity is torn down while the booking request is still pending. The late answer
        // must not end the app, and the visit is still stored exactly once.
        wizard.pause().stop().destroy();
        TestSupport.waitFor(pay::isEnabled);
        assertEquals(1, standin.State.visits.size());
    }

    @Test
    public void badPatientDetailsAreRefused() {
        ActivityBooked booked = BookingScreens.book(home, 0);
        // Child 1 of the radio group is chosen. Then a seven-digit phone number, an empty name and
        // a national code that the form refuses are entered.
        View two = BookingScreens.chooseTime(booked, 0);
        ((android.widget.RadioGroup) two.findViewById(R.id.radiogroup)).getChildAt(1).performClick();
        ((TextView) two.findViewById(R.id.txtphone)).setText("0912123");
        ((TextView) two.findViewById(R.id.txtfullname)).setText("");
        ((TextView) two.findViewById(R.id.txtnatinalcode)).setText("1234567890");
        two.findViewById(R.id.btnnext).performClick();

        // Each bad field gets its own error text on the form.
        assertEquals("شماره موبایل را به درستی وارد کنید", ((TextView) two.findViewById(R.id.txtphone)).getError().toString());
        assertEquals("نام و نام خانوادگی را وارد کنید", ((TextView) two.findViewById(R.id.txtfullname)).getError().toString());
        // "1234567890" is refused here, while "1234567891" passes in a later test, so the national
        // code check looks beyond length and digits.
        assertEquals("کد ملی به درستی وارد نشده ", ((TextView) two.findViewById(R.id.txtnatinalcode)).getError().toString());
        // Item 2 is still step two: the next button did not move the pager.
        assertEquals(2, ((android.support.v4.view.ViewPager) booked.findViewById(R.id.container)).getCurrentItem());
    }

    @Test
    public void aDayWhoseTimesFailToComeShowsNone() {
        ActivityBooked booked = BookingScreens.book(home, 0);
        // Called without using its result, so that step one is loaded before its page is read.
        BookingScreens.times(booked);
        View one = BookingScreens.page(booked, 3);
        // The request for the day's times fails, so tapping today must leave the list empty and
        // show the empty message.
        standin.State.failNext("GetMatabDoctorTimeVisitForPatient.aspx");
        assertFalse(tapDay(one, new CalendarTool().getIranianDay()));
        assertEquals(View.VISIBLE, one.findViewById(R.id.txtmsgempty).getVisibility());
    }

    @Test
    public void theDetailsFormOpensWhenTheProfileFailsToCome() {
        ActivityBooked booked = BookingScreens.book(home, 0);
        View two = BookingScreens.chooseTime(booked, 0);
        // The profile request fails, yet choosing the radioMyself option must still show the form
        // so the details can be typed in.
        standin.State.failNext("getPatientProperty.aspx");
        two.findViewById(R.id.radioMyself).performClick();
        TestSupport.waitFor(() -> two.findViewById(R.id.form).getVisibility() == View.VISIBLE);
        ((TextView) two.findViewById(R.id.txtfullname)).setText("مریم احمدی");
        ((TextView) two.findViewById(R.id.txtphone)).setText("09121234567");
        ((TextView) two.findViewById(R.id.txtnatinalcode)).setText("1234567891");
        two.findViewById(R.id.btnnext).performClick();
        TestSupport.idleFor(100);
        // The pager moved from item 2 (step two) to item 1, so the details were accepted.
        assertEquals(1, ((android.support.v4.view.ViewPager) booked.findViewById(R.id.container)).getCurrentItem());
    }

    /** Taps a day of the strip on step one and waits for that day's answer; true if it has free times. */
    private static boolean tapDay(View one, int day) {
        // Day numbers start at 1 and adapter positions at 0, so day 1 is position 0.
        RecyclerView days = one.findViewById(R.id.horizontal_recycler_view_SetVisit);
        // The strip is scrolled first because findViewHolderForAdapterPosition gives null for a
        // position that has no bound view.
        days.scrollToPosition(day - 1);
        TestSupport.idleFor(100);
        days.findViewHolderForAdapterPosition(day - 1).itemView.findViewById(R.id.txtday).performClick();
        // The avi view is visible while the day's answer is pending, and hiding it marks the
        // answer as arrived.
        TestSupport.waitFor(() -> one.findViewById(R.id.avi).getVisibility() != View.VISIBLE);
        return ((RecyclerView) one.findViewById(R.id.listViewSetVisitDateTime)).getAdapter().getItemCount() > 0;
    }

    @Test
    public void theDayStripCrossesMonthAndYearEnds() {
        ActivityBooked booked = BookingScreens.book(home, 0);
        BookingScreens.times(booked);
        View one = BookingScreens.page(booked, 3);
        TextView month = one.findViewById(R.id.txtSlecectMonth);
        CalendarTool today = new CalendarTool();
        // The month header shows today's month name and year, separated by a space.
        assertEquals(today.getIranianMonthStr() + " " + today.getIranianYear(), month.getText().toString());

        // The first or second day of next month (one of them is not a Friday, when the office is closed).
        one.findViewById(R.id.next_monthSetVisit).performClick();
        // m is next month in 1..12. For example, 12 % 12 + 1 = 1 moves y to the next year, while 5
        // % 12 + 1 = 6 keeps the same year.
        int m = today.getIranianMonth() % 12 + 1, y = today.getIranianYear() + (m == 1 ? 1 : 0);
        // If day 1 has no times, day 2 must have some.
        int day = tapDay(one, 1) ? 1 : 2;
        if (day == 2)
            assertTrue(tapDay(one, 2));
        View two = BookingScreens.chooseTime(booked, 0);
        // The date is formatted as year/month/day with the month and day zero-padded, so month 2
        // and day 1 give "/02/01" at the end.
        assertEquals(String.format("%d/%02d/%02d", y, m, day), text(two, R.id.txtDate));

        // This makes 13 − m clicks, from month m to the first month of year y + 1. For example, m
        // = 11 clicks twice: 11 → 12 → 1.
        for (int i = m; i <= 12; i++)
            one.findViewById(R.id.next_monthSetVisit).performClick();
        assertEquals("فروردین " + (y + 1), month.getText().toString());
        // The first month of the year has 31 days in the strip.
        assertEquals(31, ((RecyclerView) one.findViewById(R.id.horizontal_recycler_view_SetVisit)).getAdapter().getItemCount());
        View prev = one.findViewById(R.id.prev_monthSetVisit);
        prev.performClick();
        // One step back from the first month of y + 1 lands on the last month of y.
        assertEquals("اسفند " + y, month.getText().toString());

        // Esfand has 30 days in the leap year 1403 and 29 in 1402
        for (int i = 0; i < (y - 1403) * 12; i++)
            prev.performClick();
        RecyclerView days = one.findViewById(R.id.horizontal_recycler_view_SetVisit);
        assertEquals("اسفند 1403", month.getText().toString());
        assertEquals(30, days.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++)
            prev.performClick();
        assertEquals("اسفند 1402", month.getText().toString());
        assertEquals(29, days.getAdapter().getItemCount());
    }
}
