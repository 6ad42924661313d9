/*
 * Abstract binding for the image-editing fragment that holds final references to a FrameLayout
 * container, a plain View, eight llImg LinearLayouts, llSearchTools, the rvImgRecord list and the
 * tvLookAll TextView. A subclass finds these thirteen views and passes them in. The constructor
 * first gives the binding component, root and local field count to ViewDataBinding, then stores
 * each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of fragment_img_edit, named by their ids.
 */
public abstract class FragmentImgEditBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    /**
     * emptyView is typed as plain View, so a view of any class in the layout fits this field.
     */
    @NonNull
    public final View emptyView;

    /**
     * The eight llImg layouts share one type, so only parameter order keeps each of them bound to
     * its own field.
     */
    @NonNull
    public final LinearLayout llImgAdjust;

    @NonNull
    public final LinearLayout llImgBeauty;

    @NonNull
    public final LinearLayout llImgCrop;

    @NonNull
    public final LinearLayout llImgEffect;

    @NonNull
    public final LinearLayout llImgJoint;

    @NonNull
    public final LinearLayout llImgMosaic;

    @NonNull
    public final LinearLayout llImgText;

    @NonNull
    public final LinearLayout llImgWell;

    @NonNull
    public final LinearLayout llSearchTools;

    @NonNull
    public final StkRecycleView rvImgRecord;

    @NonNull
    public final TextView tvLookAll;

    public FragmentImgEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , View emptyView
        , LinearLayout llImgAdjust
        , LinearLayout llImgBeauty
        , LinearLayout llImgCrop
        , LinearLayout llImgEffect
        , LinearLayout llImgJoint
        , LinearLayout llImgMosaic
        , LinearLayout llImgText
        , LinearLayout llImgWell
        , LinearLayout llSearchTools
        , StkRecycleView rvImgRecord
        , TextView tvLookAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyView = emptyView;
        this.llImgAdjust = llImgAdjust;
        this.llImgBeauty = llImgBeauty;
        this.llImgCrop = llImgCrop;
        this.llImgEffect = llImgEffect;
        this.llImgJoint = llImgJoint;
        this.llImgMosaic = llImgMosaic;
        this.llImgText = llImgText;
        this.llImgWell = llImgWell;
        this.llSearchTools = llSearchTools;
        this.rvImgRecord = rvImgRecord;
        this.tvLookAll = tvLookAll;
    }
}
