/*
 * Connects the video upend screen's layout to ActivityVideoUpendBinding, exposing ten views: a
 * MyFullScreen, four ImageViews, a SeekBar and four TextViews. The static table sets each id's
 * slot, and mapBindings fills an eleven-slot array from the root. The private constructor casts
 * the slots for the parent, tags the root and calls invalidateAll. No list view is mapped here;
 * the last two slots hold TextViews.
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

public class ActivityVideoUpendBindingImpl extends ActivityVideoUpendBinding  {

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
        // tvNormalMode and tvUpendMode take the last two slots. The constructor passes slot 9
        // before the two time labels and slot 10 after them.
        sViewsWithIds.put(R.id.tvNormalMode, 9);
        sViewsWithIds.put(R.id.tvUpendMode, 10);
    }

    public ActivityVideoUpendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityVideoUpendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyFullScreen) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (SeekBar) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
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
        // Returns false for every field id, matching the zero observable fields given to the
        // parent.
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
