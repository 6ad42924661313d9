/*
 * Holds typed references to the crop screen's views: a CropImageView, an ImageViewTouch for the
 * image, back and save icons, and a StkRecycleView list. The constructor only stores the views in
 * the order ActivityImgCropBindingImpl passes them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of activity_img_crop, named by their ids.
 */
public abstract class ActivityImgCropBinding extends ViewDataBinding {

    @NonNull
    public final CropImageView cropImgView;

    @NonNull
    public final ImageViewTouch ivCutImg;

    @NonNull
    public final ImageView ivImgBack;

    @NonNull
    public final ImageView ivImgSave;

    /**
     * Adapter and layout manager for this list are not set here; the screen's code must supply
     * them.
     */
    @NonNull
    public final StkRecycleView srCorpList;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    public ActivityImgCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CropImageView cropImgView
        , ImageViewTouch ivCutImg
        , ImageView ivImgBack
        , ImageView ivImgSave
        , StkRecycleView srCorpList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImgView = cropImgView;
        this.ivCutImg = ivCutImg;
        this.ivImgBack = ivImgBack;
        this.ivImgSave = ivImgSave;
        this.srCorpList = srCorpList;
    }
}
