/*
 * Shows paper resources from StkResBean items as a staggered grid of thumbnails loaded by Glide
 * from getThumbUrl(). Card heights alternate by adapter position between 700 and 550 pixels, the
 * same rule ImgRecordAdapter uses.
 */
package flc.ast.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class MyPaperAdapter extends StkProviderMultiAdapter<StkResBean> {
    public MyPaperAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyPaperProvider());
    }

    public class MyPaperProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_paper;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean bean = (StkResBean) data;

            RelativeLayout relativeLayout = helper.getView(R.id.rlMyRecordView);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            // Alternate item heights for a staggered look
            int n = helper.getAdapterPosition() + 1;
            // Position 0 gives n=1 and 700, position 1 gives n=2 and 550, and so on. The height
            // depends only on position, so moving an item changes its card size.
            layoutParams.height = n % 2 == 0 ? 550 : 700;
            relativeLayout.setLayoutParams(layoutParams);

            // Glide loads into the view on every bind, replacing whatever image a recycled view
            // held.
            Glide.with(getContext()).load(bean.getThumbUrl()).into((ImageView) helper.getView(R.id.ivMyPaperImg));
        }
    }
}
