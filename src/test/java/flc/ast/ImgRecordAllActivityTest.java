/*
 * Exercises the image-edit records from end to end against the preference list MediaRecordHelper
 * keeps. One test saves an effect edit and finds it both in the image tab's short list and on the
 * all-records screen. One seeds a record, reopens its editor from the list and saves again. One
 * seeds four records, marks two in delete mode and checks that exactly those two are removed. The
 * helpers read the stored list, open the image tab, lay out a list to reach its rows and fetch its
 * adapter.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import flc.ast.activity.ImgEffectActivity;
import flc.ast.activity.ImgRecordAllActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.adapter.ImgRecordAdapter;
import flc.ast.bean.MyRecordAllBean;
import mm.meitu.lanpu.R;
import record.MediaRecordHelper;
import stark.common.basic.utils.SPUtil;
import com.blankj.utilcode.util.GsonUtils;

/** The image records: the image tab's grid, the all-records screen, reopening a record and deleting marked ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ImgRecordAllActivityTest {

    private File input;

    @Before
    public void setUp() throws Exception {
        TestKit.grantAll();
        // The default test picture, which the reopen test expects to be 200 pixels wide once
        // shown.
        input = TestKit.png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "in.png"));
    }

    private static List<MyRecordAllBean> stored() {
        List<MyRecordAllBean> list = GsonUtils.fromJson(SPUtil.getString(RuntimeEnvironment.getApplication(), "PicEditRecord", ""),
                new TypeToken<List<MyRecordAllBean>>() {
                }.getType());
        // With no stored JSON the parse gives null, which is read here as no records.
        return list == null ? new ArrayList<>() : list;
    }

    private static HomeActivity imgTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabImg).performClick();
        return home;
    }

    /** The item view (or its child id) of row position, after a layout pass. */
    private static View row(Activity activity, int listId, int position, int childId) {
        RecyclerView list = activity.findViewById(listId);
        // An exact 1080 by 4000 size is tall enough to lay out every row the tests use, so their
        // view holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // childId 0 returns the whole row, which is what gets clicked to open a record.
        return childId == 0 ? item : item.findViewById(childId);
    }

    private static ImgRecordAdapter adapter(Activity activity, int listId) {
        return (ImgRecordAdapter) ((RecyclerView) activity.findViewById(listId)).getAdapter();
    }

    @Test
    public void savedEditShowsInBothLists() throws Exception {
        HomeActivity home = imgTab();
        // With no records, the image tab shows its empty view.
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyView).getVisibility());
        home.findViewById(R.id.llImgEffect).performClick();
        SelAlbumActivity album = TestKit.next(home, SelAlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.srAlbumList);
        TestKit.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 10000);
        row(album, R.id.srAlbumList, 1, 0).performClick();
        album.findViewById(R.id.ivStartEdit).performClick();
        ImgEffectActivity editor = TestKit.next(album, ImgEffectActivity.class);
        // Runs pending main-thread work before save is pressed.
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.ivImgSave).performClick();
        TestKit.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null, 20000);
        MyRecordAllBean saved = stored().get(0);
        // Kind 22 is the value the effect editor stores.
        assertEquals(22, saved.kind);
        assertTrue(new File(saved.path).isFile());

        home = TestKit.next(editor, HomeActivity.class);
        home.findViewById(R.id.tvTabImg).performClick();
        // After returning home and reopening the image tab, the list reloads from storage: the
        // empty view hides and the one row holds the saved path.
        assertEquals(View.GONE, home.findViewById(R.id.emptyView).getVisibility());
        assertEquals(1, adapter(home, R.id.rvImgRecord).getData().size());
        assertEquals(saved.path, adapter(home, R.id.rvImgRecord).getItem(0).path);

        home.findViewById(R.id.tvLookAll).performClick();
        ImgRecordAllActivity all = TestKit.next(home, ImgRecordAllActivity.class);
        assertEquals(View.GONE, all.findViewById(R.id.NoData).getVisibility());
        assertEquals(1, adapter(all, R.id.srPicList).getData().size());
        // The all-records screen lists the same record, matched by key.
        assertEquals(saved.key, adapter(all, R.id.srPicList).getItem(0).key);
    }

    @Test
    public void tappedRecordReopensItsEditorWithItsImage() throws Exception {
        // Seeds a record whose output is the test picture and whose source names no file, so the
        // editor must show the output image rather than the source.
        MediaRecordHelper.addRecord(RuntimeEnvironment.getApplication(), 22, input.getPath(), Collections.singletonList("src.png"), false);
        HomeActivity home = imgTab();
        row(home, R.id.rvImgRecord, 0, 0).performClick();
        ImgEffectActivity editor = TestKit.next(home, ImgEffectActivity.class);
        // The editor receives the tapped record and its image through static fields.
        assertNotNull(ImgEffectActivity.myRecordBean);
        assertEquals(stored().get(0).key, ImgEffectActivity.myRecordBean.key);
        assertEquals(input.getPath(), ImgEffectActivity.imgPath);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivImgShow)).getDrawable();
        assertEquals(200, shown.getBitmap().getWidth());

        // Saving the reopened effect keeps the old record and puts the new one, made from the old image, first.
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.ivImgSave).performClick();
        TestKit.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null, 20000);
        List<MyRecordAllBean> records = stored();
        assertEquals(2, records.size());
        assertEquals(input.getPath(), records.get(0).pathList.get(0));
        assertEquals(ImgEffectActivity.myRecordBean.key, records.get(1).key);
    }

    @Test
    public void deleteRemovesExactlyTheMarkedRecords() throws Exception {
        for (int i = 0; i < 4; i++) {
            // Each record is added at the front, so the stored order is the reverse of insertion;
            // before keeps that stored order for the comparison.
            MediaRecordHelper.addRecord(RuntimeEnvironment.getApplication(), 22, input.getPath(), Collections.singletonList(input.getPath()), false);
        }
        List<MyRecordAllBean> before = stored();
        HomeActivity home = imgTab();
        home.findViewById(R.id.tvLookAll).performClick();
        ImgRecordAllActivity all = TestKit.next(home, ImgRecordAllActivity.class);
        all.findViewById(R.id.ivPicDel).performClick();
        // The delete button puts the rows into marking mode, shown by ivMyImgBot.
        assertEquals(View.VISIBLE, row(all, R.id.srPicList, 1, R.id.ivMyImgBot).getVisibility());
        // Marks the middle two of the four rows, positions 1 and 2.
        row(all, R.id.srPicList, 1, R.id.ivMyImg2).performClick();
        row(all, R.id.srPicList, 2, R.id.ivMyImg2).performClick();
        all.findViewById(R.id.ivPicDel2).performClick();

        List<MyRecordAllBean> after = stored();
        assertEquals(2, after.size());
        // Only the unmarked first and last records remain, in their old order, and the adapter
        // shows the same two.
        assertEquals(before.get(0).key, after.get(0).key);
        assertEquals(before.get(3).key, after.get(1).key);
        assertEquals(2, adapter(all, R.id.srPicList).getData().size());

        all.findViewById(R.id.tvCancel).performClick();
        // Cancel leaves delete mode: the delete button returns and the row overlay is hidden
        // again.
        assertEquals(View.VISIBLE, all.findViewById(R.id.ivPicDel).getVisibility());
        assertEquals(View.GONE, row(all, R.id.srPicList, 0, R.id.ivMyImgBot).getVisibility());
    }
}
