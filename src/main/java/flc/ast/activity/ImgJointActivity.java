/*
 * Combines several images into one puzzle layout and saves the composed view as a PNG. initData
 * takes the path list from myRecordBean when that is set and lists every layout PuzzleUtils offers
 * for that many images. It then starts decoding scaled bitmaps in the background and shows a
 * default layout. Picking a layout rebuilds it from its type and theme and adds the loaded
 * bitmaps. Saving captures rlFreeView, records the result with all source paths and returns home;
 * listRel, themeId and oldPos carry the chosen images and layout between these steps.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.ImgJointAdapter;
import flc.ast.bean.MyRecordAllBean;
import flc.ast.databinding.ActivityImgJointBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import mm.meitu.lanpu.R;

import util.BitmapHelper;

import record.MediaRecordHelper;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ImgJointActivity extends BaseAc<ActivityImgJointBinding> {

    /**
     * Set by the caller before this screen starts. When myRecordBean is set, initData points
     * listRel at the bean's own list rather than a copy, and because they are static, both keep
     * their values across launches.
     */
    public static MyRecordAllBean myRecordBean;
    public static List<String> listRel = new ArrayList<>();
    /**
     * setPic fills this list with one scaled bitmap per path (null for a file that can't be read),
     * in listRel order, once all are loaded.
     */
    List<Bitmap> mBmpList = new ArrayList<>();
    private ImgJointAdapter jointAdapter;
    /**
     * themeId and oldPos remember the theme and list position of the last picked layout; both
     * start at 0.
     */
    private int themeId = 0;
    private int oldPos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_img_joint;
    }

    @Override
    public void initView() {
        mDataBinding.ivImgBack.setOnClickListener(this);
        mDataBinding.ivImgSave.setOnClickListener(this);
        mDataBinding.srJointList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        jointAdapter = new ImgJointAdapter();
        mDataBinding.srJointList.setAdapter(jointAdapter);
        jointAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (myRecordBean != null) {
            listRel = myRecordBean.pathList;
        }

        // An empty list leaves the layout list empty and loads no bitmaps.
        if (listRel.size() == 0) return;
        jointAdapter.setList(PuzzleUtils.getPuzzleLayouts(listRel.size()));
        // Marks the list position last picked, which is 0 on first entry.
        jointAdapter.selectedPosition = oldPos;
        jointAdapter.notifyDataSetChanged();

        // Loading runs in the background, so the default layout below is set before any bitmap has
        // loaded.
        setPic();

        // Type 0 is a slant layout and type 1 a straight one, the same mapping onItemClickCallback
        // uses; three images start slanted, any other count starts straight, and both use theme
        // themeId.
        int split = listRel.size() == 3 ? 0 : 1;
        PuzzleLayout puzzleLayout = PuzzleUtils.getPuzzleLayout(split, listRel.size(), themeId);
        mDataBinding.myPuzzleView.setPuzzleLayout(puzzleLayout);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        jointAdapter.selectedPosition = pos;
        jointAdapter.notifyDataSetChanged();

        // A layout of neither class keeps type 0 and theme 0.
        int type = 0, theme = 0;
        PuzzleLayout puzzleLayout = jointAdapter.getItem(pos);
        if (puzzleLayout instanceof NumberSlantLayout) {
            type = 0;
            theme = ((NumberSlantLayout) puzzleLayout).getTheme();
        } else if (puzzleLayout instanceof NumberStraightLayout) {
            type = 1;
            theme = ((NumberStraightLayout) puzzleLayout).getTheme();
        }

        // The layout is rebuilt from type, image count and theme rather than reusing the listed
        // instance; its pieces come from mBmpList, which stays empty until setPic's accept has
        // run.
        PuzzleLayout layout = PuzzleUtils.getPuzzleLayout(type, listRel.size(), theme);
        mDataBinding.myPuzzleView.setPuzzleLayout(layout);
        mDataBinding.myPuzzleView.addPieces(mBmpList);

        // Recorded for initData, which reads both values when it sets up the marked entry and the
        // default layout.
        themeId = theme;
        oldPos = pos;
    }

    /**
     * Glide's submit().get() blocks and throws IllegalArgumentException on the main thread, so
     * this must be called off it, as setPic does. If loading fails, the full file is decoded and
     * stretched to exactly newWidth by newHeight, ignoring its aspect ratio. A file that can't be
     * decoded either gives null, and its cell stays empty.
     */
    private Bitmap getScaleBitmap(String file, int newWidth, int newHeight) {
        Bitmap pic;
        try {
            pic = Glide.with(this).asBitmap().load(file).submit(newWidth, newHeight).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            pic = BitmapFactory.decodeFile(file);
            if (pic != null) pic = Bitmap.createScaledBitmap(pic, newWidth, newHeight, true);
        }
        return pic;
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
                // The composed layout is captured as it appears on screen, pieces and all.
                Bitmap viewBitmap = BitmapHelper.getViewBitmap(mDataBinding.rlFreeView);
                String filePath = FileUtil.generateFilePath("/MyPicEdit", ".png");
                BitmapHelper.saveBitmap(viewBitmap, filePath, Bitmap.CompressFormat.PNG);

                if (myRecordBean != null) {
                    MediaRecordHelper.saveRecord(mContext, myRecordBean);
                }
                // Type 21, with every path in listRel as a source.
                MediaRecordHelper.addRecord(mContext, 21, filePath, listRel, false);
                BitmapHelper.saveToAlbum(viewBitmap, Bitmap.CompressFormat.PNG);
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

    private void setPic() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            // Filled off the main thread and handed to mBmpList only in accept, so a layout tapped
            // meanwhile never reads a list that is still growing.
            final List<Bitmap> loaded = new ArrayList<>();

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each image is requested at half of DensityUtil.getWith and getHeight; for
                // example, 1080 and 2340 give 540 by 1170, and the fallback in getScaleBitmap
                // stretches to exactly that size.
                int mWidth = DensityUtil.getWith(mContext) / 2;
                int mHeight = DensityUtil.getHeight(mContext) / 2;
                // Loads in listRel order with one entry per path, including null for an unreadable
                // file, so the pieces line up with the paths.
                for (String path : listRel) {
                    Bitmap bitmap = getScaleBitmap(path, mWidth, mHeight);
                    loaded.add(bitmap);
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                mBmpList.addAll(loaded);
                //postRunnable 这个控件显示之后执行
                mDataBinding.myPuzzleView.post(new PostSetPicRunnable(ImgJointActivity.this));
            }
        });
    }
}
