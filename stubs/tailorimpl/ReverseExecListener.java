// Stand-in for the video tailor library's ReverseExecListener, written from this app's callers: hands EpEditor results on to a TailorCallback.
package tailorimpl;

import android.os.Handler;
import android.os.Looper;

import VideoHandle.OnEditorListener;
import tailorapi.TailorCallback;

/**
 * Forwards an EpEditor job's outcome to a TailorCallback on the main thread: success with the
 * output path, failure, and progress as a whole percent (only when the percent changes).
 */
public class ReverseExecListener implements OnEditorListener {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TailorCallback callback;
    private final String outputPath;
    private int lastPercent = -1;

    public ReverseExecListener(VideoTailorImpl tailor, TailorCallback callback, String outputPath, Object unused) {
        this.callback = callback;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess() {
        mainHandler.post(() -> callback.onSuccess(outputPath));
    }

    @Override
    public void onFailure() {
        mainHandler.post(() -> callback.onFail("ffmpeg failed for " + outputPath));
    }

    @Override
    public void onProgress(float progress) {
        int percent = (int) (progress * 100);
        if (percent != lastPercent) {
            lastPercent = percent;
            mainHandler.post(() -> callback.onProgress(percent));
        }
    }
}
