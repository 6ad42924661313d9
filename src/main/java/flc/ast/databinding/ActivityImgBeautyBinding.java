/*
 * Holds typed references to the views of the image beauty screen: artwork, grinding and skin
 * groups, each with an icon, a container and a label, plus the main image, back and save icons,
 * and two SeekBars. The constructor only stores what it receives. ActivityImgBeautyBindingImpl
 * supplies the views in the exact order of this parameter list, so a change to one must be
 * mirrored in the other.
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
 * Views of activity_img_beauty, named by their ids.
 */
public abstract class ActivityImgBeautyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivArtwork;

    @NonNull
    public final ImageView ivGrinding;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivImgBack;

    @NonNull
    public final ImageView ivImgSave;

    @NonNull
    public final ImageView ivSkin;

    @NonNull
    public final LinearLayout llArtwork;

    @NonNull
    public final LinearLayout llGrinding;

    /**
     * llGrindingSeek and llSkinSeek are containers separate from llGrinding and llSkin, so each
     * group's controls can be shown apart from its row.
     */
    @NonNull
    public final LinearLayout llGrindingSeek;

    @NonNull
    public final LinearLayout llSkin;

    @NonNull
    public final LinearLayout llSkinSeek;

    /**
     * The two SeekBars are named sbBeauty and sbSkinRubbing, not after the grinding and skin
     * groups. Code that pairs a bar with a group must use these names.
     */
    @NonNull
    public final SeekBar sbBeauty;

    @NonNull
    public final SeekBar sbSkinRubbing;

    @NonNull
    public final TextView tvArtwork;

    @NonNull
    public final TextView tvGrinding;

    @NonNull
    public final TextView tvSkin;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the subclass passes 0.
     */
    public ActivityImgBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivArtwork
        , ImageView ivGrinding
        , ImageView ivImg
        , ImageView ivImgBack
        , ImageView ivImgSave
        , ImageView ivSkin
        , LinearLayout llArtwork
        , LinearLayout llGrinding
        , LinearLayout llGrindingSeek
        , LinearLayout llSkin
        , LinearLayout llSkinSeek
        , SeekBar sbBeauty
        , SeekBar sbSkinRubbing
        , TextView tvArtwork
        , TextView tvGrinding
        , TextView tvSkin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArtwork = ivArtwork;
        this.ivGrinding = ivGrinding;
        this.ivImg = ivImg;
        this.ivImgBack = ivImgBack;
        this.ivImgSave = ivImgSave;
        this.ivSkin = ivSkin;
        this.llArtwork = llArtwork;
        this.llGrinding = llGrinding;
        this.llGrindingSeek = llGrindingSeek;
        this.llSkin = llSkin;
        this.llSkinSeek = llSkinSeek;
        this.sbBeauty = sbBeauty;
        this.sbSkinRubbing = sbSkinRubbing;
        this.tvArtwork = tvArtwork;
        this.tvGrinding = tvGrinding;
        this.tvSkin = tvSkin;
    }
}
