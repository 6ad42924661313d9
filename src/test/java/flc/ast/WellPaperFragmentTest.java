/*
 * Robolectric tests of the wallpaper tab, run against a local HTTP server that plain HTTP requests
 * reach through the proxy properties set in startServer. homeList opens the home screen on the tab
 * and waits for its five items, and openFirst then opens the first wallpaper. From there the tests
 * cover paging of the full list, saving into public Pictures, failure once the server stops, and
 * setting the system wallpaper.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import flc.ast.activity.LookPaperActivity;
import flc.ast.activity.MyPaperActivity;
import flc.ast.activity.WellPaperActivity;
import flc.ast.adapter.MyPaperAdapter;
import mm.meitu.lanpu.R;
import resserver.ResServer;
import stark.common.bean.StkResBean;

/** The wallpaper tab: lists from the resource server stand-in, paging, download and set as wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WellPaperFragmentTest {

    /**
     * A relative path, resolved against the test run's working directory; the tests compare what
     * the app saved with these files.
     */
    private static final File IMAGES = new File("stubs/resserver/images");
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The port the server actually bound is read back from its address below, so the proxy
        // settings follow whatever port it got.
        server = ResServer.start(0);
        // The JVM's http.proxyHost and http.proxyPort send plain HTTP requests that honour them,
        // whatever their host, to the local server, so the app's resapi.example URLs reach it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        TestKit.grantAll();
        // savedUri is static and outlives a test in the same JVM, so it is cleared before each
        // test.
        LookPaperActivity.savedUri = null;
    }

    @After
    public void stopServer() {
        // The null check covers the failure test, which stops the server itself and clears the
        // field.
        if (server != null) server.stop(0);
    }

    /** Home, wallpaper tab: its list holds the server's first 5 images. */
    private HomeActivity homeList() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabPaper).performClick();
        RecyclerView list = home.findViewById(R.id.srWellList);
        TestKit.waitUntil(() -> list.getAdapter().getItemCount() == 5, 10000);
        return home;
    }

    private static void clickItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Idling lets the list lay out first; before layout findViewHolderForAdapterPosition
        // returns null and the click would throw.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String url(MyPaperAdapter adapter, int position) {
        StkResBean bean = adapter.getItem(position);
        return bean.getUrl();
    }

    private WellPaperActivity openFirst() throws Exception {
        HomeActivity home = homeList();
        clickItem(home, R.id.srWellList, 0);
        WellPaperActivity paper = TestKit.next(home, WellPaperActivity.class);
        // The click stores the chosen item's URL in a static field of the detail screen.
        assertEquals("http://resapi.example/res/wallpaper01.png", WellPaperActivity.imgUrl);
        return paper;
    }

    @Test
    public void allListLoadsPagesOfEightAndPullUpAppendsTheNext() throws Exception {
        HomeActivity home = homeList();
        home.findViewById(R.id.tvPaperAll).performClick();
        MyPaperActivity all = TestKit.next(home, MyPaperActivity.class);
        RecyclerView list = all.findViewById(R.id.srPaperList);
        MyPaperAdapter adapter = (MyPaperAdapter) list.getAdapter();
        // The first page holds eight items, so position 7 is wallpaper08.
        TestKit.waitUntil(() -> adapter.getItemCount() == 8, 10000);
        assertEquals("http://resapi.example/res/wallpaper08.png", url(adapter, 7));

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Scrolling far past the end puts the list at its last row, so the upward drag below is
        // read as a load-more.
        list.scrollBy(0, 100000);
        pull(all.findViewById(R.id.refreshList), -200);
        // The next page adds four, giving items 9 to 12 at positions 8 to 11.
        TestKit.waitUntil(() -> adapter.getItemCount() == 12, 10000);
        assertEquals("http://resapi.example/res/wallpaper09.png", url(adapter, 8));
        assertEquals("http://resapi.example/res/wallpaper12.png", url(adapter, 11));

        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        list.scrollBy(0, -100000);
        // Back at the top, a downward drag refreshes, and the list must drop back to the first
        // page of eight.
        pull(all.findViewById(R.id.refreshList), 200);
        TestKit.waitUntil(() -> adapter.getItemCount() == 8, 10000);
    }

    private static void pull(View layout, float dy) {
        // The three events are 50 ms apart and go from y 300 through the midpoint to 300 + dy. For
        // example, dy -200 moves 300, 200, 100.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    @Test
    public void saveDownloadsTheImageIntoPublicPictures() throws Exception {
        WellPaperActivity paper = openFirst();
        paper.findViewById(R.id.ivPaperSave).performClick();
        TestKit.waitUntil(() -> TestKit.toastSays(paper, R.string.DownloadSuccessful), 10000);
        // Exactly one file, a .png byte-identical to the server's image, must end up in the public
        // Pictures directory.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertArrayEquals(Files.readAllBytes(new File(IMAGES, "wallpaper01.png").toPath()), Files.readAllBytes(saved[0].toPath()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Saving the same image again must report Downloaded; idling runs the queued main-thread
        // work that shows that toast.
        paper.findViewById(R.id.ivPaperSave).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(TestKit.toastSays(paper, R.string.Downloaded));
    }

    @Test
    public void saveWithTheServerGoneShowsDownloadFailed() throws Exception {
        WellPaperActivity paper = openFirst();
        // Once stopped, the server refuses connections, so the download must fail and leave no
        // file behind.
        server.stop(0);
        server = null;
        paper.findViewById(R.id.ivPaperSave).performClick();
        TestKit.waitUntil(() -> TestKit.toastSays(paper, R.string.DownloadFailed), 10000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null when the directory was never created, so both null and empty count
        // as nothing saved.
        assertTrue(saved == null || saved.length == 0);
    }

    @Test
    public void setAsWallpaperDownloadsAndAppliesTheImage() throws Exception {
        WellPaperActivity paper = openFirst();
        paper.findViewById(R.id.ivPaperLook).performClick();
        LookPaperActivity look = TestKit.next(paper, LookPaperActivity.class);
        look.findViewById(R.id.ivWellSet).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(look);
        // Wait for both the system wallpaper bitmap and the progress dialog to close, since the
        // dialog closes after the bitmap is set.
        TestKit.waitUntil(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null
                && !ShadowDialog.getLatestDialog().isShowing(), 10000);

        Bitmap set = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap source = BitmapFactory.decodeFile(new File(IMAGES, "wallpaper01.png").getPath());
        // Equal size and an equal centre pixel show the downloaded image was applied without
        // scaling.
        assertEquals(source.getWidth(), set.getWidth());
        assertEquals(source.getHeight(), set.getHeight());
        assertEquals(source.getPixel(source.getWidth() / 2, source.getHeight() / 2), set.getPixel(set.getWidth() / 2, set.getHeight() / 2));
    }
}
