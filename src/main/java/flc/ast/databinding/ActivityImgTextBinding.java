/*
 * Exposes the views of a text-on-image screen as final fields: a text sticker view, a text input,
 * back, save and preview images, the picture container and a colour list. A subclass looks up the
 * views and hands them over once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityImgTextBinding extends ViewDataBinding {
  @NonNull
  public final TextStickerView PicStickerView;

  @NonNull
  public final EditText etTextCont;

  @NonNull
  public final ImageView ivImgBack;

  @NonNull
  public final ImageView ivImgSave;

  @NonNull
  public final ImageView ivImgShow;

  @NonNull
  public final RelativeLayout rlPicView;

  @NonNull
  public final StkRecycleView srColorList;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding before storing
   * the views. The views are matched to fields by parameter position alone, so callers must keep
   * the same order.
   */
  public ActivityImgTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextStickerView PicStickerView, EditText etTextCont, ImageView ivImgBack, ImageView ivImgSave,
      ImageView ivImgShow, RelativeLayout rlPicView, StkRecycleView srColorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PicStickerView = PicStickerView;
    this.etTextCont = etTextCont;
    this.ivImgBack = ivImgBack;
    this.ivImgSave = ivImgSave;
    this.ivImgShow = ivImgShow;
    this.rlPicView = rlPicView;
    this.srColorList = srColorList;
  }
}
