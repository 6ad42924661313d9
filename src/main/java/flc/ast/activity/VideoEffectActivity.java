/*
 * Applies a chosen filter to a video, previews the result and saves it. The static videoPath must
 * be set before launch; initData records it as oldPath, clears savePath and fills the filter list.
 * Picking a filter runs EpEditor on the original file, and EditorCallback with SuccessRunnable
 * then points videoPath and savePath at the output and calls setPlayer. Picking the empty filter
 * returns to the original. Saving is allowed only while savePath is non-empty, and it copies the
 * current file to shared storage, while a Handler task updates the seek bar and time label every
 * 500 ms during playback.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;


import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.MyEffectAdapter;
import flc.ast.bean.MyEffectBean;
import flc.ast.databinding.ActivityVideoEffectBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import mm.meitu.lanpu.R;

import util.MediaFileUtil;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoEffectActivity extends BaseAc<ActivityVideoEffectBinding>
{
    /**
     * File currently loaded in the player. It is static so SuccessRunnable can swap it for a
     * filtered output.
     */
    public static String videoPath = "";
    /**
     * Filtered output that is ready to save. An empty value means there is nothing to save, and
     * the save button then only shows a toast.
     */
    public static String savePath = "";
    private long videoLength;

    private Handler mHandler = new Handler();
    private MyEffectAdapter effectAdapter;
    /**
     * Original file; each filter is applied to it rather than to an earlier filtered result.
     */
    private String oldPath = "";
    /**
     * Index of the selected filter. It starts at 0 to match the first item's initial selected
     * flag.
     */
    private int oldPosition = 0;

    /**
     * Re-posts itself every 500 ms until stopTime removes it. Positions pass through mm:ss so the
     * seek bar counts whole seconds.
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

    @Override
    public int onCreate()
    {
        return R.layout.activity_video_effect;
    }

    /**
     * Moves the selected flag and redraws the whole list. videoPath is reset to oldPath first so
     * the filter runs on the source. An empty filter string clears savePath and replays the
     * source; any other string starts a filter job.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        MyEffectBean myEffectBean = effectAdapter.getItem(oldPosition);
        myEffectBean.selected = false;

        oldPosition = position;
        MyEffectBean effectBean = effectAdapter.getItem(oldPosition);
        effectBean.selected = true;
        effectAdapter.notifyDataSetChanged();

        String filterStr = effectAdapter.getItem(oldPosition).getFilter();
        videoPath = oldPath;
        if (TextUtils.isEmpty(filterStr))
        {
            savePath = "";
            setPlayer();
        }
        else
        {
            addFilter(filterStr);
        }
    }

    /**
     * Shows the progress dialog and hands the job to EpEditor with a new MP4 path under /myTemp.
     * EditorCallback closes the dialog afterwards, and on success SuccessRunnable switches
     * playback to newPath.
     */
    private void addFilter(String vf)
    {
        showDialog(getString(R.string.InProgress));
        String sourcePath = videoPath;
        EpVideo video = new EpVideo(sourcePath);
        video.addFilter(vf); // 给视频添加滤镜效果
        String newPath = FileUtil.generateFilePath("/myTemp", VideoFormat.MP4.getSuffix(), sourcePath);
        EpEditor.OutputOption out = new EpEditor.OutputOption(newPath);
        EpEditor.exec(video, out, new EditorCallback(VideoEffectActivity.this, newPath));
    }

    /**
     * Uses the same parsing as the cut screen: "01:30" gives 90, and null or empty input gives 0.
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
     * Waits 1000 ms with the dialog open, then in the background copies videoPath into
     * /MyVideoEdit, keeping its extension, and publishes the copy. SuccessRunnable set videoPath
     * to the same file as savePath. Finally it closes the dialog and opens the home screen.
     */
    private void saveVideo()
    {
        showDialog(getString(R.string.SaveIn));
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                RxUtil.create(new RxUtil.Callback<Boolean>()
                {
                    @Override
                    public void doBackground(@NonNull ObservableEmitter<Boolean> emitter)
                    {
                        //视频通知相册更新
                        String path = FileUtil.generateFilePath("/MyVideoEdit", "." + MediaFileUtil.getExtension(videoPath));
                        MediaFileUtil.copyFile(videoPath, path);
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean success)
                    {
                        dismissDialog();
                        ToastUtils.showShort(R.string.SavedSuccess);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Package-private so SuccessRunnable can replay the new file. It reads videoPath, so that must
     * be set before the call. It sets the seek bar max to the duration in whole seconds and starts
     * playback together with the ticker.
     */
    final void setPlayer()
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

        mDataBinding.ivStartPlay.setImageResource(R.drawable.bf);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime()
    {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime()
    {
        // removeCallbacks drops every pending post of the task, which ends the 500 ms loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initView()
    {
        mDataBinding.ivVideoBack.setOnClickListener(this);
        mDataBinding.ivVideoFull.setOnClickListener(this);
        mDataBinding.ivVideoSave.setOnClickListener(this);
        mDataBinding.ivStartPlay.setOnClickListener(this);

        mDataBinding.rvEffect.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        effectAdapter = new MyEffectAdapter();
        mDataBinding.rvEffect.setAdapter(effectAdapter);
        effectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onStop()
    {
        // Pauses playback and stops the ticker while the screen is hidden, so no updates are
        // posted in the meantime.
        super.onStop();
        if (mHandler != null)
        {
            mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

    @Override
    public void initData()
    {
        // Without a path nothing is loaded and the player stays empty.
        if (videoPath.isEmpty()) return;

        oldPath = videoPath;
        // savePath is static and may still hold a previous session's output. Clearing it means
        // saving stays unavailable until a filter succeeds on this screen.
        savePath = "";
        setPlayer();

        // The first item has an empty filter string, which stands for the unfiltered source, and
        // it starts selected to match oldPosition 0. The filter strings come from resources and
        // are passed through addFilter to EpVideo.addFilter.
        List<MyEffectBean> effectBeans = new ArrayList<>();
        effectBeans.add(new MyEffectBean("", getString(R.string.name0), R.drawable.qwudl, R.drawable.quanwugb, true));
        effectBeans.add(new MyEffectBean(getString(R.string.filter7), getString(R.string.name1), R.drawable.filter1, R.drawable.filter1, false));
        effectBeans.add(new MyEffectBean(getString(R.string.filter2), getString(R.string.name2), R.drawable.filter2, R.drawable.filter2, false));
        effectBeans.add(new MyEffectBean(getString(R.string.filter4), getString(R.string.name3), R.drawable.filter4, R.drawable.filter4, false));
        effectBeans.add(new MyEffectBean(getString(R.string.filter1), getString(R.string.name4), R.drawable.filter3, R.drawable.filter3, false));
        effectBeans.add(new MyEffectBean(getString(R.string.filter3), getString(R.string.name5), R.drawable.filter5, R.drawable.filter5, false));
        effectBeans.add(new MyEffectBean(getString(R.string.filter6), getString(R.string.name6), R.drawable.filter6, R.drawable.filter6, false));
        effectBeans.add(new MyEffectBean(getString(R.string.filter5), getString(R.string.name7), R.drawable.filter7, R.drawable.filter7, false));
        effectAdapter.setList(effectBeans);
    }

    @Override
    public void onClickCallback(View v)
    {
        // Full screen plays the current file, which may be filtered. Save shows NotBeenProcessed
        // until a filter has succeeded. The play button toggles the player, icon and ticker
        // together.
        switch (v.getId())
        {
            case R.id.ivVideoBack:
                finish();
                break;
            case R.id.ivVideoFull:
                FullPlayActivity.videoPath = videoPath;
                startActivity(FullPlayActivity.class);
                break;
            case R.id.ivVideoSave:
                if(savePath.isEmpty()){
                    ToastUtils.showShort(R.string.NotBeenProcessed);
                }else{
                    saveVideo();
                }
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
}
