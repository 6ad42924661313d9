/*
 * Binds choice rows of view type 1 in ChooseProvider, which is registered after a
 * StkSingleSpanProvider. Each row shows an image picked by the bean's selected flag and an
 * optional name label.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyChooseBean;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Choice rows: a selected item shows getSelectedImg(), any other item shows the resource held in
 * normalImg.
 */
public class ChooseAdapter extends StkProviderMultiAdapter<MyChooseBean> {
    public ChooseAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new ChooseProvider());
    }

    public class ChooseProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_choose;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyChooseBean chooseBean = (MyChooseBean) data;
            // Selection is read from the bean on each bind, so toggling selected only shows after
            // the row is rebound.
            helper.setImageResource(R.id.ivChoosePic, chooseBean.selected ? chooseBean.getSelectedImg() : chooseBean.normalImg);
            // chooseName must not be null, since isEmpty() is called on it. An empty name hides
            // the label with GONE, and a non-empty one makes it visible again, which a recycled
            // row needs.
            if (!chooseBean.chooseName.isEmpty()) {
                helper.setGone(R.id.tvChooseName, false);
                helper.setText(R.id.tvChooseName, chooseBean.chooseName);
            } else {
                helper.setGone(R.id.tvChooseName, true);
            }
        }
    }
}
