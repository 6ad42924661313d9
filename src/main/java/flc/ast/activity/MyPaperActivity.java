/*
 * Shows a two-column staggered grid of wallpapers, fetched eight at a time from a remote
 * tag-resource endpoint through StkResApi. The page field drives paging. initData loads page 1.
 * The listener's a callback advances the page and appends the results, and its b callback resets
 * to page 1 and replaces the list. Tapping a grid item stores its URL in WellPaperActivity.imgUrl
 * and opens that screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rescallback.ResourceCallback;

import flc.ast.BaseAc;
import flc.ast.adapter.MyPaperAdapter;
import flc.ast.databinding.ActivityMyPaperBinding;

import java.util.List;

import mm.meitu.lanpu.R;

import p2.i_2;

import stark.common.api.StkResApi;

public class MyPaperActivity extends BaseAc<ActivityMyPaperBinding> {
    private MyPaperAdapter paperAdapter;
    /**
     * This value is passed to refreshList.h after advancing a page and to refreshList.j after
     * resetting to page 1.
     */
    private int refreshTime = 200;
    /**
     * One-based number of the page to request next; the listener changes it before each
     * getWellPaper call.
     */
    private int page = 1;

    @Override
    public void initData() {
        getWellPaper();
        mDataBinding.refreshList.s(new s2.b(mContext));
        mDataBinding.refreshList.r(new r2.b(mContext));
        SmartRefreshLayout refreshLayout = mDataBinding.refreshList;
        // One listener object is stored in both the a0 and b0 fields.
        refreshLayout.b0 = refreshLayout.a0 = new v2.b() {
            // Loads the next page
            @Override
            public void a(@NonNull i_2 refreshView) {
                page += 1;
                getWellPaper();
                mDataBinding.refreshList.h(refreshTime);
            }

            // Reloads from the first page
            @Override
            public void b(@NonNull i_2 refreshView) {
                page = 1;
                getWellPaper();
                mDataBinding.refreshList.j(refreshTime);
            }
        };
        refreshLayout.B = (refreshLayout.B || !refreshLayout.U);
    }

    /**
     * A page 1 result replaces the adapter's items and any later page is appended. A failed call,
     * a null result or an empty page leaves the grid untouched, so a reload that returns nothing
     * keeps the old items on screen.
     */
    private void getWellPaper() {
        // The page size of 8 is fixed. The page asked for is kept with the request.
        int requestPage = page;
        StkResApi.getTagResourceList(this, "http://resapi.example/api/tag/getTagResourceList/LJezqpP6Nde?", StkResApi.createParamMap(requestPage, 8), new ResourceCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List list = (List) obj;
                if (success && list != null && list.size() > 0) {
                    // The page this request asked for decides, even if another pull changed the
                    // page field in between.
                    if (requestPage == 1) {
                        paperAdapter.setList(list);
                    } else {
                        paperAdapter.addData(list);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.srPaperList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.paperAdapter = new MyPaperAdapter();
        mDataBinding.srPaperList.setAdapter(paperAdapter);
        this.paperAdapter.setOnItemClickListener(this);
        mDataBinding.ivPaperBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_my_paper;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The URL is handed over in a static field, so it is assigned before the activity is
        // started.
        WellPaperActivity.imgUrl = paperAdapter.getItem(position).getUrl();
        startActivity(WellPaperActivity.class);
    }
}
