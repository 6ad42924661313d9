/*
 * Holds final references to a background-image screen's views: a background image, back and save
 * buttons, a zoomable image, the picture container and a background list. A subclass finds each
 * view and supplies it to the constructor once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityImgWellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgImgShow;

  @NonNull
  public final ImageView ivImgBack;

  @NonNull
  public final ImageView ivImgSave;

  @NonNull
  public final ImageViewTouch ivImgShow;

  @NonNull
  public final RelativeLayout rlPicView;

  @NonNull
  public final StkRecycleView srBjList;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
   * the views. ivImgShow must be an ImageViewTouch, and the argument order decides which view
   * lands in which field.
   */
  public ActivityImgWellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgImgShow, ImageView ivImgBack, ImageView ivImgSave, ImageViewTouch ivImgShow,
      RelativeLayout rlPicView, StkRecycleView srBjList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgImgShow = ivBgImgShow;
    this.ivImgBack = ivImgBack;
    this.ivImgSave = ivImgSave;
    this.ivImgShow = ivImgShow;
    this.rlPicView = rlPicView;
    this.srBjList = srBjList;
  }
}
