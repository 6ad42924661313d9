/*
 * Opens the mosaic editor on the two-colour picture and paints a stroke across the middle row with
 * the second pattern. It switches with the pen button, strokes again over the right part, then
 * checks pixels of the saved full-size PNG. A second test saves a file that is not a picture and
 * expects the failure toast and no new screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import flc.ast.activity.ImgMosaicActivity;
import mm.meitu.lanpu.R;

/**
 * Kind 28: a finger stroke paints the pattern into the full-size saved picture where it moved;
 * the eraser takes back what it goes over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgMosaicActivityTest {

    @Test
    public void strokePaintsMosaicAndEraserTakesItBack() throws Exception {
        ImgMosaicActivity editor = ImgPick.open(R.id.llImgMosaic, ImgMosaicActivity.class);
        RecyclerView patterns = editor.findViewById(R.id.srMosaicList);
        patterns.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((SeekBar) editor.findViewById(R.id.sbMosaic)).setProgress(15); // width 35
        View paint = editor.findViewById(R.id.mosaicPaintView);
        // the 200x150 picture fits the width: view x = 1.8 * picture x, the row through the middle
        float y = paint.getHeight() / 2f;
        // View x 20 to 340 covers picture x of about 11 to 189, so both halves get painted.
        stroke(paint, 20, 340, y);
        editor.findViewById(R.id.ivPen).performClick();
        // View x 200 to 359 covers picture x of about 111 to 199, so only the right half is taken
        // back.
        stroke(paint, 200, 359, y);
        Bitmap out = ImgPick.save(editor, 28);
        assertEquals(200, out.getWidth());
        assertEquals(150, out.getHeight());
        // Picture x 45 is view x 81, reached only by the first stroke, so that pixel must differ
        // from LEFT, on the stroke row and 5 rows above it.
        assertNotEquals(ImgPick.LEFT, out.getPixel(45, 75));
        assertNotEquals(ImgPick.LEFT, out.getPixel(45, 70));
        // Row 40 lies beyond the stroke's reach and keeps the original colour.
        assertEquals(ImgPick.LEFT, out.getPixel(45, 40));
        // Picture x 150 is view x 270, inside the second stroke, so this pixel is back to exactly
        // RIGHT.
        assertEquals(ImgPick.RIGHT, out.getPixel(150, 75));
    }

    /** A picked file that is no picture: saving says it failed and stays on the editor. */
    @Test
    public void unreadablePictureIsNotSaved() throws Exception {
        File broken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "in.png");
        broken.getParentFile().mkdirs();
        Files.write(broken.toPath(), "not a picture".getBytes());
        ImgMosaicActivity editor = ImgPick.open(R.id.llImgMosaic, ImgMosaicActivity.class, broken);
        editor.findViewById(R.id.ivImgSave).performClick();
        // Advances the main looper by one second so the save attempt and its toast run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(TestKit.toastSays(editor, R.string.SavedFail1));
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    private static void stroke(View view, float x0, float x1, float y) {
        long t = SystemClock.uptimeMillis();
        // Down, two moves 20 ms apart through the midpoint and the end, then up, all on one row.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y, 0));
    }
}
