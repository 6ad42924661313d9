/*
 * Fills item_video_joint cells from MyJointBean items through VideoJointProvider, view type 1. It
 * loads each thumbnail from path with Glide and chooses the frame background from selected.
 * Whether ivJointBot shows depends on the cell's position within the current data.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyJointBean;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Clip strip of the video joint screen. A selected clip gets the pink frame; the "move later"
 * button is hidden on the last clip, which has nothing after it.
 */
public class VideoJointAdapter extends StkProviderMultiAdapter<MyJointBean> {
    public VideoJointAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new VideoJointProvider());
    }

    public class VideoJointProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_joint;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyJointBean myJointBean = (MyJointBean) data;
            Glide.with(getContext()).load(myJointBean.path).into((ImageView) helper.getView(R.id.ivJointImg));
            helper.setBackgroundResource(R.id.rlJointSel, myJointBean.selected ? R.drawable.shape_bj30_2pink : R.drawable.shape_bj30_f1f1f1);
            // Compared at bind time; for example, with three clips only position 2 hides
            // ivJointBot.
            if (helper.getAdapterPosition() == getValidData().size() - 1) {
                helper.setGone(R.id.ivJointBot, true);
            } else {
                // Set explicitly because a recycled cell may have been bound last time as the
                // final clip.
                helper.setVisible(R.id.ivJointBot, true);
            }
        }
    }
}
