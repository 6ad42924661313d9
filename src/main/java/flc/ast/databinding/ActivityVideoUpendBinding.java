/*
 * Abstract binding for the upend screen holding final references to the player, four ImageView
 * buttons, a SeekBar and four TextView labels. Unlike the other video bindings it has no list. A
 * subclass hands in the views it has found, and the constructor passes the binding component, root
 * and local field count up to ViewDataBinding before storing them.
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
 * Views of activity_video_upend: videoView is VideoShow, sbProgress sbVideo, tvCurrentTime/tvTotalTime tvTime1/tvTime2.
 */
public abstract class ActivityVideoUpendBinding extends ViewDataBinding {

    @NonNull
    public final MyFullScreen videoView;

    @NonNull
    public final ImageView ivStartPlay;

    @NonNull
    public final ImageView ivVideoBack;

    @NonNull
    public final ImageView ivVideoFull;

    @NonNull
    public final ImageView ivVideoSave;

    @NonNull
    public final SeekBar sbProgress;

    /**
     * tvNormalMode and tvUpendMode are plain TextView references. This class keeps no state about
     * which of them is chosen.
     */
    @NonNull
    public final TextView tvNormalMode;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final TextView tvUpendMode;

    /**
     * Four TextView parameters sit together at the end, so their order must match the fields or
     * the labels get swapped without any error.
     */
    public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyFullScreen videoView
        , ImageView ivStartPlay
        , ImageView ivVideoBack
        , ImageView ivVideoFull
        , ImageView ivVideoSave
        , SeekBar sbProgress
        , TextView tvNormalMode
        , TextView tvCurrentTime
        , TextView tvTotalTime
        , TextView tvUpendMode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.ivStartPlay = ivStartPlay;
        this.ivVideoBack = ivVideoBack;
        this.ivVideoFull = ivVideoFull;
        this.ivVideoSave = ivVideoSave;
        this.sbProgress = sbProgress;
        this.tvNormalMode = tvNormalMode;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.tvUpendMode = tvUpendMode;
    }
}
