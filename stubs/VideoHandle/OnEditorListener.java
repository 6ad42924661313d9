// Stand-in for EpMedia's VideoHandle.OnEditorListener, written from this app's callers.
package VideoHandle;

/**
 * Result of an EpEditor job. All three methods are called on the worker thread, so callers post
 * view work to the UI thread themselves.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** progress runs from 0 to 1. */
    void onProgress(float progress);
}
