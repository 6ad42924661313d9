package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import flc.ast.activity.VideoCropActivity;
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
        float handle = 16 * track.getResources().getDisplayMetrics().density;
        float bar = track.getWidth() - track.getPaddingLeft() - track.getPaddingRight() - 2 * handle;
        float zero = track.getPaddingLeft() + handle;
        drag(track, zero - handle / 2, zero + bar / 4 - handle / 2);
        drag(track, zero + bar + handle / 2, zero + bar * 2.5f / 4 + handle / 2);

        crop.findViewById(R.id.ivVideoSave).performClick();
        File out = VideoSteps.saved(crop);
        assertEquals(1.5, TestKit.probe(out.getPath(), "format=duration"), 0.15);
    }

    /** Saving with the handles untouched is refused with NotBeenProcessed. */
    @Test
    public void untouchedTrimIsRefused() throws Exception {
        File clip = VideoSteps.clip("trim.mp4", 2, 160, 120);
        VideoCropActivity crop = VideoSteps.open(R.id.llVideoCrop, VideoCropActivity.class, clip);
        crop.findViewById(R.id.ivVideoSave).performClick();
        assertTrue(TestKit.toastSays(crop, R.string.NotBeenProcessed));
        assertNull(shadowOf(crop).peekNextStartedActivity());
    }

    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, y, 0));
    }
}
