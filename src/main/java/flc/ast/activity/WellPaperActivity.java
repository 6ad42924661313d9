/*
 * Shows the image at the static imgUrl with Glide and lets the user download it to public storage
 * after a permission request, or open it in LookPaperActivity. isDownload is set only by the
 * downloader's completion callback. It blocks further downloads and decides whether
 * LookPaperActivity.savedUri is cleared before the preview opens, so the preview gets a saved
 * file's Uri only after a download in this screen succeeds.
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
import flc.ast.databinding.ActivityWellPaperBinding;

import mm.meitu.lanpu.R;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Shows the image at imgUrl and saves it to public storage at most once per screen.
 */
public class WellPaperActivity extends BaseAc<ActivityWellPaperBinding> {
    public static String imgUrl = "";
    /**
     * Becomes true only in onComplete; a failed download leaves it false, so Save can be tapped
     * again.
     */
    private boolean isDownload = false;

    @Override
    public int onCreate() {
        return R.layout.activity_well_paper;
    }

    @Override
    public void initView() {
        mDataBinding.ivPaperBack.setOnClickListener(this);
        mDataBinding.ivPaperSave.setOnClickListener(this);
        mDataBinding.ivPaperLook.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (imgUrl.isEmpty()) return;
        Glide.with(mContext).load(imgUrl).into(mDataBinding.ivPaperImg);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPaperBack:
                finish();
                break;
            case R.id.ivPaperLook:
                LookPaperActivity.lookUrl = imgUrl;
                // savedUri is static and can still hold a Uri from an earlier screen, so it is
                // cleared when nothing was saved here.
                if (!isDownload) LookPaperActivity.savedUri = null;
                startActivity(LookPaperActivity.class);
                break;
            case R.id.ivPaperSave:
                if (isDownload) {
                    ToastUtils.showShort(R.string.Downloaded);
                    return;
                }
                // The file is always named with a .png suffix, whatever format the URL serves.
                downloadImg(imgUrl, ".png");
                break;
        }
    }

    /**
     * Asks for the image and video access permission with an explanation. Once it is granted, it
     * shows a dialog and starts a download to public storage, named with the current epoch
     * milliseconds plus suffix so each download gets a new name.
     */
    private void downloadImg(String imgUrl, String suffix) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.PermissionDownloadWallpapers))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.DownloadingNow));
                        Downloader.newTask(mContext)
                                .url(imgUrl)
                                .saveToPublic(true)
                                .fileName(System.currentTimeMillis() + suffix)
                                .start(mCallback);
                    }
                }).request();
    }

    /**
     * Ignores start and progress events. Completion and failure both close the dialog, and only
     * completion records the Uri and sets isDownload.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {

        @Override
        public void onStart(int downloadId) {

        }

        @Override
        public void onComplete(@NonNull Uri fileUri) {
            dismissDialog();
            LookPaperActivity.savedUri = fileUri;
            isDownload = true;
            ToastUtils.showShort(R.string.DownloadSuccessful);
        }

        @Override
        public void onProgress(long downloadedSize, long totalSize, int progress) {

        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort(R.string.DownloadFailed);
        }
    };
}
