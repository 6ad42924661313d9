/*
 * Displays a wallpaper preview loaded from the static lookUrl and applies a wallpaper when the set
 * button is tapped. After SET_WALLPAPER is granted, a non-null savedUri is applied at once through
 * WallpaperTask. Otherwise lookUrl is downloaded to public storage, and mCallback applies the file
 * when the download completes. A loading dialog covers each step and is dismissed by the wallpaper
 * task's callback or by a download failure.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLookPaperBinding;

import mm.meitu.lanpu.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import wallpaper.WallpaperCallback;
import wallpaper.WallpaperTask;

/**
 * Shows one wallpaper and applies it. If savedUri is set it is used directly; otherwise lookUrl is
 * downloaded first and the downloaded file is applied.
 */
public class LookPaperActivity extends BaseAc<ActivityLookPaperBinding> {

    public static String lookUrl = "";
    /**
     * Takes precedence over lookUrl in getPermission whenever it is not null.
     */
    public static Uri savedUri;
    /**
     * Chooses what onComplete does. When true it only reports a finished download; when false it
     * applies the downloaded file. It is set to true only on the savedUri path and never reset here.
     */
    private boolean isDownload = false;

    @Override
    public int onCreate() {
        return R.layout.activity_look_paper;
    }

    @Override
    public void initView() {
        mDataBinding.ivLookBack.setOnClickListener(this);
        mDataBinding.ivWellSet.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An empty URL leaves the preview blank, but the set button still acts, using savedUri or
        // the empty URL.
        if (lookUrl.isEmpty()) return;
        Glide.with(mContext).load(lookUrl).into(mDataBinding.ivLookImg);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivLookBack:
                finish();
                break;
            case R.id.ivWellSet:
                getPermission();
                break;
        }
    }

    /**
     * Only onComplete and onFail act; start and progress events are ignored, so the dialog shown
     * before the download stays up until one of these two runs.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {
        }

        @Override
        public void onProgress(long curLen, long totalLen, int progress) {
        }

        @Override
        public void onComplete(@NonNull Uri path) {
            if (isDownload) {
                dismissDialog();
                ToastUtils.showShort(R.string.DownloadSuccessful);
            } else {
                setWallPaper(path);
            }
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort(R.string.DownloadFailed);
        }
    };

    /**
     * The dialog is shown before the task starts, and only the task's onFinish dismisses it.
     */
    private void setWallPaper(@NonNull Uri path) {
        WallpaperCallback callback = new WallpaperCallback() {
            @Override
            public void onFinish() {
                dismissDialog();
            }
        };
        showDialog(getString(R.string.SetWallpaperIn));
        RxUtil.create(new WallpaperTask(path, callback));
    }

    /**
     * A second permission is requested here, after SET_WALLPAPER, because the file is saved to
     * public storage; only onGranted is handled, so without that grant no dialog is shown and
     * nothing is downloaded.
     */
    private void downloadImg(String url, String extension) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.ObtainStoragePermissionDownloadWallpapers))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog("下载");
                    Downloader.newTask(mContext)
                        .url(url)
                        .saveToPublic(true)
                        .fileName(System.currentTimeMillis() + extension)
                        .start(mCallback);
                }
            }).request();
    }

    private void getPermission() {
        // Both paths need SET_WALLPAPER, so it is requested before choosing between applying
        // savedUri and downloading.
        StkPermissionHelper.permission("android.permission.SET_WALLPAPER")
            .reqPermissionDesc(getString(R.string.GetPermissionWallpaper))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    if (savedUri != null) {
                        isDownload = true;
                        setWallPaper(savedUri);
                    } else {
                        downloadImg(lookUrl, ".png");
                    }
                }
            }).request();
    }
}
