/*
 * Runs on the UI thread after a successful edit. It closes the dialog, points both static paths of
 * VideoEffectActivity at the output file and restarts playback on it.
 */
package flc.ast.activity;

public class SuccessRunnable implements Runnable {
    public final EditorCallback callback;

    public SuccessRunnable(EditorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissDialog();
        VideoEffectActivity.savePath =
                VideoEffectActivity.videoPath = callback.outputPath;
        callback.activity.setPlayer();
    }
}
