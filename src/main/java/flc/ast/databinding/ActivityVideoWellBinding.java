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
 * Views of activity_video_well, one letter each in the order of the ids (VideoShow, ivStartPlay, ivVideoBack, ivVideoFull, ivVideoSave, myDrawView, sbVideo, srColorList, tvTime1, tvTime2).
 */
public abstract class ActivityVideoWellBinding extends ViewDataBinding {

    @NonNull
    public final MyFullScreen a;

    @NonNull
    public final ImageView b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final DrawingView f;

    @NonNull
    public final SeekBar g;

    @NonNull
    public final StkRecycleView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final TextView j;

    public ActivityVideoWellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyFullScreen a
        , ImageView b
        , ImageView c
        , ImageView d
        , ImageView e
        , DrawingView f
        , SeekBar g
        , StkRecycleView h
        , TextView i
        , TextView j) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
