/*
 * Lets the user pick images or videos from the device's media store, then passes the chosen paths
 * to an editor activity or back to the caller. The static fields isMore, isVideo and kind must be
 * set before launch. isVideo picks the media type, isMore switches between multi-select and
 * single-select, and kind sets both the selection cap and the target screen. initData asks for
 * media permission, and only once it is granted does getData load the grid on a background thread.
 * Taps on the grid or on the horizontal strip of chosen items keep listShow and the items' checked
 * flags in step. The start button then sends listShow onward through gotoStartEdit.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.SelAlbumAdapter;
import flc.ast.databinding.ActivitySelAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import u3.AlbumLoader;

public class SelAlbumActivity extends BaseAc<ActivitySelAlbumBinding> {

    /**
     * Upper bound on how many items may be picked in multi-select mode. getSelNumMost resets it
     * from kind: 6 for kind 11, 9 for kinds 21 and 31, and 1 for every other kind.
     */
    private int mostNum = 1;
    /**
     * Grid index of the last item picked in single-select mode, so its check can be cleared on the
     * next pick. It starts at 0, which in single-select mode is the camera placeholder, and
     * clearing that entry's check has no visible effect.
     */
    private int oldPos = 0;
    private AlbumAdapter albumAdapter;
    private SelAlbumAdapter selAdapter;
    /**
     * Paths of the current selection; it feeds the bottom strip, the counter text and the target
     * screens.
     */
    private List<String> listShow = new ArrayList<>();

    /**
     * These static flags are read when this screen builds its views and loads data, so callers
     * must set them before starting it. Their values stay in place between launches.
     */
    public static boolean isMore = false;
    public static boolean isVideo = false;
    public static int kind = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_album;
    }

    @Override
    public void initView() {
        mDataBinding.srAlbumList.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new AlbumAdapter();
        // The grid adapter gets its own copy of the media-type flag when it is created.
        albumAdapter.isVideo = isVideo;
        mDataBinding.srAlbumList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);

        mDataBinding.srSelAlbumList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        selAdapter = new SelAlbumAdapter();
        mDataBinding.srSelAlbumList.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(this);
        // Fills the counter text and mostNum before anything is selected, so the counter starts at
        // zero.
        getSelNumMost();
        mDataBinding.tvSelName.setText(getString(isVideo ? R.string.SelectVideo : R.string.SelectImage));
        mDataBinding.ivSelBack.setOnClickListener(this);
        mDataBinding.ivStartEdit.setOnClickListener(this);
    }

    /**
     * Handles a tap in the bottom strip. It clears the check on every grid item with that path,
     * drops one occurrence from listShow, refreshes the counter, and hides the strip once it is
     * empty.
     */
    private void deleteBottomList(String path) {
        for (SelectMediaEntity entity : albumAdapter.getValidData()) {
            if (path.equals(entity.getPath())) {
                entity.setChecked(false);
            }
        }
        // A full refresh is used because the grid positions holding this path are not tracked.
        albumAdapter.notifyDataSetChanged();
        listShow.remove(path);
        getSelNumMost();
        if (listShow.size() > 0) {
            selAdapter.setList(listShow);
            mDataBinding.srSelAlbumList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.srSelAlbumList.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the grid list off the main thread and applies it on the result callback in accept.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = new ArrayList<>();
                // Only single-select mode gets the leading placeholder, so there index 0 is the
                // camera tile and real media start at index 1. In multi-select mode index 0 is the
                // first media item.
                if (!isMore) {
                    // empty entry without a path opens the camera
                    list.add(new SelectMediaEntity());
                }
                List<SelectMediaEntity> data = AlbumLoader.loadMedia(mContext, isVideo ? AlbumLoader.TYPE_VIDEO : AlbumLoader.TYPE_IMAGE);
                if (data.size() > 0) {
                    list.addAll(data);
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // An empty list can only come from multi-select mode with no media found, because
                // single-select always holds the placeholder; the grid is then hidden.
                if (list != null && list.size() > 0) {
                    albumAdapter.setList(list);
                    mDataBinding.srAlbumList.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.srAlbumList.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Media is loaded only from onGranted. No other callback is registered here, so when
     * permission is not granted the grid stays empty.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    /**
     * Maps kind to a counter text template and a cap, and formats the template with the current
     * selection size. For example, kind 21 with three paths chosen formats SelAlbum9 with 3 and
     * sets mostNum to 9. Every kind without its own case, including -1, uses the SelAlbum1i
     * template with a cap of 1.
     */
    private void getSelNumMost() {
        switch (kind) {
            case 11:
                mDataBinding.tvSelAlbum.setText(String.format(getString(R.string.SelAlbum6), listShow.size()));
                mostNum = 6;
                break;
            case 21:
                mDataBinding.tvSelAlbum.setText(String.format(getString(R.string.SelAlbum9), listShow.size()));
                mostNum = 9;
                break;
            case 31:
                mDataBinding.tvSelAlbum.setText(String.format(getString(R.string.SelAlbum9v), listShow.size()));
                mostNum = 9;
                break;
            case 39:
                mDataBinding.tvSelAlbum.setText(String.format(getString(R.string.SelAlbum1v), listShow.size()));
                mostNum = 1;
                break;
            default:
                mDataBinding.tvSelAlbum.setText(String.format(getString(R.string.SelAlbum1i), listShow.size()));
                mostNum = 1;
                break;
        }
    }

    /**
     * Single-item kinds read the first path, so with none selected they ask for one. Kinds 11, 21
     * and 31 need two or more and show a message otherwise. Kind 39 returns the path to the caller
     * under "MyJointVPath" instead of opening an editor. Any other kind does nothing.
     */
    private void gotoStartEdit() {
        // Only single-select mode is stopped here. Multi-select kinds rely on their own two-item
        // minimum below.
        if (!isMore && listShow.isEmpty()) {
            ToastUtils.showShort(isVideo ? R.string.SelectVideo : R.string.SelectImage);
            return;
        }
        switch (kind) {
            case 11:
                if (listShow.size() >= 2) {
                    // The target reads this static field, which now refers to the same list object
                    // this screen keeps editing.
                    PosterMakeActivity.listPath = listShow;
                    startActivity(PosterMakeActivity.class);
                } else {
                    ToastUtils.showShort(R.string.Last2);
                }
                break;
            case 21:
                if (listShow.size() >= 2) {
                    ImgJointActivity.listRel = listShow;
                    // The record bean is reset to null before each launch so a value set by an
                    // earlier launch is not carried over.
                    ImgJointActivity.myRecordBean = null;
                    startActivity(ImgJointActivity.class);
                } else {
                    ToastUtils.showShort(R.string.Last2);
                }
                break;
            case 22:
                ImgEffectActivity.imgPath = listShow.get(0);
                ImgEffectActivity.myRecordBean = null;
                startActivity(ImgEffectActivity.class);
                break;
            case 23:
                ImgCropActivity.imgPath = listShow.get(0);
                ImgCropActivity.myRecordBean = null;
                startActivity(ImgCropActivity.class);
                break;
            case 24:
                ImgAdjustActivity.imgPath = listShow.get(0);
                ImgAdjustActivity.myRecordBean = null;
                startActivity(ImgAdjustActivity.class);
                break;
            case 25:
                ImgTextActivity.imgPath = listShow.get(0);
                ImgTextActivity.myRecordBean = null;
                startActivity(ImgTextActivity.class);
                break;
            case 26:
                ImgBeautyActivity.imgPath = listShow.get(0);
                ImgBeautyActivity.myRecordBean = null;
                startActivity(ImgBeautyActivity.class);
                break;
            case 27:
                ImgWellActivity.imgPath = listShow.get(0);
                ImgWellActivity.myRecordBean = null;
                startActivity(ImgWellActivity.class);
                break;
            case 28:
                ImgMosaicActivity.imgPath = listShow.get(0);
                ImgMosaicActivity.myRecordBean = null;
                startActivity(ImgMosaicActivity.class);
                break;
            case 31:
                if (listShow.size() >= 2) {
                    VideoJointActivity.listPath = listShow;
                    startActivity(VideoJointActivity.class);
                } else {
                    ToastUtils.showShort(R.string.LastV2);
                }
                break;
            case 32:
                VideoCropActivity.videoPath = listShow.get(0);
                startActivity(VideoCropActivity.class);
                break;
            case 33:
                VideoCutActivity.videoPath = listShow.get(0);
                startActivity(VideoCutActivity.class);
                break;
            case 34:
                VideoSpeedActivity.videoPath = listShow.get(0);
                startActivity(VideoSpeedActivity.class);
                break;
            case 35:
                VideoTextActivity.videoPath = listShow.get(0);
                startActivity(VideoTextActivity.class);
                break;
            case 36:
                VideoUpendActivity.videoPath = listShow.get(0);
                startActivity(VideoUpendActivity.class);
                break;
            case 37:
                VideoEffectActivity.videoPath = listShow.get(0);
                startActivity(VideoEffectActivity.class);
                break;
            case 38:
                VideoWellActivity.videoPath = listShow.get(0);
                startActivity(VideoWellActivity.class);
                break;
            case 39:
                // The path goes back to the activity that started this screen for a result, and
                // this screen closes right after.
                Intent intent = new Intent();
                intent.putExtra("MyJointVPath", listShow.get(0));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Rebuilds listShow from the grid's checked items in grid order, replacing the tap order that
     * onItemClickCallback added. It then updates the counter and shows or hides the strip.
     */
    private void showBottomList() {
        listShow.clear();
        for (SelectMediaEntity data : albumAdapter.getValidData()) {
            if (data.isChecked()) {
                listShow.add(data.getPath());
            }
        }
        getSelNumMost();
        if (listShow.size() > 0) {
            selAdapter.setList(listShow);
            mDataBinding.srSelAlbumList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.srSelAlbumList.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == albumAdapter) {
            // A null or empty path marks the camera placeholder. Request code 1002 is the one
            // matched in onActivityResult.
            if (albumAdapter.getItem(position).getPath() == null || albumAdapter.getItem(position).getPath().isEmpty()) {
                ShotActivity.isVideo = isVideo;
                startActivityForResult(new Intent(mContext, ShotActivity.class), 1002);
                return;
            }
            if (isMore) {
                // Once the cap is reached, any tap only shows the limit message. For example, with
                // mostNum 6 and six items chosen, a seventh tap changes nothing.
                if (listShow.size() >= mostNum) {
                    ToastUtils.showShort(String.format(getString(R.string.SelAlbumn), mostNum));
                } else {
                    if (albumAdapter.getItem(position).isChecked()) {
                        albumAdapter.getItem(position).setChecked(false);
                        listShow.remove(albumAdapter.getItem(position).getPath());
                    } else {
                        albumAdapter.getItem(position).setChecked(true);
                        listShow.add(albumAdapter.getItem(position).getPath());
                    }
                    albumAdapter.notifyItemChanged(position);
                }
            } else {
                // In single-select mode the old check is cleared first, then the tapped item
                // becomes the only selection. Tapping the same item again is cleared and then
                // rechecked, so it stays selected.
                listShow.clear();
                albumAdapter.getItem(oldPos).setChecked(false);
                albumAdapter.notifyItemChanged(oldPos);

                oldPos = position;
                listShow.add(albumAdapter.getItem(position).getPath());
                albumAdapter.getItem(position).setChecked(true);
                albumAdapter.notifyItemChanged(position);
            }
            // Runs after either branch so listShow matches the grid's checked flags and the
            // counter is current.
            showBottomList();
        } else if (adapter == selAdapter) {
            // Strip items are plain path strings.
            deleteBottomList(selAdapter.getItem(position));
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivSelBack) {
            finish();
        } else if (id == R.id.ivStartEdit) {
            gotoStartEdit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != 1002) {
            return;
        }
        String shotPath = data.getStringExtra("IMG_PATH");
        if (shotPath != null && !TextUtils.isEmpty(shotPath)) {
            listShow.clear();
            listShow.add(shotPath);
            gotoStartEdit();
        }
    }
}
