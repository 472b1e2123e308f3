package ir.co.mimeza.drsaina.Utility;

public class UtilityDate {
    /**
     * Minutes and seconds as "m:ss", e.g. 125000 gives "2:05".
     */
    public static String milliSecondsToTimer(long milliseconds) {
        long seconds = milliseconds / 1000;
        return (seconds / 60) + ":" + String.format("%02d", seconds % 60);
    }
}
