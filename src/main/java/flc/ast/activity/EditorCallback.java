/*
 * Receives the result of a video edit and passes success or failure to the UI thread of the owning
 * VideoEffectActivity, along with the output path. Progress reports are ignored.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

public class EditorCallback implements OnEditorListener {
    public final VideoEffectActivity activity;
    public final String outputPath;

    public EditorCallback(VideoEffectActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new SuccessRunnable(this));
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new FailureRunnable(this));
    }

    @Override
    public void onProgress(float percent) {

    }
}
