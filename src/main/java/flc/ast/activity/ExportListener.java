/*
 * Editor callback that holds its ExportTask, the output suffix and the output path, and reaches
 * the screen through task.activity. onSuccess publishes the file on whichever thread calls it and
 * only then moves to the UI thread. onFailure just dismisses the dialog and shows a toast, leaving
 * the screen open.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import mm.meitu.lanpu.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

/**
 * Finishes VideoTextActivity's export: publishes the output file (mp4 through the private-to-public
 * video copy, other formats as media), then reports on the UI thread and closes the screen.
 */
public class ExportListener implements OnEditorListener {
    public final ExportTask task;
    public final String suffix;
    public final String outPath;

    public ExportListener(ExportTask task, String suffix, String outPath) {
        this.task = task;
        this.suffix = suffix;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        final VideoTextActivity activity = task.activity;
        // suffix is compared without a dot and case-sensitively, so only exactly "mp4" takes the
        // video copy; "MP4" or ".mp4" would go through copyMediaToPublic.
        if (suffix.equals("mp4")) {
            FileP2pUtil.copyPrivateVideoToPublic(activity, outPath);
        } else {
            FileUtil.copyMediaToPublic(activity, outPath);
        }
        // The dialog, toast and finish touch views, so they are posted to the UI thread after the
        // copy above has completed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissDialog();
                ToastUtils.showShort(R.string.save_succeed);
                activity.finish();
            }
        });
    }

    @Override
    public void onFailure() {
        final VideoTextActivity activity = task.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissDialog();
                ToastUtils.showShort(R.string.save_failed);
            }
        });
    }

    /**
     * Progress is ignored.
     */
    @Override
    public void onProgress(float progress) {

    }
}
