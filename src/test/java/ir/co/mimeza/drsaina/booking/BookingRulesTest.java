package ir.co.mimeza.drsaina.booking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.co.mimeza.drsaina.Featrue.Booked.FragmentBookedTwo;
import ir.co.mimeza.drsaina.Utility.CalendarTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {

    private static String iranian(int gy, int gm, int gd) {
        CalendarTool c = new CalendarTool();
        c.setGregorianDate(gy, gm, gd);
        return c.getIranianYear() + "/" + c.getIranianMonth() + "/" + c.getIranianDay();
    }

    private static String gregorian(int iy, int im, int id) {
        CalendarTool c = new CalendarTool();
        c.setIranianDate(iy, im, id);
        return c.getGregorianYear() + "-" + c.getGregorianMonth() + "-" + c.getGregorianDay();
    }

    @Test
    public void jalaliAndGregorianDatesAcrossMonthAndYearEnds() {
        // Esfand of a common year, then Nowruz
        assertEquals("2024-3-19", gregorian(1402, 12, 29));
        assertEquals("2024-3-20", gregorian(1403, 1, 1));
        // Esfand 30 of a leap year
        assertEquals("2025-3-20", gregorian(1403, 12, 30));
        assertEquals("1404/1/1", iranian(2025, 3, 21));
        // the last 31-day month and the first 30-day one
        assertEquals("2024-9-21", gregorian(1403, 6, 31));
        assertEquals("1403/7/1", iranian(2024, 9, 22));
        // a Gregorian leap February and a Gregorian year end
        assertEquals("1402/12/10", iranian(2024, 2, 29));
        assertEquals("1402/12/11", iranian(2024, 3, 1));
        assertEquals("1403/10/11", iranian(2024, 12, 31));
        assertEquals("1403/10/12", iranian(2025, 1, 1));
    }

    @Test
    public void nationalCodeCheckDigit() {
        assertTrue(FragmentBookedTwo.IsValidNationalCode("1234567891"));
        assertTrue(FragmentBookedTwo.IsValidNationalCode("0100000010"));
        assertTrue(FragmentBookedTwo.IsValidNationalCode("0000000061"));
        assertFalse(FragmentBookedTwo.IsValidNationalCode("1234567890"));
        assertFalse(FragmentBookedTwo.IsValidNationalCode("1111111111"));
        assertFalse(FragmentBookedTwo.IsValidNationalCode("123456789"));
        assertFalse(FragmentBookedTwo.IsValidNationalCode(""));
    }
}
