/*
 * Each test starts a local HTTP server before it and stops it afterwards. The test checks the
 * video tab's tools, switches to the image and wallpaper tabs, and waits for the wallpaper list to
 * fill from that server. It then renders the decor view into the PNG file.
 */
package flc.ast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import mm.meitu.lanpu.R;
import resserver.ResServer;

/**
 * The start: the launcher activity goes through create, start and resume, each tab shows its tools,
 * and a picture of the window is saved to target/home.png. The wallpaper server stand-in answers
 * through the JVM's proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server address
        // below.
        server = ResServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void homeShowsEachTabWithItsTools() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        assertShown(activity, R.id.llVideoJoint);
        assertShown(activity, R.id.llVideoSpeed);

        activity.findViewById(R.id.tvTabImg).performClick();
        assertShown(activity, R.id.llImgJoint);
        assertShown(activity, R.id.llImgMosaic);

        activity.findViewById(R.id.tvTabPaper).performClick();
        assertShown(activity, R.id.ivProduce);
        RecyclerView wallpapers = activity.findViewById(R.id.srWellList);
        // The list fills asynchronously, so the test polls for up to 5 seconds until it holds five
        // items.
        TestKit.waitUntil(() -> wallpapers.getAdapter().getItemCount() == 5, 5000);

        // Runs queued main-thread work so the drawn window reflects it.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Native graphics mode makes this draw produce real pixels, and the written file must not
        // be empty.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/home.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(out.length() > 0);
    }

    private static void assertShown(HomeActivity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        // isShown needs the view and all its ancestors to be visible, so a tool in a hidden tab
        // fails here.
        assertTrue(view.isShown());
    }
}
