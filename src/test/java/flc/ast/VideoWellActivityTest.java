/*
 * Robolectric test of the draw-over-video screen. It picks a colour and stroke width, then draws a
 * horizontal line across the middle of the drawing view with three touch events. After saving, the
 * first saved frame must differ from the input's first frame by more than 5 percent.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.activity.VideoWellActivity;
import mm.meitu.lanpu.R;

/** Kind 38: a drawing over a video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoWellActivityTest {

    @Test
    public void drawingIsInTheSavedVideo() throws Exception {
        VideoWellActivity editor = VideoSteps.edit(R.id.llVideoWell, VideoWellActivity.class);
        VideoSteps.tap(editor.mDataBinding.rvColor, 7);
        editor.mDataBinding.sbPaintWidth.setProgress(20);
        View canvas = editor.mDataBinding.myDrawView;
        float y = canvas.getHeight() / 2f;
        // The stroke runs from 20 px inside the left edge to 20 px inside the right edge, so every
        // point stays within the view.
        touch(canvas, MotionEvent.ACTION_DOWN, 20, y);
        touch(canvas, MotionEvent.ACTION_MOVE, canvas.getWidth() / 2f, y);
        touch(canvas, MotionEvent.ACTION_UP, canvas.getWidth() - 20, y);

        editor.findViewById(R.id.ivVideoSave).performClick();
        TestKit.waitUntil(editor::isFinishing, 60000);
        assertTrue(TestKit.toastSays(editor, R.string.save_succeed));
        assertTrue(VideoSteps.changed(VideoSteps.frame(VideoSteps.published(), 0), VideoSteps.frame(VideoSteps.input, 0)) > 0.05);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the final 0 is the meta state. Dispatching
        // straight to the view runs its own touch handling as a finger would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
