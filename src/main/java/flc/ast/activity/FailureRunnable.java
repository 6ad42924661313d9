/*
 * Runs on the UI thread after a failed edit. It closes the dialog of the callback's activity and
 * shows the Not_support_it message.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import mm.meitu.lanpu.R;

public class FailureRunnable implements Runnable {
    public final EditorCallback callback;

    public FailureRunnable(EditorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissDialog();
        ToastUtils.showShort(R.string.Not_support_it);
    }
}
