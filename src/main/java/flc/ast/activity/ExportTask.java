/*
 * Snapshots the text sticker of a VideoTextActivity to a PNG in the background, then, if that save
 * succeeded, draws the PNG over the activity's video and starts an EpEditor export whose outcome
 * goes to ExportListener. accept reads snapshotPath, which only doBackground assigns, so the
 * background step must finish first.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import util.BitmapHelper;
import util.MediaFileUtil;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class ExportTask implements RxUtil.Callback<Boolean> {

    public final VideoTextActivity activity;
    public String snapshotPath;

    public ExportTask(VideoTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        // The help box is hidden before the view is captured so it does not end up burned into the
        // video.
        activity.mDataBinding.textSticker.setShowHelpBox(false);
        boolean isSuccess = BitmapHelper.saveBitmap(BitmapHelper.getViewBitmap(activity.mDataBinding.textSticker),
            snapshotPath = FileUtil.generateFilePath("/myTemp", ".png"), Bitmap.CompressFormat.PNG);
        emitter.onNext(isSuccess);
    }

    @Override
    public void accept(Boolean saved) {
        if (saved) {
            // The overlay starts at 0,0 and is sized to the video's pixel size, so the on-screen
            // snapshot is stretched over the whole frame.
            EpDraw epDraw = new EpDraw(snapshotPath, 0, 0, activity.videoWidth, activity.videoHeight, false);
            epDraw.setRotate(0);
            String suffix = MediaFileUtil.getExtension(VideoTextActivity.videoPath);
            String outPath = FileUtil.generateFilePath("/myTemp", "." + suffix);
            EpVideo epVideo = new EpVideo(VideoTextActivity.videoPath);
            epVideo.addDraw(epDraw);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new ExportListener(this, suffix, outPath));
        }
    }
}
