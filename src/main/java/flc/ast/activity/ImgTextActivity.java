/*
 * Lets the user type a caption, color it, and save the picture with the caption drawn over it.
 * initData takes the source path from myRecordBean or the static imgPath and shows the picture
 * with Glide. It fills eight color swatches with the first one selected, and mirrors every edit of
 * the text field into the sticker view. saveImg snapshots the whole rlPicView layout, so whatever
 * the sticker shows is baked in, then writes the file and the album copy and replaces the type-25
 * record.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.MyColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.bean.MyRecordAllBean;
import flc.ast.databinding.ActivityImgTextBinding;

import record.MediaRecordHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

import util.BitmapHelper;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ImgTextActivity extends BaseAc<ActivityImgTextBinding> {
    public static MyRecordAllBean myRecordBean;
    /**
     * Index of the highlighted swatch; 0 matches the swatch created selected.
     */
    private int oldColorPos = 0;
    private MyColorAdapter colorAdapter;
    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_img_text;
    }

    @Override
    public void initView() {
        mDataBinding.ivImgBack.setOnClickListener(this);
        mDataBinding.ivImgSave.setOnClickListener(this);
        mDataBinding.srColorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new MyColorAdapter();
        mDataBinding.srColorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (myRecordBean != null) {
            imgPath = myRecordBean.getPath();
        }

        // With no path the screen stays bare: no swatches, no picture and no text listener.
        if (imgPath.isEmpty()) return;

        List<MyColorBean> myColorBeans = new ArrayList<>();
        myColorBeans.add(new MyColorBean("#F15858", true));
        myColorBeans.add(new MyColorBean("#FE741C", false));
        myColorBeans.add(new MyColorBean("#FFE55A", false));
        myColorBeans.add(new MyColorBean("#8BFF86", false));
        myColorBeans.add(new MyColorBean("#40EDD4", false));
        myColorBeans.add(new MyColorBean("#5BC3F2", false));
        myColorBeans.add(new MyColorBean("#C67EFF", false));
        myColorBeans.add(new MyColorBean("#000000", false));
        colorAdapter.setList(myColorBeans);
        // The sticker starts in the first swatch's color so it matches the highlighted entry.
        mDataBinding.PicStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(0).getColor()));
        Glide.with(mContext).load(imgPath).into(mDataBinding.ivImgShow);

        mDataBinding.etTextCont.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change copies the full field text into the sticker, so the overlay always
                // shows the current input.
                String textCont = mDataBinding.etTextCont.getText().toString();
                mDataBinding.PicStickerView.setText(textCont);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // This is the same single-selection swap as the mosaic pattern list: clear the old swatch,
        // mark the new one, then recolor the sticker.
        colorAdapter.getItem(oldColorPos).setSelected(false);
        colorAdapter.notifyItemChanged(oldColorPos);
        oldColorPos = position;
        colorAdapter.getItem(position).setSelected(true);
        colorAdapter.notifyItemChanged(position);
        mDataBinding.PicStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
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
        }
    }

    private void saveImg() {
        String textCont = mDataBinding.etTextCont.getText().toString();
        // An empty caption is refused before any dialog or background work starts.
        if (TextUtils.isEmpty(textCont)) {
            ToastUtils.showShort(R.string.please_input_text);
            return;
        }
        showDialog(getString(R.string.SaveIn));
        // The help box is hidden before the snapshot so its frame is not part of the saved
        // picture; it is not turned back on here.
        mDataBinding.PicStickerView.setShowHelpBox(false);
        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedSuccess);
                startActivity(HomeActivity.class);

            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Captures the layout holding both the picture and the sticker, as drawn on
                // screen.
                Bitmap resultBit = BitmapHelper.getViewBitmap(mDataBinding.rlPicView);

                String destPath = FileUtil.generateFilePath("/MyPicEdit", ".png");
                BitmapHelper.saveBitmap(resultBit, destPath, Bitmap.CompressFormat.PNG);
                // When re-editing, the old record is removed first; the new record has type 25,
                // which ImgRecordAllActivity maps back here, and lists imgPath as its source.
                if (myRecordBean != null) {
                    MediaRecordHelper.deleteRecord(mContext, myRecordBean);
                }
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(imgPath);
                MediaRecordHelper.addRecord(mContext, 25, destPath, arrayList, false);
                BitmapHelper.saveToAlbum(resultBit, Bitmap.CompressFormat.PNG);
                // The new file path is the value handed on to accept.
                emitter.onNext(destPath);
            }
        });
    }
}
