/*
 * Static helpers shared by the Robolectric tool tests. Input files are made for real: pictures are
 * drawn on a Canvas and compressed, and clips are produced by running ffmpeg as an external
 * process. ffprobe reads each clip's duration and size back, and those values are fed to the media
 * shadows, which report only what they are told. next turns the last started intent into a live
 * screen. waitUntil bridges background threads by alternating sleeps with main-looper idling, and
 * toastSays inspects the latest shadowed toast. ffmpeg and ffprobe are started by bare name, so
 * they must be on the PATH.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the job tests: permissions, made input files, the next screen, waiting for
 * background work that reports on the main looper, toasts.
 */
public final class TestKit {

    /**
     * Only static members; no instances.
     */
    private TestKit() {
    }

    public static void grantAll() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both the newer per-media read permissions and the older storage permissions, so
        // the check passes whichever one a screen asks for.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.SET_WALLPAPER");
    }

    /** The activity that from started last, created and resumed as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so one start can be consumed only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, post-create and resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Idles the main looper until cond holds, for at most ms milliseconds. */
    public static void waitUntil(BooleanSupplier cond, long ms) throws InterruptedException {
        // The deadline is on the wall clock, because worker threads run in real time. Idling the
        // looper only runs what they have posted.
        long end = System.currentTimeMillis() + ms;
        // Idles once before the first check, so results already queued count straight away.
        ShadowLooper.idleMainLooper();
        while (!cond.getAsBoolean()) {
            // The timeout is only checked after a failed condition, so a condition met on the last
            // idle still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Gives worker threads 50 ms of real time between idles.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Whether the latest toast shows the string: as its text, or in a view of its own as utilcodex does. */
    public static boolean toastSays(Activity activity, int res) {
        return toastSays(activity.getString(res));
    }

    public static boolean toastSays(String text) {
        Toast toast = ShadowToast.getLatestToast();
        // Matches the plain text of a makeText toast or any TextView inside a custom toast view.
        // With no toast shown yet, the result is false.
        return toast != null && (text.equals(ShadowToast.getTextOfLatestToast()) || holds(toast.getView(), text));
    }

    private static boolean holds(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches on its
        // characters alone.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        // Depth-first search over ViewGroup children. A null view or any other view type yields
        // false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A PNG of w x h: the left half in left, the right half in right. */
    public static File png(File file, int w, int h, int left, int right) throws Exception {
        // Creates missing folders so the file can go in a fresh directory.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(left);
        // The split is at w/2 as a float: for w = 200 the left rectangle covers 0..100 and the
        // right one 100..200.
        canvas.drawRect(0, 0, w / 2f, h, paint);
        paint.setColor(right);
        canvas.drawRect(w / 2f, 0, w, h, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the stored pixels are exactly the drawn colours.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static File png(File file) throws Exception {
        // The default is a 200x150 picture, red on the left and blue on the right.
        return png(file, 200, 150, Color.RED, Color.BLUE);
    }

    /** A test clip made by ffmpeg (moving test pattern with a tone), registered for the media shadows. */
    public static File clip(File file, double seconds, int w, int h) throws Exception {
        file.getParentFile().mkdirs();
        // Uses two lavfi inputs, a test pattern at w x h and 25 fps and an endless sine tone. -t
        // caps the length and -shortest ends both streams together; -y overwrites an existing
        // file.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=" + w + "x" + h + ":rate=25",
                "-f", "lavfi", "-i", "sine", "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p",
                "-shortest", file.getPath());
        // Without this step the shadows would know nothing of the clip's duration or size.
        register(file.getPath());
        return file;
    }

    /** Tells the MediaPlayer and MediaMetadataRetriever shadows the real length and size of a video. */
    public static void register(String path) throws Exception {
        // Seconds become whole milliseconds by truncation: 1.5 s gives 1500.
        int ms = (int) (probe(path, "format=duration") * 1000);
        // MediaInfo with the clip's duration and zero preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        // Width and height come from the first video stream, because probe always selects v:0.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                String.valueOf((int) probe(path, "stream=width")));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                String.valueOf((int) probe(path, "stream=height")));
    }

    /** One number that ffprobe reports of the first video stream or the format, e.g. "format=duration". */
    public static double probe(String path, String entry) throws Exception {
        // The nw=1:nk=1 options print the bare value without a section wrapper or key, so the
        // first line is the number itself.
        List<String> out = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entry,
                "-of", "default=nw=1:nk=1", path);
        // A first line that is not a number makes parseDouble throw.
        return Double.parseDouble(out.get(0).trim());
    }

    public static List<String> run(String... command) throws Exception {
        // Standard error is merged into standard output, so one reader drains both and error text
        // ends up in the returned lines.
        Process process = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        // The output is read to the end before waitFor, so the process never blocks on a full
        // pipe.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        }
        // Any nonzero exit fails the test, with the command's output as the message.
        assertEquals(String.join("\n", lines), 0, process.waitFor());
        return lines;
    }
}
