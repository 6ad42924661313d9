// Stand-in for the stark multi-provider adapter, written from this app's adapters.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

/** Every row is of one item type: that of the first provider added. */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public StkProviderMultiAdapter() {
    }

    @Override
    protected int getItemType(@NonNull List<T> data, int position) {
        return getItemProviders().keyAt(0);
    }

    /** The items that are not null. */
    public List<T> getValidData() {
        List<T> valid = new ArrayList<>();
        for (T item : getData()) {
            if (item != null) {
                valid.add(item);
            }
        }
        return valid;
    }
}
