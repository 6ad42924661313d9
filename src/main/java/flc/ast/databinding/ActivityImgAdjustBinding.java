/*
 * Holds one typed reference to each view of the image adjust screen, grouped by name into artwork,
 * light, ratio and saturate sets, plus the main image and the back and save icons. The constructor
 * only stores the views it receives. ActivityImgAdjustBindingImpl finds them in the inflated tree
 * and passes them in, so its argument order must match this parameter list exactly. The fields are
 * public and final, so callers read them directly once inflation has finished and can never
 * reassign them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_img_adjust, named by their ids.
 */
public abstract class ActivityImgAdjustBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivArtwork;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivImgBack;

    @NonNull
    public final ImageView ivImgSave;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivRatio;

    @NonNull
    public final ImageView ivSaturate;

    @NonNull
    public final LinearLayout llArtwork;

    @NonNull
    public final LinearLayout llLight;

    /**
     * Each of the light, ratio and saturate groups has both a plain container and a separate
     * ...Seek container, so the two can be shown or hidden independently.
     */
    @NonNull
    public final LinearLayout llLightSeek;

    @NonNull
    public final LinearLayout llRatio;

    @NonNull
    public final LinearLayout llRatioSeek;

    @NonNull
    public final LinearLayout llSaturate;

    @NonNull
    public final LinearLayout llSaturateSeek;

    /**
     * The SeekBar ranges and listeners are not set here; whatever code uses this binding must
     * attach them itself.
     */
    @NonNull
    public final SeekBar sbLight;

    @NonNull
    public final SeekBar sbRatio;

    @NonNull
    public final SeekBar sbSaturate;

    @NonNull
    public final TextView tvArtwork;

    @NonNull
    public final TextView tvLight;

    @NonNull
    public final TextView tvRatio;

    @NonNull
    public final TextView tvSaturate;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    public ActivityImgAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivArtwork
        , ImageView ivImg
        , ImageView ivImgBack
        , ImageView ivImgSave
        , ImageView ivLight
        , ImageView ivRatio
        , ImageView ivSaturate
        , LinearLayout llArtwork
        , LinearLayout llLight
        , LinearLayout llLightSeek
        , LinearLayout llRatio
        , LinearLayout llRatioSeek
        , LinearLayout llSaturate
        , LinearLayout llSaturateSeek
        , SeekBar sbLight
        , SeekBar sbRatio
        , SeekBar sbSaturate
        , TextView tvArtwork
        , TextView tvLight
        , TextView tvRatio
        , TextView tvSaturate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArtwork = ivArtwork;
        this.ivImg = ivImg;
        this.ivImgBack = ivImgBack;
        this.ivImgSave = ivImgSave;
        this.ivLight = ivLight;
        this.ivRatio = ivRatio;
        this.ivSaturate = ivSaturate;
        this.llArtwork = llArtwork;
        this.llLight = llLight;
        this.llLightSeek = llLightSeek;
        this.llRatio = llRatio;
        this.llRatioSeek = llRatioSeek;
        this.llSaturate = llSaturate;
        this.llSaturateSeek = llSaturateSeek;
        this.sbLight = sbLight;
        this.sbRatio = sbRatio;
        this.sbSaturate = sbSaturate;
        this.tvArtwork = tvArtwork;
        this.tvLight = tvLight;
        this.tvRatio = tvRatio;
        this.tvSaturate = tvSaturate;
    }
}
