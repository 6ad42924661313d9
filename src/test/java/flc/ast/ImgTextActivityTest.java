/*
 * Opens the text editor through ImgPick, types text, picks a colour chip and saves, then scans
 * every pixel of the saved picture for opaque black. A second test taps save with no text and
 * expects exactly one toast and no new activity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import flc.ast.activity.ImgTextActivity;
import mm.meitu.lanpu.R;

/** Kind 25: the typed text, in the chosen colour, is drawn into the saved picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgTextActivityTest {

    @Test
    public void typedTextIsDrawnInTheChosenColour() throws Exception {
        ImgTextActivity editor = ImgPick.open(R.id.llImgText, ImgTextActivity.class);
        ((EditText) editor.findViewById(R.id.etTextCont)).setText("WWWW");
        RecyclerView colours = editor.findViewById(R.id.srColorList);
        // The pixel count below matches only this chip's colour, so picking another chip would not
        // satisfy it.
        colours.findViewHolderForAdapterPosition(7).itemView.performClick(); // #000000
        Bitmap out = ImgPick.save(editor, 25);
        int black = 0;
        for (int x = 0; x < out.getWidth(); x++) {
            for (int y = 0; y < out.getHeight(); y++) {
                int c = out.getPixel(x, y);
                // A pixel counts only when alpha is 255 and red, green and blue are all 0, so the
                // blended edges of the letters are left out.
                if ((c >>> 24) == 255 && (c & 0xFFFFFF) == 0) black++;
            }
        }
        // More than 200 such pixels shows that the four letters were drawn in the chosen colour.
        assertTrue("text pixels: " + black, black > 200);
    }

    @Test
    public void emptyTextIsNotSaved() throws Exception {
        ImgTextActivity editor = ImgPick.open(R.id.llImgText, ImgTextActivity.class);
        editor.findViewById(R.id.ivImgSave).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(TestKit.toastSays(editor, R.string.please_input_text));
        // No activity may start when saving is refused.
        assertNull(shadowOf(editor).peekNextStartedActivity());
    }
}
