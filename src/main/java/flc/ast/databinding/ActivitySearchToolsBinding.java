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
 * Holds the search field, the clear and back buttons, the result list and the cancel text on this
 * screen.
 */
public abstract class ActivitySearchToolsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final StkRecycleView rvSearchList;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * The arguments are positional. The two LinearLayout parameters share a type, so swapping them
   * still compiles.
   */
  public ActivitySearchToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivSearchBack, ImageView ivSearchClear, LinearLayout llSearch,
      LinearLayout llSearchLayout, StkRecycleView rvSearchList, TextView tvSearchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivSearchBack = ivSearchBack;
    this.ivSearchClear = ivSearchClear;
    this.llSearchLayout = llSearchLayout;
    this.rvSearchList = rvSearchList;
    this.tvSearchCancel = tvSearchCancel;
  }
}
