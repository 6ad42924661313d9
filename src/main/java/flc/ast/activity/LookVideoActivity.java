/*
 * Manages the videos kept in the AddVideoPath folder under the app's base storage path. It lists
 * them, plays one full screen, shows its details, and renames, shares and deletes them; it also
 * copies new ones in from a media picker. Every change to the folder ends with getVideAddData,
 * which rebuilds the whole list from the files on disk. A row's edit button sets nowVideo and
 * opens a bottom panel of actions for that one video, while multi-select mode reuses the panel's
 * share and delete actions for every checked item. The info and rename dialogs are built once in
 * initView, and their buttons report to onClickCallback.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AddVideoAdapter;
import flc.ast.bean.AddVideoBean;
import flc.ast.databinding.ActivityLookVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

import com.blankj.utilcode.util.TimeUtils;
import util.FileListType;
import util.MediaFileUtil;
import util.StoragePathUtil;

import pickeroption.PickerOptions;

import pickerrequest.PickerRequest;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;

import pickercallback.PickResultCallback;

public class LookVideoActivity extends BaseAc<ActivityLookVideoBinding> {

    /**
     * Mirrors the select-all toggle; closeMultiSelect resets it to false.
     */
    private boolean isAllSel = false;
    /**
     * True while multi-select mode is open; share and delete then act on the checked items instead
     * of nowVideo, and the action panel stays visible after them.
     */
    private boolean isMoreSel = false;

    private AddVideoAdapter videoAdapter;
    private Dialog myRenameDialog, myInfoDialog;
    private TextView tvInfoName, tvInfoSize, tvInfoPos, tvInfoSTime, tvInfoUTime;
    private EditText etReName;
    /**
     * The video whose edit button was tapped last; info, rename and single-video share use it.
     */
    private AddVideoBean nowVideo = null;
    /**
     * Files to be removed by deleteVideo: just the edited video in single mode, or the checked
     * items when multi-select mode rebuilds it.
     */
    private List<AddVideoBean> vDelList = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_look_video;
    }

    @Override
    public void initView() {
        mDataBinding.srVideoList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        videoAdapter = new AddVideoAdapter();
        mDataBinding.srVideoList.setAdapter(videoAdapter);
        videoAdapter.editMode = false;
        // These are the ids that onItemClickCallback switches on; a click on any other part of a
        // row matches no case and does nothing.
        videoAdapter.addChildClickViewIds(R.id.rlMyRecordView, R.id.ivAddEdit, R.id.ivAddSel);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivAddVDel.setOnClickListener(this);
        mDataBinding.ivAddBack.setOnClickListener(this);
        mDataBinding.ivADelBack.setOnClickListener(this);
        mDataBinding.tvSelAll.setOnClickListener(this);
        mDataBinding.ivAddVideo.setOnClickListener(this);
        mDataBinding.tvShowView.setOnClickListener(this);
        mDataBinding.llVideoInfo.setOnClickListener(this);
        mDataBinding.llVideoShave.setOnClickListener(this);
        mDataBinding.llVideoRename.setOnClickListener(this);
        mDataBinding.llVideoDel.setOnClickListener(this);
        infoDialog();
        renameDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        getVideAddData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Dispatches on the tapped view's id rather than the row, so one handler serves the edit
        // button, the checkbox and the row body.
        switch (view.getId()) {
            case R.id.ivAddEdit:
                mDataBinding.llVideoEdit.setVisibility(View.VISIBLE);
                // Resetting vDelList to this single item lets deleteVideo remove just this video
                // when multi-select is off.
                vDelList.clear();
                vDelList.add(videoAdapter.getItem(position));
                nowVideo = videoAdapter.getItem(position);
                break;
            case R.id.ivAddSel:
                // Flips the checked state, and only the changed row is redrawn.
                if (videoAdapter.getItem(position).selected) {
                    videoAdapter.getItem(position).selected = false;
                } else {
                    videoAdapter.getItem(position).selected = true;
                }
                videoAdapter.notifyItemChanged(position);
                break;
            case R.id.rlMyRecordView:
                // The path is passed through the static FullPlayActivity.videoPath, which is set
                // before that activity is started.
                FullPlayActivity.videoPath = videoAdapter.getItem(position).path;
                startActivity(FullPlayActivity.class);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAddBack:
                finish();
                break;
            case R.id.ivAddVDel:
                isMoreSel = true;
                openMultiSelect();
                break;
            case R.id.tvSelAll:
                isAllSel = !isAllSel;
                // The label turns pink when all items are selected and white otherwise;
                // closeMultiSelect restores white.
                mDataBinding.tvSelAll.setTextColor(isAllSel ? Color.parseColor("#E247BB") : Color.parseColor("#FFFFFF"));
                setAllSel(isAllSel);
                break;
            case R.id.ivADelBack:
                isMoreSel = false;
                mDataBinding.tvShowView.setEnabled(true);
                closeMultiSelect();
                videoAdapter.editMode = false;
                videoAdapter.notifyDataSetChanged();
                break;
            case R.id.ivAddVideo:
                getAddLocalPath();
                break;
            case R.id.tvShowView:
                mDataBinding.llVideoEdit.setVisibility(View.GONE);
                break;
            case R.id.llVideoInfo:
                // Guards the case where no edit button has been tapped yet, so nowVideo is still
                // null.
                if (nowVideo == null) {
                    return;
                }
                mDataBinding.llVideoEdit.setVisibility(View.GONE);
                tvInfoName.setText(nowVideo.name);
                tvInfoSize.setText(nowVideo.size);
                tvInfoPos.setText(nowVideo.path);
                tvInfoSTime.setText(nowVideo.getSTime());
                // A video with an empty uTime shows its sTime as the modified time as well.
                tvInfoUTime.setText(nowVideo.uTime.equals("") ? nowVideo.getSTime() : nowVideo.uTime);
                myInfoDialog.show();
                break;
            case R.id.llVideoShave:
                // In single mode the panel closes after the action; in multi-select mode it stays
                // open as the bar holding share and delete.
                if (!isMoreSel) {
                    mDataBinding.llVideoEdit.setVisibility(View.GONE);
                }
                shareVideo();
                break;
            case R.id.llVideoRename:
                mDataBinding.llVideoEdit.setVisibility(View.GONE);
                // The extension is dropped for editing, and renameVideo appends the old one again.
                etReName.setText(FileUtils.getFileNameNoExtension(nowVideo.name));
                myRenameDialog.show();
                break;
            case R.id.llVideoDel:
                if (!isMoreSel) {
                    mDataBinding.llVideoEdit.setVisibility(View.GONE);
                }
                deleteVideo();
                break;
            case R.id.ivReClose:
                etReName.setText("");
                break;
            case R.id.tvReCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.tvReConfirm:
                String videoName = etReName.getText().toString();
                // An empty name keeps the dialog open with a prompt; any other text closes it and
                // renames the file.
                if (videoName.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.PleaseEnterName1));
                } else {
                    myRenameDialog.dismiss();
                    renameVideo(videoName);
                }
                break;
        }
    }

    /**
     * Info and rename are hidden because they work on one video only, and tvShowView is disabled
     * so tapping it cannot hide the panel while the mode is open.
     */
    private void openMultiSelect() {
        mDataBinding.ivAddBack.setVisibility(View.GONE);
        mDataBinding.ivAddVDel.setVisibility(View.GONE);
        mDataBinding.ivADelBack.setVisibility(View.VISIBLE);
        mDataBinding.tvSelAll.setVisibility(View.VISIBLE);
        videoAdapter.editMode = true;
        videoAdapter.notifyDataSetChanged();
        mDataBinding.tvShowView.setEnabled(false);
        mDataBinding.llVideoInfo.setVisibility(View.GONE);
        mDataBinding.llVideoRename.setVisibility(View.GONE);
        mDataBinding.llVideoEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Leaving the mode restores the single-video controls and unchecks every item, so a later
     * multi-select starts with nothing chosen.
     */
    private void closeMultiSelect() {
        mDataBinding.ivAddBack.setVisibility(View.VISIBLE);
        mDataBinding.ivAddVDel.setVisibility(View.VISIBLE);
        mDataBinding.ivADelBack.setVisibility(View.GONE);
        mDataBinding.tvSelAll.setVisibility(View.GONE);
        mDataBinding.tvShowView.setEnabled(true);
        mDataBinding.llVideoInfo.setVisibility(View.VISIBLE);
        mDataBinding.llVideoRename.setVisibility(View.VISIBLE);
        mDataBinding.llVideoEdit.setVisibility(View.GONE);
        isAllSel = false;
        mDataBinding.tvSelAll.setTextColor(Color.parseColor("#FFFFFF"));
        setAllSel(false);
    }

    /**
     * A cancelable sheet at the bottom spanning the full screen width; its text views are kept in
     * fields and filled from nowVideo before each show.
     */
    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(view);
        myInfoDialog.setCancelable(true);
        Window window = myInfoDialog.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.BOTTOM);
        //设置对话框大小
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = metrics.widthPixels;
        window.setAttributes(p);
        tvInfoName = view.findViewById(R.id.tvInfoName);
        tvInfoSize = view.findViewById(R.id.tvInfoSize);
        tvInfoPos = view.findViewById(R.id.tvInfoPos);
        tvInfoSTime = view.findViewById(R.id.tvInfoSTime);
        tvInfoUTime = view.findViewById(R.id.tvInfoUTime);
    }

    /**
     * Not cancelable, so only the cancel and confirm buttons close it; it is centered at 80
     * percent of the screen width, e.g. 864 px on a 1080 px wide screen.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);
        myRenameDialog.setCancelable(false);
        Window window = myRenameDialog.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.CENTER);
        //设置对话框大小
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (metrics.widthPixels * 0.8);
        window.setAttributes(p);
        etReName = view.findViewById(R.id.etReName);
        ImageView ivReClose = view.findViewById(R.id.ivReClose);
        TextView tvReCancel = view.findViewById(R.id.tvReCancel);
        TextView tvReConfirm = view.findViewById(R.id.tvReConfirm);
        // These views belong to the dialog, not the activity layout, yet their ids are handled in
        // the same onClickCallback switch.
        ivReClose.setOnClickListener(this);
        tvReCancel.setOnClickListener(this);
        tvReConfirm.setOnClickListener(this);
    }

    private void shareVideo() {
        List<Uri> uriList = new ArrayList<>();
        // In multi-select mode every checked item is shared; otherwise only nowVideo is.
        if (isMoreSel) {
            for (AddVideoBean addVideoBean : videoAdapter.getValidData()) {
                if (addVideoBean.selected) {
                    uriList.add(UriUtil.path2Uri(mContext, addVideoBean.path));
                }
            }
        } else {
            uriList.add(UriUtil.path2Uri(mContext, nowVideo.path));
        }
        Intent intent = new Intent();
        // ACTION_SEND_MULTIPLE with a list in EXTRA_STREAM is used even for one video, so both
        // modes build the same kind of intent.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) uriList);
        intent.setType("video/*");
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void setAllSel(boolean isAll) {
        // Walks the adapter's data by index and redraws the whole list once at the end.
        for (int i = 0; i < videoAdapter.getValidData().size(); i++) {
            videoAdapter.getItem(i).selected = isAll;
        }
        videoAdapter.notifyDataSetChanged();
    }

    private void deleteVideo() {
        // Single mode keeps the vDelList filled by the edit button; multi-select mode rebuilds it
        // from the checked items.
        if (isMoreSel) {
            vDelList.clear();
            for (AddVideoBean addVideoBean : videoAdapter.getValidData()) {
                if (addVideoBean.selected) {
                    vDelList.add(addVideoBean);
                }
            }
        }
        if (vDelList == null || vDelList.size() == 0) return;
        for (int i = 0; i < vDelList.size(); i++) {
            MediaFileUtil.deleteFile(vDelList.get(i).path);
        }
        // Reloading from disk drops the deleted files from the list instead of removing rows one
        // by one.
        getVideAddData();
    }

    private void getAddLocalPath() {
        PickerOptions options = new PickerOptions(this);
        PickerRequest request = new PickerRequest(2, options);
        // Limits the pick to one video, so the first entry of the result list is the chosen file.
        request.options.maxSelectNum = 1;
        request.pick(new PickResultCallback() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onResult(Object result) {
                String path = ((List<SelectMediaEntity>) result).get(0).getPath();
                RxUtil.create(new RxUtil.Callback<Integer>() {
                    @Override
                    public void doBackground(ObservableEmitter<Integer> emitter) {
                        // The copy keeps the source file's name inside the AddVideoPath folder,
                        // and accept reloads the list once the copy has finished.
                        File addFile = MediaFileUtil.getFile(StoragePathUtil.getBasePath() + "/AddVideoPath");
                        String videoName = MediaFileUtil.getFileName(path);
                        MediaFileUtil.copyFile(path, addFile.getPath() + "/" + videoName, false);
                        emitter.onNext(1);
                    }

                    @Override
                    public void accept(Integer integer) {
                        dismissDialog();
                        getVideAddData();
                    }
                });
            }
        });
    }

    private void renameVideo(String videoNewName) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The old extension is appended after a dot, so the new name clip for a video
                // whose extension is mp4 gives clip.mp4.
                String suffix = MediaFileUtil.getExtension(nowVideo.path);
                MediaFileUtil.renameFile(nowVideo.path, videoNewName + "." + suffix);
                emitter.onNext("");
            }

            @Override
            public void accept(String path) {
                dismissDialog();
                getVideAddData();
            }
        });
    }

    /**
     * 收藏列表数据
     */
    final void getVideAddData() {
        List<AddVideoBean> videoList = new ArrayList<>();
        // Files are read fresh from the folder on every call, with FileListType passed to loadList
        // to choose the files.
        File videoAdds = MediaFileUtil.getFile(StoragePathUtil.getBasePath() + "/AddVideoPath");
        List<File> filesAll = MediaFileUtil.loadList(videoAdds, new FileListType(), false);
        if (filesAll.size() > 0) {
            for (File file : filesAll) {
                // sTime is formatted from the current clock at load time, not from the file, so it
                // changes on every reload; uTime comes from the file's last-modified time.
                String sTime = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"));
                // getDuration's result is narrowed to int before getMmss formats it for the row.
                String duration = TimeUtil.getMmss((int) MediaUtil.getDuration(file.getPath()));
                String uTime = TimeUtils.millis2String(file.lastModified(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"));
                // Each bean starts unchecked, so a reload clears every selection.
                videoList.add(new AddVideoBean(sTime, uTime, file.getPath(), duration, MediaFileUtil.getFileSize(file), file.getName(), false));
            }
        }
        // An empty folder also empties the adapter, so no deleted video stays selected.
        videoAdapter.setList(videoList);
        // An empty folder hides the list view, and a non-empty one shows it again.
        if (videoList.size() > 0) {
            mDataBinding.srVideoList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.srVideoList.setVisibility(View.GONE);
        }
    }
}
