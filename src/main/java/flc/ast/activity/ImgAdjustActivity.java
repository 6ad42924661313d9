/*
 * Lets the user change the brightness, saturation and contrast of one image and save the result as
 * a PNG. initData picks the path, taking it from myRecordBean when that is set, decodes the source
 * bitmap and shows it. It then resets the three values and only afterwards attaches the seek bar
 * listeners. Each bar change maps progress to a value in its ColorTuneRange and rebuilds the shown
 * bitmap from the untouched source with all three values, so edits never stack. The tabs only
 * switch which bar is visible, and saving captures whatever the image view currently shows.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.model.ColorTuneRange;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.bean.MyRecordAllBean;
import flc.ast.databinding.ActivityImgAdjustBinding;

import adjust.ColorAdjustUtil;
import record.MediaRecordHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import mm.meitu.lanpu.R;

import util.BitmapHelper;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ImgAdjustActivity extends BaseAc<ActivityImgAdjustBinding> {
    /**
     * Static input set before the activity starts; replaced by myRecordBean.path when a record
     * bean is present, and an empty path stops initData before anything loads.
     */
    public static String imgPath = "";

    /**
     * These are the neutral values: brightness 1, saturation 1 and contrast 0. initAdjustData
     * restores the same values.
     */
    private float myBrightness = 1;
    private float mySaturation = 1;
    private float myContrast = 0;
    /**
     * Last adjusted result shown in the view, or the source itself after initAdjustData;
     * updateImageViewBitmap recycles it when it is replaced, unless it is the source.
     */
    private Bitmap mRetBitmap;
    /**
     * Decoded source image; every adjustment starts from it and it is never recycled here.
     */
    private Bitmap myBitmap;
    /**
     * When set, it supplies the image path and is saved again alongside the new record on save.
     */
    public static MyRecordAllBean myRecordBean;

    @Override
    public int onCreate() {
        return R.layout.activity_img_adjust;
    }

    @Override
    public void initView() {
        mDataBinding.ivImgBack.setOnClickListener(this);
        mDataBinding.ivImgSave.setOnClickListener(this);
        mDataBinding.llArtwork.setOnClickListener(this);
        mDataBinding.llLight.setOnClickListener(this);
        mDataBinding.llRatio.setOnClickListener(this);
        mDataBinding.llSaturate.setOnClickListener(this);
        // onClickCallback has no case for the seek bars. Their changes reach the image through the
        // listeners set in initSeekBarListeners.
        mDataBinding.sbLight.setOnClickListener(this);
        mDataBinding.sbRatio.setOnClickListener(this);
        mDataBinding.sbSaturate.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (myRecordBean != null) {
            imgPath = myRecordBean.path;
        }
        if (imgPath.isEmpty()) return;
        myBitmap = BitmapHelper.loadBitmap(imgPath);
        Glide.with(this).load(imgPath).into(mDataBinding.ivImg);
        // Called before the listeners exist, so resetting the bar positions here does not trigger
        // a first redraw.
        initAdjustData();
        initSeekBarListeners();
    }

    private void initSeekBarListeners() {
        mDataBinding.sbLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myBrightness = calSeekBarRealValue(mDataBinding.sbLight, progress, ColorTuneRange.BRIGHTNESS);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.sbSaturate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mySaturation = calSeekBarRealValue(mDataBinding.sbSaturate, progress, ColorTuneRange.SATURATION);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.sbRatio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myContrast = calSeekBarRealValue(mDataBinding.sbRatio, progress, ColorTuneRange.CONTRAST);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.llSaturate:
                clearView();
                mDataBinding.ivSaturate.setImageResource(R.drawable.bhdgb);
                mDataBinding.tvSaturate.setTextColor(Color.parseColor("#FF7CD0"));
                mDataBinding.llSaturateSeek.setVisibility(View.VISIBLE);
                break;
            case R.id.llLight:
                clearView();
                mDataBinding.ivLight.setImageResource(R.drawable.lddk);
                mDataBinding.tvLight.setTextColor(Color.parseColor("#FF7CD0"));
                mDataBinding.llLightSeek.setVisibility(View.VISIBLE);
                break;
            case R.id.llArtwork:
                clearView();
                mDataBinding.ivArtwork.setImageResource(R.drawable.wu);
                mDataBinding.tvArtwork.setTextColor(Color.parseColor("#FF7CD0"));
                // Resets the values and bars, then reloads the file so the view shows the
                // unadjusted image.
                initAdjustData();
                Glide.with(this).load(imgPath).into(mDataBinding.ivImg);
                break;
            case R.id.llRatio:
                clearView();
                mDataBinding.ivRatio.setImageResource(R.drawable.dbddk);
                mDataBinding.tvRatio.setTextColor(Color.parseColor("#FF7CD0"));
                mDataBinding.llRatioSeek.setVisibility(View.VISIBLE);
                break;
            case R.id.ivImgBack:
                finish();
                break;
            case R.id.ivImgSave:
                saveImg();
                break;
        }
    }

    private int calSeekBarProgress(SeekBar sb, float rawValue, ColorTuneRange range) {
        // Maps a value onto the bar's scale by its share of the range, and the int cast truncates.
        // For example, with a min of 0, a span of 2 and a bar max of 100, brightness 1 gives
        // (1-0)/2*100 = 50.
        float rate = (rawValue - range.getMin()) / range.getRange();
        return (int) (rate * sb.getMax());
    }

    private float calSeekBarRealValue(SeekBar sb, int progress, ColorTuneRange range) {
        // Reverses calSeekBarProgress: progress 50 of 100 over that same range gives 0.5*2+0 = 1.
        // The float division keeps fractions that integer division would drop.
        float rate = (progress) * 1.0f / sb.getMax();
        return rate * range.getRange() + range.getMin();
    }

    /**
     * Resets all four tabs to the grey unselected look and hides the three bar panels; each tab
     * case then highlights only itself.
     */
    private void clearView() {
        mDataBinding.ivArtwork.setImageResource(R.drawable.wugb);
        mDataBinding.ivLight.setImageResource(R.drawable.ldgb);
        mDataBinding.ivRatio.setImageResource(R.drawable.dbdgb);
        mDataBinding.ivSaturate.setImageResource(R.drawable.bhddk);
        mDataBinding.tvArtwork.setTextColor(Color.parseColor("#B4B4B4"));
        mDataBinding.tvLight.setTextColor(Color.parseColor("#B4B4B4"));
        mDataBinding.tvRatio.setTextColor(Color.parseColor("#B4B4B4"));
        mDataBinding.tvSaturate.setTextColor(Color.parseColor("#B4B4B4"));
        mDataBinding.llLightSeek.setVisibility(View.GONE);
        mDataBinding.llRatioSeek.setVisibility(View.GONE);
        mDataBinding.llSaturateSeek.setVisibility(View.GONE);
    }

    private void initAdjustData(){
        // Pointing the result at the source keeps the next updateImageViewBitmap from recycling
        // the source bitmap.
        mRetBitmap = myBitmap;
        myBrightness = 1.0f;
        mySaturation = 1.0f;
        myContrast = 0.0f;
        // Once the listeners are attached, as in the artwork tab case, a changed position fires
        // onProgressChanged, which recomputes the value from the truncated progress and redraws.
        mDataBinding.sbLight.setProgress(calSeekBarProgress(mDataBinding.sbLight, 1.0f, ColorTuneRange.BRIGHTNESS));
        mDataBinding.sbSaturate.setProgress(calSeekBarProgress(mDataBinding.sbSaturate, mySaturation, ColorTuneRange.SATURATION));
        mDataBinding.sbRatio.setProgress(calSeekBarProgress(mDataBinding.sbRatio, myContrast, ColorTuneRange.CONTRAST));
    }

    private void saveImg() {
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> e) {
                // Captures the rendered view, so the saved file is exactly what is displayed,
                // adjusted or not.
                Bitmap showBit = BitmapHelper.getViewBitmap(mDataBinding.ivImg);
                String newPath = FileUtil.generateFilePath("/MyPicEdit", ".png");
                BitmapHelper.saveBitmap(showBit, newPath, Bitmap.CompressFormat.PNG);
                if (myRecordBean != null) {
                    // The record bean the screen was opened with is stored before the new record
                    // for the output is added.
                    MediaRecordHelper.saveRecord(mContext, myRecordBean);
                }
                ArrayList<String> fromPaths = new ArrayList<>();
                fromPaths.add(imgPath);
                // 24: record type of an adjusted image
                MediaRecordHelper.addRecord(mContext, 24, newPath, fromPaths, false);
                BitmapHelper.saveToAlbum(showBit, Bitmap.CompressFormat.PNG);
                // The emitted path reaches accept, which closes the dialog, shows a toast and
                // opens the home screen.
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

    private void updateImageViewBitmap() {
        Bitmap oldBitmap = mRetBitmap;
        // Always built from myBitmap with all three current values, so moving one bar keeps the
        // other two settings.
        mRetBitmap = ColorAdjustUtil.adjustBitmap(myBitmap, myBrightness, mySaturation, myContrast);
        if (mRetBitmap != null) {
            mDataBinding.ivImg.setImageBitmap(mRetBitmap);
            // The previous result is recycled only after the view shows the new one, and never
            // when it is the source or already recycled; on a null result nothing changes on
            // screen.
            if (oldBitmap != null && !oldBitmap.isRecycled() && oldBitmap != myBitmap) {
                oldBitmap.recycle();
            }
        }
    }
}
