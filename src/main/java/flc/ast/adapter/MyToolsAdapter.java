/*
 * Binds tool entries of view type 1, each showing the bean's name and image resource, in a
 * provider registered after a StkSingleSpanProvider.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyToolsBean;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyToolsAdapter extends StkProviderMultiAdapter<MyToolsBean> {
    public MyToolsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyToolsProvider());
    }

    public class MyToolsProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_tools;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyToolsBean bean = (MyToolsBean) data;
            helper.setText(R.id.tvToolsName, bean.getName());
            // img is passed as a drawable resource id. Name and image are both set on every bind,
            // so a recycled row shows only the current tool.
            helper.setImageResource(R.id.ivToolsImg, bean.img);
        }
    }
}
