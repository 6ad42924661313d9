/*
 * Opens the well editor through ImgPick, picks the second background chip and saves. It then
 * checks that the band above the fitted picture has the background's colour and that the picture
 * still fills the middle.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.activity.ImgWellActivity;
import mm.meitu.lanpu.R;

/** Kind 27: the chosen background fills the saved picture around the fitted image. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgWellActivityTest {

    @Test
    public void chosenBackgroundShowsAroundTheImage() throws Exception {
        ImgWellActivity editor = ImgPick.open(R.id.llImgWell, ImgWellActivity.class);
        RecyclerView chips = editor.findViewById(R.id.srBjList);
        chips.findViewHolderForAdapterPosition(1).itemView.performClick(); // bk4
        Bitmap out = ImgPick.save(editor, 27);
        // The expected band colour is the top-left pixel of the bk4 resource.
        int bk4 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.bk4).getPixel(0, 0);
        // a 4:3 picture fitted to the taller frame leaves bands above and below it
        assertEquals(bk4, out.getPixel(out.getWidth() / 2, 1));
        // A quarter across at half height lies inside the fitted picture, where ImgPick.LEFT is
        // expected.
        assertEquals(ImgPick.LEFT, out.getPixel(out.getWidth() / 4, out.getHeight() / 2));
    }
}
