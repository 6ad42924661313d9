/*
 * Runs a keyword search over a fixed catalogue of sixteen editing tools and hands the picked tool
 * on to SelAlbumActivity. Each text change, and each tap on the search icon while the field is not
 * empty, runs searchTools. searchTools substring-matches the tool names and shows either the
 * matches in a five-column grid with a result count or a no-results panel. Tapping a match clears
 * the field, copies the tool's settings into SelAlbumActivity's static fields and opens that
 * screen.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyToolsAdapter;
import flc.ast.bean.MyToolsBean;
import flc.ast.databinding.ActivitySearchToolsBinding;

import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

public class SearchToolsActivity extends BaseAc<ActivitySearchToolsBinding> {
    private MyToolsAdapter toolsAdapter;
    /**
     * Full catalogue built once by getToolsData; searchTools filters it but never changes it.
     */
    private List<MyToolsBean> toolsAll;
    @Override
    public int onCreate() {
        return R.layout.activity_search_tools;
    }

    @Override
    public void initView() {
        mDataBinding.rvSearchList.setLayoutManager(new GridLayoutManager(mContext, 5));
        toolsAdapter = new MyToolsAdapter();
        mDataBinding.rvSearchList.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener(this);
        mDataBinding.ivToolsBack.setOnClickListener(this);
        mDataBinding.ivSearchNow.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.etSearch.addTextChangedListener(textWatcher);
        getToolsData();
    }

    private void getToolsData() {
        // Kind codes run from 21 to 28 and then from 31 to 38. The first boolean is true only for
        // the first group, and the second is set only on the first entry of each group.
        toolsAll = new ArrayList<>();
        toolsAll.add(new MyToolsBean(getString(R.string.tools1), 21, R.drawable.tppj,true, true));
        toolsAll.add(new MyToolsBean(getString(R.string.tools2), 22, R.drawable.tjlj,true, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools3), 23, R.drawable.tpcj,true, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools4), 24, R.drawable.sdtj,true, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools5), 25, R.drawable.tjwz,true, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools6), 26, R.drawable.rxmr,true, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools7), 27, R.drawable.tjbj,true, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools8), 28, R.drawable.msk,true, false));
        // 视频工具
        toolsAll.add(new MyToolsBean(getString(R.string.tools9), 31, R.drawable.sppj,false, true));
        toolsAll.add(new MyToolsBean(getString(R.string.tools10), 32, R.drawable.spcj,false, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools11), 33, R.drawable.spjq,false, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools12), 34, R.drawable.spbs,false, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools13), 35, R.drawable.tjwz,false, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools14), 36, R.drawable.spdf,false, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools15), 37, R.drawable.splj,false, false));
        toolsAll.add(new MyToolsBean(getString(R.string.tools16), 38, R.drawable.spbj,false, false));
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivToolsBack) {
            finish();
        } else if (id == R.id.ivSearchNow) {
            String keyWord = mDataBinding.etSearch.getText().toString();
            // Tapping search with an empty field shows a hint toast instead. Deleting the text
            // down to an empty field still reaches searchTools through the watcher and just shows
            // the empty state.
            if (keyWord.isEmpty()) {
                ToastUtils.showShort(R.string.PleaseEnterKeywords);
                return;
            }
            searchTools(keyWord);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing the field fires the text watcher, which calls searchTools with an empty string,
        // so the screen is reset to the no-results panel before the next screen opens.
        mDataBinding.etSearch.setText("");
        gotoEdit(toolsAdapter.getItem(position));
    }

    /**
     * The settings are handed over in static fields, so all of them are assigned before the
     * activity is started.
     */
    private void gotoEdit(MyToolsBean data) {
        SelAlbumActivity.isMore = data.isMore;
        SelAlbumActivity.kind = data.kind;
        SelAlbumActivity.isVideo = !data.isImage;
        startActivity(SelAlbumActivity.class);
    }

    private void searchTools(String keyWord) {
        // The no-results state is set first and replaced only when something matches, so an empty
        // keyword and a search with no hits both end in this state.
        mDataBinding.llShowNoData.setVisibility(View.VISIBLE);
        mDataBinding.rvSearchList.setVisibility(View.GONE);
        mDataBinding.tvSearchNum.setText(getString(R.string.NoFound));
        if (!keyWord.isEmpty()) {
            List<MyToolsBean> search = new ArrayList<>();
            for (int i = 0; i < toolsAll.size(); i++) {
                // String.contains is case-sensitive. If three names contain the keyword, the grid
                // shows those three and the count text is formatted with 3.
                if (toolsAll.get(i).getName().contains(keyWord)) {
                    search.add(toolsAll.get(i));
                }
            }
            if (search.size() > 0) {
                mDataBinding.llShowNoData.setVisibility(View.GONE);
                 mDataBinding.rvSearchList.setVisibility(View.VISIBLE);
                toolsAdapter.setList(search);
                mDataBinding.tvSearchNum.setText(String.format(getString(R.string.FoundResults), search.size()));
            }
        }
    }
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself rather than s; both hold the same text here, so every
            // keystroke re-runs the search.
            searchTools(mDataBinding.etSearch.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
