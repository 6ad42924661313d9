/*
 * Holds typed references to the video crop screen's views: the MyFullScreen player, a
 * ScrollClipVideoTrackView, play, back, full-screen and save icons, a progress SeekBar, and four
 * TextViews. The constructor stores each argument in the matching field. Whoever constructs it
 * must pass views in this exact parameter order, because each argument is assigned by position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import flc.ast.utils.MyFullScreen;

/**
 * Views of activity_video_crop: videoView is VideoShow, sbProgress sbVideo, tvCurrentTime/tvTotalTime tvTime1/tvTime2.
 */
public abstract class ActivityVideoCropBinding extends ViewDataBinding {

    @NonNull
    public final MyFullScreen videoView;

    /**
     * Its type comes from a library outside this package; the binding only keeps the reference,
     * and the screen's code configures it.
     */
    @NonNull
    public final ScrollClipVideoTrackView bottomTrackView;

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
     * tvCutT1 and tvCutT2 are separate from tvCurrentTime and tvTotalTime, so the screen has four
     * distinct time labels to keep updated.
     */
    @NonNull
    public final TextView tvCutT1;

    @NonNull
    public final TextView tvCutT2;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field table
     * from it.
     */
    public ActivityVideoCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyFullScreen videoView
        , ScrollClipVideoTrackView bottomTrackView
        , ImageView ivStartPlay
        , ImageView ivVideoBack
        , ImageView ivVideoFull
        , ImageView ivVideoSave
        , SeekBar sbProgress
        , TextView tvCutT1
        , TextView tvCutT2
        , TextView tvCurrentTime
        , TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.bottomTrackView = bottomTrackView;
        this.ivStartPlay = ivStartPlay;
        this.ivVideoBack = ivVideoBack;
        this.ivVideoFull = ivVideoFull;
        this.ivVideoSave = ivVideoSave;
        this.sbProgress = sbProgress;
        this.tvCutT1 = tvCutT1;
        this.tvCutT2 = tvCutT2;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
    }
}
