/*
 * Builds ActivityImgMosaicBinding from an inflated view tree. mapBindings fills a 9-slot array
 * placing views by the ids in sViewsWithIds, and the private constructor casts slots 1 to 8 in
 * order for the superclass. The layout has no variables, so a single dirty bit is the only binding
 * state. invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityImgMosaicBindingImpl extends ActivityImgMosaicBinding  {

    /**
     * Slot numbers must match the casts below; for example, R.id.mosaicPaintView is slot 6, cast
     * to MosaicPaintView, and R.id.sbMosaic is slot 7, cast to SeekBar.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEraser, 1);
        sViewsWithIds.put(R.id.ivImgBack, 2);
        sViewsWithIds.put(R.id.ivImgSave, 3);
        sViewsWithIds.put(R.id.ivMosaicImg, 4);
        sViewsWithIds.put(R.id.ivPen, 5);
        sViewsWithIds.put(R.id.mosaicPaintView, 6);
        sViewsWithIds.put(R.id.sbMosaic, 7);
        sViewsWithIds.put(R.id.srMosaicList, 8);
    }

    public ActivityImgMosaicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 plus eight mapped ids. The null argument means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityImgMosaicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a layout view's type differs from its cast, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageViewTouch) bindings[4]
            , (ImageView) bindings[5]
            , (MosaicPaintView) bindings[6]
            , (SeekBar) bindings[7]
            , (StkRecycleView) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared and then set to this binding, so the binding can be recovered
        // from the view.
        setRootTag(root);
        // Raises the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it, so repeated calls before the pass share
        // one execution.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings, since the constructor
                // leaves the field at 1.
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
        // No fields are observed, so no change ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
