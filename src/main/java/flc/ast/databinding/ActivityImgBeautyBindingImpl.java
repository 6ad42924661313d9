/*
 * Builds ActivityImgBeautyBinding from an inflated view tree. mapBindings fills a 17-slot array,
 * placing each view in the slot that sViewsWithIds names, and the private constructor passes slots
 * 1 to 16 to the superclass in order. The layout has no variables, so one dirty bit is the only
 * binding state. invalidateAll raises that bit and schedules a pass, executeBindings lowers it,
 * and hasPendingBindings reads it, always under the instance lock.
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

import mm.meitu.lanpu.R;

public class ActivityImgBeautyBindingImpl extends ActivityImgBeautyBinding  {

    /**
     * Id-to-slot table read by mapBindings. The slot numbers must stay in step with the casts
     * below; for example, R.id.sbSkinRubbing goes to slot 13 and becomes the sbSkinRubbing
     * argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivArtwork, 1);
        sViewsWithIds.put(R.id.ivGrinding, 2);
        sViewsWithIds.put(R.id.ivImg, 3);
        sViewsWithIds.put(R.id.ivImgBack, 4);
        sViewsWithIds.put(R.id.ivImgSave, 5);
        sViewsWithIds.put(R.id.ivSkin, 6);
        sViewsWithIds.put(R.id.llArtwork, 7);
        sViewsWithIds.put(R.id.llGrinding, 8);
        sViewsWithIds.put(R.id.llGrindingSeek, 9);
        sViewsWithIds.put(R.id.llSkin, 10);
        sViewsWithIds.put(R.id.llSkinSeek, 11);
        sViewsWithIds.put(R.id.sbBeauty, 12);
        sViewsWithIds.put(R.id.sbSkinRubbing, 13);
        sViewsWithIds.put(R.id.tvArtwork, 14);
        sViewsWithIds.put(R.id.tvGrinding, 15);
        sViewsWithIds.put(R.id.tvSkin, 16);
    }

    public ActivityImgBeautyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: slot 0 for the root plus the 16 ids in the table. null means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityImgBeautyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose layout type differs from its cast throws ClassCastException here. A missing
        // id leaves its slot null, which is passed on as is.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (SeekBar) bindings[12]
            , (SeekBar) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag is cleared, and the root is then tagged with this binding so the
        // binding can be retrieved from the view.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it, so repeated invalidations share one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the field.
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
        // No fields are observed, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
