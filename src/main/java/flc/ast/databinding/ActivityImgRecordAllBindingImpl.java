/*
 * Finds the views of the picture-list screen by id, passes them to the parent constructor and
 * tracks pending rebinds in one dirty-flag word. Construction maps the view tree, stores the
 * views, tags the root and marks the binding dirty. invalidateAll then sets the flag and asks for
 * a rebind, and executeBindings only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityImgRecordAllBindingImpl extends ActivityImgRecordAllBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id a slot in the bindings array. Slot 0 is kept for the root, so the six
        // views take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicBack, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.ivPicDel, 3);
        sViewsWithIds.put(R.id.ivPicDel2, 4);
        sViewsWithIds.put(R.id.NoData, 5);
        sViewsWithIds.put(R.id.srPicList, 6);
    }

    public ActivityImgRecordAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given 7 slots: one per mapped view plus the root. For example,
        // R.id.NoData maps to 5, so bindings[5] becomes the NoData field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityImgRecordAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4],
            (StkRecycleView) bindings[6], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root layout in slot 0 has its tag cleared just above, then the root is tagged with
        // this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, replacing the all-ones starting value, so hasPendingBindings
                // reports true. The lock orders this write against executeBindings clearing the
                // word.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind was requested and executeBindings has not run since.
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
        // Always returns false. The constructor passes 0 observed local fields, so no field change
        // can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
