/*
 * Binds filter rows that reuse the item_my_effect layout, each with a colour swatch from the
 * bean's colour string, a name, a selection bar and pink or grey text. The first position differs:
 * it never shows the bar, and its swatch becomes one of two drawables chosen by selected.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyFilterBean;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyFilterAdapter extends StkProviderMultiAdapter<MyFilterBean> {

    public MyFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(110));
        addItemProvider(new MyFilterProvider());
    }

    public class MyFilterProvider extends BaseItemProvider {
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
            MyFilterBean myFilterBean = (MyFilterBean) data;
            // color must parse with Color.parseColor, or the bind throws IllegalArgumentException.
            // At position 0 it is still parsed before being replaced below.
            helper.setBackgroundColor(R.id.tvFilterItemColor, Color.parseColor(myFilterBean.color));
            helper.setText(R.id.tvFilterName, myFilterBean.getName());

            // Both branches assign color and set the bar's visibility, so a recycled row never
            // keeps the previous item's state.
            String color;
            if (myFilterBean.selected) {
                helper.setVisible(R.id.tvItemFilterBot, true);
                color = "#FF7CD0";
            } else {
                helper.setGone(R.id.tvItemFilterBot, true);
                color = "#B4B4B4";
            }
            helper.setTextColor(R.id.tvFilterName, Color.parseColor(color));
            // The first item uses its own background instead of a color swatch
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.tvItemFilterBot, true);
                helper.setBackgroundResource(R.id.tvFilterItemColor, myFilterBean.selected ? R.drawable.qwudl : R.drawable.quanwugb);
            }
        }
    }
}
