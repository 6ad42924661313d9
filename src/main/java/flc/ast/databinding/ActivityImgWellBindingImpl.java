/*
 * Connects the background-image screen's layout to its typed fields. It maps six ids to array
 * slots, casts each slot to its view type and passes the views to the parent constructor. A
 * dirty-flag word, set by invalidateAll and cleared by executeBindings under a lock, tells
 * hasPendingBindings whether a rebind is due.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityImgWellBindingImpl extends ActivityImgWellBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six views take slots 1 to 6, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImgBack, 1);
        sViewsWithIds.put(R.id.ivImgSave, 2);
        sViewsWithIds.put(R.id.rlPicView, 3);
        sViewsWithIds.put(R.id.ivImgShow, 4);
        sViewsWithIds.put(R.id.ivBgImgShow, 5);
        sViewsWithIds.put(R.id.srBjList, 6);
    }

    public ActivityImgWellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots, one per mapped view plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * ivBgImgShow is in slot 5 but is the first view argument, and slot 4 is cast to
     * ImageViewTouch for ivImgShow.
     */
    private ActivityImgWellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (ImageViewTouch) bindings[4],
            (RelativeLayout) bindings[3], (StkRecycleView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 0, the root LinearLayout, has its tag cleared above before the root is tagged with
        // this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes bit 0x1 under the lock, replacing the all-ones starting value, so
                // hasPendingBindings becomes true.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; ViewDataBinding then schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a requested rebind has not yet been run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with 0 observed local fields there is nothing whose change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag and does nothing else, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
