// Stand-in for the stark single-span row provider, written from this app's adapters.
package stark.common.basic.adaptermutil;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The default provider for item type 1: a blank row, itemSizeDp wide (or as wide as the list
 * when no size is given). The adapters add it first and then their own provider for type 1,
 * which takes its place.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    private final int itemSizeDp;

    public StkSingleSpanProvider() {
        this(0);
    }

    public StkSingleSpanProvider(int itemSizeDp) {
        this.itemSizeDp = itemSizeDp;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (itemSizeDp > 0) {
            width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSizeDp,
                    parent.getResources().getDisplayMetrics());
        }
        View view = new View(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
