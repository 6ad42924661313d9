/*
 * Abstract binding that keeps one final reference to each view of the effect screen: a
 * MyFullScreen player, four ImageView buttons, a SeekBar, the rvEffect list and two time labels. A
 * subclass finds these views in the inflated root and hands them to the constructor. The
 * constructor passes the binding component, root and local field count on to ViewDataBinding, then
 * stores each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of activity_video_effect: videoView is VideoShow, sbProgress sbVideo, rvEffect srEffectList, tvCurrentTime/tvTotalTime tvTime1/tvTime2.
 */
public abstract class ActivityVideoEffectBinding extends ViewDataBinding {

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

    @NonNull
    public final StkRecycleView rvEffect;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * Views must arrive in this parameter order. Each field is final, so it is set once here and
     * keeps the same view for the life of the binding.
     */
    public ActivityVideoEffectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyFullScreen videoView
        , ImageView ivStartPlay
        , ImageView ivVideoBack
        , ImageView ivVideoFull
        , ImageView ivVideoSave
        , SeekBar sbProgress
        , StkRecycleView rvEffect
        , TextView tvCurrentTime
        , TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.ivStartPlay = ivStartPlay;
        this.ivVideoBack = ivVideoBack;
        this.ivVideoFull = ivVideoFull;
        this.ivVideoSave = ivVideoSave;
        this.sbProgress = sbProgress;
        this.rvEffect = rvEffect;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
    }
}
