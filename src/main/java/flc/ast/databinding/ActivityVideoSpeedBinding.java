/*
 * Abstract binding whose final fields point at the views of the speed screen.
 * ActivityVideoSpeedBindingImpl fills them from ids in the inflated layout: for example, the view
 * with id VideoShow becomes videoView and srSpeedList becomes rvSpeed.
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
 * Holds the player, its controls and the speed list of the speed screen.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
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
     * The subclass fills this from the view with id sbVideo, and the two time labels below from
     * tvTime1 and tvTime2.
     */
    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final StkRecycleView rvSpeed;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTotalTime;

    public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MyFullScreen videoView, ImageView ivStartPlay, ImageView ivVideoBack, ImageView ivVideoFull,
        ImageView ivVideoSave, SeekBar sbProgress, StkRecycleView rvSpeed, TextView tvCurrentTime,
        TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.ivStartPlay = ivStartPlay;
        this.ivVideoBack = ivVideoBack;
        this.ivVideoFull = ivVideoFull;
        this.ivVideoSave = ivVideoSave;
        this.sbProgress = sbProgress;
        this.rvSpeed = rvSpeed;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
    }
}
