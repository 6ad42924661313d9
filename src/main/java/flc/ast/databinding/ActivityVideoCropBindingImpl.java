/*
 * Wraps the video crop screen's inflated layout in a binding that exposes its eleven mapped views,
 * among them a MyFullScreen, a SeekBar and a ScrollClipVideoTrackView. mapBindings collects the
 * views into a twelve-slot array, and the private constructor casts each slot to its declared
 * type. invalidateAll then schedules a rebind whose only work is clearing the dirty flag.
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

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import flc.ast.utils.MyFullScreen;

import mm.meitu.lanpu.R;

public class ActivityVideoCropBindingImpl extends ActivityVideoCropBinding  {

    /**
     * Ids are mapped in layout order to slots 1 through 11. Each slot's view type must match the
     * cast applied to it below, or construction fails with a ClassCastException.
     */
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
        sViewsWithIds.put(R.id.tvCutT1, 9);
        sViewsWithIds.put(R.id.tvCutT2, 10);
        sViewsWithIds.put(R.id.bottomTrackView, 11);
    }

    public ActivityVideoCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityVideoCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to MyFullScreen and slot 11 to ScrollClipVideoTrackView, so those ids
        // must sit on views of exactly those types in the layout.
        super(bindingComponent, root, 0
            , (MyFullScreen) bindings[3]
            , (ScrollClipVideoTrackView) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (SeekBar) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this binding uses. It overwrites the all-ones
                // initial value as soon as the constructor calls this method.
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
