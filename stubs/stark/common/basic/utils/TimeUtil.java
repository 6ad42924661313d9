// Stand-in for the stark time helper, written from this app's callers.
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** ms as "mm:ss"; minutes are not capped at 59. */
    public static String getMmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
