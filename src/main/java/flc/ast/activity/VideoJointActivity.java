/*
 * Previews a list of video clips one at a time and joins them into one saved video. The static
 * listPath holds the clip paths. oldPos names the clip being previewed and delPos the one
 * highlighted for deletion. Adding a clip (through SelAlbumActivity), deleting one or moving one
 * down each edits listPath, rebuilds the adapter with refreshClipList and then reloads playback
 * with setPlayer. Saving needs at least two clips: it hands listPath to VideoTailorImpl.joinVideos
 * and copies the joined file into public storage.
 */
package flc.ast.activity;


import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.VideoJointAdapter;
import flc.ast.bean.MyJointBean;
import flc.ast.databinding.ActivityVideoJointBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mm.meitu.lanpu.R;

import com.blankj.utilcode.util.TimeUtils;
import util.MediaFileUtil;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import tailor.VideoTailorHolder;
import tailorapi.TailorCallback;
import tailorimpl.VideoTailorImpl;

public class VideoJointActivity extends BaseAc<ActivityVideoJointBinding> {

    /**
     * Static, so its contents outlive this activity instance. It is the list handed to joinVideos
     * and the source of every preview.
     */
    public static List<String> listPath = new ArrayList<>();
    private VideoJointAdapter jointAdapter;
    /**
     * Index of the clip being previewed. delPos is the highlighted clip, the one chosen for
     * deletion, or -1 when none is chosen.
     */
    private int oldPos = 0;
    private int delPos = -1;

    /**
     * Built when the activity is created, so the progress runnable it posts runs on that thread's
     * looper.
     */
    private Handler mHandler = new Handler();
    /**
     * Duration in milliseconds of the clip at oldPos, refreshed by each setPlayer call.
     */
    private long videoLength;

    /**
     * The progress dialog stays up until the join fails or the copy of the joined file finishes.
     * Progress updates are ignored.
     */
    private void saveVideo() {
        showDialog(getString(R.string.SaveIn));
        ((VideoTailorImpl) VideoTailorHolder.INSTANCE).joinVideos(listPath, new TailorCallback() {
            @Override
            public void onFail(String message) {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedFail1);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String videoPath) {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.SavedSuccess);
                        startActivity(HomeActivity.class);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The copy keeps the joined file's extension and lands under /MyVideoEdit
                        // before being published. This runs off the UI thread, and the empty
                        // string emitted only signals that accept may run.
                        String outPath = FileUtil.generateFilePath("/MyVideoEdit", "." + MediaFileUtil.getExtension(videoPath));
                        MediaFileUtil.copyFile(videoPath, outPath);
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                        emitter.onNext("");
                    }
                });
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.rlJointSel:
                // The previous highlight is cleared first so that at most one item is shown as
                // selected.
                if (delPos != -1) {
                    jointAdapter.getItem(delPos).selected = false;
                    jointAdapter.notifyItemChanged(delPos);
                }
                // One tap both switches the preview to this clip and marks it for deletion.
                oldPos = position;
                delPos = position;
                jointAdapter.getItem(position).selected = true;
                jointAdapter.notifyItemChanged(position);
                break;
            case R.id.ivJointBot:
                // Swaps this clip with the one after it, e.g. position 1 with position 2, which
                // changes both the preview order and the join order.
                Collections.swap(listPath, position, position + 1);
                refreshClipList();
                // refreshClipList rebuilds every item unselected, so the preview falls back to the
                // first clip and no clip is chosen for deletion.
                oldPos = 0;
                delPos = -1;
                break;
            default:
                return;
        }
        setPlayer();
    }

    // Parses an "mm:ss" string into seconds
    private int convertToSeconds(String timeString) {
        if (timeString == null || timeString.isEmpty()) {
            return 0;
        }
        String[] parts = timeString.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private void delVideo() {
        // At least one clip must remain, so deletion is refused at one clip or fewer, even if one
        // is selected.
        if (listPath.size() <= 1) {
            ToastUtils.showShort(R.string.AtLastOne);
            return;
        }

        if (delPos == -1) {
            return;
        }

        // The preview is reset to the first clip because the removed index may be the one shown or
        // may now point past the end.
        oldPos = 0;
        listPath.remove(delPos);
        delPos = -1;
        refreshClipList();
        setPlayer();
    }

    /**
     * Every bean is rebuilt unselected, so any caller that needs a selection cleared must also
     * reset delPos.
     */
    private void refreshClipList() {
        List<MyJointBean> list = new ArrayList<>();
        for (int i = 0; i < listPath.size(); i++) {
            list.add(new MyJointBean(listPath.get(i), false));
        }
        jointAdapter.setList(list);
    }

    /**
     * Loads the clip at oldPos, resets the labels and seek bar, starts playback and starts the
     * progress ticks.
     */
    private void setPlayer() {
        videoLength = MediaUtil.getDuration(listPath.get(oldPos));
        mDataBinding.sbProgress.setMax(Integer.parseInt(TimeUtils.millis2String(videoLength, "ss")));
        String mmss = TimeUtil.getMmss(videoLength);
        // The seek bar works in whole seconds: 125000 ms formats as "02:05", which gives a max of
        // 125.
        mDataBinding.sbProgress.setMax(convertToSeconds(mmss));
        mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(listPath.get(oldPos));
        mDataBinding.videoView.seekTo(1);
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
     * Every 500 ms it copies the play position, in seconds, to the seek bar and the time label,
     * then reposts itself until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.sbProgress.setProgress(convertToSeconds(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition())));
            mDataBinding.tvCurrentTime.setText("" + TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void initData() {
        if (listPath != null && listPath.size() >= 0) {
            refreshClipList();
            // When a clip ends, playback moves to the next one. After the last clip, oldPos wraps
            // to 0 and the labels and progress are reset before setPlayer reloads that clip.
            mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (oldPos == listPath.size() - 1) {
                        oldPos = 0;
                        mDataBinding.tvCurrentTime.setText(getString(R.string.time00));
                        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
                        mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
                        mDataBinding.videoView.setVideoPath(listPath.get(oldPos));
                        mDataBinding.sbProgress.setProgress(0);
                        stopTime();
                    } else {
                        stopTime();
                        oldPos++;
                    }
                    setPlayer();
                }
            });
            // The first preview uses oldPos, which is 0 on a fresh activity.
            setPlayer();
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoBack.setOnClickListener(this);
        mDataBinding.ivVideoFull.setOnClickListener(this);
        mDataBinding.ivVideoSave.setOnClickListener(this);
        mDataBinding.ivStartPlay.setOnClickListener(this);
        mDataBinding.ivMosAdd.setOnClickListener(this);
        mDataBinding.ivMosDel.setOnClickListener(this);
        mDataBinding.rvJoint.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        jointAdapter = new VideoJointAdapter();
        mDataBinding.rvJoint.setAdapter(jointAdapter);
        // Registering these ids routes taps on the select area and the move-down button to
        // onItemClickCallback, which handles both item and child clicks.
        jointAdapter.addChildClickViewIds(R.id.rlJointSel, R.id.ivJointBot);
        jointAdapter.setOnItemClickListener(this);
        jointAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request started from ivMosAdd. The picked path comes back under
        // "MyJointVPath" and is appended, then previewed as the last clip.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            listPath.add(data.getStringExtra("MyJointVPath"));
            oldPos = listPath.size() - 1;
            delPos = -1;
            refreshClipList();
            setPlayer();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivMosAdd:
                // SelAlbumActivity is configured through its static fields before launch: one
                // pick, videos only.
                SelAlbumActivity.isMore = false;
                SelAlbumActivity.kind = 39;
                SelAlbumActivity.isVideo = true;
                startActivityForResult(new Intent(this, SelAlbumActivity.class), 1001);
                break;
            case R.id.ivMosDel:
                delVideo();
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
            case R.id.ivVideoBack:
                finish();
                break;
            case R.id.ivVideoFull:
                // Full-screen playback shows whichever clip is currently previewed.
                FullPlayActivity.videoPath = listPath.get(oldPos);
                startActivity(FullPlayActivity.class);
                break;
            case R.id.ivVideoSave:
                if (listPath.size() >= 2) {
                    saveVideo();
                } else {
                    ToastUtils.showShort(R.string.LastVideo);
                }
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_joint;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is paused and the progress ticks are stopped so nothing keeps updating while
        // the screen is hidden.
        mDataBinding.ivStartPlay.setImageResource(R.drawable.sp);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
