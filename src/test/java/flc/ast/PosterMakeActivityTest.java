/*
 * open writes up to two two-coloured PNGs with fixed modification times, picks them all from the
 * wallpaper tab's album, and waits for the poster model. save taps save, waits for the success
 * toast and decodes the one new PNG in Pictures. assertSlot then checks that each slot of the
 * style shows its image's left and right colours. It maps coordinates on the 720 px background
 * onto the saved size and looks up colours by path in the map that open fills.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.poster.lib.PosterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import flc.ast.activity.PosterMakeActivity;
import flc.ast.activity.SelAlbumActivity;
import mm.meitu.lanpu.R;

/** Poster making (kind 11): picked images fill the chosen style's slots, and save writes the poster as a PNG. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterMakeActivityTest {

    /**
     * Left and right colours for picked images 0 and 1, so open can make at most two images.
     */
    private static final int[][] COLOURS = {{Color.RED, Color.BLUE}, {Color.GREEN, Color.YELLOW}};
    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    /** Left/right colours of each picked path. */
    private final Map<String, int[]> colours = new HashMap<>();

    /** From home: wallpaper tab, make, pick n images, start; waits until the poster shows its model. */
    private PosterMakeActivity open(int n) throws Exception {
        TestKit.grantAll();
        for (int i = 0; i < n; i++) {
            File file = TestKit.png(new File(pictures, "in" + i + ".png"), 200, 150, COLOURS[i][0], COLOURS[i][1]);
            // Fixed times one second apart give the album a known order.
            file.setLastModified(1_000_000_000_000L + i * 1000L);
            colours.put(file.getPath(), COLOURS[i]);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabPaper).performClick();
        home.findViewById(R.id.ivProduce).performClick();
        SelAlbumActivity sel = TestKit.next(home, SelAlbumActivity.class);
        RecyclerView album = sel.findViewById(R.id.srAlbumList);
        TestKit.waitUntil(() -> album.getAdapter().getItemCount() == n, 10000);
        for (int i = 0; i < n; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            album.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        sel.findViewById(R.id.ivStartEdit).performClick();
        PosterMakeActivity poster = TestKit.next(sel, PosterMakeActivity.class);
        // The picked paths are held in a static list, which must hold all n of them.
        assertEquals(n, PosterMakeActivity.listPath.size());
        PosterView view = poster.findViewById(R.id.pvPoster);
        TestKit.waitUntil(() -> view.getModelView().getModel() != null, 30000);
        return poster;
    }

    /** Saves, waits for SavedSuccess, and returns the saved poster. */
    private Bitmap save(PosterMakeActivity poster) throws Exception {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Clearing toasts means the wait below ends only on this save's toast.
        ShadowToast.reset();
        poster.findViewById(R.id.ivPosterSave).performClick();
        TestKit.waitUntil(() -> ShadowToast.getLatestToast() != null, 30000);
        assertTrue(TestKit.toastSays(poster, R.string.SavedSuccess));
        // All inputs start with "in", so the one other PNG is the saved poster.
        File[] saved = pictures.listFiles((dir, name) -> !name.startsWith("in") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        byte[] png = Files.readAllBytes(saved[0].toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(bitmap);
        return bitmap;
    }

    /**
     * The slot (x0..x1, y0..y1 of the 720 px background) shows picked image i: its left colour a
     * quarter in from the left, its right colour a quarter in from the right.
     */
    private void assertSlot(Bitmap poster, int i, int x0, int y0, int x1, int y1) {
        // The order of listPath, not the pick order, decides which image a slot shows, so colours
        // are looked up by path.
        int[] c = colours.get(PosterMakeActivity.listPath.get(i));
        int y = (y0 + y1) / 2;
        // For the slot 40..680 the quarter is 160, so the left colour is read at x 200 and the
        // right at 520, on the slot's middle row.
        assertColour(c[0], poster, x0 + (x1 - x0) / 4, y);
        assertColour(c[1], poster, x1 - (x1 - x0) / 4, y);
    }

    private static void assertColour(int expected, Bitmap poster, int bgX, int bgY) {
        // Maps background coordinates to the saved size, so on a 1440 px wide poster the scale is
        // 2 and (200, 190) is read at (400, 380).
        float scale = poster.getWidth() / 720f;
        int actual = poster.getPixel(Math.round(bgX * scale), Math.round(bgY * scale));
        int diff = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        // The summed channel difference must stay under 24.
        assertTrue(String.format("%08x at %d,%d, expected %08x", actual, bgX, bgY, expected), diff < 24);
    }

    @Test
    public void twoImagesFillTheirSlots() throws Exception {
        Bitmap poster = save(open(2));
        assertEquals(poster.getWidth(), poster.getHeight());
        assertSlot(poster, 0, 40, 40, 680, 340);
        assertSlot(poster, 1, 40, 380, 680, 680);
        // The point (360, 360) lies in the gap between the slots ending at y 340 and starting at
        // 380, so the background shows there.
        assertColour(0xfff48fb1, poster, 360, 360);
    }

    @Test
    public void anotherStyleChangesThePoster() throws Exception {
        PosterMakeActivity activity = open(2);
        PosterView view = activity.findViewById(R.id.pvPoster);
        // The model is compared by identity, so the wait below ends when the new style's model is
        // set.
        Object first = view.getModelView().getModel();
        RecyclerView styles = activity.findViewById(R.id.rvPosterList);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        styles.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestKit.waitUntil(() -> view.getModelView().getModel() != first, 30000);
        Bitmap poster = save(activity);
        // The second style: a blue background, a slanted slot under the mask's white disc and one above it.
        assertColour(0xff90caf9, poster, 20, 20);
        assertColour(Color.WHITE, poster, 360, 360);
        assertSlot(poster, 0, 40, 40, 680, 300);
        assertSlot(poster, 1, 40, 460, 680, 680);
    }
}
