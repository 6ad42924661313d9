/*
 * Typed fields for the views of activity_full_play. A binding subclass finds the views and passes
 * them to this constructor, which stores them in final fields. _localFieldCount goes to
 * ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

/**
 * Views of activity_full_play, named by their ids.
 */
public abstract class ActivityFullPlayBinding extends ViewDataBinding {

    @NonNull
    public final MyFullScreen VideoPlay;

    @NonNull
    public final ImageView ivPlayBack;

    @NonNull
    public final SeekBar sbPlay;

    @NonNull
    public final TextView tvPlayCurrentTime;

    @NonNull
    public final TextView tvPlayName;

    @NonNull
    public final TextView tvPlayTotalTime;

    /**
     * The six views are positional, so the subclass must pass them in this order, from its
     * bindings slots 1 to 6.
     */
    public ActivityFullPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyFullScreen VideoPlay
        , ImageView ivPlayBack
        , SeekBar sbPlay
        , TextView tvPlayCurrentTime
        , TextView tvPlayName
        , TextView tvPlayTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.VideoPlay = VideoPlay;
        this.ivPlayBack = ivPlayBack;
        this.sbPlay = sbPlay;
        this.tvPlayCurrentTime = tvPlayCurrentTime;
        this.tvPlayName = tvPlayName;
        this.tvPlayTotalTime = tvPlayTotalTime;
    }
}
