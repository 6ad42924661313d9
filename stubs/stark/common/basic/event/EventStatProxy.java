// Stand-in for the stark ad and statistics proxy, written from this app's callers: it shows and records nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    private EventStatProxy() {
    }

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would fill container with an ad; the stand-in leaves it empty. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Would fill container with an ad; the stand-in leaves it empty. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
