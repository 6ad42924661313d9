/*
 * Robolectric tests of the video text editor. The first test types text, picks a colour and saves.
 * It measures where the text sits in the preview by drawing the sticker view into a bitmap and
 * finding its opaque rows, converts those rows to video pixels, and compares them with the rows
 * where the first saved frame differs from the input's first frame. The second test saves with no
 * text and expects a refusal.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import flc.ast.activity.VideoTextActivity;
import mm.meitu.lanpu.R;

/** Kind 35: text written over a video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTextActivityTest {

    /** The text is in the saved video's frames at the height and place the preview shows it. */
    @Test
    public void writtenTextIsInTheSavedVideo() throws Exception {
        VideoTextActivity editor = VideoSteps.edit(R.id.llVideoText, VideoTextActivity.class);
        editor.mDataBinding.etText.setText("HELLO");
        VideoSteps.tap(editor.mDataBinding.rvColor, 7);
        editor.findViewById(R.id.ivVideoSave).performClick();
        // The screen finishing marks the end of the save; up to a minute is allowed for the
        // encode.
        TestKit.waitUntil(editor::isFinishing, 60000);
        assertTrue(TestKit.toastSays(editor, R.string.save_succeed));
        // The rows of the text in the preview (help box now hidden), in the 160x120 video's pixels.
        View video = editor.findViewById(R.id.VideoShow);
        View sticker = editor.mDataBinding.textSticker;
        Bitmap shot = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(shot));
        // top starts at the bitmap height and bottom at 0, so a sticker with no opaque pixel
        // leaves top above bottom.
        int top = shot.getHeight(), bottom = 0;
        for (int y = 0; y < shot.getHeight(); y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                // Only pixels more than half opaque count, so faint antialiased edges do not widen
                // the measured band.
                if (Color.alpha(shot.getPixel(x, y)) > 128) {
                    top = Math.min(top, y);
                    bottom = y + 1;
                }
            }
        }
        // getTop is measured from each view's parent, so the difference places sticker rows inside
        // the video view. For example, with a 480 px high view the scale is 0.25, and a sticker
        // row 200 px below the video's top maps to row 50.
        float scale = 120f / video.getHeight(), shift = sticker.getTop() - video.getTop();
        float previewTop = (top + shift) * scale, previewBottom = (bottom + shift) * scale;

        // The rows where the text changed at least 3 pixels of the saved video's first frame.
        byte[] out = VideoSteps.frame(VideoSteps.published(), 0), in = VideoSteps.frame(VideoSteps.input, 0);
        int first = -1, last = -1;
        for (int y = 0; y < 120; y++) {
            int n = 0;
            // Each row is 480 bytes, 160 pixels of three colour bytes, so i steps one pixel at a
            // time.
            for (int i = y * 480; i < y * 480 + 480; i += 3) {
                int d = 0;
                for (int c = i; c < i + 3; c++) {
                    // Masking with 0xff reads each byte as 0 to 255; without it a byte of 200
                    // would read as -56.
                    d += Math.abs((out[c] & 0xff) - (in[c] & 0xff));
                }
                n += d > 128 ? 1 : 0;
            }
            // At least three changed pixels are needed, so a pixel or two of encoding noise does
            // not mark a row.
            if (n >= 3) {
                first = first < 0 ? y : first;
                last = y + 1;
            }
        }
        // The heights must agree within a tenth plus one row. For example, a 20-row preview band
        // accepts 17 to 23 changed rows.
        assertEquals(previewBottom - previewTop, last - first, (previewBottom - previewTop) / 10 + 1);
        // Comparing the sums of the top and bottom edges compares twice the centres, so 4 here
        // allows 2 rows of drift.
        assertEquals(previewTop + previewBottom, first + last, 4);
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        VideoTextActivity editor = VideoSteps.edit(R.id.llVideoText, VideoTextActivity.class);
        // The save must show only the prompt toast and leave the screen open.
        editor.findViewById(R.id.ivVideoSave).performClick();
        assertTrue(TestKit.toastSays(editor, R.string.please_input_text));
        assertTrue(ShadowToast.shownToastCount() == 1 && !editor.isFinishing());
    }
}
