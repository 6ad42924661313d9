// Stand-in for the stark Rx helper, written from this app's callers.
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    private static final String TAG = "RxUtil";

    /** Runs doBackground on an io thread; each value it emits reaches accept on the main thread. */
    public static <T> void create(Callback<T> callback) {
        Observable.create((ObservableEmitter<T> emitter) -> {
                    callback.doBackground(emitter);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, e -> Log.e(TAG, "background work failed", e));
    }

    public interface Callback<T> extends Consumer<T> {
        void doBackground(ObservableEmitter<T> emitter) throws Throwable;
    }
}
