/*
 * Gives a poster-editing screen final references to its back and save images, the poster view and
 * a list. A subclass finds the views and passes them to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.poster.lib.PosterView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPosterMakeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPosterBack;

  @NonNull
  public final ImageView ivPosterSave;

  @NonNull
  public final PosterView pvPoster;

  @NonNull
  public final StkRecycleView rvPosterList;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
   * back, save, poster and list in that order. The RelativeLayout argument comes between the
   * poster view and the list.
   */
  public ActivityPosterMakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPosterBack, ImageView ivPosterSave, PosterView pvPoster, RelativeLayout rlFreeView,
      StkRecycleView rvPosterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPosterBack = ivPosterBack;
    this.ivPosterSave = ivPosterSave;
    this.pvPoster = pvPoster;
    this.rvPosterList = rvPosterList;
  }
}
