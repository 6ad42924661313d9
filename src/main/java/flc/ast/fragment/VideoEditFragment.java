/*
 * Runs the video-tools page. Tool tiles set SelAlbumActivity's static fields, with isVideo true
 * and a kind code, then open it. A vertical list shows the files in the AddVideoPath folder under
 * the storage base path, rebuilt on every onResume and after each delete or rename. A video chosen
 * in the picker goes to AddVideoTask. Each row's edit button opens an EditDialog at the button's
 * screen position; delete runs on a background thread, while rename stores the row in pos and
 * shows a dialog built once in initView, whose buttons lead back into onClickCallback.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.os.Build;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.FullPlayActivity;
import flc.ast.activity.LookVideoActivity;
import flc.ast.activity.SearchToolsActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.adapter.AddVideoAdapter;
import flc.ast.bean.AddVideoBean;
import flc.ast.databinding.FragmentVideoEditBinding;
import flc.ast.dialog.EditDialog;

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

import pickercallback.PickResultCallback;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.TimeUtil;

public class VideoEditFragment extends BaseNoModelFragment<FragmentVideoEditBinding> {
    public AddVideoAdapter videoAdapter;
    /**
     * Row chosen for rename, -1 until one is picked. renameVideo reads it after the rename dialog
     * is confirmed, so it must be set before myRenameDialog is shown.
     */
    public int pos = -1;

    private void gotoSelAlbum(int kind, boolean isMore) {
        // The static fields outlive this call, so all three are set each time; isVideo true makes
        // the album show videos for these tools.
        SelAlbumActivity.isVideo = true;
        SelAlbumActivity.kind = kind;
        SelAlbumActivity.isMore = isMore;
        startActivity(SelAlbumActivity.class);
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getVideAddData();
    }

    /**
     * Builds a fresh row list on every call. For each file in the folder it reads the duration
     * through MediaUtil, formats it with TimeUtil.getMmss, and takes the last-modified time and a
     * formatted size. All of this runs before the adapter is updated.
     */
    public final void getVideAddData() {
        List<AddVideoBean> videoList = new ArrayList<>();
        List<File> files = MediaFileUtil.loadList(MediaFileUtil.getFile(StoragePathUtil.getBasePath() + "/AddVideoPath"), new FileListType(), false);
        if (files.size() > 0) {
            for (File itemFile : files) {
                // date comes from the current clock for every file, while lastTime comes from the
                // file itself. Both use yyyy/MM/dd hh:mm, where hh is the 12-hour field, so 14:05
                // prints as 02:05.
                String date = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy/MM/dd hh:mm"));
                String time = TimeUtil.getMmss((int) MediaUtil.getDuration(itemFile.getPath()));
                String lastTime = TimeUtils.millis2String(itemFile.lastModified(), new SimpleDateFormat("yyyy/MM/dd hh:mm"));
                String fileSizeFormat = MediaFileUtil.getFileSize(itemFile);
                videoList.add(new AddVideoBean(date, lastTime, itemFile.getPath(), time, fileSizeFormat, itemFile.getName(), false));
            }
        }
        // An empty folder hides the list, but the adapter keeps its previous items.
        if (videoList.size() > 0) {
            videoAdapter.setList(videoList);
            mDataBinding.rvVideoList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvVideoList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the two child ids registered with addChildClickViewIds in initView have cases; any
        // other view falls to default.
        switch (view.getId()) {
            case R.id.rlMyRecordView:
                FullPlayActivity.videoPath = videoAdapter.getItem(position).path;
                startActivity(FullPlayActivity.class);
                break;
            case R.id.ivAddEdit:
                // getLocationOnScreen fills the array with the button's x and y on screen, and
                // those values place the popup next to the tapped row.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                EditDialog dialog = new EditDialog(mContext);
                dialog.setX(location[0]);
                dialog.setY(location[1]);
                dialog.setDeleteListener(new EditDialog.DeleteListener() {
                    @Override
                    public void onDelete(int pos) {
                        // The listener's own pos argument is not used; the adapter position
                        // captured from the click picks the row.
                        VideoEditFragment.this.pos = position;
                        RxUtil.create(new RxUtil.Callback<String>() {

                            @Override
                            public void doBackground(final ObservableEmitter<String> emitter) {
                                // The delete result is not checked. accept rebuilds the list from
                                // the folder, so the row disappears only if the file is actually
                                // gone.
                                new File(videoAdapter.getItem(position).path).delete();
                                emitter.onNext("");
                            }

                            @Override
                            public void accept(String bean) {
                                getVideAddData();
                            }
                        });
                    }
                });
                dialog.setRenameListener(new EditDialog.RenameListener() {
                    @Override
                    public void onRename(int pos) {
                        VideoEditFragment.this.pos = position;
                        // This only records the row and shows the dialog; the rename itself waits
                        // for tvReConfirm in onClickCallback.
                        myRenameDialog.show();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {

        // Besides the tool tiles, this switch also handles the rename dialog's three buttons,
        // wired in renameDialog. Only joint (31) allows multiple selection, and the codes don't
        // follow tile order: cut uses 33 and upend uses 36.
        switch (v.getId()) {
            case R.id.ivAddVideo:
                getVideoPath();
                break;
            case R.id.LookAllVideo:
                startActivity(LookVideoActivity.class);
                break;
            case R.id.llSearchTools:
                startActivity(SearchToolsActivity.class);
                break;
            case R.id.llVideoJoint:
                gotoSelAlbum(31, true);
                break;
            case R.id.llVideoCrop:
                gotoSelAlbum(32, false);
                break;
            case R.id.llVideoSpeed:
                gotoSelAlbum(34, false);
                break;
            case R.id.llVideoUpend:
                gotoSelAlbum(36, false);
                break;
            case R.id.llVideoText:
                gotoSelAlbum(35, false);
                break;
            case R.id.llVideoCut:
                gotoSelAlbum(33, false);
                break;
            case R.id.llVideoEffect:
                gotoSelAlbum(37, false);
                break;
            case R.id.llVideoWell:
                gotoSelAlbum(38, false);
                break;
            case R.id.tvReConfirm:
                // An empty name keeps the dialog open and shows a toast. A name made only of
                // spaces is not empty, so it passes this check.
                String reName = etReName.getText().toString();
                if (!reName.isEmpty()) {
                    myRenameDialog.dismiss();
                    renameVideo(reName);
                } else {
                    ToastUtils.showShort(R.string.PleaseEnterName1);
                }
                break;
            case R.id.tvReCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivReClose:
                // The close icon only clears the text field; the dialog stays open.
                etReName.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * The new file name is reName, a dot, and what MediaFileUtil.getExtension returns for the
     * current path, so the user types only the base name and the old extension is carried over.
     * The row is looked up through pos when the background work runs.
     */
    private void renameVideo(String reName) {
        RxUtil.create(new RxUtil.Callback<String>() {

            @Override
            public void doBackground(final ObservableEmitter<String> emitter) {
                String filePath = videoAdapter.getItem(pos).path;
                String suffix = MediaFileUtil.getExtension(filePath);
                MediaFileUtil.renameFile(videoAdapter.getItem(pos).path, reName + "." + suffix);
                emitter.onNext("");
            }

            @Override
            public void accept(String bean) {
                // dismissDialog comes from the base fragment; the rename dialog itself was already
                // dismissed in onClickCallback before this task started.
                dismissDialog();
                getVideAddData();
            }
        });
    }

    /**
     * maxSelectNum is 1, so onResult reads only index 0 of the returned list. The chosen path goes
     * to AddVideoTask, which runs through RxUtil along with this fragment.
     */
    private void getVideoPath() {
        PickerOptions options = new PickerOptions(mActivity);
        PickerRequest request = new PickerRequest(2, options);
        request.options.maxSelectNum = 1;
        request.pick(new PickResultCallback() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResult(Object data) {
                List<SelectMediaEntity> selectList = (List<SelectMediaEntity>) data;
                String path = selectList.get(0).getPath();
                RxUtil.create(new AddVideoTask(VideoEditFragment.this, path));
            }
        });
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mDataBinding.llVideoJoint.setOnClickListener(this);
        mDataBinding.llVideoCrop.setOnClickListener(this);
        mDataBinding.llVideoCut.setOnClickListener(this);
        mDataBinding.llVideoSpeed.setOnClickListener(this);
        mDataBinding.llVideoText.setOnClickListener(this);
        mDataBinding.llVideoUpend.setOnClickListener(this);
        mDataBinding.llVideoEffect.setOnClickListener(this);
        mDataBinding.llVideoWell.setOnClickListener(this);
        mDataBinding.llSearchTools.setOnClickListener(this);
        mDataBinding.ivAddVideo.setOnClickListener(this);
        mDataBinding.LookAllVideo.setOnClickListener(this);
        mDataBinding.rvVideoList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        videoAdapter = new AddVideoAdapter();
        mDataBinding.rvVideoList.setAdapter(videoAdapter);
        videoAdapter.editMode = false;
        // Child clicks fire only for the ids registered here, and these are the two cases in
        // onItemClickCallback.
        videoAdapter.addChildClickViewIds(R.id.rlMyRecordView, R.id.ivAddEdit);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.setOnItemChildClickListener(this);
        // The rename dialog is built once and reused; myRenameDialog and etReName stay null until
        // this runs.
        renameDialog();
    }

    public Dialog myRenameDialog;
    public EditText etReName;

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View reNameView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(reNameView);
        // Not cancelable, so the back key and outside taps leave it open; it closes only through
        // tvReCancel or a non-empty confirm.
        myRenameDialog.setCancelable(false);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metric = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 80% of the screen width, truncated to int; for example, a 1080-pixel-wide
        // display gives 864.
        p.width = (int) (metric.widthPixels * 0.8);
        window.setAttributes(p);
        etReName = reNameView.findViewById(R.id.etReName);
        ImageView ivReClose = reNameView.findViewById(R.id.ivReClose);
        TextView tvReCancel = reNameView.findViewById(R.id.tvReCancel);
        TextView tvReConfirm = reNameView.findViewById(R.id.tvReConfirm);
        ivReClose.setOnClickListener(this);
        tvReCancel.setOnClickListener(this);
        tvReConfirm.setOnClickListener(this);
    }
}
