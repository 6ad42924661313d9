/*
 * Binds the video text screen's layout, exposing eleven views that include a MyFullScreen, a
 * TextStickerView, an EditText, a SeekBar and a StkRecycleView. Construction runs in a fixed
 * order. mapBindings collects the views into a twelve-slot array keyed by the static id table, and
 * the parent receives the typed casts. Then the root's tag is cleared, this binding is recorded on
 * the root, and invalidateAll queues a rebind. With no variables or observed fields, a rebind
 * changes nothing but the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.TextStickerView;

import flc.ast.utils.MyFullScreen;

import mm.meitu.lanpu.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding  {

    /**
     * txtStickerView takes slot 4 and etTextCont slot 10. The constructor reads those exact
     * indices when casting to TextStickerView and EditText.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoBack, 1);
        sViewsWithIds.put(R.id.ivVideoSave, 2);
        sViewsWithIds.put(R.id.VideoShow, 3);
        sViewsWithIds.put(R.id.txtStickerView, 4);
        sViewsWithIds.put(R.id.tvTime1, 5);
        sViewsWithIds.put(R.id.tvTime2, 6);
        sViewsWithIds.put(R.id.ivStartPlay, 7);
        sViewsWithIds.put(R.id.ivVideoFull, 8);
        sViewsWithIds.put(R.id.sbVideo, 9);
        sViewsWithIds.put(R.id.etTextCont, 10);
        sViewsWithIds.put(R.id.srColorList, 11);
    }

    public ActivityVideoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityVideoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable fields to track. The casts after it
        // follow the parent's parameter order, so TextStickerView comes last although its slot is
        // 4.
        super(bindingComponent, root, 0
            , (MyFullScreen) bindings[3]
            , (EditText) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (SeekBar) bindings[9]
            , (StkRecycleView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextStickerView) bindings[4]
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
        // No observed fields exist, so every change report is declined.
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
