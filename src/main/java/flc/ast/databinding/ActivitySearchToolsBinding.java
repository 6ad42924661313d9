/*
 * Gives a search screen typed access to its views through final fields set once in the
 * constructor. A subclass locates the views and supplies them in parameter order, and callers then
 * read the fields directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the search field, the search and back buttons, the result list, the no-data layout and the
 * result count on this screen.
 */
public abstract class ActivitySearchToolsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchNow;

  @NonNull
  public final ImageView ivToolsBack;

  @NonNull
  public final LinearLayout llShowNoData;

  @NonNull
  public final StkRecycleView rvSearchList;

  @NonNull
  public final TextView tvSearchNum;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding before storing
   * the views. Fields are filled by argument position, so an argument out of order puts a view in
   * the wrong field. The LinearLayout argument comes between the back image and the no-data
   * layout.
   */
  public ActivitySearchToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivSearchNow, ImageView ivToolsBack, LinearLayout llSearch,
      LinearLayout llShowNoData, StkRecycleView rvSearchList, TextView tvSearchNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearchNow = ivSearchNow;
    this.ivToolsBack = ivToolsBack;
    this.llShowNoData = llShowNoData;
    this.rvSearchList = rvSearchList;
    this.tvSearchNum = tvSearchNum;
  }
}
