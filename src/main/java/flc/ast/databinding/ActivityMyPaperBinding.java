/*
 * Holds final references to a list screen's back image, pull-to-refresh container and item list. A
 * subclass supplies the views once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyPaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPaperBack;

  @NonNull
  public final SmartRefreshLayout refreshList;

  @NonNull
  public final StkRecycleView srPaperList;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
   * the three views in argument order.
   */
  public ActivityMyPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPaperBack, SmartRefreshLayout refreshList, StkRecycleView srPaperList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPaperBack = ivPaperBack;
    this.refreshList = refreshList;
    this.srPaperList = srPaperList;
  }
}
