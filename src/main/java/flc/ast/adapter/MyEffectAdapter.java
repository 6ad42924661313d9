/*
 * Binds effect rows with a name, a background and a selection bar. The bean's selected flag picks
 * selectedBg or normalBg, pink or grey text, and whether the bar shows. The item at adapter
 * position 0 never shows the bar, whatever its flag.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyEffectBean;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyEffectAdapter extends StkProviderMultiAdapter<MyEffectBean> {
    public MyEffectAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyEffectProvider());
    }

    public class MyEffectProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_effect;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyEffectBean myEffectBean = (MyEffectBean) data;
            helper.setText(R.id.tvFilterName, myEffectBean.name);
            String color;
            if (myEffectBean.selected) {
                helper.setVisible(R.id.tvItemFilterBot, true);
                // selectedBg and normalBg are drawable resource ids that are set as the view
                // background.
                helper.setBackgroundResource(R.id.tvItemFilter, myEffectBean.selectedBg);
                color = "#FF7CD0";
            } else {
                helper.setGone(R.id.tvItemFilterBot, true);
                helper.setBackgroundResource(R.id.tvItemFilter, myEffectBean.normalBg);
                color = "#B4B4B4";
            }
            // The colour is applied once after the branch, and both branches assign it, so every
            // bind sets a text colour.
            helper.setTextColor(R.id.tvFilterName, Color.parseColor(color));
            // The first item never shows the selection mark
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.tvItemFilterBot, true);
            }
        }
    }
}
