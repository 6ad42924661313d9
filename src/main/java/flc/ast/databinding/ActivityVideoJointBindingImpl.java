/*
 * Maps the video joint screen's layout onto ActivityVideoJointBinding's eleven typed fields: a
 * MyFullScreen, six ImageViews, a SeekBar, a StkRecycleView and two TextViews. The static table
 * gives each child id an array slot, and mapBindings fills a twelve-slot array from the root. The
 * private constructor passes the slots upward in the parent's parameter order, then tags the root
 * and marks the binding dirty.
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

public class ActivityVideoJointBindingImpl extends ActivityVideoJointBinding  {

    /**
     * Table order is not parameter order. ivMosAdd is slot 11 yet is the first ImageView passed to
     * the parent, and ivMosDel at slot 9 comes second.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoBack, 1);
        sViewsWithIds.put(R.id.ivVideoSave, 2);
        sViewsWithIds.put(R.id.VideoShow, 3);
        sViewsWithIds.put(R.id.tvTime1, 4);
        sViewsWithIds.put(R.id.tvTime2, 5);
        sViewsWithIds.put(R.id.ivStartPlay, 6);
        sViewsWithIds.put(R.id.ivVideoFull, 7);
        sViewsWithIds.put(R.id.sbVideo, 8);
        sViewsWithIds.put(R.id.ivMosDel, 9);
        sViewsWithIds.put(R.id.srVidJointList, 10);
        sViewsWithIds.put(R.id.ivMosAdd, 11);
    }

    public ActivityVideoJointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the eleven mapped ids plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityVideoJointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyFullScreen) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (SeekBar) bindings[8]
            , (StkRecycleView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // This is true from the constructor's invalidateAll until the first
                // executeBindings, since the flag is nonzero from construction.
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
            // Only the dirty flag is reset. The mapped views keep whatever state other code gives
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
