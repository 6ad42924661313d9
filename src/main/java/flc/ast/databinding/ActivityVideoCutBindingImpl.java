/*
 * Exposes the ten mapped views of the video cut screen, among them a MyCutView, a SeekBar and a
 * StkRecycleView, as typed fields of ActivityVideoCutBinding. The constructor chain runs
 * mapBindings over the root with an eleven-slot array and passes the casts up to the parent. It
 * then records the binding on the root and marks it dirty. No data flows into the views:
 * executeBindings only resets the flag that invalidateAll set.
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

import flc.ast.utils.MyCutView;
import flc.ast.utils.MyFullScreen;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoCutBindingImpl extends ActivityVideoCutBinding  {

    /**
     * Slot numbers follow layout order, with slot 0 reserved for the root. myCutView sits at slot
     * 4, between the MyFullScreen at slot 3 and the time labels.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoBack, 1);
        sViewsWithIds.put(R.id.ivVideoSave, 2);
        sViewsWithIds.put(R.id.VideoShow, 3);
        sViewsWithIds.put(R.id.myCutView, 4);
        sViewsWithIds.put(R.id.tvTime1, 5);
        sViewsWithIds.put(R.id.tvTime2, 6);
        sViewsWithIds.put(R.id.ivStartPlay, 7);
        sViewsWithIds.put(R.id.ivVideoFull, 8);
        sViewsWithIds.put(R.id.sbVideo, 9);
        sViewsWithIds.put(R.id.srCorpList, 10);
    }

    public ActivityVideoCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityVideoCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyFullScreen) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (MyCutView) bindings[4]
            , (SeekBar) bindings[9]
            , (StkRecycleView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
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
            // Reports pending work from the moment invalidateAll sets 0x1 until executeBindings
            // resets it to 0. The check takes the same lock as those two methods.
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
            // Clearing the flag is the whole rebind, since this binding applies no expressions to
            // its views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
