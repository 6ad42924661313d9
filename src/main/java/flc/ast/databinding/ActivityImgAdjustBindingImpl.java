/*
 * Builds ActivityImgAdjustBinding from an inflated view tree. The public constructor asks
 * mapBindings to fill a 22-slot array, using sViewsWithIds to decide which view goes in which
 * slot. The private constructor then casts slots 1 to 21 in order and hands them to the
 * superclass. Because the layout declares no variables, binding state is a single dirty bit in
 * mDirtyFlags. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. All three touch the bit under the instance lock.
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

public class ActivityImgAdjustBindingImpl extends ActivityImgAdjustBinding  {

    /**
     * Maps each view id to the slot mapBindings must fill, and these numbers must agree with the
     * casts in the private constructor. For example, R.id.sbLight goes to slot 15, which is cast
     * to SeekBar and passed as the superclass's sbLight argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivArtwork, 1);
        sViewsWithIds.put(R.id.ivImg, 2);
        sViewsWithIds.put(R.id.ivImgBack, 3);
        sViewsWithIds.put(R.id.ivImgSave, 4);
        sViewsWithIds.put(R.id.ivLight, 5);
        sViewsWithIds.put(R.id.ivRatio, 6);
        sViewsWithIds.put(R.id.ivSaturate, 7);
        sViewsWithIds.put(R.id.llArtwork, 8);
        sViewsWithIds.put(R.id.llLight, 9);
        sViewsWithIds.put(R.id.llLightSeek, 10);
        sViewsWithIds.put(R.id.llRatio, 11);
        sViewsWithIds.put(R.id.llRatioSeek, 12);
        sViewsWithIds.put(R.id.llSaturate, 13);
        sViewsWithIds.put(R.id.llSaturateSeek, 14);
        sViewsWithIds.put(R.id.sbLight, 15);
        sViewsWithIds.put(R.id.sbRatio, 16);
        sViewsWithIds.put(R.id.sbSaturate, 17);
        sViewsWithIds.put(R.id.tvArtwork, 18);
        sViewsWithIds.put(R.id.tvLight, 19);
        sViewsWithIds.put(R.id.tvRatio, 20);
        sViewsWithIds.put(R.id.tvSaturate, 21);
    }

    public ActivityImgAdjustBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 22 is one slot for the root plus the 21 ids in sViewsWithIds. The null
        // argument means there are no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ActivityImgAdjustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound. If a view's type in the
        // layout differs from its cast here, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (SeekBar) bindings[15]
            , (SeekBar) bindings[16]
            , (SeekBar) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 0 is not in sViewsWithIds, so it holds the root found by its tag. That tag is
        // cleared first, and then the root is tagged with this binding so the binding can be found
        // from the view later.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables to track; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the pass share one execution.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts as all ones and the constructor then sets it to 1.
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
        // No observable fields are registered, so there is never a change to react to; false tells
        // the caller no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to write into the views, so a rebind consists only of
            // clearing the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
