/*
 * Lets the user paint a mosaic pattern over one picture and save the merged result. initData loads
 * the picture from imgPath, or from the path of myRecordBean when another screen set it, into a
 * fixed, non-zoomable view and fills a strip of seven pattern choices. Picking a choice hands a
 * bitmap to the paint view, and the slider and the pen/eraser buttons tune the stroke. saveImg
 * maps the painted layer back onto a mutable copy of the picture, writes it to the album and to a
 * new file, and replaces the edit record. The static fields outlive the activity, so whoever opens
 * it sets them first.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.MyMosaicAdapter;
import flc.ast.bean.MyChooseBean;
import flc.ast.bean.MyRecordAllBean;
import flc.ast.databinding.ActivityImgMosaicBinding;

import matrixutil.ImageMatrixHelper;
import record.MediaRecordHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

import util.BitmapHelper;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ImgMosaicActivity extends BaseAc<ActivityImgMosaicBinding> {
    /**
     * Stroke width handed to the paint view; the slider later rewrites it for brush and eraser
     * alike.
     */
    private int paintWidth = 15;
    private MyMosaicAdapter mosaicAdapter;
    /**
     * Index of the highlighted pattern; it starts at 0 because the first entry is created
     * selected.
     */
    private int oldPosition = 0;
    /**
     * Path of the source picture; being static, it keeps the value from the previous opening
     * unless myRecordBean overrides it.
     */
    public static String imgPath = "";
    /**
     * Record being re-edited, set by the record list before launch; when present its path wins,
     * and saving deletes it before adding the new record.
     */
    public static MyRecordAllBean myRecordBean;
    /**
     * Decoded source picture; it stays null when imgPath is empty, which saveImg checks.
     */
    private Bitmap myBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_img_mosaic;
    }

    @Override
    public void initView() {
        mDataBinding.ivImgBack.setOnClickListener(this);
        mDataBinding.ivImgSave.setOnClickListener(this);
        mDataBinding.ivPen.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.srMosaicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mosaicAdapter = new MyMosaicAdapter();
        mDataBinding.srMosaicList.setAdapter(mosaicAdapter);
        mosaicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (myRecordBean != null) {
            imgPath = myRecordBean.getPath();
        }

        // Without a path nothing is loaded, myBitmap stays null and the pattern strip stays empty.
        if (TextUtils.isEmpty(imgPath)) return;

        myBitmap = BitmapHelper.loadBitmap(imgPath);
        mDataBinding.ivMosaicImg.setImageBitmap(myBitmap);
        // Fitting the picture to the screen with zoom disabled keeps the view matrix fixed, and
        // saveImg inverts that matrix to place the strokes.
        mDataBinding.ivMosaicImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivMosaicImg.setScaleEnabled(false);

        initPen();

        List<MyChooseBean> mosaicList = new ArrayList<>();
        // The first entry is the 'none' choice and starts selected; the others use one drawable
        // for both the normal and the selected image.
        mosaicList.add(new MyChooseBean(R.drawable.wu, R.drawable.wugb, getString(R.string.name0), true));
        mosaicList.add(new MyChooseBean(R.drawable.kp_dm3, R.drawable.kp_dm3, getString(R.string.MyMosaic2), false));
        mosaicList.add(new MyChooseBean(R.drawable.kp_dm4, R.drawable.kp_dm4, getString(R.string.MyMosaic3), false));
        mosaicList.add(new MyChooseBean(R.drawable.kp_dm5, R.drawable.kp_dm5, getString(R.string.MyMosaic4), false));
        mosaicList.add(new MyChooseBean(R.drawable.kp_dm6, R.drawable.kp_dm6, getString(R.string.MyMosaic5), false));
        mosaicList.add(new MyChooseBean(R.drawable.kp_dm7, R.drawable.kp_dm7, getString(R.string.MyMosaic6), false));
        mosaicList.add(new MyChooseBean(R.drawable.kp_dm2, R.drawable.kp_dm2, getString(R.string.MyMosaic7), false));

        mosaicAdapter.setList(mosaicList);
        // A fully transparent 400×400 tile is the starting pattern, matching the 'none' entry at
        // position 0.
        Bitmap bit = createColorBitmap(Color.parseColor("#00000000"), 400, 400);
        mDataBinding.mosaicPaintView.setMosaicBitmap(bit);

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old highlight is cleared before the new one is set, so exactly one entry stays
        // selected; tapping the current entry clears and then reselects it.
        mosaicAdapter.getItem(oldPosition).setSelected(false);
        mosaicAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        mosaicAdapter.getItem(position).setSelected(true);
        mosaicAdapter.notifyItemChanged(position);

        Bitmap bit = null;
        if (position == 0) {
            mDataBinding.mosaicPaintView.b();
            // Position 0 falls back to the same transparent tile that initData uses.
            bit = createColorBitmap(Color.parseColor("#00000000"), 400, 400);
        } else {
            // Other positions render their drawable at its intrinsic size into an ARGB_8888
            // bitmap; a missing drawable leaves bit null, and null is still passed to the paint
            // view.
            int resId = mosaicAdapter.getItem(position).getSelectedImg();
            Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), resId);
            if (drawable == null) {
                bit = null;
            } else {
                Canvas canvas = new Canvas();
                bit = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable
                        .getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bit);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                        .getIntrinsicHeight());
                drawable.draw(canvas);
            }
        }

        mDataBinding.mosaicPaintView.setMosaicBitmap(bit);
    }

    /**
     * Returns a new width×height ARGB_8888 bitmap filled solid with color; for example,
     * (transparent, 400, 400) gives a 400×400 see-through tile.
     */
    public static Bitmap createColorBitmap(int color, int width, int height) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);
        return bmp;
    }

    private void initPen() {
        // Only the brush width is set here; the eraser width is first set when the slider moves.
        mDataBinding.mosaicPaintView.setWidth(paintWidth);

        mDataBinding.sbMosaic.setMax(50);
        // Slider 0..50 maps to width 5 + 2*progress: 0→5, 5→15 (the initial paintWidth), 50→105.
        mDataBinding.sbMosaic.setProgress(5);
        mDataBinding.sbMosaic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintWidth = 5 + 2 * progress;
                mDataBinding.mosaicPaintView.setWidth(paintWidth);
                mDataBinding.mosaicPaintView.setEraserWidth(paintWidth);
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
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivImgBack:
                finish();
                break;
            case R.id.ivImgSave:
                saveImg();
                break;
            case R.id.ivPen:
                // The visible icon shows the current mode; tapping it switches the paint view to
                // the other mode and swaps the icons.
                mDataBinding.ivPen.setVisibility(View.GONE);
                mDataBinding.ivEraser.setVisibility(View.VISIBLE);
                mDataBinding.mosaicPaintView.setEraser(true);
                break;
            case R.id.ivEraser:
                mDataBinding.ivEraser.setVisibility(View.GONE);
                mDataBinding.ivPen.setVisibility(View.VISIBLE);
                mDataBinding.mosaicPaintView.setEraser(false);
                break;
        }
    }

    private void saveImg() {
        // A picture that could not be loaded has nothing to save.
        if (myBitmap == null) {
            ToastUtils.showShort(R.string.SavedFail1);
            return;
        }
        showDialog(getResources().getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<Boolean>() {

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedSuccess);
                startActivity(HomeActivity.class);
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                Matrix baseZoomMatrix = mDataBinding.ivMosaicImg.getImageViewMatrix();
                // copy(..., true) yields a mutable bitmap that the Canvas can draw on, and
                // myBitmap stays as loaded.
                Bitmap mResultBit = Bitmap.createBitmap(myBitmap).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(mResultBit);
                float[] values = new float[9];
                baseZoomMatrix.getValues(values);
                // Map the painted layer from view coordinates onto the bitmap
                ImageMatrixHelper helper = new ImageMatrixHelper(values).invert();
                Matrix itemMatrix = new Matrix();
                itemMatrix.setValues(helper.getValues());
                float[] mItemMatrixValues = new float[9];
                itemMatrix.getValues(mItemMatrixValues);
                // Only the translation and scale entries are applied, and the translations are
                // truncated to whole pixels; for example, a picture shown at scale 0.5 with offset
                // (100, 40) inverts to scale 2 and translation (-200, -80), so a stroke at view
                // point (150, 60) lands on bitmap pixel (100, 40).
                int mDx = (int) mItemMatrixValues[Matrix.MTRANS_X];
                int mDy = (int) mItemMatrixValues[Matrix.MTRANS_Y];
                float mScaleX = mItemMatrixValues[Matrix.MSCALE_X];
                float mScaleY = mItemMatrixValues[Matrix.MSCALE_Y];
                // save and restore bracket the transform; the painted layer is drawn at its origin
                // under it, and a null layer leaves the picture unchanged.
                canvas.save();
                canvas.translate(mDx, mDy);
                canvas.scale(mScaleX, mScaleY);
                if (mDataBinding.mosaicPaintView.getPaintBit() != null)
                    canvas.drawBitmap(mDataBinding.mosaicPaintView.getPaintBit(), 0, 0, null);
                canvas.restore();

                BitmapHelper.saveToAlbum(mResultBit, Bitmap.CompressFormat.PNG);
                // This local imgPath is the new file and shadows the static field, so the source
                // list below names ImgMosaicActivity.imgPath explicitly.
                String imgPath = FileUtil.generateFilePath("/MyPicEdit", ".png");
                BitmapHelper.saveBitmap(mResultBit, imgPath, Bitmap.CompressFormat.PNG);
                // When re-editing, the old record is removed first so the new one replaces it;
                // type 28 is the type ImgRecordAllActivity maps back to this screen.
                if (myRecordBean != null) {
                    MediaRecordHelper.deleteRecord(mContext, myRecordBean);
                }
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(ImgMosaicActivity.imgPath);
                MediaRecordHelper.addRecord(mContext, 28, imgPath, arrayList, false);

                emitter.onNext(true);
            }
        });
    }
}
