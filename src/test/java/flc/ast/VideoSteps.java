/*
 * Steps shared by the video tool tests. open walks home, tile, picker and start, and returns the
 * editor built from the picker's intent. edit also makes the standard input clip and simulates a
 * prepared player. play fills in what the VideoView shadow leaves out: the video size and the
 * prepared callback. saved and published find the results of a save. frame and changed compare
 * videos pixel by pixel through ffmpeg raw output.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import flc.ast.activity.SelAlbumActivity;
import mm.meitu.lanpu.R;
import com.stark.picselect.entity.SelectMediaEntity;

/** Steps of the video tool tests: clips in Movies, the picker, the player, the saved file; frames of videos. */
final class VideoSteps {

    /** The 2 s 160x120 clip that edit() opens. */
    static File input;

    private VideoSteps() {
    }

    static File movies() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    static File clip(String name, double seconds, int w, int h) throws Exception {
        return TestKit.clip(new File(movies(), name), seconds, w, h);
    }

    /** From the home screen's video tab: the tool tile, then the clips picked in the album, then start. */
    static <T extends Activity> T open(int tile, Class<T> editor, File... clips) throws Exception {
        // Grants again here, because tests reach open without the picker test's setUp.
        TestKit.grantAll();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(tile).performClick();
        SelAlbumActivity sel = TestKit.next(home, SelAlbumActivity.class);
        pick(sel, clips);
        sel.findViewById(R.id.ivStartEdit).performClick();
        // Fails unless the expected editor was started by the picker.
        return TestKit.next(sel, editor);
    }

    /** The input clip opened with the tool, its player prepared. */
    static <T extends Activity> T edit(int tile, Class<T> editor) throws Exception {
        // Kept in a static field so a test can later compare frames against it.
        input = clip("src.mp4", 2, 160, 120);
        T screen = open(tile, editor, input);
        // The size given matches the clip just made.
        play(screen, 160, 120);
        return screen;
    }

    static void pick(SelAlbumActivity sel, File... clips) throws Exception {
        RecyclerView grid = sel.findViewById(R.id.srAlbumList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        for (File clip : clips) {
            // Waits for each clip, since the grid fills in the background. Its index is looked up
            // again after the wait.
            TestKit.waitUntil(() -> find(adapter, clip) >= 0, 10000);
            tap(grid, find(adapter, clip));
        }
    }

    private static int find(BaseQuickAdapter<?, ?> adapter, File clip) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Matches by path string equality against the grid's media entries; -1 means not
            // listed yet.
            if (clip.getPath().equals(((SelectMediaEntity) adapter.getItem(i)).getPath())) {
                return i;
            }
        }
        return -1;
    }

    /** Clicks the item at position after a layout pass. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void layout(View view) {
        // Keeps the current size if the view has been laid out, otherwise uses 720x400, so even a
        // view that was never laid out binds holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth() > 0 ? view.getWidth() : 720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight() > 0 ? view.getHeight() : 400, View.MeasureSpec.EXACTLY));
        // Keeps the view's left and top and applies the measured size.
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
    }

    /**
     * Waits for the editor to go home after a save; returns the newest file in /MyVideoEdit, which
     * must also have been copied to the public Movies.
     */
    static File saved(Activity editor) throws Exception {
        // Up to 60 s for home to be the next started screen. peek leaves it queued for a later
        // next().
        TestKit.waitUntil(() -> {
            Intent next = shadowOf(editor).peekNextStartedActivity();
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        }, 60000);
        assertTrue(TestKit.toastSays(editor, R.string.SavedSuccess));
        // The newest file by modification time in MyVideoEdit under the app's external files.
        File[] files = new File(Utils.getApp().getExternalFilesDir(null), "MyVideoEdit").listFiles();
        File out = Arrays.stream(files).max(Comparator.comparingLong(File::lastModified)).get();
        // The public copy is recognised by equal byte length alone.
        assertTrue("no public copy", Arrays.stream(movies().listFiles()).anyMatch(f -> f.length() == out.length()));
        return out;
    }

    /** The one video in Movies besides the input, once it is there. */
    static File published() {
        // Every file except src.mp4 counts; null until one appears.
        File[] files = movies().listFiles((dir, name) -> !name.equals("src.mp4"));
        return files == null || files.length == 0 ? null : files[0];
    }

    /**
     * What the player does once a w x h video is ready (the VideoView shadow plays nothing): the view
     * learns the video's size and is laid out again, and the screen's prepared listener, if any, is called.
     */
    static void play(Activity activity, int w, int h) {
        VideoView view = activity.findViewById(R.id.VideoShow);
        MediaPlayer player = new MediaPlayer();
        // Sets the player shadow's own size fields, so getVideoWidth and getVideoHeight return w
        // and h.
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", w);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", h);
        // VideoView's private size fields, which its measuring reads to keep the aspect ratio.
        ReflectionHelpers.setField(view, "mVideoWidth", w);
        ReflectionHelpers.setField(view, "mVideoHeight", h);
        view.requestLayout();
        // 100 ms of looper time lets the requested layout run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Screens that set no prepared listener simply skip the callback.
        MediaPlayer.OnPreparedListener listener = shadowOf(view).getOnPreparedListener();
        if (listener != null) {
            listener.onPrepared(player);
        }
    }

    /** Frame n of a video (n < 0: counted from the end) as 160x120 RGB bytes. */
    static byte[] frame(File video, int n) throws Exception {
        File out = File.createTempFile("frame", ".rgb");
        // A negative n counts back from nb_frames: a 2 s clip at 25 fps has 50 frames, so n = −1
        // gives index 49.
        int index = n >= 0 ? n : (int) TestKit.probe(video.getPath(), "stream=nb_frames") + n;
        // The comma in the select filter is escaped. Scaling every frame to 160x120 in rgb24 gives
        // 57600 bytes, so frames of different sizes compare byte for byte.
        TestKit.run("ffmpeg", "-y", "-loglevel", "error", "-i", video.getPath(), "-vf", "select=eq(n\\," + index
                + "),scale=160:120", "-vframes", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", out.getPath());
        return Files.readAllBytes(out.toPath());
    }

    /** Share of pixels (0..1) where some colour channel differs by more than 64. */
    static double changed(byte[] a, byte[] b) {
        int count = 0;
        // Steps three bytes per pixel; b must be at least as long as a.
        for (int i = 0; i < a.length; i += 3) {
            for (int c = i; c < i + 3; c++) {
                // Masking with 0xff reads the bytes as unsigned 0..255.
                if (Math.abs((a[c] & 0xff) - (b[c] & 0xff)) > 64) {
                    count++;
                    // Stops at the first differing channel, so a pixel counts once.
                    break;
                }
            }
        }
        // count × 3 / bytes is count / pixels: 9600 of 19200 pixels gives 0.5.
        return count * 3.0 / a.length;
    }
}
