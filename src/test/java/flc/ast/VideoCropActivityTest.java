/*
 * Tests the video trim screen, reached through the picker with a real clip. Touch drags on the
 * bottom track set the range, and ffprobe measures the saved file. Another test clears the static
 * video paths of every video screen, then opens, plays and stops each one without a video.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import flc.ast.activity.VideoCropActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoEffectActivity;
import flc.ast.activity.VideoJointActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoTextActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.activity.VideoWellActivity;
import mm.meitu.lanpu.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoCropActivityTest {

    /** The handles dragged to 1 s and 2.5 s of a 4 s clip: the saved clip lasts 1.5 s. */
    @Test
    public void savesTheRangeBetweenTheHandles() throws Exception {
        File clip = VideoSteps.clip("trim.mp4", 4, 160, 120);
        VideoCropActivity crop = VideoSteps.open(R.id.llVideoCrop, VideoCropActivity.class, clip);
        View track = crop.findViewById(R.id.bottomTrackView);
        // The handle width is 16 dp converted to pixels.
        float handle = 16 * track.getResources().getDisplayMetrics().density;
        // The time axis is the track width minus both paddings and both handles. zero is its left
        // end.
        float bar = track.getWidth() - track.getPaddingLeft() - track.getPaddingRight() - 2 * handle;
        float zero = track.getPaddingLeft() + handle;
        // Grabs the left handle at its centre, half a handle left of zero, and moves it to a
        // quarter of the bar: a quarter of 4 s is 1 s.
        drag(track, zero - handle / 2, zero + bar / 4 - handle / 2);
        // Grabs the right handle half a handle past the end of the bar and moves it to 2.5/4 of
        // the bar, which is 2.5 s. The kept range is 2.5 − 1 = 1.5 s.
        drag(track, zero + bar + handle / 2, zero + bar * 2.5f / 4 + handle / 2);

        crop.findViewById(R.id.ivVideoSave).performClick();
        File out = VideoSteps.saved(crop);
        // Allows 0.15 s of difference for encoder frame boundaries.
        assertEquals(1.5, TestKit.probe(out.getPath(), "format=duration"), 0.15);
    }

    /** Saving with the handles untouched is refused with NotBeenProcessed. */
    @Test
    public void untouchedTrimIsRefused() throws Exception {
        File clip = VideoSteps.clip("trim.mp4", 2, 160, 120);
        VideoCropActivity crop = VideoSteps.open(R.id.llVideoCrop, VideoCropActivity.class, clip);
        crop.findViewById(R.id.ivVideoSave).performClick();
        assertTrue(TestKit.toastSays(crop, R.string.NotBeenProcessed));
        // peek leaves the queue untouched; null means nothing was started, not even home.
        assertNull(shadowOf(crop).peekNextStartedActivity());
    }

    /** Each video screen opened again without its video (the path gone, as after a restart): play and leave. */
    @Test
    public void screensWithoutTheirVideoPlayAndStop() {
        // Empty paths and a null list leave the screens with no video to load.
        VideoCropActivity.videoPath = VideoCutActivity.videoPath = VideoSpeedActivity.videoPath = VideoTextActivity.videoPath = "";
        VideoUpendActivity.videoPath = VideoEffectActivity.videoPath = VideoWellActivity.videoPath = "";
        VideoJointActivity.listPath = null;
        for (Class<? extends Activity> type : List.of(VideoCropActivity.class, VideoCutActivity.class, VideoSpeedActivity.class,
                VideoTextActivity.class, VideoUpendActivity.class, VideoEffectActivity.class, VideoWellActivity.class,
                VideoJointActivity.class)) {
            // Built with the default intent and no extras.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            screen.get().findViewById(R.id.ivStartPlay).performClick();
            // Pausing and stopping runs each screen's teardown with no video loaded.
            screen.pause().stop();
        }
    }

    private static void drag(View view, float from, float to) {
        // All three events share down time t, with event times 10 ms apart.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // A single move at the midpoint, so the view receives a move between down and up.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, y, 0));
    }
}
