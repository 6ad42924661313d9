// Stand-in for the maker's set-wallpaper callback, written from LookPaperActivity.
package wallpaper;

import com.blankj.utilcode.util.ToastUtils;

public interface WallpaperCallback {
    /** Called on the main thread once the wallpaper is applied. */
    default void onSuccess() {
        ToastUtils.showShort("Wallpaper set");
    }

    /** Called on the main thread when the wallpaper could not be applied. */
    default void onFail(String msg) {
        ToastUtils.showShort("Could not set wallpaper: " + msg);
    }

    /** Called on the main thread after onSuccess or onFail. */
    default void onFinish() {
    }
}
