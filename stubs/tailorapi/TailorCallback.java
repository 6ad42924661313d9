// Stand-in for the video tailor library's result callback (tailorapi.TailorCallback), written from this app's callers.
package tailorapi;

/** Delivered on the main thread. */
public interface TailorCallback {
    void onSuccess(String outPath);

    /** percent runs from 0 to 100. */
    void onProgress(int percent);

    void onFail(String msg);
}
