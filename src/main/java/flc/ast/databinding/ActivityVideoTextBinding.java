/*
 * Abstract binding for the text screen that keeps final references to the player, an EditText,
 * four ImageView buttons, a SeekBar, the rvColor list, two time labels and a TextStickerView. A
 * subclass passes in the views it has found. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding first, then assigns the eleven fields in parameter
 * order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;
import flc.ast.utils.MyFullScreen;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of activity_video_text: videoView is VideoShow, etText etTextCont, sbProgress sbVideo, rvColor srColorList, tvCurrentTime/tvTotalTime tvTime1/tvTime2, textSticker txtStickerView.
 */
public abstract class ActivityVideoTextBinding extends ViewDataBinding {

    @NonNull
    public final MyFullScreen videoView;

    /**
     * etText and textSticker are the two views this binding adds to the player controls it shares
     * with the other video bindings.
     */
    @NonNull
    public final EditText etText;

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
    public final StkRecycleView rvColor;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final TextStickerView textSticker;

    public ActivityVideoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyFullScreen videoView
        , EditText etText
        , ImageView ivStartPlay
        , ImageView ivVideoBack
        , ImageView ivVideoFull
        , ImageView ivVideoSave
        , SeekBar sbProgress
        , StkRecycleView rvColor
        , TextView tvCurrentTime
        , TextView tvTotalTime
        , TextStickerView textSticker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.etText = etText;
        this.ivStartPlay = ivStartPlay;
        this.ivVideoBack = ivVideoBack;
        this.ivVideoFull = ivVideoFull;
        this.ivVideoSave = ivVideoSave;
        this.sbProgress = sbProgress;
        this.rvColor = rvColor;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.textSticker = textSticker;
    }
}
