/*
 * Abstract binding for the drawing screen that keeps final references to the player, four
 * ImageView buttons, a DrawingView from the com.vilyever.drawingview library, a SeekBar, the
 * rvColor list and two time labels. The constructor takes views a subclass has found and gives the
 * binding component, root and local field count to ViewDataBinding. It then stores each view in
 * its field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;
import flc.ast.utils.MyFullScreen;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of activity_video_well: videoView is VideoShow, sbPaintWidth sbVideo (the brush width), rvColor srColorList, tvCurrentTime/tvTotalTime tvTime1/tvTime2.
 */
public abstract class ActivityVideoWellBinding extends ViewDataBinding {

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
    public final DrawingView myDrawView;

    /**
     * Unlike the other video bindings, this SeekBar field is named sbPaintWidth, and there is no
     * sbProgress field.
     */
    @NonNull
    public final SeekBar sbPaintWidth;

    @NonNull
    public final StkRecycleView rvColor;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * Order matters: the DrawingView comes before the SeekBar and the colour list, and the two
     * TextView labels come last.
     */
    public ActivityVideoWellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyFullScreen videoView
        , ImageView ivStartPlay
        , ImageView ivVideoBack
        , ImageView ivVideoFull
        , ImageView ivVideoSave
        , DrawingView myDrawView
        , SeekBar sbPaintWidth
        , StkRecycleView rvColor
        , TextView tvCurrentTime
        , TextView tvTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.ivStartPlay = ivStartPlay;
        this.ivVideoBack = ivVideoBack;
        this.ivVideoFull = ivVideoFull;
        this.ivVideoSave = ivVideoSave;
        this.myDrawView = myDrawView;
        this.sbPaintWidth = sbPaintWidth;
        this.rvColor = rvColor;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
    }
}
