/*
 * Plays one video and lets the user pick a start and an end on a clip track. It then trims the
 * video to that range and copies the output to a generated path before handing it to
 * copyPrivateVideoToPublic. The static videoPath must be set before launch, and initData skips all
 * setup when it is empty. A Handler loop moves the seek bar and time label every half second
 * during playback; it is stopped on pause, on completion and in onStop. The two clip slider
 * callbacks store the range that saveVideo passes to the trimming engine.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityVideoCropBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import l.ClipSliderListener;

import mm.meitu.lanpu.R;

import util.MediaFileUtil;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import tailor.VideoTailorHolder;

import tailorapi.TailorCallback;

import tailorimpl.VideoTailorImpl;

public class VideoCropActivity extends BaseAc<ActivityVideoCropBinding> implements ClipSliderListener {

    /**
     * Set by the caller before this screen starts; an empty string means there is no video.
     */
    public static String videoPath = "";
    /**
     * Trim range in the units the clip track reports. Both stay 0 until a clip slider moves, and
     * the save button treats that as no edit.
     */
    private long tailorStartTime, tailorEndTime;
    /**
     * Copy of videoPath taken in initData and used for full-screen playback.
     */
    private String oldPath = "";
    private long videoLength;
    private Handler mHandler = new Handler();
    /**
     * Reschedules itself every 500 ms until stopTime removes it. The position is formatted as
     * mm:ss and parsed back to whole seconds, so the bar moves in one-second steps; if the text is
     * 01:15, the bar is set to 75.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.sbProgress.setProgress(convertToSeconds(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition())));
            mDataBinding.tvCurrentTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Trims through the shared engine. Only after success does a background task copy the output
     * to a new file under /MyVideoEdit, keeping the source extension. The toast and the jump to
     * HomeActivity then run on the result. Progress updates are ignored.
     */
    private void saveVideo() {
        showDialog(getString(R.string.SaveIn));
        ((VideoTailorImpl) VideoTailorHolder.INSTANCE).cutVideo(videoPath, tailorStartTime, tailorEndTime, new TailorCallback() {
            @Override
            public void onSuccess(String path) {
                // The dialog closes before the copy starts, so the copy runs with no dialog shown.
                dismissDialog();
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        String newPath = FileUtil.generateFilePath("/MyVideoEdit", "." + MediaFileUtil.getExtension(path));
                        MediaFileUtil.copyFile(path, newPath);
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, newPath);
                        // The emitted value is only a completion signal, and accept does not read
                        // it.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String result) {
                        ToastUtils.showShort(R.string.SavedSuccess);
                        startActivity(HomeActivity.class);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFail(String msg) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.SavedFail1));
            }
        });
    }

    // converts "mm:ss" to seconds
    private int convertToSeconds(String timeFormat) {
        // For example, "02:05" gives 2 * 60 + 5 = 125. Null or empty text gives 0.
        if (null == timeFormat || timeFormat.isEmpty()) {
            return 0;
        }
        String[] parts = timeFormat.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Sets the bar's maximum to the length in whole seconds, matching the seconds the update loop
     * writes. It then loads the video, shows the frame at 1 ms, and starts playback with the loop
     * running.
     */
    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        String allTime = TimeUtil.getMmss(videoLength);
        mDataBinding.sbProgress.setMax(convertToSeconds(allTime));
        mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // On finish the labels, bar and icon return to the start and the loop stops, so the next
        // play tap plays from the beginning.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
                mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
                mDataBinding.sbProgress.setProgress(0);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivStartPlay.setImageResource(R.drawable.bf);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        // The first tick runs at once, and the task reschedules itself after that.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void clipLeftSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition) {
        mDataBinding.tvCutT1.setText(TimeUtil.getMmss(leftPosition));
        mDataBinding.tvCutT2.setText(TimeUtil.getMmss(rightPosition));
        tailorStartTime = leftPosition;
        tailorEndTime = rightPosition;
    }

    @Override
    public void clipRightSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition) {
        mDataBinding.tvCutT1.setText(TimeUtil.getMmss(leftPosition));
        mDataBinding.tvCutT2.setText(TimeUtil.getMmss(rightPosition));
        tailorStartTime = leftPosition;
        tailorEndTime = rightPosition;
    }

    /**
     * The track is put in clip mode in initData; these split and crop callbacks do nothing here.
     */
    @Override
    public void splitFirstSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition) {
    }

    @Override
    public void splitSecondSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition) {
    }

    @Override
    public void cropFirstLeftSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition) {
    }

    @Override
    public void cropFirstRightSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition) {
    }

    @Override
    public void cropSecondLeftSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition) {
    }

    @Override
    public void cropSecondRightSliderChange(long totalLength, long leftPosition, long rightPosition, long startPosition, long endPosition) {
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_crop;
    }

    @Override
    public void initData() {
        // Without a path nothing is loaded and the range stays at 0 to 0.
        if (videoPath.isEmpty()) {
            return;
        }
        oldPath = videoPath;
        setPlayer();
        mDataBinding.tvCutT1.setText(getString(R.string.time0));
        mDataBinding.tvCutT2.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.bottomTrackView.a(videoPath, videoLength, true, 0, videoLength, 1.0F);
        mDataBinding.bottomTrackView.setClipVideoListener(this);
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoBack.setOnClickListener(this);
        mDataBinding.ivVideoFull.setOnClickListener(this);
        mDataBinding.ivVideoSave.setOnClickListener(this);
        mDataBinding.ivStartPlay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoBack:
                finish();
                break;
            case R.id.ivVideoFull:
                FullPlayActivity.videoPath = oldPath;
                startActivity(FullPlayActivity.class);
                break;
            case R.id.ivVideoSave:
                // A range still at 0 to 0 means no slider has moved, so nothing is saved.
                if (tailorEndTime == 0 && tailorStartTime == 0) {
                    ToastUtils.showShort(R.string.NotBeenProcessed);
                } else {
                    saveVideo();
                }
                break;
            case R.id.ivStartPlay:
                // The toggle keeps the icon, the playback state and the update loop in step.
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
        }
    }

    @Override
    public void onStop() {
        // Pausing here also stops the update loop while the screen is hidden. Playback resumes
        // only on a play tap.
        super.onStop();
        mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
