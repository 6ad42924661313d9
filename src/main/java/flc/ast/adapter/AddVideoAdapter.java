/*
 * Lists video entries, each with a thumbnail loaded by Glide from its path, a name, a
 * date-and-time line and one corner control. The adapter registers a StkSingleSpanProvider and
 * then AddVideoProvider, which binds rows of view type 1. On each bind, the shared editMode field
 * decides whether a row shows the edit button or the selection mark.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.AddVideoBean;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AddVideoAdapter extends StkProviderMultiAdapter<AddVideoBean> {
    /**
     * Read only when a row is bound. After changing it, the caller must refresh the list before
     * visible rows switch controls.
     */
    public boolean editMode = false;

    public AddVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new AddVideoProvider());
    }

    public class AddVideoProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            AddVideoBean addVideoBean = (AddVideoBean) data;
            Glide.with(getContext()).load(addVideoBean.path).into((ImageView) helper.getView(R.id.ivAddImg));
            helper.setText(R.id.tvAddName, addVideoBean.name);
            helper.setText(R.id.tvAddTime, addVideoBean.date + " " + addVideoBean.time);
            // Both controls are made visible first because a recycled holder may still carry GONE
            // from an earlier bind. One of them is then hidden below.
            helper.setVisible(R.id.ivAddEdit, true);
            helper.setVisible(R.id.ivAddSel, true);
            // In edit mode the selection mark replaces the edit button
            if (editMode) {
                helper.setGone(R.id.ivAddEdit, true);
            } else {
                helper.setGone(R.id.ivAddSel, true);
            }
            // The mark image follows selected even while the mark is hidden, so it is already
            // correct when edit mode is turned on.
            helper.setImageResource(R.id.ivAddSel, addVideoBean.selected ? R.drawable.xzz : R.drawable.wxz2);
        }
    }
}
