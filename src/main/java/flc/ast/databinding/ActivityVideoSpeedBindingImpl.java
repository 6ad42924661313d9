/*
 * Concrete speed-screen binding that maps nine view ids to slots of an array, casts each slot to
 * its field type and marks itself dirty so one rebind runs. No expression is bound, so a rebind
 * only clears the dirty flag. setVariable stores nothing, and onFieldChange never asks for a
 * rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id is tied to its slot in the bindings array. Slot 0 is taken by the root, so the
        // nine ids use slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoBack, 1);
        sViewsWithIds.put(R.id.ivVideoSave, 2);
        sViewsWithIds.put(R.id.VideoShow, 3);
        sViewsWithIds.put(R.id.tvTime1, 4);
        sViewsWithIds.put(R.id.tvTime2, 5);
        sViewsWithIds.put(R.id.ivStartPlay, 6);
        sViewsWithIds.put(R.id.ivVideoFull, 7);
        sViewsWithIds.put(R.id.sbVideo, 8);
        sViewsWithIds.put(R.id.srSpeedList, 9);
    }

    public ActivityVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root slot plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in field order, not slot order: slot 3, the VideoShow view, becomes
        // videoView and slot 6 becomes ivStartPlay. A view of another class throws
        // ClassCastException here. The local field count is 0 because no observable is watched.
        super(bindingComponent, root, 0
            , (MyFullScreen) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (SeekBar) bindings[8]
            , (StkRecycleView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Once the root's layout tag is cleared, the binding records itself on the root so it can
        // later be found from that view.
        setRootTag(root);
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
        // mDirtyFlags starts with every bit set and is narrowed to 1 by invalidateAll. Any
        // non-zero value means a rebind is due until executeBindings resets it.
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
