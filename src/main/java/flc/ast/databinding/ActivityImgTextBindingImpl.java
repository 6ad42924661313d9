/*
 * Builds the text-on-image screen binding by mapping view ids to array slots and passing the typed
 * views to the parent constructor. One dirty-flag word tracks pending work: the constructor and
 * invalidateAll set it and request a rebind, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityImgTextBindingImpl extends ActivityImgTextBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the seven mapped views fill slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImgBack, 1);
        sViewsWithIds.put(R.id.ivImgSave, 2);
        sViewsWithIds.put(R.id.rlPicView, 3);
        sViewsWithIds.put(R.id.ivImgShow, 4);
        sViewsWithIds.put(R.id.PicStickerView, 5);
        sViewsWithIds.put(R.id.etTextCont, 6);
        sViewsWithIds.put(R.id.srColorList, 7);
    }

    public ActivityImgTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots passed to mapBindings are the seven mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Slot order and parameter order differ. PicStickerView sits in slot 5 but is the first view
     * argument, and etTextCont in slot 6 is the second.
     */
    private ActivityImgTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (TextStickerView) bindings[5], (EditText) bindings[6], (ImageView) bindings[1], (ImageView) bindings[2],
            (ImageView) bindings[4], (RelativeLayout) bindings[3], (StkRecycleView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root LinearLayout in slot 0 has its tag cleared above, then the root is tagged with
        // this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x1, which is enough to
                // make hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block and asks ViewDataBinding to schedule
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means invalidateAll ran and executeBindings has not cleared it yet.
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
        // Always false, because the constructor passes 0 observed local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flags, which ends the pending state until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
