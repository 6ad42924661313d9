/*
 * Each test writes pictures into the public Pictures folder and walks from the home screen's image
 * tab through the album picker into one editor. It applies a single edit and saves. save then
 * checks the new file, the toast, the return home and the newest stored record before decoding the
 * PNG. count and near let assertions speak about how much of the saved image is close to a colour.
 * The picker grid and the editors' chip lists are RecyclerViews, so row forces a layout before a
 * view holder is looked up.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.IntPredicate;

import flc.ast.activity.ImgAdjustActivity;
import flc.ast.activity.ImgCropActivity;
import flc.ast.activity.ImgEffectActivity;
import flc.ast.activity.ImgJointActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.bean.MyRecordAllBean;
import mm.meitu.lanpu.R;
import stark.common.basic.utils.SPUtil;
import com.blankj.utilcode.util.GsonUtils;

/** Kinds 21-24: the picked pictures go through the editor into the saved PNG and its record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgToolsTest {

    /**
     * With an empty name this is the Pictures folder itself, which save uses to count its entries.
     */
    private static File pic(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
    }

    /** Home, image tab, tool tile, the grid items at positions tapped, start: the editor. */
    private static <T extends Activity> T open(int tile, Class<T> editor, int items, int... positions) throws Exception {
        TestKit.grantAll();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabImg).performClick();
        home.findViewById(tile).performClick();
        SelAlbumActivity album = TestKit.next(home, SelAlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.srAlbumList);
        // The grid must reach the expected album size within 10 s before any tap, and positions
        // are then tapped in the order given.
        TestKit.waitUntil(() -> grid.getAdapter().getItemCount() == items, 10000);
        for (int p : positions) {
            tap(grid, p);
        }
        album.findViewById(R.id.ivStartEdit).performClick();
        return TestKit.next(album, editor);
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** The list item's view after a layout pass (which also binds changed items again). */
    private static View row(RecyclerView list, int position) {
        // Without an exact measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the chip's name is in the marked colour. */
    private static boolean marked(RecyclerView list, int position, int name) {
        return ((TextView) row(list, position).findViewById(name)).getCurrentTextColor() == 0xFFFF7CD0;
    }

    /** Save, the toast, the way home; the newest record's kind and inputs; its PNG. */
    private static Bitmap save(Activity editor, int kind, File... inputs) throws Exception {
        // Entries in Pictures before saving, since exactly one more must appear afterwards.
        int album = pic("").list().length;
        editor.findViewById(R.id.ivImgSave).performClick();
        // The test waits up to 20 s for the next activity to be started before it checks the file.
        TestKit.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null, 20000);
        assertEquals(album + 1, pic("").list().length);
        TestKit.next(editor, HomeActivity.class);
        assertTrue(TestKit.toastSays(editor, R.string.SavedSuccess));
        List<MyRecordAllBean> records = GsonUtils.fromJson(SPUtil.getString(editor, "PicEditRecord", ""),
                new TypeToken<List<MyRecordAllBean>>() {
                }.getType());
        // The first list entry is taken as the newest record, and its kind and input paths must
        // match exactly, in any order.
        MyRecordAllBean record = records.get(0);
        assertEquals(kind, record.kind);
        assertEquals(inputs.length, record.pathList.size());
        for (File input : inputs) {
            assertTrue(record.pathList.contains(input.getPath()));
        }
        assertTrue(record.path, record.path.contains("/MyPicEdit/") && record.path.endsWith(".png"));
        return BitmapFactory.decodeFile(record.path);
    }

    private static int count(Bitmap bitmap, IntPredicate colour) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (colour.test(bitmap.getPixel(x, y))) n++;
            }
        }
        return n;
    }

    private static IntPredicate near(int r, int g, int b) {
        // Sums the absolute channel differences and accepts a total under 12, so (70, 80, 76)
        // against (76, 76, 76) gives 6 + 4 + 0 = 10 and matches. Alpha is ignored.
        return c -> Math.abs(Color.red(c) - r) + Math.abs(Color.green(c) - g) + Math.abs(Color.blue(c) - b) < 12;
    }

    @Test
    public void jointShowsBothPicturesInTheSavedImage() throws Exception {
        File red = TestKit.png(pic("a.png"), 200, 150, Color.RED, Color.RED);
        File green = TestKit.png(pic("b.png"), 200, 150, Color.GREEN, Color.GREEN);
        ImgJointActivity editor = open(R.id.llImgJoint, ImgJointActivity.class, 2, 0, 1);
        View puzzle = editor.findViewById(R.id.myPuzzleView);
        // A green pixel in the puzzle's snapshot shows the pictures have been loaded into it.
        TestKit.waitUntil(() -> count(ImgPick.snapshot(puzzle), near(0, 255, 0)) > 0, 20000);
        tap(editor.findViewById(R.id.srJointList), 3); // slant, side by side
        Bitmap out = save(editor, 21, red, green);
        // Each colour must cover more than 2000 pixels, so neither picture was dropped from the
        // layout.
        assertTrue(count(out, near(255, 0, 0)) > 2000);
        assertTrue(count(out, near(0, 255, 0)) > 2000);
    }

    /** A picked file that is no picture leaves its cell empty; the other picture still shows. */
    @Test
    public void jointOfAnUnreadablePictureShowsTheOther() throws Exception {
        TestKit.png(pic("b.png"), 200, 150, Color.GREEN, Color.GREEN);
        // Text bytes under a .png name cannot be decoded as a picture, and the test only requires
        // the green picture to still appear within 20 s.
        Files.write(pic("a.png").toPath(), "not a picture".getBytes());
        ImgJointActivity editor = open(R.id.llImgJoint, ImgJointActivity.class, 2, 0, 1);
        View puzzle = editor.findViewById(R.id.myPuzzleView);
        TestKit.waitUntil(() -> count(ImgPick.snapshot(puzzle), near(0, 255, 0)) > 0, 20000);
    }

    @Test
    public void effectChangesThePixels() throws Exception {
        TestKit.png(pic("in.png"));
        ImgEffectActivity editor = open(R.id.llImgEffect, ImgEffectActivity.class, 2, 1);
        ImageView show = editor.findViewById(R.id.ivImgShow);
        // The drawable is kept by identity, so the wait below ends only when the filter sets a new
        // one.
        Object before = show.getDrawable();
        RecyclerView filters = editor.findViewById(R.id.srFilterList);
        tap(filters, 6); // greyscale
        // Only the tapped chip shows the marked colour, and the first chip is no longer marked.
        assertTrue(marked(filters, 6, R.id.tvFilterName) && !marked(filters, 0, R.id.tvFilterName));
        TestKit.waitUntil(() -> show.getDrawable() != before, 10000);
        Bitmap out = save(editor, 22, pic("in.png"));
        assertEquals(0, count(out, near(255, 0, 0)));
        // No red may remain, and 76 matches pure red turned grey with the common luma weight for
        // red, 0.299 × 255 ≈ 76.
        assertTrue(count(out, near(76, 76, 76)) > 2000);
    }

    @Test
    public void cropCutsTheSquareChip() throws Exception {
        TestKit.png(pic("in.png"));
        ImgCropActivity editor = open(R.id.llImgCrop, ImgCropActivity.class, 2, 1);
        TestKit.waitUntil(() -> true, 0);
        RecyclerView chips = editor.findViewById(R.id.srCorpList);
        tap(chips, 2); // square
        assertTrue(marked(chips, 2, R.id.tvCropName) && !marked(chips, 0, R.id.tvCropName));
        Bitmap out = save(editor, 23, pic("in.png"));
        // Width equals height within one pixel, and the side is 150 within one pixel.
        assertEquals(out.getHeight(), out.getWidth(), 1);
        assertEquals(150, out.getHeight(), 1);
    }

    @Test
    public void adjustBrightensThePicture() throws Exception {
        TestKit.png(pic("in.png"), 200, 150, 0xFF604020, 0xFF604020);
        ImgAdjustActivity editor = open(R.id.llImgAdjust, ImgAdjustActivity.class, 2, 1);
        ImageView img = editor.findViewById(R.id.ivImg);
        TestKit.waitUntil(() -> img.getDrawable() != null, 10000);
        editor.findViewById(R.id.llLight).performClick();
        SeekBar light = editor.findViewById(R.id.sbLight);
        light.setProgress(light.getMax() * 3 / 4); // brightness 1.5
        Bitmap out = save(editor, 24, pic("in.png"));
        // Each channel of 0x60, 0x40, 0x20 (96, 64, 32) times 1.5 gives 144, 96, 48, the colour
        // checked next, and none of the original colour may remain.
        assertEquals(0, count(out, near(0x60, 0x40, 0x20)));
        assertTrue(count(out, near(144, 96, 48)) > 2000);
    }
}
