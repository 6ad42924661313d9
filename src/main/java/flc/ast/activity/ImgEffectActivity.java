/*
 * Shows one image and applies the filter chosen from a horizontal list, then saves what the
 * preview area shows as a PNG. initData loads the bitmap from imgPath, or from myRecordBean's path
 * when that is set, and fills twelve filter entries with the first one marked. Picking entry 0
 * puts the untouched original back. Any other entry filters a copy on a background thread and
 * shows the result when it is done. Saving captures the rlPicView layout rather than a bitmap
 * field, so the file matches the preview; it then records the result and returns home.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.MyFilterAdapter;
import flc.ast.bean.MyFilterBean;
import flc.ast.bean.MyRecordAllBean;
import flc.ast.databinding.ActivityImgEffectBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

import util.BitmapHelper;

import record.MediaRecordHelper;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ImgEffectActivity extends BaseAc<ActivityImgEffectBinding> {

    /**
     * Set by the caller before this screen starts; because they are static, they keep their values
     * across launches, and a non-null bean replaces imgPath in initData.
     */
    public static MyRecordAllBean myRecordBean;
    public static String imgPath = "";

    private MyFilterAdapter filterAdapter;

    /**
     * Index of the marked filter; 0 matches the entry that initData creates already selected.
     */
    private int oldPosition = 0;

    /**
     * mImgBitmap is the unfiltered source and is never altered; mFilterBitmap starts as the same
     * object and is replaced by each finished filter result.
     */
    private Bitmap mImgBitmap, mFilterBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_img_effect;
    }

    @Override
    public void initView() {
        mDataBinding.ivImgBack.setOnClickListener(this);
        mDataBinding.ivImgSave.setOnClickListener(this);
        mDataBinding.srFilterList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new MyFilterAdapter();
        mDataBinding.srFilterList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (myRecordBean != null) {
            imgPath = myRecordBean.path;
        }

        // TextUtils.isEmpty also treats a null imgPath as empty, so in that case nothing loads and
        // the list stays empty.
        if (TextUtils.isEmpty(imgPath)) return;

        mImgBitmap = BitmapHelper.loadBitmap(imgPath);
        mFilterBitmap = mImgBitmap;
        mDataBinding.ivImgShow.setImageBitmap(mImgBitmap);

        // This array needs at least twelve names, since indexes 0 to 11 are read directly.
        String[] filters = getResources().getStringArray(R.array.filters);
        List<MyFilterBean> myFilterBeanList = new ArrayList<>();
        // Each entry pairs a name with a colour string; only the first is marked, matching
        // oldPosition = 0.
        myFilterBeanList.add(new MyFilterBean(filters[0], "#00000000", true));
        myFilterBeanList.add(new MyFilterBean(filters[1], "#50323333", false));
        myFilterBeanList.add(new MyFilterBean(filters[2], "#50C376F3", false));
        myFilterBeanList.add(new MyFilterBean(filters[3], "#506F7171", false));
        myFilterBeanList.add(new MyFilterBean(filters[4], "#50505151", false));
        myFilterBeanList.add(new MyFilterBean(filters[5], "#50999999", false));
        myFilterBeanList.add(new MyFilterBean(filters[6], "#50513232", false));
        myFilterBeanList.add(new MyFilterBean(filters[7], "#50787A7A", false));
        myFilterBeanList.add(new MyFilterBean(filters[8], "#2000FF00", false));
        myFilterBeanList.add(new MyFilterBean(filters[9], "#20FF00FF", false));
        myFilterBeanList.add(new MyFilterBean(filters[10], "#20FFFF00", false));
        myFilterBeanList.add(new MyFilterBean(filters[11], "#200000FF", false));
        filterAdapter.setList(myFilterBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        MyFilterBean item = filterAdapter.getItem(oldPosition);
        item.selected = false;
        filterAdapter.notifyItemChanged(oldPosition);

        oldPosition = pos;
        item = filterAdapter.getItem(pos);
        item.selected = true;
        filterAdapter.notifyItemChanged(pos);

        // Position 0 shows the original with no background work; every other position is passed to
        // setFilter as the filter index.
        if (pos == 0) {
            mDataBinding.ivImgShow.setImageBitmap(mImgBitmap);
        } else {
            setFilter(pos);
        }
    }

    private void setFilter(int pos) {
        showDialog(getString(R.string.InProgress));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The filter works on a copy, so mImgBitmap stays unfiltered and entry 0 can show
                // it again without reloading; since each pick starts from the original, effects
                // never stack.
                Bitmap bitmap = Bitmap.createBitmap(mImgBitmap.copy(Bitmap.Config.ARGB_8888, true));
                // pos is passed through unchanged as the second argument.
                PhotoProcessing.a(bitmap, pos);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // The preview is replaced only when a bitmap actually arrived; otherwise the
                // previous image stays on screen.
                if (bitmap != null) {
                    mFilterBitmap = bitmap;
                    mDataBinding.ivImgShow.setImageBitmap(mFilterBitmap);
                }
            }
        });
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
                // The preview layout is captured, not mFilterBitmap, so the saved image is what
                // the screen shows, at its on-screen size.
                Bitmap viewBitmap = BitmapHelper.getViewBitmap(mDataBinding.rlPicView);
                String filePath = FileUtil.generateFilePath("/MyPicEdit", ".png");
                BitmapHelper.saveBitmap(viewBitmap, filePath, Bitmap.CompressFormat.PNG);

                if (myRecordBean != null) {
                    MediaRecordHelper.saveRecord(mContext, myRecordBean);
                }
                List<String> lists = new ArrayList<>();
                lists.add(imgPath);
                // Type 22, with the original path as the only source; the stored record, when
                // present, is saved first.
                MediaRecordHelper.addRecord(mContext, 22, filePath, lists, false);
                BitmapHelper.saveToAlbum(viewBitmap, Bitmap.CompressFormat.PNG);
                // The path is emitted, but accept ignores it; it only dismisses the dialog,
                // confirms the save and goes home.
                emitter.onNext(filePath);
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedSuccess);
                startActivity(HomeActivity.class);
            }
        });
    }
}
