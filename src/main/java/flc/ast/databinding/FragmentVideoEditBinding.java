/*
 * Abstract binding for the video-editing fragment that keeps final references to the LookAllVideo
 * TextView, a FrameLayout container, the ivAddVideo button, llSearchTools, eight llVideo
 * LinearLayouts and the rvVideoList list. A subclass finds these thirteen views and supplies them.
 * The constructor passes the binding component, root and local field count to ViewDataBinding
 * before any field is assigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of fragment_video_edit, named by their ids.
 */
public abstract class FragmentVideoEditBinding extends ViewDataBinding {

    /**
     * The field name starts with a capital letter because it mirrors the id LookAllVideo that
     * FragmentVideoEditBindingImpl maps to slot 1.
     */
    @NonNull
    public final TextView LookAllVideo;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivAddVideo;

    @NonNull
    public final LinearLayout llSearchTools;

    /**
     * The eight llVideo layouts share one type, so a swapped argument in the constructor would
     * compile and bind the wrong layout.
     */
    @NonNull
    public final LinearLayout llVideoCrop;

    @NonNull
    public final LinearLayout llVideoCut;

    @NonNull
    public final LinearLayout llVideoEffect;

    @NonNull
    public final LinearLayout llVideoJoint;

    @NonNull
    public final LinearLayout llVideoSpeed;

    @NonNull
    public final LinearLayout llVideoText;

    @NonNull
    public final LinearLayout llVideoUpend;

    @NonNull
    public final LinearLayout llVideoWell;

    @NonNull
    public final StkRecycleView rvVideoList;

    public FragmentVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView LookAllVideo
        , FrameLayout container
        , ImageView ivAddVideo
        , LinearLayout llSearchTools
        , LinearLayout llVideoCrop
        , LinearLayout llVideoCut
        , LinearLayout llVideoEffect
        , LinearLayout llVideoJoint
        , LinearLayout llVideoSpeed
        , LinearLayout llVideoText
        , LinearLayout llVideoUpend
        , LinearLayout llVideoWell
        , StkRecycleView rvVideoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.LookAllVideo = LookAllVideo;
        this.container = container;
        this.ivAddVideo = ivAddVideo;
        this.llSearchTools = llSearchTools;
        this.llVideoCrop = llVideoCrop;
        this.llVideoCut = llVideoCut;
        this.llVideoEffect = llVideoEffect;
        this.llVideoJoint = llVideoJoint;
        this.llVideoSpeed = llVideoSpeed;
        this.llVideoText = llVideoText;
        this.llVideoUpend = llVideoUpend;
        this.llVideoWell = llVideoWell;
        this.rvVideoList = rvVideoList;
    }
}
