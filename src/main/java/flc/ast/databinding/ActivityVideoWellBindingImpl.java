/*
 * Binds the video well screen's layout, exposing ten views: a MyFullScreen, four ImageViews, a
 * DrawingView, a SeekBar, a StkRecycleView and two TextViews. mapBindings walks the root once and
 * fills an eleven-slot array using the static id table. The private constructor casts each slot
 * for the parent, clears the root's tag, records this binding on the root and marks it dirty. Its
 * rebind does nothing but reset that mark.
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

import com.vilyever.drawingview.DrawingView;

import flc.ast.utils.MyFullScreen;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoWellBindingImpl extends ActivityVideoWellBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoBack, 1);
        sViewsWithIds.put(R.id.ivVideoSave, 2);
        sViewsWithIds.put(R.id.VideoShow, 3);
        // myDrawView at slot 4 is cast to DrawingView, so that id must belong to a view of that
        // type in the layout.
        sViewsWithIds.put(R.id.myDrawView, 4);
        sViewsWithIds.put(R.id.tvTime1, 5);
        sViewsWithIds.put(R.id.tvTime2, 6);
        sViewsWithIds.put(R.id.ivStartPlay, 7);
        sViewsWithIds.put(R.id.ivVideoFull, 8);
        sViewsWithIds.put(R.id.sbVideo, 9);
        sViewsWithIds.put(R.id.srColorList, 10);
    }

    public ActivityVideoWellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the ten mapped ids and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityVideoWellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyFullScreen) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (DrawingView) bindings[4]
            , (SeekBar) bindings[9]
            , (StkRecycleView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from racing executeBindings' reset. requestRebind then
                // schedules the rebind instead of running it here.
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
            // After this reset, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
