/*
 * Plays one video file full screen, with a seek bar and elapsed and total time labels that follow
 * playback. initData shows the file name and calls setPlayer only when the static videoPath is
 * non-empty. setPlayer creates the Handler, sizes the seek bar in whole seconds, starts playback
 * and starts a timer that refreshes the bar and label every 500 ms. Tapping the video pauses or
 * resumes playback together with the timer. Completion rewinds and stops the timer, and onStop
 * pauses both.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityFullPlayBinding;

import mm.meitu.lanpu.R;

import util.MediaFileUtil;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class FullPlayActivity extends BaseAc<ActivityFullPlayBinding> {
    /**
     * Set by the caller before this activity is shown; an empty value leaves the screen without a
     * player.
     */
    public static String videoPath = "";
    private long videoLength;

    // Converts an "mm:ss" string to seconds
    private int convertToSeconds(String time) {
        // Returns 0 for null or empty text; otherwise minutes times 60 plus seconds, e.g. "02:05"
        // gives 2*60+5 = 125.
        int seconds = 0;
        if (time != null && !time.isEmpty()) {
            String[] parts = time.split(":");
            int minutes = Integer.parseInt(parts[0]);
            int remainingSeconds = Integer.parseInt(parts[1]);
            seconds = minutes * 60 + remainingSeconds;
        }
        return seconds;
    }


    /**
     * Created only in setPlayer, so it stays null when no video path was given; startTime and
     * stopTime check for that.
     */
    private Handler mHandler;

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // The position goes through the mm:ss text and back to whole seconds, so the progress
            // uses the same unit as the max set in setPlayer, e.g. "01:15" becomes 75.
            mDataBinding.sbPlay.setProgress(convertToSeconds(TimeUtil.getMmss(mDataBinding.VideoPlay.getCurrentPosition())));
            mDataBinding.tvPlayCurrentTime.setText(TimeUtil.getMmss(mDataBinding.VideoPlay.getCurrentPosition()) + "");
            // Reposts itself, so the refresh repeats every 500 ms until stopTime removes it.
            mHandler.postDelayed(this, 500);
        }
    };

    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        String durationTimeTx = TimeUtil.getMmss(videoLength);
        // The max is the total length in whole seconds, matching the units written by
        // mTaskUpdateTime.
        mDataBinding.sbPlay.setMax(convertToSeconds(durationTimeTx));
        mDataBinding.tvPlayCurrentTime.setText(getString(R.string.time0));
        mDataBinding.tvPlayTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.VideoPlay.setVideoPath(videoPath);
        mDataBinding.VideoPlay.seekTo(1);
        mDataBinding.VideoPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvPlayCurrentTime.setText(getString(R.string.time0));
                mDataBinding.tvPlayTotalTime.setText(TimeUtil.getMmss(videoLength));
                mDataBinding.sbPlay.setProgress(0);
                mediaPlayer.seekTo(1);
                // The bar stays at 0 after the end; a tap on the video starts playback and the
                // timer again.
                stopTime();
            }
        });
        mDataBinding.VideoPlay.start();
        startTime();
    }

    private void startTime() {
        if (mHandler == null) return;
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler == null) return;
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_full_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayBack.setOnClickListener(this);
        mDataBinding.VideoPlay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.VideoPlay:
                if (mDataBinding.VideoPlay.isPlaying()) {
                    mDataBinding.VideoPlay.pause();
                    stopTime();
                } else {
                    mDataBinding.VideoPlay.start();
                    startTime();
                }
                break;
            case R.id.ivPlayBack:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath))return;
        mDataBinding.tvPlayName.setText(MediaFileUtil.getFileName(videoPath));
        setPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing together with the timer stops the repeated refresh while the screen is hidden;
        // nothing resumes playback on return except a tap.
        mDataBinding.VideoPlay.pause();
        stopTime();
    }
}
