// Stand-in for the maker's resource-list callback, written from WellPaperFragment and MyPaperActivity.
package rescallback;

import androidx.annotation.Nullable;

public interface ResourceCallback {
    /**
     * Called on the main thread. On success obj is a List of StkResBean; on failure success is false.
     */
    void onResult(boolean success, String msg, @Nullable Object obj);
}
