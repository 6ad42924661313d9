/*
 * Binds option rows from MyChooseBean items, each with a name, an image and a frame whose colour
 * follows selected. The row at adapter position 0 is laid out differently: its image view is
 * hidden and the frame itself takes the bean's image as background.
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
 * Option rows. Selected rows get the pink frame, pink text and getSelectedImg(). Other rows get the
 * grey frame, grey text and normalImg.
 */
public class MyWellAdapter extends StkProviderMultiAdapter<MyChooseBean> {
    public MyWellAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MyWellProvider());
    }

    public class MyWellProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_well;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyChooseBean myChooseBean = (MyChooseBean) data;

            helper.setText(R.id.tvWellName, myChooseBean.chooseName);
            // Made visible on every bind because the row at position 0 hides it, and a recycled
            // holder may reach another position still hidden.
            helper.setVisible(R.id.tvWellImg, true);
            // res holds the image so one setImageResource call serves both branches.
            int res;
            if (myChooseBean.selected) {
                helper.setBackgroundResource(R.id.tvItemSel, R.drawable.shape_bj30_2pink);
                helper.setTextColor(R.id.tvWellName, Color.parseColor("#FF7CD0"));
                res = myChooseBean.getSelectedImg();
            } else {
                helper.setBackgroundResource(R.id.tvItemSel, R.drawable.shape_bj30_f1f1f1);
                helper.setTextColor(R.id.tvWellName, Color.parseColor("#B4B4B4"));
                res = myChooseBean.normalImg;
            }
            helper.setImageResource(R.id.tvWellImg, res);
            // The first item shows its image as the background instead
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.tvWellImg, true);
                // Recomputed the same way as above, then set as the background of tvItemSel,
                // replacing the pink or grey frame just set. For example, a selected bean at
                // position 0 shows getSelectedImg() as its frame.
                res = myChooseBean.selected ? myChooseBean.getSelectedImg() : myChooseBean.normalImg;
                helper.setBackgroundResource(R.id.tvItemSel, res);
            }
        }
    }
}
