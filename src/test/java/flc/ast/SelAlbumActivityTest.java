/*
 * Drives the album picker the way a user reaches it from the home screen, under Robolectric. Each
 * test writes pictures or a clip into public storage, opens the picker from a tab's tool tile,
 * taps grid cells and presses start. It then checks what the picker hands on: the next started
 * intent, static fields on the editor screens, or the latest toast. makePictures keeps `pictures`
 * newest first, so a list index equals a grid position in tools without a camera cell. The camera
 * test follows the whole chain: picker to ShotActivity, then to the capture intent, and the
 * results back.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.ImgCropActivity;
import flc.ast.activity.ImgJointActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.ShotActivity;
import mm.meitu.lanpu.R;

/** The album picker as each tool reaches it from the home screen: picks, limits, the camera. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SelAlbumActivityTest {

    /**
     * Paths in grid order. Each new file goes to the front, so after three pictures the list is
     * [p2, p1, p0].
     */
    private final List<String> pictures = new ArrayList<>();

    @Before
    public void setUp() {
        // Grants every media, storage and wallpaper permission before each test, so listing
        // storage never stops at a permission request.
        TestKit.grantAll();
    }

    /** Makes n pictures in the public Pictures folder, the last one newest (shown first). */
    private void makePictures(int n) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (int i = 0; i < n; i++) {
            File file = TestKit.png(new File(dir, "p" + i + ".png"));
            // Modification times are one second apart, so ordering by last-modified has no ties.
            // p2 gets the base time plus 2000 ms and sorts first.
            file.setLastModified(1_000_000_000_000L + i * 1000L);
            pictures.add(0, file.getAbsolutePath());
        }
    }

    /** Opens the picker from a home tab's tool tile and waits for the grid to fill. */
    static SelAlbumActivity open(int tab, int tool, int items) throws Exception {
        // setup() creates, starts and resumes the home screen, so its tabs and tiles can take
        // clicks.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selects the tab and then the tool tile on it. The tile click is what starts the picker.
        home.findViewById(tab).performClick();
        home.findViewById(tool).performClick();
        // Fails unless the picker was started next. It is built from that same intent, so the
        // extras the tile set reach it.
        SelAlbumActivity sel = TestKit.next(home, SelAlbumActivity.class);
        RecyclerView grid = sel.findViewById(R.id.srAlbumList);
        // The grid fills in the background, so this polls for the exact count. The crop tool shows
        // one cell more than there are files: one picture gives two cells, and position 0 opens
        // the camera.
        TestKit.waitUntil(() -> grid.getAdapter().getItemCount() == items, 10000);
        return sel;
    }

    /**
     * Clicks a grid cell at a forced 1080x1920 layout. Without a layout pass Robolectric binds no
     * view holders, and the lookup would return null.
     */
    static void tap(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.srAlbumList);
        // Scrolls first so the target position is among the holders bound by the following layout.
        grid.scrollToPosition(position);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the click posted: adapter updates, toasts and started screens.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void jointPicksTwoImagesAndHandsBothInGridOrder() throws Exception {
        makePictures(3);
        SelAlbumActivity sel = open(R.id.tvTabImg, R.id.llImgJoint, 3);
        // Taps in reverse grid order, position 2 before position 0.
        tap(sel, 2);
        tap(sel, 0);
        TextView counter = sel.findViewById(R.id.tvSelAlbum);
        // The counter shows the SelAlbum9 text formatted with the two picks.
        assertEquals(String.format(sel.getString(R.string.SelAlbum9), 2), counter.getText().toString());
        sel.findViewById(R.id.ivStartEdit).performClick();
        Intent started = shadowOf(sel).getNextStartedActivity();
        assertEquals(ImgJointActivity.class.getName(), started.getComponent().getClassName());
        // The hand-off follows grid position, not tap order: pictures[0] comes before pictures[2].
        assertEquals(List.of(pictures.get(0), pictures.get(2)), ImgJointActivity.listRel);
    }

    @Test
    public void startWithTooFewPicksIsRefused() throws Exception {
        makePictures(1);
        SelAlbumActivity crop = open(R.id.tvTabImg, R.id.llImgCrop, 2);
        crop.findViewById(R.id.ivStartEdit).performClick();
        assertTrue(TestKit.toastSays(crop, R.string.SelectImage));
        assertNull(shadowOf(crop).getNextStartedActivity());

        // From the paper tab a single picture gives a single cell, with no camera cell.
        SelAlbumActivity poster = open(R.id.tvTabPaper, R.id.ivProduce, 1);
        tap(poster, 0);
        poster.findViewById(R.id.ivStartEdit).performClick();
        assertTrue(TestKit.toastSays(poster, R.string.Last2));
        assertNull(shadowOf(poster).getNextStartedActivity());

        // A 1 s 160x120 clip, registered with the media shadows so the picker can read its length
        // and size.
        TestKit.clip(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES), "j.mp4"), 1, 160, 120);
        // The video picker lists one item even though a picture exists too, so it shows videos
        // only.
        SelAlbumActivity join = open(R.id.tvTabVideo, R.id.llVideoJoint, 1);
        tap(join, 0);
        join.findViewById(R.id.ivStartEdit).performClick();
        assertTrue(TestKit.toastSays(join, R.string.LastV2));
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    @Test
    public void posterStopsAtSixPicks() throws Exception {
        makePictures(7);
        // Seven pictures give seven cells. The seventh tap exceeds the limit of six.
        SelAlbumActivity sel = open(R.id.tvTabPaper, R.id.ivProduce, 7);
        for (int i = 0; i < 7; i++) {
            tap(sel, i);
        }
        // Checks the latest toast at the application level, formatted with the limit 6.
        assertTrue(TestKit.toastSays(String.format(sel.getString(R.string.SelAlbumn), 6)));
        RecyclerView strip = sel.findViewById(R.id.srSelAlbumList);
        // The strip of picks still holds six: the refused tap added nothing.
        assertEquals(6, strip.getAdapter().getItemCount());
    }

    @Test
    public void cameraShotGoesToTheEditor() throws Exception {
        makePictures(1);
        SelAlbumActivity sel = open(R.id.tvTabImg, R.id.llImgCrop, 2);
        // Position 0 in the crop grid is the camera cell. Tapping it starts ShotActivity for a
        // result instead of picking.
        tap(sel, 0);
        ShadowActivity.IntentForResult toShot = shadowOf(sel).getNextStartedActivityForResult();
        assertEquals(ShotActivity.class.getName(), toShot.intent.getComponent().getClassName());

        // The shot screen is built from the request intent and asks for an image capture at once.
        ShotActivity shot = Robolectric.buildActivity(ShotActivity.class, toShot.intent).setup().get();
        ShadowActivity.IntentForResult toCamera = shadowOf(shot).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.intent.getAction());
        // The camera app writes its picture where the given URI points (the app's external files).
        Uri out = toCamera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The first path segment names the storage root. The remainder after "/app_external" is a
        // path under getExternalFilesDir(null), and the photo is written there as a camera app
        // would write it.
        assertEquals("app_external", out.getPathSegments().get(0));
        String rel = out.getPath().substring("/app_external".length());
        // The 40x30 size lets the returned path be tied to this photo: its decoded height must be
        // 30.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        try (OutputStream stream = new FileOutputStream(new File(shot.getExternalFilesDir(null), rel))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // The data intent is null, so the shot screen must find the photo through the output URI
        // alone.
        shadowOf(shot).receiveResult(toCamera.intent, Activity.RESULT_OK, null);
        assertTrue(shot.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shot).getResultCode());
        Intent result = shadowOf(shot).getResultIntent();
        String path = result.getStringExtra("IMG_PATH");
        assertEquals(30, BitmapFactory.decodeFile(path).getHeight());

        // Hands the shot screen's result intent back to the picker as the answer to its original
        // request. The picker then opens the crop editor with imgPath set to that path.
        shadowOf(sel).receiveResult(toShot.intent, Activity.RESULT_OK, result);
        Intent started = shadowOf(sel).getNextStartedActivity();
        assertEquals(ImgCropActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(path, ImgCropActivity.imgPath);
    }
}
