/*
 * Holds final references to the views of a video-list screen: back and delete images, an add-video
 * image, a selected-all text, a spacer view, the video list and five action rows for edit, info,
 * shave, rename and delete. A subclass supplies all twelve views once through the constructor, and
 * callers then use the fields directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityLookVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivADelBack;

  @NonNull
  public final ImageView ivAddBack;

  @NonNull
  public final ImageView ivAddVDel;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final LinearLayout llVideoDel;

  @NonNull
  public final LinearLayout llVideoEdit;

  @NonNull
  public final LinearLayout llVideoInfo;

  @NonNull
  public final LinearLayout llVideoRename;

  @NonNull
  public final LinearLayout llVideoShave;

  @NonNull
  public final StkRecycleView srVideoList;

  @NonNull
  public final TextView tvSelAll;

  @NonNull
  public final View tvShowView;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding. It then stores
   * the twelve views strictly by parameter position, so the arguments must come in this order:
   * back, add back, delete, add video, the five rows, the list, the text and the spacer.
   */
  public ActivityLookVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivADelBack, ImageView ivAddBack, ImageView ivAddVDel, ImageView ivAddVideo,
      LinearLayout llVideoDel, LinearLayout llVideoEdit, LinearLayout llVideoInfo,
      LinearLayout llVideoRename, LinearLayout llVideoShave, StkRecycleView srVideoList,
      TextView tvSelAll, View tvShowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivADelBack = ivADelBack;
    this.ivAddBack = ivAddBack;
    this.ivAddVDel = ivAddVDel;
    this.ivAddVideo = ivAddVideo;
    this.llVideoDel = llVideoDel;
    this.llVideoEdit = llVideoEdit;
    this.llVideoInfo = llVideoInfo;
    this.llVideoRename = llVideoRename;
    this.llVideoShave = llVideoShave;
    this.srVideoList = srVideoList;
    this.tvSelAll = tvSelAll;
    this.tvShowView = tvShowView;
  }
}
