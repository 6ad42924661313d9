/*
 * Holds typed references to the video cut screen's views: the MyFullScreen player, play, back,
 * full-screen and save icons, a MyCutView, a progress SeekBar, a StkRecycleView, and two time
 * labels. The constructor only stores its arguments, matching them to fields by position. Callers
 * must therefore keep the argument order identical to this parameter list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyCutView;
import flc.ast.utils.MyFullScreen;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of activity_video_cut: videoView is VideoShow, cutView myCutView, sbProgress sbVideo, rvClip srCorpList, tvCurrentTime/tvTotalTime tvTime1/tvTime2.
 */
public abstract class ActivityVideoCutBinding extends ViewDataBinding {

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

    /**
     * MyCutView is declared in flc.ast.utils; the binding only keeps the reference, and any setup
     * is done by the screen's code.
     */
    @NonNull
    public final MyCutView cutView;

    @NonNull
    public final SeekBar sbProgress;

    /**
     * No adapter is attached here; the list stays empty until the screen's code sets one.
     */
    @NonNull
    public final StkRecycleView rvClip;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding for its observed-field table.
     */
    public ActivityVideoCutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyFullScreen videoView
        , ImageView ivStartPlay
        , ImageView ivVideoBack
        , ImageView ivVideoFull
        , ImageView ivVideoSave
        , MyCutView cutView
        , SeekBar sbProgress
        , StkRecycleView rvClip
        , TextView tvCurrentTime
        , TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.ivStartPlay = ivStartPlay;
        this.ivVideoBack = ivVideoBack;
        this.ivVideoFull = ivVideoFull;
        this.ivVideoSave = ivVideoSave;
        this.cutView = cutView;
        this.sbProgress = sbProgress;
        this.rvClip = rvClip;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
    }
}
