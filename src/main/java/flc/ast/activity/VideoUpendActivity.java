/*
 * Plays the video named by the static videoPath with a seek bar and an elapsed-time label, and
 * lets the user switch between the original clip and a reversed copy before saving. initData keeps
 * the starting path in oldPath and calls setPlayer. The two mode tabs in onClickCallback swap
 * videoPath between oldPath and the file that startUpend produces through EpEditor.reverse. Saving
 * is refused until isUpend is true; saveVideo then copies whatever file videoPath names and
 * publishes it. Playback position is polled every 500 ms by mTaskUpdateTime on mHandler, started
 * by startTime and cancelled by stopTime on pause, completion and onStop.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;


import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoUpendBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import mm.meitu.lanpu.R;

import tailor.VideoTailorHolder;
import tailorapi.TailorCallback;
import tailorimpl.ReverseExecListener;
import tailorimpl.VideoTailorImpl;
import util.MediaFileUtil;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Static, so a caller sets it before launching the screen and initData reads it once. Reversal
     * overwrites it with the reversed file's path, and because it is static that value stays in
     * place after this screen closes.
     */
    public static String videoPath = "";
    /**
     * Set to true as soon as reversal is requested, before the result arrives, and back to false
     * if the reversal fails.
     */
    private boolean isUpend = false;
    /**
     * The original path, kept so normal mode can return to it after videoPath has been replaced by
     * the reversed output.
     */
    private String oldPath = "";
    /**
     * Created with no Looper argument while the activity is constructed, so it is bound to the
     * main thread and mTaskUpdateTime may touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * Total duration from MediaUtil.getDuration, formatted with the same TimeUtil.getMmss that
     * formats VideoView.getCurrentPosition, so both labels share one unit.
     */
    private long videoLength;

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoBack.setOnClickListener(this);
        mDataBinding.ivVideoFull.setOnClickListener(this);
        mDataBinding.ivVideoSave.setOnClickListener(this);
        mDataBinding.ivStartPlay.setOnClickListener(this);
        mDataBinding.tvNormalMode.setOnClickListener(this);
        mDataBinding.tvUpendMode.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path handed over, the player is never set up and the buttons act on an empty
        // VideoView.
        if (videoPath.isEmpty()) return;
        oldPath = videoPath;
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoBack:
                finish();
                break;
            case R.id.ivVideoSave:
                // Saving is only allowed in reversed mode; isUpend is false in normal mode and
                // after a failed reversal.
                if (!isUpend) {
                    ToastUtils.showShort(R.string.please_upend_video);
                    return;
                }
                saveVideo();
                break;
            case R.id.ivVideoFull:
                // Hands over the current path, so full screen plays the reversed clip when
                // reversed mode is active.
                FullPlayActivity.videoPath = videoPath;
                startActivity(FullPlayActivity.class);
                break;
            case R.id.ivStartPlay:
                // The icon is sp while paused and bf while playing, the same pairing used by
                // setPlayer, the completion listener and onStop.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivStartPlay.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvNormalMode:
                clearAll();
                // Only acts when leaving reversed mode: it highlights the normal tab, restores
                // oldPath, reloads it and restarts playback and the timer.
                if (!isUpend) return;
                isUpend = false;
                mDataBinding.tvNormalMode.setBackgroundResource(R.drawable.dfms);
                videoPath = oldPath;
                mDataBinding.ivStartPlay.setImageResource(R.drawable.bf);
                mDataBinding.videoView.setVideoPath(videoPath);
                // Seeking to 1 ms shows the first frame instead of a blank view.
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
                break;
            case R.id.tvUpendMode:
                // Repeated taps in reversed mode, including while a reversal is still running, do
                // not start another reversal.
                if (isUpend) return;
                isUpend = true;
                clearAll();
                mDataBinding.tvUpendMode.setBackgroundResource(R.drawable.dfms);
                startUpend();
                break;
        }
    }

    /**
     * Resets both mode tabs to the zcms background; callers then mark the active tab with dfms.
     */
    private void clearAll() {
        mDataBinding.tvNormalMode.setBackgroundResource(R.drawable.zcms);
        mDataBinding.tvUpendMode.setBackgroundResource(R.drawable.zcms);
    }

    /**
     * Runs through RxUtil: doBackground copies the file at videoPath to a new path under
     * "/MyVideoEdit" with the same extension and copies that into public storage. accept then
     * posts a step delayed by 1000 ms that closes the dialog, shows the success toast and finishes
     * the screen.
     */
    private void saveVideo() {
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String extension = MediaFileUtil.getExtension(videoPath);
                String newPath = FileUtil.generateFilePath("/MyVideoEdit", "." + extension);
                MediaFileUtil.copyFile(videoPath, newPath);
                FileP2pUtil.copyPrivateVideoToPublic(mContext, newPath);
                // The empty string only signals that copying is done; accept ignores its value.
                emitter.onNext("");
            }

            @Override
            public void accept(String result) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_succeed);
                        finish();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Captures videoPath as the source, names an output file with WorkPathUtil and runs
     * EpEditor.reverse with a ReverseExecListener that reports to callback. On success the
     * reversed file becomes videoPath and starts playing. On failure the screen drops back to
     * normal mode. Progress reports are ignored.
     */
    private void startUpend() {
        showDialog(getString(R.string.loading));
        // Read once here, because onSuccess later replaces videoPath.
        String srcPath = videoPath;
        TailorCallback callback = new TailorCallback() {
            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                // From here on, saveVideo and full-screen playback use the reversed file; oldPath
                // still holds the original.
                videoPath = outPath;
                mDataBinding.ivStartPlay.setImageResource(R.drawable.bf);
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onFail(String errMsg) {
                dismissDialog();
                // Back to normal mode, so a save is refused and a retry starts a new reversal.
                isUpend = false;
                clearAll();
                mDataBinding.tvNormalMode.setBackgroundResource(R.drawable.dfms);
                ToastUtils.showShort(R.string.not_support_reverse);
            }

            @Override
            public void onProgress(int progress) {

            }
        };
        // The cast throws ClassCastException if the holder's instance is not a VideoTailorImpl.
        VideoTailorImpl tailorImpl = (VideoTailorImpl) VideoTailorHolder.INSTANCE;
        // The reversed video is written to a new file in the work directory
        String outputPath = WorkPathUtil.generateVideoFilePath(srcPath);
        EpEditor.reverse(srcPath, outputPath, true, true,
                new ReverseExecListener(tailorImpl, callback, outputPath, null));
    }

    /**
     * Reads the duration, then sets the seek bar maximum in whole seconds by round-tripping
     * through the mm:ss string. For example, if getMmss gives "01:35", convertToSeconds returns
     * 1*60+35 = 95. Playback then starts at once and the timer begins.
     */
    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        String totalTime = TimeUtil.getMmss(videoLength);
        mDataBinding.sbProgress.setMax(convertToSeconds(totalTime));
        mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // On completion the labels and seek bar are reset, the player rewinds to 1 ms, and the
        // timer is stopped so it no longer writes the bar.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
                mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
                mDataBinding.sbProgress.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivStartPlay.setImageResource(R.drawable.bf);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Reposts itself every 500 ms; stopTime's removeCallbacks removes every pending post of this
     * runnable, which ends the loop.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // The bar is set in whole seconds so it matches the maximum set in setPlayer.
            mDataBinding.sbProgress.setProgress(convertToSeconds(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition())));
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "");
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Turns "mm:ss" into seconds; null or empty gives 0, and "02:05" gives 125. A string without a
     * colon throws ArrayIndexOutOfBoundsException, and non-digit parts throw
     * NumberFormatException.
     */
    private int convertToSeconds(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        String[] timeParts = time.split(":");
        int minutes = Integer.parseInt(timeParts[0]);
        int seconds = Integer.parseInt(timeParts[1]);
        return minutes * 60 + seconds;
    }

    /**
     * Pausing and stopping the timer here keeps the 500 ms loop from running while the screen is
     * hidden; the icon shows the paused state for when the user returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
