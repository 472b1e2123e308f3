/*
 * Formats the time from one timestamp to a later one as a single-unit label. Both strings are
 * parsed with the pattern MM/dd/yyyy HH:mm:ss, and the millisecond difference is split into whole
 * units. The first unit whose guard passes wins, checked from years down to seconds. An empty
 * string comes back when the times are equal or either string fails to parse.
 */
package ir.co.mimeza.drsaina.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HelperDateTime {
    public static String Between(String dateTime ,String endDateTime)
    {
        Date date ;
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        String result="";
        try {
            date = formatter.parse(dateTime);

            Date date2 = formatter.parse(endDateTime);

            //milliseconds
            long different = date2.getTime() - date.getTime();


            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Division truncates, and weeks, months and years derive from whole days using 7, 30
            // and 365; e.g. 40 days gives 5 weeks and 1 month.
            long elapsedDays=different / daysInMilli;
            long elapsedHours=different / hoursInMilli%24;
            long elapsedMinutes=different / minutesInMilli%60;
            long elapsedSeconds=different / secondsInMilli%60;
            long elapsedWeek = elapsedDays/7;
            long elapsedMonth = elapsedDays/30;
            long elapsedyear = elapsedDays/365;

            // Tracing 40 days: year is 0, month 1 with week 5 ≥ 4, so the month label with 1 wins.
            // Tracing 7 days: week 1 with days ≥ 6 gives the week label.
            if (elapsedyear!=0&& elapsedMonth>=12) {
                result = "سال قبل " + elapsedyear;
            }
            else if (elapsedMonth!=0 && elapsedWeek>=4) {
                result = "ماه قبل " + elapsedMonth;
            }
            else if (elapsedWeek!=0 && elapsedDays>=6) {
                result = "هفته قبل " + elapsedWeek;
            }
            else if (elapsedDays!=0) {
                result ="روز قبل " + elapsedDays;
            }
            else if (elapsedHours!=0) {
                result ="ساعت قبل " + elapsedHours;
            }
            else if (elapsedMinutes!=0) {
                result ="دقیقه قبل " + elapsedMinutes;
            }
            else if (elapsedSeconds!=0) {
                result ="ثانیه قبل " + elapsedSeconds;
            }
        }
        catch(Exception e)
        {
            // The exception is only logged, so result stays empty.
            e.printStackTrace();
        }

        return result;
    }
}
