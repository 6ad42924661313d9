// Stand-in for the maker's set-wallpaper task, written from LookPaperActivity: applies an image Uri with Android's WallpaperManager.
package wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;

import stark.common.basic.utils.RxUtil;

public class WallpaperTask implements RxUtil.Callback<Boolean> {
    private final Uri uri;
    private final WallpaperCallback callback;
    private String error;

    public WallpaperTask(Uri uri, WallpaperCallback callback) {
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        Context context = Utils.getApp();
        boolean ok;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new Exception("cannot open " + uri);
            WallpaperManager.getInstance(context).setStream(in);
            ok = true;
        } catch (Exception e) {
            error = String.valueOf(e.getMessage());
            ok = false;
        }
        emitter.onNext(ok);
    }

    @Override
    public void accept(Boolean ok) {
        if (callback == null) return;
        if (ok) {
            callback.onSuccess();
        } else {
            callback.onFail(error);
        }
        callback.onFinish();
    }
}
