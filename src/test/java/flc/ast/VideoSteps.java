package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import flc.ast.activity.SelAlbumActivity;
import mm.meitu.lanpu.R;
import com.stark.picselect.entity.SelectMediaEntity;

/** Steps of the video tool tests: clips in Movies, the picker, the saved file, toasts. */
final class VideoSteps {

    private VideoSteps() {
    }

    static File clip(String name, double seconds, int w, int h) throws Exception {
        return TestKit.clip(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name),
                seconds, w, h);
    }

    /** From the home screen's video tab: the tool tile, then the clips picked in the album, then start. */
    static <T extends Activity> T open(int tile, Class<T> editor, File... clips) throws Exception {
        TestKit.grantAll();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(tile).performClick();
        SelAlbumActivity sel = TestKit.next(home, SelAlbumActivity.class);
        pick(sel, clips);
        sel.findViewById(R.id.ivStartEdit).performClick();
        return TestKit.next(sel, editor);
    }

    static void pick(SelAlbumActivity sel, File... clips) throws Exception {
        RecyclerView grid = sel.findViewById(R.id.srAlbumList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        for (File clip : clips) {
            TestKit.waitUntil(() -> find(adapter, clip) >= 0, 10000);
            int pos = find(adapter, clip);
            grid.scrollToPosition(pos);
            layout(grid);
            grid.findViewHolderForAdapterPosition(pos).itemView.performClick();
        }
    }

    private static int find(BaseQuickAdapter<?, ?> adapter, File clip) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (clip.getPath().equals(((SelectMediaEntity) adapter.getItem(i)).getPath())) {
                return i;
            }
        }
        return -1;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth() > 0 ? view.getWidth() : 720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight() > 0 ? view.getHeight() : 400, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
    }

    /**
     * Waits for the editor to go home after a save; returns the newest file in /MyVideoEdit, which
     * must also have been copied to the public Movies.
     */
    static File saved(Activity editor) throws Exception {
        TestKit.waitUntil(() -> {
            Intent next = shadowOf(editor).peekNextStartedActivity();
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        }, 60000);
        assertTrue(toastIs(editor, R.string.SavedSuccess));
        File[] files = new File(Utils.getApp().getExternalFilesDir(null), "MyVideoEdit").listFiles();
        File out = Arrays.stream(files).max(Comparator.comparingLong(File::lastModified)).get();
        File[] movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        assertTrue("no public copy", Arrays.stream(movies).anyMatch(f -> f.length() == out.length()));
        return out;
    }

    /**
     * What the player does once a w x h video is ready (the VideoView shadow plays nothing): the view
     * learns the video's size and is laid out again, and the screen's prepared listener is called.
     */
    static void play(Activity activity, int w, int h) {
        VideoView view = activity.findViewById(R.id.VideoShow);
        MediaPlayer player = new MediaPlayer();
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", w);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", h);
        ReflectionHelpers.setField(view, "mVideoWidth", w);
        ReflectionHelpers.setField(view, "mVideoHeight", h);
        view.requestLayout();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        shadowOf(view).getOnPreparedListener().onPrepared(player);
    }

    static boolean toastIs(Activity activity, int text) {
        return ShadowToast.getLatestToast() != null && hasText(ShadowToast.getLatestToast().getView(), activity.getString(text));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
