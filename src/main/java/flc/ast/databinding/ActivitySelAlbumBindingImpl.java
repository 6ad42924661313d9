/*
 * Connects the album selection layout to ActivitySelAlbumBinding's typed fields. A static table
 * gives each child id a slot, and mapBindings fills an array of seven views from the root. The
 * private constructor passes six of them up by slot, while slot 0, the root LinearLayout, only has
 * its tag reset. The binding declares no observed fields and no expressions, so its dirty flag is
 * the only state that changes.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelAlbumBindingImpl extends ActivitySelAlbumBinding  {

    /**
     * Six ids fill slots 1 to 6. The private constructor reads the same slot numbers back, so an
     * id added here needs a matching cast there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelBack, 1);
        sViewsWithIds.put(R.id.tvSelName, 2);
        sViewsWithIds.put(R.id.srAlbumList, 3);
        sViewsWithIds.put(R.id.tvSelAlbum, 4);
        sViewsWithIds.put(R.id.ivStartEdit, 5);
        sViewsWithIds.put(R.id.srSelAlbumList, 6);
    }

    public ActivitySelAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivitySelAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (StkRecycleView) bindings[3]
            , (StkRecycleView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
