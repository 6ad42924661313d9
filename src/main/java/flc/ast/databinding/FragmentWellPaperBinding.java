/*
 * Abstract binding for the fragment that holds final references to two FrameLayout containers, the
 * ivProduce button, llSearchTools, the srWellList list and the tvPaperAll TextView. A subclass
 * locates these six views and passes them to the constructor. The constructor calls
 * ViewDataBinding with the binding component, root and local field count before storing them.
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
 * Views of fragment_well_paper, named by their ids.
 */
public abstract class FragmentWellPaperBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout container5;

    @NonNull
    public final ImageView ivProduce;

    @NonNull
    public final LinearLayout llSearchTools;

    @NonNull
    public final StkRecycleView srWellList;

    @NonNull
    public final TextView tvPaperAll;

    /**
     * container and container5 share a type, so only argument order keeps them apart. No argument
     * is null-checked.
     */
    public FragmentWellPaperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , FrameLayout container5
        , ImageView ivProduce
        , LinearLayout llSearchTools
        , StkRecycleView srWellList
        , TextView tvPaperAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivProduce = ivProduce;
        this.llSearchTools = llSearchTools;
        this.srWellList = srWellList;
        this.tvPaperAll = tvPaperAll;
    }
}
