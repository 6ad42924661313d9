/*
 * Previews a video in a VideoView with a seek bar and time labels, and saves a re-timed copy of
 * it. initData fills the speed list from 0.5 to 2 and, when a path is set, starts playback. A
 * Handler runnable refreshes the progress every 500 ms while playing and is removed on pause, on
 * completion and in onStop. Saving passes the path and speed to VideoTailorImpl, then copies the
 * result into a new file under /MyVideoEdit on a background thread, publishes it and opens
 * HomeActivity.
 */
package flc.ast.activity;


import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.MyClipAdapter;
import flc.ast.bean.MyClipBean;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

import tailor.VideoTailorHolder;
import tailorapi.TailorCallback;
import tailorimpl.VideoTailorImpl;
import util.MediaFileUtil;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Plays the video named by videoPath and saves a copy at the speed chosen from the list. The
 * speed is kept in each MyClipBean's ratio; 1x counts as unprocessed.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    /**
     * Set by the caller before this screen starts. An empty value skips all player setup.
     */
    public static String videoPath = "";
    private MyClipAdapter speedAdapter;
    /**
     * Starts on the 1x entry, which initData creates selected.
     */
    private int oldPos = 2;
    /**
     * Created during construction on the main thread, so mTaskUpdateTime runs on that thread and
     * may update views.
     */
    private Handler mHandler = new Handler();
    /**
     * Passed to TimeUtil.getMmss in the same way as the player's current position, so the total
     * and current labels use one format.
     */
    private long videoLength;

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoBack.setOnClickListener(this);
        mDataBinding.ivVideoFull.setOnClickListener(this);
        mDataBinding.ivVideoSave.setOnClickListener(this);
        mDataBinding.ivStartPlay.setOnClickListener(this);

        mDataBinding.rvSpeed.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        speedAdapter = new MyClipAdapter();
        mDataBinding.rvSpeed.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<MyClipBean> list = new ArrayList<>();
        list.add(new MyClipBean(R.drawable.speed_sel, R.drawable.speed_normal, getString(R.string.Speed1), 0.5f, false));
        list.add(new MyClipBean(R.drawable.speed_sel, R.drawable.speed_normal, getString(R.string.Speed2), 0.75f, false));
        list.add(new MyClipBean(R.drawable.speed_sel, R.drawable.speed_normal, getString(R.string.Speed3), 1f, true));
        list.add(new MyClipBean(R.drawable.speed_sel, R.drawable.speed_normal, getString(R.string.Speed4), 1.5f, false));
        list.add(new MyClipBean(R.drawable.speed_sel, R.drawable.speed_normal, getString(R.string.Speed5), 2f, false));
        speedAdapter.setList(list);

        // videoPath is static and never reset here, so a later launch that does not set it plays
        // the previous path again.
        if (videoPath.isEmpty()) return;
        setPlayer();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old entry before marking the new one; tapping the current entry clears and
        // re-sets the same item, so it stays selected.
        speedAdapter.getItem(oldPos).selected = false;
        speedAdapter.notifyItemChanged(oldPos);
        oldPos = position;
        speedAdapter.getItem(position).selected = true;
        speedAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoBack:
                finish();
                break;
            case R.id.ivVideoSave:
                // Saving uses the entry oldPos points at; for example, after a tap on index 4 the
                // speed is 2f.
                float speed = speedAdapter.getItem(oldPos).ratio;
                // 1x is refused with a toast instead of writing an identical copy.
                if (speed == 1f) {
                    ToastUtils.showShort(R.string.NotBeenProcessed);
                } else {
                    saveVideo(speed);
                }
                break;
            case R.id.ivVideoFull:
                // FullPlayActivity takes its path from a static field, so the field is set just
                // before that screen starts.
                FullPlayActivity.videoPath = videoPath;
                startActivity(FullPlayActivity.class);
                break;
            case R.id.ivStartPlay:
                // The icon, the playback state and the progress timer change together, so the seek
                // bar only updates while the video plays.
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

    private void saveVideo(float speed) {
        // The dialog cannot be cancelled and is closed in both onSuccess and onFail, so each
        // outcome must reach one of them.
        showDialog(getString(R.string.SaveIn));
        ((VideoTailorImpl) VideoTailorHolder.INSTANCE).changeSpeed(videoPath, speed, new TailorCallback() {
            @Override
            public void onSuccess(String path) {
                // The dialog closes before the background copy starts, so no loading indicator
                // shows while the file is copied and published.
                dismissDialog();
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The new name keeps the tailor output's extension; for example, an output
                        // ending in .mp4 gives a new .mp4 path under /MyVideoEdit.
                        String newPath = FileUtil.generateFilePath("/MyVideoEdit", "." + MediaFileUtil.getExtension(path));
                        MediaFileUtil.copyFile(path, newPath);
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, newPath);
                        // accept ignores the emitted value; emitting only signals that the copy
                        // and the publish have finished.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String result) {
                        ToastUtils.showShort(R.string.SavedSuccess);
                        // Opens HomeActivity instead of finishing this screen.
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
                ToastUtils.showShort(R.string.SavedFail1);
            }
        });
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        // The seek bar counts whole seconds; for example, a length that getMmss formats as "02:05"
        // gives a maximum of 125, and each tick sets the progress the same way.
        mDataBinding.sbProgress.setMax(convertToSeconds(TimeUtil.getMmss(videoLength)));
        mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeks to position 1 before playback starts; onCompletion does the same to rewind.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
                mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
                mDataBinding.sbProgress.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        // Playback starts on its own here, so the button gets R.drawable.bf, the same icon the
        // start branch of ivStartPlay sets.
        mDataBinding.ivStartPlay.setImageResource(R.drawable.bf);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        // post rather than postDelayed, so the first refresh is immediate; the runnable then
        // reschedules itself.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes the pending tick; without this call the runnable keeps posting itself every 500
        // ms.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // The bar and the label both come from the same getMmss text, so the bar moves in
            // one-second steps.
            mDataBinding.sbProgress.setProgress(convertToSeconds(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition())));
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "");
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Parses "mm:ss" into whole seconds; null or empty gives 0.
     */
    private int convertToSeconds(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        String[] parts = time.split(":");
        // For example, "03:07" splits into 3 and 7, giving 3 * 60 + 7 = 187.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and stops the timer, so on return the button shows
        // R.drawable.sp and a tap is needed to resume.
        if (mHandler != null) {
            mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }
}
