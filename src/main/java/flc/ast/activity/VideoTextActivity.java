/*
 * Plays the video at the static videoPath with a seek bar and overlays a text sticker. The
 * sticker's text follows an input field and its colour comes from a palette list. The sticker is
 * kept the same size as the video view. On save, ExportTask snapshots the sticker and draws it
 * over the video at videoWidth by videoHeight, which are captured when the player is prepared.
 * videoPath must be set before this screen opens; if it is empty, initData sets nothing up.
 */
package flc.ast.activity;


import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityVideoTextBinding;

import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {

    /**
     * Set by the calling screen before launch. ExportTask reads it for the source file and for the
     * output extension.
     */
    public static String videoPath = "";
    private MyColorAdapter colorAdapter;
    private Handler mHandler = new Handler();
    private long videoLength;
    /**
     * Package-private so ExportTask can size the overlay. They are filled by the prepared listener
     * and are 0 until the player has prepared.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Index of the highlighted palette entry. It starts at 0 to match the first colour, which is
     * created selected.
     */
    private int oldColorPos = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        colorAdapter.getItem(oldColorPos).selected = false;
        colorAdapter.notifyItemChanged(oldColorPos);
        oldColorPos = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);

        mDataBinding.textSticker.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
    }

    // Parses an "mm:ss" string into seconds
    private int convertToSeconds(String timeString) {
        if (timeString == null || timeString.isEmpty()) {
            return 0;
        }
        String[] parts = timeString.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private void saveVideo() {
        // ExportTask takes the snapshot in its background step and starts the export in its accept
        // step.
        RxUtil.create(new ExportTask(this));
    }

    private void setPlayer() {
        // Runs once from initData. The seek bar max is whole seconds, e.g. a 65000 ms video gives
        // "01:05" and a max of 65.
        videoLength = MediaUtil.getDuration(videoPath);
        String mmss = TimeUtil.getMmss(videoLength);
        mDataBinding.sbProgress.setMax(convertToSeconds(mmss));
        mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
                mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
                mDataBinding.sbProgress.setProgress(0);
                // On completion the UI is reset and the player is rewound to 1 ms, so the next tap
                // on play starts over from the beginning.
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivStartPlay.setImageResource(R.drawable.bf);
        mDataBinding.videoView.start();
        startTime();
    }

    private void setSticker() {
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
            }
        });
        // On every layout pass the sticker is resized to the video view's width and height, so the
        // snapshot covers exactly the area the video occupies on screen.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.textSticker.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.textSticker.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Ticks every 500 ms, like the preview timer, until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.sbProgress.setProgress(convertToSeconds(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition())));
            mDataBinding.tvCurrentTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initData() {
        // With no path there is nothing to play, so the player, palette and text watcher are all
        // skipped.
        if (videoPath.isEmpty()) {
            return;
        }
        setPlayer();
        setSticker();
        // The first colour is created selected to match oldColorPos = 0.
        List<MyColorBean> list = new ArrayList<>();
        list.add(new MyColorBean("#F15858", true));
        list.add(new MyColorBean("#FE741C", false));
        list.add(new MyColorBean("#FFE55A", false));
        list.add(new MyColorBean("#8BFF86", false));
        list.add(new MyColorBean("#40EDD4", false));
        list.add(new MyColorBean("#5BC3F2", false));
        list.add(new MyColorBean("#C67EFF", false));
        list.add(new MyColorBean("#000000", false));
        colorAdapter.setList(list);
        // Applied here because no palette tap has happened yet to set the colour.
        mDataBinding.textSticker.setTextColor(Color.parseColor(colorAdapter.getItem(0).getColor()));

        mDataBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is copied into the sticker, so the snapshot always shows the current
                // text.
                mDataBinding.textSticker.setText(mDataBinding.etText.getText().toString());
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoBack.setOnClickListener(this);
        mDataBinding.ivVideoFull.setOnClickListener(this);
        mDataBinding.ivVideoSave.setOnClickListener(this);
        mDataBinding.ivStartPlay.setOnClickListener(this);
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new MyColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        // Only whole-item clicks are used; no child views are registered for the palette.
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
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
            case R.id.ivVideoBack:
                finish();
                break;
            case R.id.ivVideoFull:
                FullPlayActivity.videoPath = videoPath;
                startActivity(FullPlayActivity.class);
                break;
            case R.id.ivVideoSave:
                // Saving is refused while the text is empty, since there would be nothing to draw
                // onto the video.
                if (TextUtils.isEmpty(mDataBinding.etText.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_text);
                } else {
                    saveVideo();
                }
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback pauses and the timer stops so the seek bar is not updated while the screen is
        // hidden.
        mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
