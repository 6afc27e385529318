/*
 * Converts between epoch seconds and java.util.Date.
 */
package time;

import java.util.Date;

public class DateConverter {
    public static Date toDate(long epochSeconds) {
        return new Date(epochSeconds * 1000L);
    }

    public static long toEpochSeconds(Date date) {
        // Integer division drops milliseconds: 1999 ms gives 1.
        return date.getTime() / 1000L;
    }
}
