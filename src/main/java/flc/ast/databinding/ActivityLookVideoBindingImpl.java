/*
 * Binds the video-list screen. It maps twelve ids to array slots, casts each slot to its view
 * type, passes the views to the parent constructor in parameter order and tags the root. A
 * dirty-flag word guarded by the instance lock is set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityLookVideoBindingImpl extends ActivityLookVideoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 stays free for the root, so the twelve views take slots 1 to 12 in the order they
        // are listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvShowView, 1);
        sViewsWithIds.put(R.id.ivAddBack, 2);
        sViewsWithIds.put(R.id.ivADelBack, 3);
        sViewsWithIds.put(R.id.ivAddVDel, 4);
        sViewsWithIds.put(R.id.tvSelAll, 5);
        sViewsWithIds.put(R.id.srVideoList, 6);
        sViewsWithIds.put(R.id.llVideoEdit, 7);
        sViewsWithIds.put(R.id.llVideoInfo, 8);
        sViewsWithIds.put(R.id.llVideoShave, 9);
        sViewsWithIds.put(R.id.llVideoRename, 10);
        sViewsWithIds.put(R.id.llVideoDel, 11);
        sViewsWithIds.put(R.id.ivAddVideo, 12);
    }

    public ActivityLookVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 13 slots: the twelve mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * Slot order differs from argument order. For example, llVideoDel is in slot 11 but is the
     * fifth view argument, and ivAddVideo in slot 12 is the fourth. The root in slot 0 is a
     * RelativeLayout.
     */
    private ActivityLookVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[12],
            (LinearLayout) bindings[11], (LinearLayout) bindings[7], (LinearLayout) bindings[8],
            (LinearLayout) bindings[10], (LinearLayout) bindings[9], (StkRecycleView) bindings[6],
            (TextView) bindings[5], (View) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root in slot 0 has its tag cleared above, then the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes bit 0x1 under the lock, replacing the all-ones initial value, so
                // hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released so that ViewDataBinding can schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run since the last invalidateAll.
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
        // Always false; the constructor passed 0 observed local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags and does nothing else, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
