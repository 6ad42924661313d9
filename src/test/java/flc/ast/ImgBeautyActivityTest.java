/*
 * Picks the two-colour picture for the beauty editor, drags the whitening bar and then the
 * smoothing bar to their ends, saves, and reads back the newest record's PNG. Whitening is checked
 * on one pixel of the left half against LEFT. Smoothing is checked by counting blended pixels
 * along the middle row, which must be more than in the editor's view before any change.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.activity.ImgBeautyActivity;
import mm.meitu.lanpu.R;

/** Kind 26: whitening lightens the picture and smoothing blurs the edge between the halves in the saved PNG. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgBeautyActivityTest {

    @Test
    public void whiteningAndSmoothingShowInTheSavedPicture() throws Exception {
        ImgBeautyActivity editor = ImgPick.open(R.id.llImgBeauty, ImgBeautyActivity.class);
        Bitmap before = ImgPick.snapshot(editor.findViewById(R.id.ivImg));
        editor.findViewById(R.id.llSkin).performClick();
        drag(editor.findViewById(R.id.sbBeauty));
        editor.findViewById(R.id.llGrinding).performClick();
        drag(editor.findViewById(R.id.sbSkinRubbing));
        Bitmap out = ImgPick.save(editor, 26);
        // The pixel a quarter of the way across the middle row lies inside the LEFT half, away
        // from the seam, so only whitening moves it; each channel must rise by more than 10.
        int y = out.getHeight() / 2, left = out.getPixel(out.getWidth() / 4, y), in = ImgPick.LEFT;
        assertTrue(Integer.toHexString(left), Color.red(left) > Color.red(in) + 10
                && Color.green(left) > Color.green(in) + 10 && Color.blue(left) > Color.blue(in) + 10);
        assertTrue(mixed(out, y) > mixed(before, y));
    }

    /** A finger drag along the whole bar: the bar's own touch handling ends the drag (onStopTrackingTouch). */
    private static void drag(SeekBar bar) throws InterruptedException {
        // Flushing the main looper first lets the bar be laid out, so its width and height are
        // real.
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() - 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() - 1, y, 0));
        // A drag to the last pixel must land exactly on the maximum.
        assertTrue(bar.getProgress() == bar.getMax());
        // the work runs in the background while the progress dialog shows
        TestKit.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
    }

    /** Pixels on row y that blend the two halves' colours, near neither. */
    private static int mixed(Bitmap b, int y) {
        int n = 0, l = b.getPixel(b.getWidth() / 4, y), r = b.getPixel(b.getWidth() * 3 / 4, y);
        for (int x = 0; x < b.getWidth(); x++) {
            int c = b.getPixel(x, y);
            // Only fully opaque pixels count, so transparent parts of a view snapshot are skipped.
            if (Color.alpha(c) == 255 && far(c, l) && far(c, r)) n++;
        }
        return n;
    }

    private static boolean far(int a, int b) {
        // The sum of the channel differences must exceed 24; LEFT against RIGHT gives 128 + 32 +
        // 48 = 208.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b)) > 24;
    }
}
