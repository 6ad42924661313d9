/*
 * Binds crop option rows, each showing a name and an icon. The selected flag picks both the icon
 * (getSelectedImg() or normalImg) and the name colour, pink #FF7CD0 or grey #B4B4B4. The provider
 * binds view type 1 and is registered after a StkSingleSpanProvider.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyClipBean;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyClipAdapter extends StkProviderMultiAdapter<MyClipBean> {
    public MyClipAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyClipProvider());
    }

    public class MyClipProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_clip;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyClipBean bean = (MyClipBean) data;
            helper.setText(R.id.tvCropName, bean.name);
            // Both branches assign color, so the single setTextColor below always gets a value and
            // a recycled row never keeps the previous colour.
            String color;
            if (bean.selected) {
                helper.setImageResource(R.id.ivCropImg, bean.getSelectedImg());
                color = "#FF7CD0";
            } else {
                helper.setImageResource(R.id.ivCropImg, bean.normalImg);
                color = "#B4B4B4";
            }
            helper.setTextColor(R.id.tvCropName, Color.parseColor(color));
        }
    }
}
