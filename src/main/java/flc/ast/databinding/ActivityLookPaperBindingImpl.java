/*
 * Binds the picture-viewing screen. It maps three ids to slots in an array, passes the typed views
 * to the parent constructor and tags the root, then tracks pending rebinds in a dirty-flag word.
 * invalidateAll sets the word, executeBindings clears it and hasPendingBindings reads it, all
 * under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mm.meitu.lanpu.R;

public class ActivityLookPaperBindingImpl extends ActivityLookPaperBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the three views take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLookImg, 1);
        sViewsWithIds.put(R.id.ivLookBack, 2);
        sViewsWithIds.put(R.id.ivWellSet, 3);
    }

    public ActivityLookPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are three mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * ivLookImg is in slot 1 but is the second argument, and ivLookBack in slot 2 is the first.
     * The root in slot 0 is a RelativeLayout.
     */
    private ActivityLookPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Slot 0's tag is cleared above, then the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, replacing the all-ones starting value, so hasPendingBindings
                // becomes true.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock to have ViewDataBinding schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested and has not been run.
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
        // Always false, since 0 observed local fields were passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so the binding stops reporting pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
