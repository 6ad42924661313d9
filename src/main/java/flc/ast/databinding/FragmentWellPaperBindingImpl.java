/*
 * Concrete binding that maps six ids to slots 1 to 6, casts each into its field and requests one
 * rebind. No variable or observable exists, so the rebind only clears the dirty flag that
 * invalidateAll set. hasPendingBindings reads that flag under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class FragmentWellPaperBindingImpl extends FragmentWellPaperBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root LinearLayout, so the ids start at 1 in field order.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.container5, 2);
        sViewsWithIds.put(R.id.ivProduce, 3);
        sViewsWithIds.put(R.id.llSearchTools, 4);
        sViewsWithIds.put(R.id.srWellList, 5);
        sViewsWithIds.put(R.id.tvPaperAll, 6);
    }

    public FragmentWellPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root slot plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentWellPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n goes to the n-th view parameter: slot 2, container5, is the second FrameLayout,
        // and slot 5, srWellList, must be a StkRecycleView or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag was just cleared, and the binding now stores itself on the root so
        // it can be fetched from that view.
        setRootTag(root);
        // This sets the flag to 1, which keeps hasPendingBindings true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts with every bit set and only executeBindings returns it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set and the value is ignored, since no variable is declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
