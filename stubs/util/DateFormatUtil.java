// Stand-in for the outside date formatting helper (util./helper. DateFormatUtil), written from this app's callers.
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtil {

    /** A point in time (epoch millis) in the given format. */
    public static String formatTime(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** A duration in millis in the given pattern, e.g. "ss" or "mm:ss" (read in UTC, so no time zone shifts it). */
    public static String millisToString(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
