package flc.ast;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import flc.ast.activity.SelAlbumActivity;
import mm.meitu.lanpu.R;

/** Video-tool steps: a 2 s clip in Movies, home, video tab, tool tile, the picked clip, the editor; frames of videos. */
public final class VidPick {

    public static File input;

    private VidPick() {
    }

    public static <T extends Activity> T open(int tile, Class<T> editor) throws Exception {
        TestKit.grantAll();
        input = TestKit.clip(new File(movies(), "src.mp4"), 2, 160, 120);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabVideo).performClick();
        home.findViewById(tile).performClick();
        SelAlbumActivity album = TestKit.next(home, SelAlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.srAlbumList);
        TestKit.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 10000);
        tap(grid, 1);
        album.findViewById(R.id.ivStartEdit).performClick();
        T screen = TestKit.next(album, editor);
        prepare(screen.findViewById(R.id.VideoShow));
        return screen;
    }

    /** What a device's player does once its surface exists: reports the clip's size to the prepared listener. */
    public static void prepare(VideoView view) {
        MediaPlayer.OnPreparedListener listener = ((ShadowVideoView) Shadow.extract(view)).getOnPreparedListener();
        if (listener != null) {
            MediaPlayer player = new MediaPlayer();
            ReflectionHelpers.setField(Shadow.extract(player), "videoWidth", 160);
            ReflectionHelpers.setField(Shadow.extract(player), "videoHeight", 120);
            listener.onPrepared(player);
        }
    }

    /** Clicks the item at position after a layout pass. */
    public static void tap(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static File movies() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    /** The one video in Movies besides the input, once it is there. */
    public static File published() {
        File[] files = movies().listFiles((dir, name) -> !name.equals("src.mp4"));
        return files == null || files.length == 0 ? null : files[0];
    }

    /** Frame n of a video (n < 0: counted from the end) as 160x120 RGB bytes. */
    public static byte[] frame(File video, int n) throws Exception {
        File out = File.createTempFile("frame", ".rgb");
        int index = n >= 0 ? n : (int) TestKit.probe(video.getPath(), "stream=nb_frames") + n;
        TestKit.run("ffmpeg", "-y", "-loglevel", "error", "-i", video.getPath(), "-vf", "select=eq(n\\," + index
                + "),scale=160:120", "-vframes", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", out.getPath());
        return Files.readAllBytes(out.toPath());
    }

    /** Share of pixels (0..1) where some colour channel differs by more than 64. */
    public static double changed(byte[] a, byte[] b) {
        int count = 0;
        for (int i = 0; i < a.length; i += 3) {
            for (int c = i; c < i + 3; c++) {
                if (Math.abs((a[c] & 0xff) - (b[c] & 0xff)) > 64) {
                    count++;
                    break;
                }
            }
        }
        return count * 3.0 / a.length;
    }

    /** Whether the latest toast shows the string (utilcodex puts it in a view of its own). */
    public static boolean toastSays(Activity activity, int res) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && says(toast.getView(), activity.getString(res));
    }

    private static boolean says(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (says(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
