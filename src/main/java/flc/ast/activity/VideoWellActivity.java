/*
 * Plays the video named by the static videoPath under a drawing view, where the user paints with a
 * pen brush. The brush colour comes from a horizontal colour list and its width from a seek bar.
 * On save, the drawing view is rendered to a PNG in the background, then EpEditor draws that image
 * over the video at the size captured in onPrepared. The result is written under "/myTemp" and
 * copied to public storage. The elapsed-time label follows the same 500 ms handler loop: startTime
 * posts mTaskUpdateTime, and stopTime cancels it on pause, completion and onStop.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;


import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.adapter.MyColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityVideoWellBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

import util.BitmapHelper;
import util.MediaFileUtil;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoWellActivity extends BaseAc<ActivityVideoWellBinding> {
    /**
     * Static input set before launch; initData and saveVideo both read it.
     */
    public static String videoPath = "";
    private Handler mHandler = new Handler();
    private long videoLength;

    private MyColorAdapter colorAdapter;
    /**
     * Index of the selected colour. It starts at 0, matching the only entry built with selected
     * true.
     */
    private int oldColorPos = 0;

    private PenBrush penBrush;
    /**
     * Starts at 12 and is used as the seek bar's first progress. After the user drags the bar, it
     * holds the computed brush size rather than the bar position.
     */
    private int paintWidth = 12;

    /**
     * Filled in onPrepared and zero until the player has prepared; saveVideo uses them as the
     * overlay size.
     */
    private int videoWidth, videoHeight;

    @Override
    public int onCreate() {
        return R.layout.activity_video_well;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoBack.setOnClickListener(this);
        mDataBinding.ivVideoFull.setOnClickListener(this);
        mDataBinding.ivVideoSave.setOnClickListener(this);
        mDataBinding.ivStartPlay.setOnClickListener(this);

        // Horizontal list; item taps reach onItemClickCallback through this activity.
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new MyColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (videoPath.isEmpty()) return;
        // Registered before setPlayer calls setVideoPath, so it is already in place when
        // preparation finishes.
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });
        setPlayer();

        // Eight colours; only the first is marked selected, in line with oldColorPos.
        List<MyColorBean> colorBeanList = new ArrayList<>();
        colorBeanList.add(new MyColorBean("#F15858", true));
        colorBeanList.add(new MyColorBean("#FE741C", false));
        colorBeanList.add(new MyColorBean("#FFE55A", false));
        colorBeanList.add(new MyColorBean("#8BFF86", false));
        colorBeanList.add(new MyColorBean("#40EDD4", false));
        colorBeanList.add(new MyColorBean("#5BC3F2", false));
        colorBeanList.add(new MyColorBean("#C67EFF", false));
        colorBeanList.add(new MyColorBean("#000000", false));

        colorAdapter.setList(colorBeanList);

        // The seek bar listener is attached after setProgress(paintWidth), so the first brush size
        // stays 12.0 rather than going through the width formula.
        penBrush = PenBrush.defaultBrush();
        mDataBinding.myDrawView.setBrush(penBrush);
        penBrush.setSize(12.0F);
        penBrush.setColor(Color.parseColor(colorAdapter.getItem(oldColorPos).getColor()));

        mDataBinding.sbPaintWidth.setMax(50);
        mDataBinding.sbPaintWidth.setProgress(paintWidth);
        mDataBinding.sbPaintWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps bar values 0 to 50 onto brush sizes 5 to 105; for example, progress 12
                // gives 12*2+5 = 29.
                paintWidth = progress * 2 + 5;
                penBrush.setSize(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoBack:
                finish();
                break;
            case R.id.ivVideoSave:
                saveVideo();
                break;
            case R.id.ivVideoFull:
                FullPlayActivity.videoPath = videoPath;
                startActivity(FullPlayActivity.class);
                break;
            case R.id.ivStartPlay:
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
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old row, marks the tapped row, refreshes both and applies its colour. Tapping
        // the already selected row leaves it selected, because true is written last.
        colorAdapter.getItem(oldColorPos).selected = false;
        colorAdapter.notifyItemChanged(oldColorPos);
        oldColorPos = position;
        colorAdapter.getItem(oldColorPos).selected = true;
        colorAdapter.notifyItemChanged(oldColorPos);
        penBrush.setColor(Color.parseColor(colorAdapter.getItem(oldColorPos).getColor()));
    }

    /**
     * Two stages: doBackground saves the drawing as a PNG, then accept overlays that PNG on the
     * video with EpEditor. The overlay output is published through the listener, which closes the
     * screen on success and keeps it open on failure.
     */
    private void saveVideo() {
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            // Kept on the callback object so accept can read the PNG path assigned in
            // doBackground.
            public String imagePath;

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                boolean saveRes = BitmapHelper.saveBitmap(BitmapHelper.getViewBitmap(mDataBinding.myDrawView),
                        imagePath = FileUtil.generateFilePath("/myTemp", ".png"), Bitmap.CompressFormat.PNG);
                emitter.onNext(saveRes);
            }

            @Override
            public void accept(Boolean res) {
                // The image is placed at 0,0 with the video's own width and height as read in
                // onPrepared.
                EpDraw epDraw = new EpDraw(imagePath, 0, 0, videoWidth, videoHeight, false);
                epDraw.setRotate(0);
                String extension = MediaFileUtil.getExtension(videoPath);
                String newPath = FileUtil.generateFilePath("/myTemp", "." + extension);
                EpVideo epVideo = new EpVideo(videoPath);
                epVideo.addDraw(epDraw);
                EpEditor.exec(epVideo, new EpEditor.OutputOption(newPath), new OnEditorListener() {
                    @Override
                    public void onProgress(float progress) {
                    }

                    @Override
                    public void onSuccess() {
                        // mp4 output goes through copyPrivateVideoToPublic, and any other
                        // extension through copyMediaToPublic.
                        if (extension.equals("mp4")) {
                            FileP2pUtil.copyPrivateVideoToPublic(mContext, newPath);
                        } else {
                            FileUtil.copyMediaToPublic(mContext, newPath);
                        }
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_succeed);
                        finish();
                    }

                    // The screen stays open, so the user can tap save again.
                    @Override
                    public void onFailure() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_failed);
                    }
                });
            }
        });
    }

    /**
     * Same setup as in the reverse screen but without a seek bar; it only fills the time labels
     * and starts playback and the timer.
     */
    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
                mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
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
     * Reposts itself every 500 ms and only updates the elapsed-time label; stopTime ends the loop
     * by removing the pending post.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "");
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Turns "mm:ss" into seconds, for example "03:20" into 200; null or empty gives 0.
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
     * Pausing and removing the timer here stops the label loop while the screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
