/*
 * Holds typed references to the mosaic screen's views: eraser and pen icons, back and save icons,
 * an ImageViewTouch for the picture, a MosaicPaintView, a SeekBar and a StkRecycleView list. The
 * constructor stores each view as received. ActivityImgMosaicBindingImpl must pass them in this
 * parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of activity_img_mosaic, named by their ids.
 */
public abstract class ActivityImgMosaicBinding extends ViewDataBinding {

    /**
     * ivEraser and ivPen are plain ImageViews; switching between the two tools is left to the code
     * that uses this binding.
     */
    @NonNull
    public final ImageView ivEraser;

    @NonNull
    public final ImageView ivImgBack;

    @NonNull
    public final ImageView ivImgSave;

    @NonNull
    public final ImageViewTouch ivMosaicImg;

    @NonNull
    public final ImageView ivPen;

    /**
     * A separate view from ivMosaicImg, so drawing and showing the image are handled by two
     * objects that callers must keep in step.
     */
    @NonNull
    public final MosaicPaintView mosaicPaintView;

    @NonNull
    public final SeekBar sbMosaic;

    @NonNull
    public final StkRecycleView srMosaicList;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    public ActivityImgMosaicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEraser
        , ImageView ivImgBack
        , ImageView ivImgSave
        , ImageViewTouch ivMosaicImg
        , ImageView ivPen
        , MosaicPaintView mosaicPaintView
        , SeekBar sbMosaic
        , StkRecycleView srMosaicList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEraser = ivEraser;
        this.ivImgBack = ivImgBack;
        this.ivImgSave = ivImgSave;
        this.ivMosaicImg = ivMosaicImg;
        this.ivPen = ivPen;
        this.mosaicPaintView = mosaicPaintView;
        this.sbMosaic = sbMosaic;
        this.srMosaicList = srMosaicList;
    }
}
