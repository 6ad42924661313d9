/*
 * Shows saved images in a staggered grid where each card's height alternates between 700 and 550
 * by position. Two image views receive the same path, and editMode picks which one is visible; in
 * edit mode the selection mark is shown too. setEditMode stores the flag and rebinds every row so
 * all cards switch at once.
 */
package flc.ast.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyRecordAllBean;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ImgRecordAdapter extends StkProviderMultiAdapter<MyRecordAllBean> {
    public boolean editMode = false;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Without the full refresh, rows already on screen would keep the old mode until they are
        // scrolled off and rebound.
        notifyDataSetChanged();
    }

    public ImgRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new ImgRecordProvider());
    }

    public class ImgRecordProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img1_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyRecordAllBean myRecordAllBean = (MyRecordAllBean) data;
            RelativeLayout relativeLayout = helper.getView(R.id.rlMyRecordView);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            // Alternate item heights for a staggered look
            int n = helper.getAdapterPosition() + 1;
            // Heights are in pixels. Position 0 gives n=1 and 700, position 1 gives n=2 and 550,
            // and position 2 goes back to 700.
            layoutParams.height = n % 2 == 0 ? 550 : 700;
            // Assigning the params back makes the view lay out again with the new height.
            relativeLayout.setLayoutParams(layoutParams);

            Glide.with(getContext()).load(myRecordAllBean.path).into((ImageView) helper.getView(R.id.ivMyImg1));
            Glide.with(getContext()).load(myRecordAllBean.path).into((ImageView) helper.getView(R.id.ivMyImg2));
            // The mark image is chosen from selected on every bind, even outside edit mode, so it
            // is correct as soon as edit mode shows it.
            helper.setImageResource(R.id.ivMyImgBot, myRecordAllBean.selected ? R.drawable.xz : R.drawable.wxz);

            // Every branch sets the visibility of all three views, since a recycled holder keeps
            // whatever the previous item left.
            if (editMode) {
                helper.setVisible(R.id.ivMyImgBot, true);
                helper.setGone(R.id.ivMyImg1, true);
                helper.setVisible(R.id.ivMyImg2, true);
            } else {
                helper.setGone(R.id.ivMyImgBot, true);
                helper.setVisible(R.id.ivMyImg1, true);
                helper.setGone(R.id.ivMyImg2, true);
            }
        }
    }
}
