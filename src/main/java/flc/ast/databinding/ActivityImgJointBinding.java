/*
 * Holds typed references to the joint screen's views: back and save icons, a SquarePuzzleView, a
 * RelativeLayout, and a StkRecycleView list. The constructor only stores them, in the order
 * ActivityImgJointBindingImpl passes.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.jigsaw.puzzle.SquarePuzzleView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of activity_img_joint, named by their ids.
 */
public abstract class ActivityImgJointBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImgBack;

    @NonNull
    public final ImageView ivImgSave;

    @NonNull
    public final SquarePuzzleView myPuzzleView;

    /**
     * Kept as a RelativeLayout, so code can add children to it and position them relative to one
     * another.
     */
    @NonNull
    public final RelativeLayout rlFreeView;

    @NonNull
    public final StkRecycleView srJointList;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding; the subclass passes 0.
     */
    public ActivityImgJointBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImgBack
        , ImageView ivImgSave
        , SquarePuzzleView myPuzzleView
        , RelativeLayout rlFreeView
        , StkRecycleView srJointList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImgBack = ivImgBack;
        this.ivImgSave = ivImgSave;
        this.myPuzzleView = myPuzzleView;
        this.rlFreeView = rlFreeView;
        this.srJointList = srJointList;
    }
}
