/*
 * Concrete video-editing binding that turns thirteen ids into array slots, casts the slots into
 * the parent's fields and schedules one rebind. With no variables or observed fields, the single
 * dirty flag is all the state it keeps. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, each under the same monitor.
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

public class FragmentVideoEditBindingImpl extends FragmentVideoEditBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 1 because slot 0 is the root LinearLayout, and they follow the field
        // order, so LookAllVideo is 1 and rvVideoList 13.
        sViewsWithIds.put(R.id.LookAllVideo, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.ivAddVideo, 3);
        sViewsWithIds.put(R.id.llSearchTools, 4);
        sViewsWithIds.put(R.id.llVideoCrop, 5);
        sViewsWithIds.put(R.id.llVideoCut, 6);
        sViewsWithIds.put(R.id.llVideoEffect, 7);
        sViewsWithIds.put(R.id.llVideoJoint, 8);
        sViewsWithIds.put(R.id.llVideoSpeed, 9);
        sViewsWithIds.put(R.id.llVideoText, 10);
        sViewsWithIds.put(R.id.llVideoUpend, 11);
        sViewsWithIds.put(R.id.llVideoWell, 12);
        sViewsWithIds.put(R.id.rvVideoList, 13);
    }

    public FragmentVideoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is one root slot plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentVideoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n goes to the n-th view parameter: slot 3 becomes ivAddVideo and slot 13
        // rvVideoList. Any view whose class differs from its cast throws ClassCastException during
        // construction. The local field count is 0 because no observable is tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (StkRecycleView) bindings[13]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // With the root's layout tag now cleared, setRootTag records this binding on the root so
        // it can be found from the view.
        setRootTag(root);
        // Setting the flag here means hasPendingBindings reports true until the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the flag is written and the lock released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags begins with every bit set and only executeBindings sets it to 0, so this
            // is true from construction until the first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value discarded, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire rebind, because no view property is bound to an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
