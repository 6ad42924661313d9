/*
 * Gives a picture-viewing screen final references to its back image, main image and a text view
 * named ivWellSet, all supplied by a subclass through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLookPaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLookBack;

  @NonNull
  public final ImageView ivLookImg;

  @NonNull
  public final TextView ivWellSet;

  /**
   * The view arguments go to the fields in the order they are given: back image, main image, then
   * ivWellSet.
   */
  public ActivityLookPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLookBack, ImageView ivLookImg, TextView ivWellSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLookBack = ivLookBack;
    this.ivLookImg = ivLookImg;
    this.ivWellSet = ivWellSet;
  }
}
