/*
 * Keeps typed references to one screen's views so callers can reach them without looking them up
 * by id: a back image, two delete images, a no-data image, a picture list and a cancel text. A
 * subclass finds the views and passes them to the constructor, which stores each one in a final
 * field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityImgRecordAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView NoData;

  @NonNull
  public final ImageView ivPicBack;

  @NonNull
  public final ImageView ivPicDel;

  @NonNull
  public final ImageView ivPicDel2;

  @NonNull
  public final StkRecycleView srPicList;

  @NonNull
  public final TextView tvCancel;

  /**
   * Passes the binding component, root view and observed-field count to ViewDataBinding, then
   * stores each view. Callers must give the views in parameter order, because each argument goes
   * straight into the field of the same position.
   */
  public ActivityImgRecordAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView NoData, ImageView ivPicBack, ImageView ivPicDel, ImageView ivPicDel2,
      StkRecycleView srPicList, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NoData = NoData;
    this.ivPicBack = ivPicBack;
    this.ivPicDel = ivPicDel;
    this.ivPicDel2 = ivPicDel2;
    this.srPicList = srPicList;
    this.tvCancel = tvCancel;
  }
}
