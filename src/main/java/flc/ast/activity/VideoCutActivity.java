/*
 * Lets the user pick a crop frame over a playing video and export the cropped result. The static
 * videoPath must be set before the screen opens. initData loads that path into the VideoView,
 * fills the list of frame choices and keeps the crop view aligned with the video view's layout.
 * onPrepared records the source's pixel size, which getCropValueInfo uses to turn the crop view's
 * on-screen rectangle into video pixels for saveVideo. While playback runs, a Handler task
 * refreshes the seek bar and time label every 500 ms, and it is started and stopped together with
 * the video.
 */
package flc.ast.activity;


import android.graphics.Rect;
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
import flc.ast.databinding.ActivityVideoCutBinding;
import flc.ast.utils.MyCutView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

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

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements MediaPlayer.OnPreparedListener
{
    /**
     * Source file set by the caller before launch. Because it is static it keeps its value across
     * instances, and an empty value leaves the screen idle.
     */
    public static String videoPath = "";
    /**
     * Duration of the source, kept so the completion listener can redraw the total time.
     */
    private long videoLength;

    private Handler mHandler = new Handler();
    private MyClipAdapter clipAdapter;
    /**
     * Index of the currently selected frame choice. It starts at 0 because initData marks the
     * first item as selected.
     */
    private int oldPos = 0;
    /**
     * Path the screen was opened with, used for full-screen playback.
     */
    private String oldPath = "";
    /**
     * Source video size in pixels; both stay at -1 until onPrepared runs.
     */
    private int mVideoOriWidth = -1, mVideoOriHeight = -1;

    /**
     * Re-posts itself every 500 ms, so once posted it keeps running until stopTime removes it. The
     * position is formatted as mm:ss and parsed back, so the seek bar receives whole seconds to
     * match its max.
     */
    private final Runnable mTaskUpdateTime = new Runnable()
    {
        @Override
        public void run()
        {
            mDataBinding.sbProgress.setProgress(convertToSeconds(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition())));
            mDataBinding.tvCurrentTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Moves the selected flag from the previous item to the tapped one and refreshes only those
     * two rows. It then passes the row index, not the bean's float value, to the crop view's
     * setBili. Tapping the already selected item just marks it again.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        MyClipBean myClipBean = clipAdapter.getItem(oldPos);
        myClipBean.selected = false;
        clipAdapter.notifyItemChanged(oldPos);

        oldPos = position;
        MyClipBean bean = clipAdapter.getItem(position);
        bean.selected = true;
        clipAdapter.notifyItemChanged(position);

        mDataBinding.cutView.setBili(position);
    }

    /**
     * Reads the first two colon-separated fields as minutes and seconds; for example, "03:25"
     * gives 3 * 60 + 25 = 205. Null or empty input yields 0. A string with no colon, or with a
     * non-numeric field, throws an exception.
     */
    private int convertToSeconds(String time)
    {
        int seconds = 0;
        if (time != null && !time.isEmpty())
        {
            String[] parts = time.split(":");
            seconds = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        }
        return seconds;
    }

    /**
     * Crops the source using the frame from getCropValueInfo, passing rect.right and rect.bottom
     * (which hold the crop's width and height) followed by left and top. On success, a copy is
     * made in the background and published, then the dialog is closed and the home screen opened.
     * On failure, only the dialog is closed and a toast is shown.
     */
    private void saveVideo()
    {
        Rect cropValueInfo = getCropValueInfo();

        ((VideoTailorImpl) VideoTailorHolder.INSTANCE).crop(videoPath, cropValueInfo.right, cropValueInfo.bottom, cropValueInfo.left, cropValueInfo.top, new TailorCallback()
        {
            @Override
            public void onSuccess(String outPath)
            {
                RxUtil.create(new RxUtil.Callback<String>()
                {
                    @Override
                    public void doBackground(@NonNull ObservableEmitter<String> emitter)
                    {
                        //视频通知相册更新
                        String path = FileUtil.generateFilePath("/MyVideoEdit", "." + MediaFileUtil.getExtension(outPath));
                        // The copy keeps the extension of the cropped file. The emitted value is
                        // the cropped file's own path, which accept does not read.
                        MediaFileUtil.copyFile(outPath, path);
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
                        emitter.onNext(outPath);
                    }

                    @Override
                    public void accept(String path)
                    {
                        dismissDialog();
                        ToastUtils.showShort(R.string.SavedSuccess);
                        startActivity(HomeActivity.class);
                    }
                });
            }

            @Override
            public void onProgress(int progress)
            {
                // The saving dialog is shown on each progress report, since nothing opens it
                // before the crop starts.
                showDialog(getString(R.string.SaveIn));
            }

            @Override
            public void onFail(String reason)
            {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedFail1);
            }
        });
    }

    /**
     * Converts the crop view's rectangle into source-video pixels by scaling each edge by its
     * share of the view size. Afterwards, right and bottom hold width and height rather than
     * edges. Example: a view of 1000x500, a cut of {100, 50, 600, 300} and a 1920x1080 video give
     * left 192, top 108, width (0.6 - 0.1) * 1920 = 960 and height (0.6 - 0.1) * 1080 = 540. The
     * video dimensions come from onPrepared, so it must have run first.
     */
    private Rect getCropValueInfo()
    {
        Rect rect = new Rect();
        MyCutView cutView = mDataBinding.cutView;
        float[] cutArr = cutView.getCutArr();
        float left = cutArr[0];
        float top = cutArr[1];
        float right = cutArr[2];
        float bottom = cutArr[3];
        int allWidth = cutView.getRectWidth();
        int allHeight = cutView.getRectHeight();
        float leftRatio = left / allWidth;
        float topRatio = top / allHeight;
        rect.left = (int) (leftRatio * mVideoOriWidth);
        rect.top = (int) (topRatio * mVideoOriHeight);
        rect.right = (int) ((right / allWidth - leftRatio) * mVideoOriWidth);
        rect.bottom = (int) ((bottom / allHeight - topRatio) * mVideoOriHeight);
        return rect;
    }

    /**
     * Loads videoPath into the player and starts it. The seek bar max is the duration in whole
     * seconds; for example, a duration formatted as 02:05 gives 125, which matches the values the
     * ticker sets.
     */
    private void setPlayer()
    {
        videoLength = MediaUtil.getDuration(videoPath);
        String mmss = TimeUtil.getMmss(videoLength);
        mDataBinding.sbProgress.setMax(convertToSeconds(mmss));

        mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));

        //播放前准备
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        //设置播放结束监听
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
                mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
                mDataBinding.sbProgress.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });

        // Playback starts at once, so the bf icon is shown and the ticker starts with it.
        mDataBinding.ivStartPlay.setImageResource(R.drawable.bf);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime()
    {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * removeCallbacks drops every pending post of the task, which ends the 500 ms loop.
     */
    private void stopTime()
    {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate()
    {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView()
    {
        // This activity is the click listener for all four buttons.
        mDataBinding.ivVideoBack.setOnClickListener(this);
        mDataBinding.ivVideoFull.setOnClickListener(this);
        mDataBinding.ivVideoSave.setOnClickListener(this);
        mDataBinding.ivStartPlay.setOnClickListener(this);

        mDataBinding.rvClip.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        clipAdapter = new MyClipAdapter();
        mDataBinding.rvClip.setAdapter(clipAdapter);
        clipAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData()
    {
        // Without a path nothing is loaded and the player stays empty.
        if (videoPath.isEmpty())
        {
            return;
        }
        // Kept so full-screen playback opens the file this screen was started with.
        oldPath = videoPath;

        setPlayer();

        //播放前准备
        mDataBinding.videoView.setOnPreparedListener(this);

        //裁剪控件和video view高度宽度一样
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                // On every layout pass, copies the video view's position into the crop view's
                // padding fields, then has the crop view rebuild and redraw its rectangle so the
                // frame follows the video area.
                MyCutView cutView = mDataBinding.cutView;
                float padding_left = mDataBinding.videoView.getLeft();
                float padding_top = mDataBinding.videoView.getTop();
                float padding_right = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
                float padding_bottom = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
                cutView.paddingLeft = padding_left;
                cutView.paddingTop = padding_top;
                cutView.paddingRight = padding_right;
                cutView.paddingBottom = padding_bottom;
                cutView.refreshRect();
                cutView.invalidate();
            }
        });

        // Five frame choices. The first starts selected to match oldPos = 0, and the float values
        // are passed to MyClipBean as they stand.
        List<MyClipBean> list = new ArrayList<>();
        list.add(new MyClipBean(R.drawable.wu, R.drawable.wugb, getString(R.string.MyClip1), -1.0f, true));
        list.add(new MyClipBean(R.drawable.zydk, R.drawable.ziyougb, getString(R.string.MyClip2), 1.0f, false));
        list.add(new MyClipBean(R.drawable.zfxdk, R.drawable.zfxgb, getString(R.string.MyClip3), 2.0f, false));
        list.add(new MyClipBean(R.drawable.sisandk2, R.drawable.sisangb2, getString(R.string.MyClip4), 4.0f / 3.0f, false));
        list.add(new MyClipBean(R.drawable.sansidk2, R.drawable.sansigb2, getString(R.string.MyClip5), 3.0f / 4.0f, false));
        clipAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View v)
    {
        // Back closes the screen. Full opens FullPlayActivity on the original path. Save starts
        // the crop export. The play button toggles playback, icon and ticker together.
        switch (v.getId())
        {
            case R.id.ivVideoBack:
                finish();
                break;
            case R.id.ivVideoFull:
                FullPlayActivity.videoPath = oldPath;
                startActivity(FullPlayActivity.class);
                break;
            case R.id.ivVideoSave:
                saveVideo();
                break;
            case R.id.ivStartPlay:
                if(mDataBinding.videoView.isPlaying()){
                    mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
                    mDataBinding.videoView.pause();
                    stopTime();
                }else{
                    mDataBinding.ivStartPlay.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    @Override
    public void onPrepared(@NonNull MediaPlayer mediaPlayer)
    {
        //获取原始视频尺寸
        mVideoOriWidth = mediaPlayer.getVideoWidth();
        mVideoOriHeight = mediaPlayer.getVideoHeight();
    }

    /**
     * Pauses playback and stops the ticker while the screen is hidden.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        if (mHandler != null)
        {
            mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }
}
