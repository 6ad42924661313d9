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
 * Views of activity_video_crop, one letter each in the order of the ids (VideoShow, bottomTrackView, ivStartPlay, ivVideoBack, ivVideoFull, ivVideoSave, sbVideo, tvCutT1, tvCutT2, tvTime1, tvTime2).
 */
public abstract class ActivityVideoCropBinding extends ViewDataBinding {

    @NonNull
    public final MyFullScreen a;

    @NonNull
    public final ScrollClipVideoTrackView b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final SeekBar g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final TextView j;

    @NonNull
    public final TextView k;

    public ActivityVideoCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyFullScreen a
        , ScrollClipVideoTrackView b
        , ImageView c
        , ImageView d
        , ImageView e
        , ImageView f
        , SeekBar g
        , TextView h
        , TextView i
        , TextView j
        , TextView k) {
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
        this.k = k;
    }
}
