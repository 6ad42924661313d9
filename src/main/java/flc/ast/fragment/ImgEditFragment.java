/*
 * Runs the image-tools page. Each tool tile stores a kind code and a selection flag in
 * SelAlbumActivity's static fields, then opens that activity. Saved edit records appear in a
 * two-column staggered grid, reread from the "PicEditRecord" preference on every onResume, so
 * edits made in other screens show up on return. Tapping a record puts the bean in the matching
 * editor's static myRecordBean field and opens that editor. The editor is chosen by the same kind
 * codes the tiles use, from 21 for joint through 28 for mosaic.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.ImgAdjustActivity;
import flc.ast.activity.ImgBeautyActivity;
import flc.ast.activity.ImgCropActivity;
import flc.ast.activity.ImgEffectActivity;
import flc.ast.activity.ImgJointActivity;
import flc.ast.activity.ImgMosaicActivity;
import flc.ast.activity.ImgRecordAllActivity;
import flc.ast.activity.ImgTextActivity;
import flc.ast.activity.ImgWellActivity;
import flc.ast.activity.SearchToolsActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.adapter.ImgRecordAdapter;
import flc.ast.bean.MyRecordAllBean;
import flc.ast.databinding.FragmentImgEditBinding;

import java.util.List;

import mm.meitu.lanpu.R;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class ImgEditFragment extends BaseNoModelFragment<FragmentImgEditBinding> {

    /**
     * Created in initView; getDataImg and the item click both use it, so they depend on initView
     * having run first.
     */
    private ImgRecordAdapter picAdapter;
    /**
     * The three fields are static, so values from an earlier call or another page stay until
     * overwritten; every call sets all three before starting the activity. isVideo is always false
     * here, so this page only asks for images.
     */
    private void gotoSelAlbum(int kind, boolean isMore) {
        SelAlbumActivity.isVideo = false;
        SelAlbumActivity.kind = kind;
        SelAlbumActivity.isMore = isMore;
        startActivity(SelAlbumActivity.class);
    }
    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataImg();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the adapter's current list, which getDataImg replaces on each resume.
        gotoImgEditView(picAdapter.getItem(position));
    }
    @Override
    public void onClickCallback(View v) {

        // Only the joint tile passes true for multiple selection; every other tool gets a
        // single-pick album.
        switch (v.getId()) {
            case R.id.llSearchTools:
                startActivity(SearchToolsActivity.class);
                break;
            case R.id.tvLookAll:
                startActivity(ImgRecordAllActivity.class);
                break;
            case R.id.llImgJoint:
                gotoSelAlbum(21, true);
                break;
            case R.id.llImgEffect:
                gotoSelAlbum(22, false);
                break;
            case R.id.llImgCrop:
                gotoSelAlbum(23, false);
                break;
            case R.id.llImgAdjust:
                gotoSelAlbum(24, false);
                break;
            case R.id.llImgText:
                gotoSelAlbum(25, false);
                break;
            case R.id.llImgBeauty:
                gotoSelAlbum(26, false);
                break;
            case R.id.llImgWell:
                gotoSelAlbum(27, false);
                break;
            case R.id.llImgMosaic:
                gotoSelAlbum(28, false);
                break;
            default:
                break;
        }
    }

    // Reopens the editor whose kind code produced the record
    private void gotoImgEditView(MyRecordAllBean myRecordBean) {
        switch (myRecordBean.kind) {
            case 21:
                ImgJointActivity.myRecordBean = myRecordBean;
                startActivity(ImgJointActivity.class);
                break;
            case 22:
                ImgEffectActivity.myRecordBean = myRecordBean;
                startActivity(ImgEffectActivity.class);
                break;
            case 23:
                ImgCropActivity.myRecordBean = myRecordBean;
                startActivity(ImgCropActivity.class);
                break;
            case 24:
                ImgAdjustActivity.myRecordBean = myRecordBean;
                startActivity(ImgAdjustActivity.class);
                break;
            case 25:
                ImgTextActivity.myRecordBean = myRecordBean;
                startActivity(ImgTextActivity.class);
                break;
            case 26:
                ImgBeautyActivity.myRecordBean = myRecordBean;
                startActivity(ImgBeautyActivity.class);
                break;
            case 27:
                ImgWellActivity.myRecordBean = myRecordBean;
                startActivity(ImgWellActivity.class);
                break;
            case 28:
                ImgMosaicActivity.myRecordBean = myRecordBean;
                startActivity(ImgMosaicActivity.class);
                break;
            // A record whose kind is outside 21 to 28 matches no case, so tapping it does nothing.
            default:
                break;
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.llImgJoint.setOnClickListener(this);
        mDataBinding.llImgEffect.setOnClickListener(this);
        mDataBinding.llImgCrop.setOnClickListener(this);
        mDataBinding.llImgAdjust.setOnClickListener(this);
        mDataBinding.llImgText.setOnClickListener(this);
        mDataBinding.llImgBeauty.setOnClickListener(this);
        mDataBinding.llImgWell.setOnClickListener(this);
        mDataBinding.llImgMosaic.setOnClickListener(this);
        mDataBinding.tvLookAll.setOnClickListener(this);
        mDataBinding.llSearchTools.setOnClickListener(this);

        // Two columns with vertical scrolling; the staggered layout lets cells of different
        // heights pack without row gaps.
        mDataBinding.rvImgRecord.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        picAdapter = new ImgRecordAdapter();
        picAdapter.editMode = false;
        mDataBinding.rvImgRecord.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(this);
    }
    /**
     * Starts from the empty state and switches to the grid only when the stored JSON parses to a
     * non-empty list. A missing key, an empty string, a null parse or an empty list all leave the
     * empty view showing.
     */
    private void getDataImg() {
        mDataBinding.emptyView.setVisibility(View.VISIBLE);
        mDataBinding.rvImgRecord.setVisibility(View.GONE);
        String picRecord = SPUtil.getString(mContext, "PicEditRecord", "");
        if (!TextUtils.isEmpty(picRecord)) {
            // The anonymous TypeToken subclass keeps the generic element type, so items come back
            // as MyRecordAllBean.
            List<MyRecordAllBean> picRecordList = GsonUtils.fromJson(picRecord, (new TypeToken<List<MyRecordAllBean>>() {
            }).getType());
            // When nothing usable is stored, the adapter is not cleared; it keeps whatever list it
            // had, and the grid stays hidden.
            if (picRecordList != null && picRecordList.size() > 0) {
                picAdapter.setList(picRecordList);
                mDataBinding.rvImgRecord.setVisibility(View.VISIBLE);
                mDataBinding.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
