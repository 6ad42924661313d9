/*
 * Builds ActivityImgCropBinding from an inflated tree. mapBindings fills a 6-slot array using the
 * id table in sViewsWithIds, and slots 1 to 5 are cast and passed to the superclass in order. With
 * no variables in the layout, a single dirty bit is the whole binding state. invalidateAll sets it
 * and schedules a pass, executeBindings clears it, and hasPendingBindings reports it, all under
 * the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityImgCropBindingImpl extends ActivityImgCropBinding  {

    /**
     * Slot numbers here must match the casts below; for example, R.id.srCorpList is slot 5, which
     * is cast to StkRecycleView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cropImgView, 1);
        sViewsWithIds.put(R.id.ivCutImg, 2);
        sViewsWithIds.put(R.id.ivImgBack, 3);
        sViewsWithIds.put(R.id.ivImgSave, 4);
        sViewsWithIds.put(R.id.srCorpList, 5);
    }

    public ActivityImgCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: slot 0 for the root plus the five mapped ids; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityImgCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mismatch between a layout view's type and its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (CropImageView) bindings[1]
            , (ImageViewTouch) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (StkRecycleView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared and then replaced with this binding, so the binding can be
        // found from the view.
        setRootTag(root);
        // Raises the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings first clears the field.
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
        // Nothing is observed, so false: no rebind is needed.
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
