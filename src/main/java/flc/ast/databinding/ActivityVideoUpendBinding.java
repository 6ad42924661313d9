package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

/**
 * Views of activity_video_upend, one letter each in the order of the ids (VideoShow, ivStartPlay, ivVideoBack, ivVideoFull, ivVideoSave, sbVideo, tvNormalMode, tvTime1, tvTime2, tvUpendMode).
 */
public abstract class ActivityVideoUpendBinding extends ViewDataBinding {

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
    public final SeekBar f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final TextView j;

    public ActivityVideoUpendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyFullScreen a
        , ImageView b
        , ImageView c
        , ImageView d
        , ImageView e
        , SeekBar f
        , TextView g
        , TextView h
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
