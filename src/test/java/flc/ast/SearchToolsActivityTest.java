/*
 * Opens SearchToolsActivity from the home screen, types into the search field and reads the result
 * count, the list and the no-data view. Tapping a result must start SelAlbumActivity with the
 * static kind, video and multiple-selection flags of that tool. An empty keyword is refused with a
 * toast.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.activity.SearchToolsActivity;
import flc.ast.activity.SelAlbumActivity;
import mm.meitu.lanpu.R;

/** Searching the tools by name from the home screen, and starting one through the picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchToolsActivityTest {

    private static SearchToolsActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llSearchTools).performClick();
        return TestKit.next(home, SearchToolsActivity.class);
    }

    private static String shown(SearchToolsActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvSearchNum)).getText().toString();
    }

    @Test
    public void typingFiltersToolsAndTapStartsThatToolsPicker() {
        TestKit.grantAll();
        SearchToolsActivity search = open();
        ((EditText) search.findViewById(R.id.etSearchName)).setText("Crop");
        // "Crop" matches two tools, and the count text is the FoundResults format filled with 2.
        assertEquals(String.format(search.getString(R.string.FoundResults), 2), shown(search));
        RecyclerView list = search.findViewById(R.id.srSearchList);
        assertEquals(View.VISIBLE, list.getVisibility());
        // An exact measure and layout create the view holders read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvToolsName);
        assertEquals(search.getString(R.string.tools11), second.getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();

        SelAlbumActivity sel = TestKit.next(search, SelAlbumActivity.class);
        // The second match sets kind 33 with single video picking, and the picker's title asks for
        // a video.
        assertEquals(33, SelAlbumActivity.kind);
        assertTrue(SelAlbumActivity.isVideo);
        assertFalse(SelAlbumActivity.isMore);
        assertEquals(sel.getString(R.string.SelectVideo),
                ((TextView) sel.findViewById(R.id.tvSelName)).getText().toString());
    }

    @Test
    public void noMatchShowsTheNoDataView() {
        SearchToolsActivity search = open();
        ((EditText) search.findViewById(R.id.etSearchName)).setText("crop");
        assertEquals(search.getString(R.string.NoFound), shown(search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.llShowNoData).getVisibility());
        // With no match the list is hidden and the no-data view is shown.
        assertEquals(View.GONE, search.findViewById(R.id.srSearchList).getVisibility());
    }

    @Test
    public void searchWithEmptyKeywordAsksForOne() {
        SearchToolsActivity search = open();
        // Tapping search with the field left untouched must ask for keywords.
        search.findViewById(R.id.ivSearchNow).performClick();
        assertTrue(TestKit.toastSays(search, R.string.PleaseEnterKeywords));
    }
}
