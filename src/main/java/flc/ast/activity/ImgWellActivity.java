/*
 * Shows one photo over a chosen background frame and saves the combined picture. initData takes
 * the photo path from the static myRecordBean when one is set, otherwise from the static imgPath,
 * and fills a horizontal list of eight background choices. A tap on a choice swaps the overlay
 * image. The save button renders the combined view to a PNG, records it, also saves it to the
 * album and returns to the home screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.MyWellAdapter;
import flc.ast.bean.MyChooseBean;
import flc.ast.bean.MyRecordAllBean;
import flc.ast.databinding.ActivityImgWellBinding;

import record.MediaRecordHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

import util.BitmapHelper;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ImgWellActivity extends BaseAc<ActivityImgWellBinding> {

    /**
     * When set, its path replaces imgPath in initData, and saving deletes its record before adding
     * the new one.
     */
    public static MyRecordAllBean myRecordBean;
    /**
     * Static, so when myRecordBean is null the path last assigned here is reused; an empty path
     * leaves the screen without an image and the choice list empty.
     */
    public static String imgPath = "";

    private MyWellAdapter bjAdapter;

    /**
     * Index of the one selected choice; it starts at 0 to match the first list entry, which is
     * built with selected set to true.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_img_well;
    }

    @Override
    public void initView() {
        mDataBinding.ivImgBack.setOnClickListener(this);
        mDataBinding.ivImgSave.setOnClickListener(this);
        mDataBinding.srBjList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        bjAdapter = new MyWellAdapter();
        mDataBinding.srBjList.setAdapter(bjAdapter);
        bjAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (myRecordBean != null) {
            imgPath = myRecordBean.path;
        }
        // Returning here also skips filling the list, so no background choice can be tapped
        // without a photo.
        if (imgPath.isEmpty()) return;
        Glide.with(this).load(imgPath).into(mDataBinding.ivImgShow);
        mDataBinding.ivBgImgShow.setBackground(null);
        List<MyChooseBean> list = new ArrayList<>();
        // Entry 0 is the no-background choice that onItemClickCallback handles separately; the
        // other entries use the same image for both of their image slots.
        list.add(new MyChooseBean(R.drawable.wu, R.drawable.wugb, getString(R.string.name0), true));
        list.add(new MyChooseBean(R.drawable.bk4, R.drawable.bk4, getString(R.string.MyMosaic5), false));
        list.add(new MyChooseBean(R.drawable.bk11, R.drawable.bk11, getString(R.string.MyMosaic6), false));
        list.add(new MyChooseBean(R.drawable.bk1, R.drawable.bk1, getString(R.string.MyMosaic2), false));
        list.add(new MyChooseBean(R.drawable.bk2, R.drawable.bk2, getString(R.string.MyMosaic3), false));
        list.add(new MyChooseBean(R.drawable.bk3, R.drawable.bk3, getString(R.string.MyMosaic4), false));
        list.add(new MyChooseBean(R.drawable.bk12, R.drawable.bk12, getString(R.string.MyMosaic7), false));
        list.add(new MyChooseBean(R.drawable.aa14, R.drawable.aa14, getString(R.string.MyMosaic8), false));
        bjAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the previous selection before marking the new one, so exactly one entry shows as
        // selected; tapping the current entry deselects and then reselects it.
        bjAdapter.getItem(oldPosition).selected = false;
        bjAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        bjAdapter.getItem(position).selected = true;
        bjAdapter.notifyItemChanged(position);
        // Position 0 removes the overlay and reloads the photo; any other position draws that
        // entry's selected image on the overlay view.
        if (position == 0) {
            mDataBinding.ivBgImgShow.setImageDrawable(null);
            Glide.with(this).load(imgPath).into(mDataBinding.ivImgShow);
        } else {
            mDataBinding.ivBgImgShow.setImageResource(bjAdapter.getItem(position).getSelectedImg());
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivImgBack:
                finish();
                break;
            case R.id.ivImgSave:
                saveImg();
                break;
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Captures rlPicView as it is drawn, so the saved file holds the photo together
                // with the current overlay.
                Bitmap bitmap = BitmapHelper.getViewBitmap(mDataBinding.rlPicView);
                String path = FileUtil.generateFilePath("/MyPicEdit", ".png");
                BitmapHelper.saveBitmap(bitmap, path, Bitmap.CompressFormat.PNG);
                // Editing an existing record removes its old entry first, so the edit replaces it;
                // the new record keeps imgPath as its source path.
                if (myRecordBean != null) {
                    MediaRecordHelper.deleteRecord(mContext, myRecordBean);
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(imgPath);
                MediaRecordHelper.addRecord(mContext, 27, path, list, false);
                BitmapHelper.saveToAlbum(bitmap, Bitmap.CompressFormat.PNG);
                // The saved path goes to accept, which dismisses the dialog, shows the success
                // toast and opens the home screen.
                emitter.onNext(path);
            }

            @Override
            public void accept(String path) {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedSuccess);
                startActivity(HomeActivity.class);
            }
        });
    }
}
