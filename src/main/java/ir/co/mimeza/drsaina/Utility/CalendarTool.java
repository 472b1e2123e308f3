package ir.co.mimeza.drsaina.Utility;

import java.util.Calendar;

/**
 * One day held both as a Gregorian and as an Iranian (Jalali, solar hijri) date. Months are
 * 1-based in both calendars. A fresh tool holds today.
 * <p>
 * Conversion goes through the Julian day number. Iranian leap years follow the 33-year cycles and
 * their break years (BREAKS), valid for Iranian years -61 to 3177.
 */
public class CalendarTool {
    private static final String[] IRANIAN_MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    private int gregorianYear, gregorianMonth, gregorianDay;
    private int iranianYear, iranianMonth, iranianDay;

    public CalendarTool() {
        Calendar today = Calendar.getInstance();
        setGregorianDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * A month outside 1..12 moves into the next or previous year, e.g. month 13 of 1402 is month 1
     * of 1403.
     */
    public void setGregorianDate(int year, int month, int day) {
        year += Math.floorDiv(month - 1, 12);
        month = Math.floorMod(month - 1, 12) + 1;
        setJulianDay(gregorianToJulianDay(year, month, day));
    }

    /**
     * A month outside 1..12 moves into the next or previous year, e.g. month 0 of 1403 is month 12
     * of 1402.
     */
    public void setIranianDate(int year, int month, int day) {
        year += Math.floorDiv(month - 1, 12);
        month = Math.floorMod(month - 1, 12) + 1;
        setJulianDay(iranianToJulianDay(year, month, day));
    }

    public int getIranianYear() {
        return iranianYear;
    }

    public int getIranianMonth() {
        return iranianMonth;
    }

    public int getIranianDay() {
        return iranianDay;
    }

    /**
     * The Persian name of the Iranian month, e.g. "فروردین" for month 1.
     */
    public String getIranianMonthStr() {
        return IRANIAN_MONTHS[iranianMonth - 1];
    }

    public int getGregorianYear() {
        return gregorianYear;
    }

    public int getGregorianMonth() {
        return gregorianMonth;
    }

    public int getGregorianDay() {
        return gregorianDay;
    }

    private void setJulianDay(int jdn) {
        // Gregorian date of the day
        int j = 4 * jdn + 139361631;
        j = j + (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = (j % 1461) / 4 * 5 + 308;
        gregorianDay = (i % 153) / 5 + 1;
        gregorianMonth = (i / 153) % 12 + 1;
        gregorianYear = j / 1461 - 100100 + (8 - gregorianMonth) / 6;

        // Iranian date: count days from 1 Farvardin of the Iranian year that starts in this
        // Gregorian year
        iranianYear = gregorianYear - 621;
        int[] leapAndMarch = iranianYearInfo(iranianYear);
        int k = jdn - gregorianToJulianDay(gregorianYear, 3, leapAndMarch[1]);
        if (k >= 0) {
            if (k <= 185) {
                // first six months have 31 days
                iranianMonth = 1 + k / 31;
                iranianDay = k % 31 + 1;
                return;
            }
            k -= 186;
        } else {
            // still in the last months of the previous Iranian year
            iranianYear -= 1;
            k += 179;
            if (leapAndMarch[0] == 1)
                k += 1;
        }
        iranianMonth = 7 + k / 30;
        iranianDay = k % 30 + 1;
    }

    private static int iranianToJulianDay(int year, int month, int day) {
        int march = iranianYearInfo(year)[1];
        return gregorianToJulianDay(year + 621, 3, march) + (month - 1) * 31 - month / 7 * (month - 7) + day - 1;
    }

    private static int gregorianToJulianDay(int year, int month, int day) {
        int d = (year + (month - 8) / 6 + 100100) * 1461 / 4 + (153 * ((month + 9) % 12) + 2) / 5 + day - 34840408;
        return d - (year + 100100 + (month - 8) / 6) / 100 * 3 / 4 + 752;
    }

    /**
     * For an Iranian year: {years since the last leap year (0 means this year is leap), the March
     * day of 1 Farvardin in Gregorian year + 621}.
     */
    private static int[] iranianYearInfo(int year) {
        int gregorianYear = year + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (year < jm)
                break;
            leapJ += jump / 33 * 8 + (jump % 33) / 4;
            jp = jm;
        }
        int n = year - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4)
            leapJ += 1;
        int leapG = gregorianYear / 4 - (gregorianYear / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6)
            n = n - jump + (jump + 4) / 33 * 33;
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1)
            leap = 4;
        return new int[]{leap, march};
    }
}
