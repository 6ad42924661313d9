/*
 * Shows a two-column staggered grid of wallpaper resources, fetched from the resource API with a
 * parameter map built from 0 and 5. Tapping an item stores its URL in WellPaperActivity's static
 * imgUrl field and opens that activity. Header buttons open search, the paper list screen, or the
 * image album in multi-select mode with kind 11.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.MyPaperActivity;
import flc.ast.activity.SearchToolsActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.WellPaperActivity;
import flc.ast.adapter.MyPaperAdapter;
import flc.ast.databinding.FragmentWellPaperBinding;

import java.util.List;

import mm.meitu.lanpu.R;

import rescallback.ResourceCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class WellPaperFragment extends BaseNoModelFragment<FragmentWellPaperBinding> {

    private MyPaperAdapter paperAdapter;

    @Override
    public int getPageType() {
        return 3;
    }
    private void getWellPaper() {
        // The success flag and message are ignored. The adapter is updated only when obj is a
        // non-empty list, so a failed or empty result leaves the grid as it was.
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/YOUR_TAG_ID?", StkResApi.createParamMap(0, 5), new ResourceCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List paperList = (List) obj;
                if (paperList != null && paperList.size() > 0) {
                    paperAdapter.setList(paperList);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The fetch happens in initData rather than onResume, unlike the other pages' record
        // lists, so returning to this page does not reload the grid.
        getWellPaper();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The URL is passed through a static field, so it must be set before the activity starts.
        WellPaperActivity.imgUrl = paperAdapter.getItem(position).getUrl();
        startActivity(WellPaperActivity.class);
    }

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            case R.id.llSearchTools:
                startActivity(SearchToolsActivity.class);
                break;
            case R.id.tvPaperAll:
                startActivity(MyPaperActivity.class);
                break;
            case R.id.ivProduce:
                // All three static fields are set because values left by another page would
                // otherwise carry over.
                SelAlbumActivity.isVideo = false;
                SelAlbumActivity.kind = 11;
                SelAlbumActivity.isMore = true;
                startActivity(SelAlbumActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(mActivity,mDataBinding.container5);
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.container);
        mDataBinding.srWellList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        paperAdapter = new MyPaperAdapter();
        mDataBinding.srWellList.setAdapter(paperAdapter);
        paperAdapter.setOnItemClickListener(this);
        mDataBinding.llSearchTools.setOnClickListener(this);
        mDataBinding.ivProduce.setOnClickListener(this);
        mDataBinding.tvPaperAll.setOnClickListener(this);
    }
}
