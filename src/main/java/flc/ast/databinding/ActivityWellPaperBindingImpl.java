/*
 * Concrete binding that finds four ImageView views by id under the root, hands them to
 * ActivityWellPaperBinding and schedules one rebind. There are no variables or observed fields, so
 * that rebind only resets the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mm.meitu.lanpu.R;

public class ActivityWellPaperBindingImpl extends ActivityWellPaperBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 4 because slot 0 holds the root view.
        sViewsWithIds.put(R.id.ivPaperBack, 1);
        sViewsWithIds.put(R.id.ivPaperImg, 2);
        sViewsWithIds.put(R.id.ivPaperLook, 3);
        sViewsWithIds.put(R.id.ivPaperSave, 4);
    }

    public ActivityWellPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root slot plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityWellPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order agree here: slot 1, ivPaperBack, is the first ImageView
        // argument, and slot 4, ivPaperSave, is the last. A slot that is not an ImageView, or a
        // root that is not a LinearLayout, throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the same lock that hasPendingBindings and
                // executeBindings take, and requestRebind is called only after that lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted and the value is dropped, since this binding
        // declares no variable fields.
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
