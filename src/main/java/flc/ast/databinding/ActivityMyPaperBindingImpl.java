/*
 * Binds the list screen. It maps three ids to slots in an array, casts the slots to an image, a
 * SmartRefreshLayout and a list, and passes them to the parent constructor. A dirty-flag word
 * under the instance lock records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityMyPaperBindingImpl extends ActivityMyPaperBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The three views take slots 1 to 3, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPaperBack, 1);
        sViewsWithIds.put(R.id.refreshList, 2);
        sViewsWithIds.put(R.id.srPaperList, 3);
    }

    public ActivityMyPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the three mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Here slot order matches argument order. Slot 2 is cast to SmartRefreshLayout for
     * refreshList, and the root in slot 0 is a LinearLayout.
     */
    private ActivityMyPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ImageView) bindings[1], (SmartRefreshLayout) bindings[2], (StkRecycleView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 0's tag is cleared above, then the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1 in place of the all-ones starting value, so hasPendingBindings
                // becomes true.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; it has ViewDataBinding schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a requested rebind has not been run.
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
        // Always false, because there are 0 observed local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags, so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
