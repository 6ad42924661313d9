/*
 * Lets the user place a crop frame over one image and saves the cropped pixels as a PNG. initData
 * loads the bitmap from imgPath, or from myRecordBean's path when that is set, and shows it fitted
 * to the view with scaling turned off. It then sizes the crop frame to the fitted image once the
 * view is laid out, and fills the ratio list. Tapping a ratio moves the single selected mark and
 * reshapes the frame. Saving runs in the background: it maps the frame from view coordinates back
 * to bitmap pixels, writes the file and an album copy, records the result, then returns home.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.MyClipAdapter;
import flc.ast.bean.MyClipBean;
import flc.ast.bean.MyRecordAllBean;
import flc.ast.databinding.ActivityImgCropBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import matrixutil.ImageMatrixHelper;
import mm.meitu.lanpu.R;

import util.BitmapHelper;

import record.MediaRecordHelper;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ImgCropActivity extends BaseAc<ActivityImgCropBinding> {

    /**
     * Set by the caller before starting this screen; because they are static, both keep their
     * values across launches until overwritten, and a non-null bean replaces imgPath in initData.
     */
    public static MyRecordAllBean myRecordBean;
    public static String imgPath = "";

    private MyClipAdapter clipAdapter;

    /**
     * Index of the currently marked ratio entry; it starts at 0 to match the first entry, which
     * initData creates already selected.
     */
    private int oldCutPos = 0;

    /**
     * Full-resolution source for the crop; the image on screen is only a scaled view of it, so
     * saveImg cuts from this bitmap rather than from the screen.
     */
    private Bitmap mImgBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_img_crop;
    }

    @Override
    public void initView() {
        mDataBinding.ivImgBack.setOnClickListener(this);
        mDataBinding.ivImgSave.setOnClickListener(this);
        mDataBinding.srCorpList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        clipAdapter = new MyClipAdapter();
        mDataBinding.srCorpList.setAdapter(clipAdapter);
        clipAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (myRecordBean != null) {
            imgPath = myRecordBean.path;
        }

        // With no path, nothing is loaded and the ratio list stays empty.
        if (imgPath.isEmpty()) return;

        mImgBitmap = BitmapHelper.loadBitmap(imgPath);
        mDataBinding.ivCutImg.setImageBitmap(mImgBitmap);
        mDataBinding.ivCutImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Scaling is off, so the image-to-view matrix stays the fit-to-screen one that saveImg
        // later inverts.
        mDataBinding.ivCutImg.setScaleEnabled(false);

        //裁剪框
        mDataBinding.ivCutImg.post(new Runnable() {
            @Override
            public void run() {
                RectF bitmapRect = mDataBinding.ivCutImg.getBitmapRect();
                mDataBinding.cropImgView.setCropRect(bitmapRect);
            }
        });

        List<MyClipBean> myClipBeanList = new ArrayList<>();
        // Only the first entry starts selected, in step with oldCutPos = 0; the fourth argument
        // becomes item.ratio, which onItemClickCallback hands to the crop view together with the
        // current bitmap rectangle.
        myClipBeanList.add(new MyClipBean(R.drawable.wu, R.drawable.wugb, getString(R.string.MyClip1), -1F, true));
        myClipBeanList.add(new MyClipBean(R.drawable.zydk, R.drawable.ziyougb, getString(R.string.MyClip2), 1F, false));
        myClipBeanList.add(new MyClipBean(R.drawable.zfxdk, R.drawable.zfxgb, getString(R.string.MyClip3), 2F, false));
        myClipBeanList.add(new MyClipBean(R.drawable.sisandk2, R.drawable.sisangb2, getString(R.string.MyClip4), 1.3333334F, false));
        myClipBeanList.add(new MyClipBean(R.drawable.sansidk2, R.drawable.sansigb2, getString(R.string.MyClip5), 0.75F, false));
        clipAdapter.setList(myClipBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        // The old mark is cleared before the new one is set, so exactly one entry stays selected;
        // tapping the marked entry clears and re-marks the same item.
        clipAdapter.getItem(oldCutPos).selected = false;
        clipAdapter.notifyItemChanged(oldCutPos);

        oldCutPos = pos;
        MyClipBean item = clipAdapter.getItem(pos);
        item.selected = true;
        clipAdapter.notifyItemChanged(pos);

        mDataBinding.cropImgView.b(mDataBinding.ivCutImg.getBitmapRect(), item.ratio);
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
                // The crop frame is in view coordinates, while mImgBitmap is in its own pixel
                // coordinates.
                RectF cropRect = mDataBinding.cropImgView.getCropRect();
                Matrix cutImgMatrix = mDataBinding.ivCutImg.getImageViewMatrix();

                float[] values = new float[9];
                cutImgMatrix.getValues(values);
                ImageMatrixHelper cutImgMatrixHelper = new ImageMatrixHelper(values);
                // Inverting the image-to-view matrix turns view coordinates back into bitmap
                // pixels; for example, if the fitted matrix scales by 0.5 and shifts down by 100,
                // a frame from (0,100) to (200,300) maps to (0,0) to (400,400) in the bitmap.
                cutImgMatrixHelper = cutImgMatrixHelper.invert();
                Matrix matrix = new Matrix();
                matrix.setValues(cutImgMatrixHelper.getValues());
                matrix.mapRect(cropRect);

                // The int casts truncate toward zero, so fractional edges are dropped; for
                // example, a left edge of 10.7 and a width of 99.9 give x 10 and width 99.
                Bitmap cutBitmap = Bitmap.createBitmap(mImgBitmap, (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());

                String filePath = FileUtil.generateFilePath("/MyPicEdit", ".png");
                BitmapHelper.saveBitmap(cutBitmap, filePath, Bitmap.CompressFormat.PNG);

                // The source record is stored again before the new result record is added, with
                // the original path as its only source and type 23; the effect screen uses 22 and
                // the joint screen uses 21.
                if (myRecordBean != null) {
                    MediaRecordHelper.saveRecord(mContext, myRecordBean);
                }
                List<String> lists = new ArrayList<>();
                lists.add(imgPath);
                MediaRecordHelper.addRecord(mContext, 23, filePath, lists, false);
                BitmapHelper.saveToAlbum(cutBitmap, Bitmap.CompressFormat.PNG);
                // The emitted value is ignored; accept only needs the signal that all the writes
                // have finished.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedSuccess);
                // Runs after the background work, so the dialog shown at the start of saveImg is
                // dismissed here before leaving for the home screen.
                startActivity(HomeActivity.class);
            }
        });
    }
}
