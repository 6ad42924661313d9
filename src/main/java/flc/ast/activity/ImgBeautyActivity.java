/*
 * Applies skin whitening and smoothing to one image and saves the shown result as a PNG. initData
 * decodes the source once into mImgBitmap and shows it. Both seek bars share this activity as
 * their listener, and only releasing a bar runs doBeautyTask, which reads both levels and
 * processes a fresh copy of the source. The tabs only switch which bar panel is visible, the
 * artwork tab restores the source, and saving captures whatever the image view shows.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.bean.MyRecordAllBean;
import flc.ast.databinding.ActivityImgBeautyBinding;

import record.MediaRecordHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import mm.meitu.lanpu.R;

import util.BitmapHelper;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ImgBeautyActivity extends BaseAc<ActivityImgBeautyBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Static input set before launch; myRecordBean.path replaces it when present, and an empty
     * path leaves nothing loaded.
     */
    public static String imgPath = "";
    public static MyRecordAllBean myRecordBean;
    /**
     * Untouched source bitmap; each processing run copies it, so the artwork tab can show it again
     * as the original.
     */
    private Bitmap mImgBitmap = null;

    @Override
    public int onCreate() {
        return R.layout.activity_img_beauty;
    }

    @Override
    public void initView() {
        mDataBinding.ivImgBack.setOnClickListener(this);
        mDataBinding.ivImgSave.setOnClickListener(this);
        mDataBinding.llArtwork.setOnClickListener(this);
        mDataBinding.llSkin.setOnClickListener(this);
        mDataBinding.llGrinding.setOnClickListener(this);
        mDataBinding.sbBeauty.setOnSeekBarChangeListener(this);
        mDataBinding.sbSkinRubbing.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
        if (myRecordBean != null) {
            imgPath = myRecordBean.path;
        }
        // An empty path returns before decoding, leaving mImgBitmap null and the view without an
        // image.
        if (imgPath.isEmpty()) return;
        mImgBitmap = BitmapHelper.loadBitmap(imgPath);
        mDataBinding.ivImg.setImageBitmap(mImgBitmap);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.llSkin:
                clearView();
                mDataBinding.ivSkin.setImageResource(R.drawable.meibaidk);
                mDataBinding.tvSkin.setTextColor(Color.parseColor("#FF7CD0"));
                mDataBinding.llSkinSeek.setVisibility(View.VISIBLE);
                break;
            case R.id.llArtwork:
                clearView();
                mDataBinding.ivArtwork.setImageResource(R.drawable.wu);
                mDataBinding.tvArtwork.setTextColor(Color.parseColor("#FF7CD0"));
                // Setting progress in code does not call onStopTrackingTouch, so no processing
                // runs here; the source is shown directly instead.
                mDataBinding.sbBeauty.setProgress(0);
                mDataBinding.sbSkinRubbing.setProgress(0);
                mDataBinding.ivImg.setImageBitmap(mImgBitmap);
                break;
            case R.id.llGrinding:
                clearView();
                mDataBinding.ivGrinding.setImageResource(R.drawable.mpdk);
                mDataBinding.tvGrinding.setTextColor(Color.parseColor("#FF7CD0"));
                mDataBinding.llGrindingSeek.setVisibility(View.VISIBLE);
                break;
            case R.id.ivImgBack:
                finish();
                break;
            case R.id.ivImgSave:
                saveImg();
                break;
        }
    }

    /**
     * Returns the three tabs to their unselected look and hides both bar panels before a case
     * highlights its own tab.
     */
    private void clearView() {
        mDataBinding.ivArtwork.setImageResource(R.drawable.wugb);
        mDataBinding.ivSkin.setImageResource(R.drawable.meibaigb);
        mDataBinding.ivGrinding.setImageResource(R.drawable.mpgb);
        mDataBinding.tvArtwork.setTextColor(Color.parseColor("#B4B4B4"));
        mDataBinding.tvSkin.setTextColor(Color.parseColor("#B4B4B4"));
        mDataBinding.tvGrinding.setTextColor(Color.parseColor("#B4B4B4"));
        mDataBinding.llSkinSeek.setVisibility(View.GONE);
        mDataBinding.llGrindingSeek.setVisibility(View.GONE);
    }

    private void saveImg() {
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> e) {
                // Captures the rendered view, so the file holds whatever result is on screen.
                Bitmap showBit = BitmapHelper.getViewBitmap(mDataBinding.ivImg);
                String newPath = FileUtil.generateFilePath("/MyPicEdit", ".png");
                BitmapHelper.saveBitmap(showBit, newPath, Bitmap.CompressFormat.PNG);
                if (myRecordBean != null) {
                    MediaRecordHelper.saveRecord(mContext, myRecordBean);
                }
                ArrayList<String> fromPaths = new ArrayList<>();
                fromPaths.add(imgPath);
                // 26: record type of a beautified image
                MediaRecordHelper.addRecord(mContext, 26, newPath, fromPaths, false);
                BitmapHelper.saveToAlbum(showBit, Bitmap.CompressFormat.PNG);
                // The path goes to accept, which dismisses the dialog, shows a toast and opens the
                // home screen.
                e.onNext(newPath);
            }

            @Override
            public void accept(String path) {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedSuccess);
                startActivity(HomeActivity.class);
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Runs once per release of either bar, using both bars' current levels.
        doBeautyTask();
    }


    public void doBeautyTask() {
        int beautyLevel = mDataBinding.sbBeauty.getProgress();
        int skinRubbingLevel = mDataBinding.sbSkinRubbing.getProgress();
        // With both levels at 0 the source is shown without processing or a dialog.
        if (beautyLevel == 0 && skinRubbingLevel == 0) {
            mDataBinding.ivImg.setImageBitmap(mImgBitmap);
            return;
        }
        showDialog(getString(R.string.InProgress));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> e) {
                // A mutable ARGB_8888 copy is processed so that mImgBitmap stays unchanged for
                // later runs and for the artwork tab.
                Bitmap tempBitmap = Bitmap.createBitmap(mImgBitmap.copy(Bitmap.Config.ARGB_8888, true));
                // Both levels are applied together in one call on the copy, which is then emitted.
                PhotoProcessing.handleSmoothAndWhiteSkin(tempBitmap, beautyLevel, skinRubbingLevel);
                e.onNext(tempBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // A null result leaves the previous image on screen.
                if (bitmap != null) {
                    mDataBinding.ivImg.setImageBitmap(bitmap);
                }
            }
        });
    }
}
