/*
 * Helpers shared by the image editor tests. open drives the app from the home screen through the
 * image tab, a tool tile and the album picker into the editor. save presses the editor's save
 * button and returns the picture of the newest stored record. open stores the picked file in
 * input, which save expects as the record's source path, so open must run first.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import flc.ast.activity.SelAlbumActivity;
import flc.ast.bean.MyRecordAllBean;
import mm.meitu.lanpu.R;
import stark.common.basic.utils.SPUtil;
import com.blankj.utilcode.util.GsonUtils;

/** Image-tool steps: home, image tab, tool tile, the one picked picture, the editor; the saved record. */
public final class ImgPick {

    /** The picked picture's two halves: a skin tone and a dark blue. */
    public static final int LEFT = 0xFFB07050, RIGHT = 0xFF305080;
    /**
     * Set by open and read by save; being static, it holds the last picture opened in this JVM.
     */
    public static File input;

    private ImgPick() {
    }

    /** Makes a 200x150 LEFT|RIGHT PNG in Pictures, picks it with the tile's picker and opens the editor. */
    public static <T extends Activity> T open(int tile, Class<T> editor) throws Exception {
        return open(tile, editor, TestKit.png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "in.png"), 200, 150, LEFT, RIGHT));
    }

    /** Picks the picture, the only one in Pictures, with the tile's picker and opens the editor. */
    public static <T extends Activity> T open(int tile, Class<T> editor, File picture) throws Exception {
        TestKit.grantAll();
        input = picture;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabImg).performClick();
        home.findViewById(tile).performClick();
        SelAlbumActivity album = TestKit.next(home, SelAlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.srAlbumList);
        // The album loads asynchronously, so the test waits up to 10 seconds for two entries and
        // then takes the one at position 1.
        TestKit.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 10000);
        // An explicit layout pass makes the grid create its view holders, without which
        // findViewHolderForAdapterPosition returns null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        album.findViewById(R.id.ivStartEdit).performClick();
        return TestKit.next(album, editor);
    }

    /** The view as drawn now, at its size. */
    public static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Clicks save on the editor, waits for the way home and returns the saved PNG of the newest record of kind. */
    public static Bitmap save(Activity editor, int kind) throws Exception {
        editor.findViewById(R.id.ivImgSave).performClick();
        // Saving runs asynchronously, and a started activity appearing marks that it finished.
        TestKit.waitUntil(() -> org.robolectric.Shadows.shadowOf(editor).peekNextStartedActivity() != null, 20000);
        TestKit.next(editor, HomeActivity.class);
        // Reads the same preference key MediaRecordHelper writes; index 0 is the newest record.
        List<MyRecordAllBean> records = GsonUtils.fromJson(SPUtil.getString(RuntimeEnvironment.getApplication(), "PicEditRecord", ""),
                new TypeToken<List<MyRecordAllBean>>() {
                }.getType());
        MyRecordAllBean record = records.get(0);
        assertTrue(record.kind == kind && record.pathList.get(0).equals(input.getPath()) && record.path.endsWith(".png"));
        // A saved picture must be a PNG kept under a MyPicEdit folder.
        assertTrue(record.path.contains("/MyPicEdit/"));
        return BitmapFactory.decodeFile(record.path);
    }
}
