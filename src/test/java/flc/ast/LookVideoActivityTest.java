/*
 * Tests copy or create small clips in the AddVideoPath folder and open either the home screen or
 * LookVideoActivity. They drive the row menus and dialogs with clicks, then check the files on
 * disk, the lists, the player, the share intent and the info dialog. setUp grants permissions and
 * fixes the folder before each test. clip sets modification times so the newest-first order of the
 * list is known. row forces a layout so view holders exist before rows are read or tapped.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import flc.ast.activity.FullPlayActivity;
import flc.ast.activity.LookVideoActivity;
import mm.meitu.lanpu.R;
import util.StoragePathUtil;

/**
 * My videos (jobs 20 to 25): import through the picker, the lists on the video tab and in
 * LookVideoActivity, play, rename, delete, share and info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LookVideoActivityTest {

    /**
     * The folder where imported and listed videos live, and every file check in the tests is made
     * against it.
     */
    private File dir;

    @Before
    public void setUp() {
        TestKit.grantAll();
        dir = new File(StoragePathUtil.getBasePath() + "/AddVideoPath");
    }

    @Test
    public void importedVideoShowsInBothListsAndPlays() throws Exception {
        // The player checks below expect this clip to show a total of 00:01 and a seek bar maximum
        // of 1.
        File movie = TestKit.clip(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "trip.mp4"), 1, 160, 120);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivAddVideo).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = picker.getListView();
        // Checks the first entry in the picker's list before confirming with the positive button.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView list = home.findViewById(R.id.rvVideoList);
        TestKit.waitUntil(() -> list.getAdapter().getItemCount() == 1, 10000);
        File copy = new File(dir, "trip.mp4");
        // The copy must be as long as the source, so import copied the whole file.
        assertEquals(movie.length(), copy.length());
        assertEquals("trip.mp4", text(row(list, 0), R.id.tvAddName));

        home.findViewById(R.id.LookAllVideo).performClick();
        LookVideoActivity look = TestKit.next(home, LookVideoActivity.class);
        assertEquals("trip.mp4", text(row(look.findViewById(R.id.srVideoList), 0), R.id.tvAddName));

        TestKit.register(copy.getPath());
        row(list, 0).performClick();
        FullPlayActivity play = TestKit.next(home, FullPlayActivity.class);
        assertEquals("trip.mp4", ((TextView) play.findViewById(R.id.tvPlayName)).getText().toString());
        assertEquals("00:01", ((TextView) play.findViewById(R.id.tvPlayTotalTime)).getText().toString());
        assertEquals(1, ((android.widget.SeekBar) play.findViewById(R.id.sbPlay)).getMax());
    }

    @Test
    public void renameOnVideoTabKeepsExtensionAndNeedsName() throws Exception {
        clip("a.mp4");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog rename = editMenu(home, R.id.tvEditRename);
        EditText name = rename.findViewById(R.id.etReName);
        // An empty name must raise the enter-name toast and leave the dialog open.
        name.setText("");
        rename.findViewById(R.id.tvReConfirm).performClick();
        assertTrue(TestKit.toastSays(home, R.string.PleaseEnterName1));
        assertTrue(rename.isShowing());

        name.setText("clip");
        rename.findViewById(R.id.tvReConfirm).performClick();
        // Typing only "clip" yields clip.mp4, so the extension is kept, and the old file must be
        // gone.
        TestKit.waitUntil(() -> new File(dir, "clip.mp4").exists(), 10000);
        assertFalse(new File(dir, "a.mp4").exists());
    }

    @Test
    public void deleteFromEditMenu() throws Exception {
        clip("a.mp4");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        editMenu(home, R.id.tvEditDelete);
        TestKit.waitUntil(() -> !new File(dir, "a.mp4").exists(), 10000);
        // With its only video deleted, the tab hides the list.
        assertEquals(View.GONE, home.findViewById(R.id.rvVideoList).getVisibility());
    }

    @Test
    public void renameInLookVideoStartsFromBaseName() throws Exception {
        clip("a.mp4");
        LookVideoActivity look = openLook();
        row(look.findViewById(R.id.srVideoList), 0).findViewById(R.id.ivAddEdit).performClick();
        look.findViewById(R.id.llVideoRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.etReName);
        // The dialog opens with the file name minus its extension.
        assertEquals("a", name.getText().toString());
        rename.findViewById(R.id.ivReClose).performClick();
        // After the close icon, confirm must give the same enter-name toast as an empty name.
        rename.findViewById(R.id.tvReConfirm).performClick();
        assertTrue(TestKit.toastSays(look, R.string.PleaseEnterName1));

        name.setText("b");
        rename.findViewById(R.id.tvReConfirm).performClick();
        TestKit.waitUntil(() -> "b.mp4".equals(text(row(look.findViewById(R.id.srVideoList), 0), R.id.tvAddName)), 10000);
        assertTrue(new File(dir, "b.mp4").exists());
    }

    @Test
    public void shareAndDeleteMarkedVideos() throws Exception {
        clip("a.mp4");
        clip("b.mp4");
        clip("c.mp4");
        LookVideoActivity look = openLook();
        RecyclerView list = look.findViewById(R.id.srVideoList);
        look.findViewById(R.id.ivAddVDel).performClick();
        // The list is newest first (c, b, a, from clip's times), so marking rows 0 and 2 picks
        // c.mp4 and a.mp4, the order the shared URIs must have.
        row(list, 0).findViewById(R.id.ivAddSel).performClick();
        row(list, 2).findViewById(R.id.ivAddSel).performClick();
        look.findViewById(R.id.llVideoShave).performClick();
        // The started intent is a chooser that wraps the ACTION_SEND_MULTIPLE intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(look).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        List<String> names = new ArrayList<>();
        for (Uri uri : uris) {
            assertEquals("content", uri.getScheme());
            names.add(uri.getLastPathSegment());
            // Each content URI must answer a query with the size of the file of that name in the
            // folder.
            try (Cursor c = look.getContentResolver().query(uri, null, null, null, null)) {
                c.moveToFirst();
                assertEquals(new File(dir, uri.getLastPathSegment()).length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
            }
        }
        assertEquals(List.of("c.mp4", "a.mp4"), names);

        // Delete removes only the two marked files and leaves one row for b.mp4.
        look.findViewById(R.id.llVideoDel).performClick();
        assertFalse(new File(dir, "a.mp4").exists());
        assertFalse(new File(dir, "c.mp4").exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(new File(dir, "b.mp4").exists());
    }

    @Test
    public void infoDialogShowsTheVideo() throws Exception {
        File file = clip("a.mp4");
        LookVideoActivity look = openLook();
        row(look.findViewById(R.id.srVideoList), 0).findViewById(R.id.ivAddEdit).performClick();
        look.findViewById(R.id.llVideoInfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        View shown = info.getWindow().getDecorView();
        assertEquals("a.mp4", text(shown, R.id.tvInfoName));
        // Size is shown in KB with one decimal in US format, so 2048 bytes shows as "2.0KB".
        assertEquals(String.format(java.util.Locale.US, "%.1fKB", file.length() / 1024f),
                text(shown, R.id.tvInfoSize));
        assertEquals(file.getPath(), text(shown, R.id.tvInfoPos));
        // The modified time uses the default locale with this pattern, and the other time only has
        // to be non-empty.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(file.lastModified())),
                text(shown, R.id.tvInfoUTime));
        assertFalse(text(shown, R.id.tvInfoSTime).isEmpty());
    }

    private File clip(String name) throws Exception {
        File file = TestKit.clip(new File(dir, name), 1, 160, 120);
        // The offset grows with the first letter, so a.mp4 gets now − 60000 + 97000 ms and each
        // later letter one more second, which makes c.mp4 the newest.
        file.setLastModified(System.currentTimeMillis() - 60000 + name.charAt(0) * 1000L);
        return file;
    }

    private LookVideoActivity openLook() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.LookAllVideo).performClick();
        return TestKit.next(home, LookVideoActivity.class);
    }

    /** Taps the first row's menu icon on the video tab and then the menu entry; returns the dialog shown last. */
    private static Dialog editMenu(HomeActivity home, int entry) {
        row(home.findViewById(R.id.rvVideoList), 0).findViewById(R.id.ivAddEdit).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(entry).performClick();
        // Runs pending main-thread work so the menu has been dismissed before it is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isShowing());
        // For rename this is the dialog the entry opened, and the delete test ignores the result.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * An exact 1080 × 1920 measure and layout create the view holders, without which
     * findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
