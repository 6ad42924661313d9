/*
 * Binding for activity_full_play with no variables or expressions. The constructor maps the
 * layout's views into a 7-slot array through sViewsWithIds, casts slots 1 to 6 into the typed
 * fields and slot 0 to the root LinearLayout. The only state is the dirty flag, which
 * invalidateAll raises and executeBindings clears.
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

public class ActivityFullPlayBindingImpl extends ActivityFullPlayBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is stored with its slot in the array that mapBindings fills; for example,
        // R.id.VideoPlay gets slot 1, which the constructor reads as bindings[1] and casts to
        // MyFullScreen.
        sViewsWithIds.put(R.id.VideoPlay, 1);
        sViewsWithIds.put(R.id.ivPlayBack, 2);
        sViewsWithIds.put(R.id.sbPlay, 3);
        sViewsWithIds.put(R.id.tvPlayCurrentTime, 4);
        sViewsWithIds.put(R.id.tvPlayName, 5);
        sViewsWithIds.put(R.id.tvPlayTotalTime, 6);
    }

    public ActivityFullPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root in slot 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityFullPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyFullScreen) bindings[1]
            , (ImageView) bindings[2]
            , (SeekBar) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, although executeBindings has no views to
        // update.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so the id and value are ignored and the method returns true for
        // any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
