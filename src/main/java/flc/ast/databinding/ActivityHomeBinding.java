/*
 * Typed fields for the page container and the three tabs of activity_home, filled once by the
 * binding constructor. HomeActivity adds its fragments to flContainer and listens for clicks on
 * the tabs.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the page container and the three tabs of the home screen.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvTabImg;

  @NonNull
  public final TextView tvTabPaper;

  @NonNull
  public final TextView tvTabVideo;

  /**
   * The four views are positional: the subclass passes bindings slots 1 to 4 in this order.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tvTabImg, TextView tvTabPaper, TextView tvTabVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvTabImg = tvTabImg;
    this.tvTabPaper = tvTabPaper;
    this.tvTabVideo = tvTabVideo;
  }
}
