/*
 * Holds typed references to the views of the effect screen: back, save and preview ImageViews, a
 * RelativeLayout around the picture, and a StkRecycleView list. The constructor stores them
 * exactly as ActivityImgEffectBindingImpl passes them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of activity_img_effect, named by their ids.
 */
public abstract class ActivityImgEffectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImgBack;

    @NonNull
    public final ImageView ivImgSave;

    @NonNull
    public final ImageView ivImgShow;

    /**
     * A RelativeLayout rather than a plain view, so children placed over the preview can be
     * positioned relative to it.
     */
    @NonNull
    public final RelativeLayout rlPicView;

    @NonNull
    public final StkRecycleView srFilterList;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    public ActivityImgEffectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImgBack
        , ImageView ivImgSave
        , ImageView ivImgShow
        , RelativeLayout rlPicView
        , StkRecycleView srFilterList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImgBack = ivImgBack;
        this.ivImgSave = ivImgSave;
        this.ivImgShow = ivImgShow;
        this.rlPicView = rlPicView;
        this.srFilterList = srFilterList;
    }
}
