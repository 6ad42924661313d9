/*
 * Shows a grid of album images whose items are plain path strings, each loaded into ivSelPic by
 * Glide.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelAlbumAdapter extends StkProviderMultiAdapter<String> {
    public SelAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new SelAlbumProvider());
    }

    public class SelAlbumProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // Each item is cast to String, so only path strings may be added. Glide loads the path
            // on every bind, replacing the image a recycled view held.
            String path = (String) data;
            Glide.with(getContext()).load(path).into((ImageView) helper.getView(R.id.ivSelPic));
        }
    }
}
