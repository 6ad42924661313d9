/*
 * Binds mosaic option rows of view type 1 from MyChooseBean items, each with a name, a background
 * image and a selection mark. The first row never shows the mark. MyMosaicProvider is registered
 * after a StkSingleSpanProvider.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyChooseBean;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Mosaic option rows. Selected rows use getSelectedImg() as background, pink text and the mark.
 * Other rows use normalImg and grey text.
 */
public class MyMosaicAdapter extends StkProviderMultiAdapter<MyChooseBean> {
    public MyMosaicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyMosaicProvider());
    }

    public class MyMosaicProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_mosaic;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyChooseBean bean = (MyChooseBean) data;

            helper.setText(R.id.tvItemName, bean.chooseName);
            // res collects the drawable from either branch, so one setBackgroundResource call
            // serves both states.
            int res;
            if (bean.selected) {
                // Every branch sets the mark's visibility, the text colour and the background,
                // since recycled rows keep the previous item's state.
                helper.setVisible(R.id.ivItemBot, true);
                helper.setTextColor(R.id.tvItemName, Color.parseColor("#FF7CD0"));
                res = bean.getSelectedImg();
            } else {
                helper.setGone(R.id.ivItemBot, true);
                helper.setTextColor(R.id.tvItemName, Color.parseColor("#B4B4B4"));
                res = bean.normalImg;
            }
            helper.setBackgroundResource(R.id.tvItemImg, res);

            // Checked after the selection branch, so a selected bean at position 0 keeps its
            // selected background and pink text but loses the mark.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.ivItemBot, true);
            }
        }
    }
}
