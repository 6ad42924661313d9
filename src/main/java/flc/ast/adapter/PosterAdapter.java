/*
 * Shows poster styles as preview images loaded from the poster_show asset folder, with a pink
 * frame around the item at selectedPosition. Clicks go through setOnItemClick, which moves the
 * selection and asks only the old and new rows to rebind. convert then compares each row's
 * position with selectedPosition.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.poster.PosterStyle;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.AssetUtil;

public class PosterAdapter extends StkProviderMultiAdapter<PosterStyle> {

    public int selectedPosition = 0;

    public PosterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(142));
        addItemProvider(new PosterProvider());
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        // A click on the already selected item changes nothing and skips the rebinds.
        if (selectedPosition == position) return;
        // notifyItemChanged only schedules a rebind, so setting selectedPosition after it still
        // works. For example, moving from 0 to 3 rebinds rows 0 and 3, and both see 3. Code run by
        // super.setOnItemClick still sees the old value.
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position);
        selectedPosition = position;
    }

    public class PosterProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_poster;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String showImg = ((PosterStyle) data).getShowImage();
            ImageView ivPosterItemImg = helper.getView(R.id.ivPosterItemImg);
            Glide.with(ivPosterItemImg).load(AssetUtil.getFilePath("poster_show", showImg)).into(ivPosterItemImg);

            View view = helper.getView(R.id.posterBot);
            if (selectedPosition == helper.getAdapterPosition()) {
                view.setBackgroundResource(R.drawable.shape_bj5_2pink);
            } else {
                // Clearing the background is needed because a recycled row may still carry the
                // pink frame.
                view.setBackground(null);
            }
        }
    }
}
