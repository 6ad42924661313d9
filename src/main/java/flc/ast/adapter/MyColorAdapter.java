/*
 * Shows colour swatches of view type 1. Each row's background comes from the bean's colour string,
 * and a bar under it shows only for the selected bean.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyColorBean;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyColorAdapter extends StkProviderMultiAdapter<MyColorBean> {
    public MyColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyColorProvider());
    }

    public class MyColorProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyColorBean myColorBean = (MyColorBean) data;

            // getColor() must return a string that Color.parseColor accepts, such as "#FF7CD0".
            // Anything else throws IllegalArgumentException and aborts the bind.
            helper.setBackgroundColor(R.id.tvItemColor, Color.parseColor(myColorBean.getColor()));

            // Both branches set the bar's visibility because recycled rows keep the state of the
            // item they showed before.
            if (myColorBean.selected) {
                helper.setVisible(R.id.tvItemColorBot, true);
            } else {
                helper.setGone(R.id.tvItemColorBot, true);
            }
        }
    }
}
