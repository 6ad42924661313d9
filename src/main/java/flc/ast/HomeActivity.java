/*
 * Switches among the three fragments in pages inside flContainer by hiding and showing them, never
 * replacing them, so each page keeps its state. initView adds all three hidden in one synchronous
 * transaction, initData shows index 0, and tab clicks call showPage with 0, 1 or 2. current holds
 * the visible index and starts at -1, meaning nothing is shown yet.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ImgEditFragment;
import flc.ast.fragment.VideoEditFragment;
import flc.ast.fragment.WellPaperFragment;

import mm.meitu.lanpu.R;

/**
 * The start: hosts the video (page type 1), image (2) and wallpaper (3) tabs. It is singleTask, so
 * the editors that start it after saving come back to this screen.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private final Fragment[] pages = {new VideoEditFragment(), new ImgEditFragment(), new WellPaperFragment()};
    private int current = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvTabVideo.setOnClickListener(this);
        mDataBinding.tvTabImg.setOnClickListener(this);
        mDataBinding.tvTabPaper.setOnClickListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            transaction.add(R.id.flContainer, page).hide(page);
        }
        // commitNow applies the adds at once, so showPage(0) in initData finds the fragments
        // already attached.
        transaction.commitNow();
    }

    @Override
    public void initData() {
        showPage(0);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvTabVideo) {
            showPage(0);
        } else if (id == R.id.tvTabImg) {
            showPage(1);
        } else if (id == R.id.tvTabPaper) {
            showPage(2);
        }
    }

    private void showPage(int index) {
        // Clicking the tab that is already showing does nothing, so no transaction is started.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the first call, when current is -1 and there is nothing to hide.
        if (current >= 0) {
            transaction.hide(pages[current]);
        }
        transaction.show(pages[index]).commitNow();
        current = index;
        TextView[] tabs = {mDataBinding.tvTabVideo, mDataBinding.tvTabImg, mDataBinding.tvTabPaper};
        // Recolours every tab on each switch; for example, index 1 gives tvTabImg the first colour
        // and the other two tabs the second.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == index ? "#FF7CD0" : "#B4B4B4"));
        }
    }
}
