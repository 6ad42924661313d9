/*
 * Binds SelectMediaEntity items into a grid through a multi-provider adapter. A
 * StkSingleSpanProvider is registered first, then AlbumProvider, which has view type 1 and fills
 * each item_album cell. The public isVideo flag is read at bind time, so a change reaches a cell
 * only when that cell is bound again.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Album grid. An entry without a path is the camera tile (photo or video by isVideo); the others
 * show their picture and a check mark.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public boolean isVideo = false;

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new AlbumProvider());
    }

    public class AlbumProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity entity = (SelectMediaEntity) data;
            ImageView ivAlbumImg = helper.getView(R.id.ivAlbumImg);
            // Glide is cleared first because a recycled cell may still hold the picture of an
            // earlier item.
            if (TextUtils.isEmpty(entity.getPath())) {
                Glide.with(getContext()).clear(ivAlbumImg);
                // The label comes from isVideo at bind time: R.string.AlbumRecord when true,
                // R.string.AlbumCamera otherwise.
                helper.setText(R.id.tvAlbumCamera, getContext().getString(isVideo ? R.string.AlbumRecord : R.string.AlbumCamera));
                helper.setVisible(R.id.tvAlbumCamera, true);
                helper.setGone(R.id.ivAlbumSel, true);
                return;
            }
            Glide.with(getContext()).load(entity.getPath()).into(ivAlbumImg);
            // Both branches set the visibility of the label and the check mark, so a recycled cell
            // that changes between the two kinds keeps nothing from its old state.
            helper.setGone(R.id.tvAlbumCamera, true);
            helper.setVisible(R.id.ivAlbumSel, true);
            // The check icon follows entity.isChecked(), so changing the selection needs the cell
            // to be bound again before the icon changes.
            helper.setImageResource(R.id.ivAlbumSel, entity.isChecked() ? R.drawable.xz : R.drawable.wxz);
        }
    }
}
