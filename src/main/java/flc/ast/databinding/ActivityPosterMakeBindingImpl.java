/*
 * Binds the poster-editing screen. It maps five ids to array slots, casts each slot, passes the
 * views to the parent constructor and tags the root. A dirty-flag word under the instance lock
 * tracks pending rebinds: the constructor and invalidateAll set it, executeBindings clears it and
 * hasPendingBindings reads it.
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

import com.stark.poster.lib.PosterView;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityPosterMakeBindingImpl extends ActivityPosterMakeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root, so the five views take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPosterBack, 1);
        sViewsWithIds.put(R.id.ivPosterSave, 2);
        sViewsWithIds.put(R.id.rlFreeView, 3);
        sViewsWithIds.put(R.id.pvPoster, 4);
        sViewsWithIds.put(R.id.rvPosterList, 5);
    }

    public ActivityPosterMakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are the five mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * pvPoster is in slot 4 but comes before slot 3, the RelativeLayout, in the argument list, and
     * rvPosterList in slot 5 is last.
     */
    private ActivityPosterMakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ImageView) bindings[1], (ImageView) bindings[2], (PosterView) bindings[4], (RelativeLayout) bindings[3],
            (StkRecycleView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root LinearLayout in slot 0 has its tag cleared above, then the root is tagged with
        // this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x1, which makes
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that ViewDataBinding schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means executeBindings has not run since the last request.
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
        // Always false, because the parent was given 0 observed local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, ending the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
