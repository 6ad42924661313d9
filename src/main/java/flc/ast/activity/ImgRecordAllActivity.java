/*
 * Shows the saved edit records as a two-column staggered grid and lets the user reopen or delete
 * them. Records are read as a JSON list from the SPUtil string "PicEditRecord" on every onResume,
 * so entries saved by the editors appear on return. Tapping a picture opens the editor matching
 * its type through that editor's static myRecordBean. In delete mode the header swaps to cancel
 * and delete buttons, taps toggle a checked flag, and delRecord rewrites the stored list without
 * the checked keys.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ImgRecordAdapter;
import flc.ast.bean.MyRecordAllBean;
import flc.ast.databinding.ActivityImgRecordAllBinding;

import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.utils.SPUtil;

public class ImgRecordAllActivity extends BaseAc<ActivityImgRecordAllBinding> {

    private ImgRecordAdapter picAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_img_record_all;
    }

    @Override
    public void initView() {
        mDataBinding.srPicList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        picAdapter = new ImgRecordAdapter();
        picAdapter.setEditMode(false);
        mDataBinding.srPicList.setAdapter(picAdapter);
        // Only these two child views report taps: ivMyImg1 opens the record and ivMyImg2 toggles
        // its checked flag.
        picAdapter.addChildClickViewIds(R.id.ivMyImg1, R.id.ivMyImg2);
        picAdapter.setOnItemClickListener(this);
        picAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivPicBack.setOnClickListener(this);
        mDataBinding.ivPicDel.setOnClickListener(this);
        mDataBinding.ivPicDel2.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPicBack:
                finish();
                break;
            case R.id.ivPicDel:
                // Edit mode is switched on in the adapter before the header buttons swap.
                picAdapter.setEditMode(true);
                picAdapter.notifyDataSetChanged();
                startDeleteMode();
                break;
            case R.id.ivPicDel2:
                delRecord();
                break;
            case R.id.tvCancel:
                // Cancel unchecks every item inside closeDeleteMode and only then leaves edit
                // mode.
                closeDeleteMode();
                picAdapter.setEditMode(false);
                picAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Dispatches on the tapped child view rather than on the whole row.
        switch (view.getId()) {
            case R.id.ivMyImg1:
                gotoImgEditView(picAdapter.getItem(position));
                break;
            case R.id.ivMyImg2:
                // Only the checked flag flips; nothing is deleted until ivPicDel2 runs delRecord.
                picAdapter.getItem(position).setChecked(!picAdapter.getItem(position).isChecked());
                picAdapter.notifyItemChanged(position);
                break;
        }
    }

    private void closeDeleteMode() {
        mDataBinding.ivPicBack.setVisibility(View.VISIBLE);
        mDataBinding.ivPicDel.setVisibility(View.VISIBLE);
        mDataBinding.tvCancel.setVisibility(View.GONE);
        mDataBinding.ivPicDel2.setVisibility(View.GONE);
        // Every checked flag is reset, so a later delete mode starts with nothing selected.
        for (int i = 0; i < picAdapter.getValidData().size(); i++) {
            picAdapter.getItem(i).setChecked(false);
        }
        picAdapter.notifyDataSetChanged();
    }

    private void startDeleteMode() {
        mDataBinding.ivPicBack.setVisibility(View.GONE);
        mDataBinding.ivPicDel.setVisibility(View.GONE);
        mDataBinding.tvCancel.setVisibility(View.VISIBLE);
        mDataBinding.ivPicDel2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataImg();
    }

    /**
     * 获取数据
     */
    private void getDataImg() {
        // The empty state is shown first and replaced only when the stored list parses to at least
        // one record; with an empty result the adapter keeps its previous items, but the grid
        // stays hidden.
        mDataBinding.NoData.setVisibility(View.VISIBLE);
        mDataBinding.srPicList.setVisibility(View.GONE);
        String recordJson = SPUtil.getString(mContext, "PicEditRecord", "");
        if (TextUtils.isEmpty(recordJson)) {
            return;
        }
        List<MyRecordAllBean> lists = GsonUtils.fromJson(recordJson, new TypeToken<List<MyRecordAllBean>>() {
        }.getType());
        if (lists != null && lists.size() > 0) {
            picAdapter.setList(lists);
            mDataBinding.srPicList.setVisibility(View.VISIBLE);
            mDataBinding.NoData.setVisibility(View.GONE);
        }
    }

    private void gotoImgEditView(MyRecordAllBean item) {
        Class<?> clz;
        // Types 21 to 28 each map to one editor, which reads the record from its static
        // myRecordBean on start; any other type opens nothing.
        switch (item.getType()) {
            case 21:
                ImgJointActivity.myRecordBean = item;
                clz = ImgJointActivity.class;
                break;
            case 22:
                ImgEffectActivity.myRecordBean = item;
                clz = ImgEffectActivity.class;
                break;
            case 23:
                ImgCropActivity.myRecordBean = item;
                clz = ImgCropActivity.class;
                break;
            case 24:
                ImgAdjustActivity.myRecordBean = item;
                clz = ImgAdjustActivity.class;
                break;
            case 25:
                ImgTextActivity.myRecordBean = item;
                clz = ImgTextActivity.class;
                break;
            case 26:
                ImgBeautyActivity.myRecordBean = item;
                clz = ImgBeautyActivity.class;
                break;
            case 27:
                ImgWellActivity.myRecordBean = item;
                clz = ImgWellActivity.class;
                break;
            case 28:
                ImgMosaicActivity.myRecordBean = item;
                clz = ImgMosaicActivity.class;
                break;
            default:
                return;
        }
        startActivity(clz);
    }

    private void delRecord() {
        // Checked state lives on the adapter items, which are separate objects from the freshly
        // parsed list below, so records are matched by key rather than by identity.
        List<MyRecordAllBean> toDelete = new ArrayList<>();
        for (MyRecordAllBean record : picAdapter.getValidData()) {
            if (record.isChecked()) {
                toDelete.add(record);
            }
        }
        String recordJson = SPUtil.getString(mContext, "PicEditRecord", "");
        if (!TextUtils.isEmpty(recordJson)) {
            List<MyRecordAllBean> list = GsonUtils.fromJson(recordJson, new TypeToken<List<MyRecordAllBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < toDelete.size(); j++) {
                        if (list.get(i).getKey().equals(toDelete.get(j).getKey())) {
                            // i-- revisits the slot the next element shifts into; for example,
                            // deleting A and B from [A, B, C] removes A at 0, then B (now at 0),
                            // and keeps C. Each stored record needs a non-null key for equals.
                            list.remove(i--);
                            break;
                        }
                    }
                }
                // The filtered list is written back even when it ends up empty, as "[]".
                SPUtil.putString(mContext, "PicEditRecord", GsonUtils.toJson(list));
            }
        }
        // Reloading from storage refreshes the grid; delete mode stays on afterwards.
        getDataImg();
        picAdapter.notifyDataSetChanged();
    }
}
