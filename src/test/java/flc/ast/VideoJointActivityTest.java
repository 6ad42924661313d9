/*
 * Tests the joining screen, whose clip list is the static VideoJointActivity.listPath. Clips come
 * from the home flow. The strip is driven by clicking views inside its items: the row to highlight
 * it, the lower arrow to move it later. Adding a clip launches a second picker for a result, and
 * the test hands that result back itself. ffprobe measures the join's total duration and width.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;

import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.VideoJointActivity;
import mm.meitu.lanpu.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoJointActivityTest {

    /**
     * Two clips picked, a third added through the picker and moved first: the join lasts all three, in its size.
     * An add or a move clears the highlight, and Delete then removes nothing.
     */
    @Test
    public void joinsPickedAddedAndMovedClips() throws Exception {
        File a = VideoSteps.clip("a.mp4", 1, 160, 120);
        File b = VideoSteps.clip("b.mp4", 1.5, 160, 120);
        VideoJointActivity joint = VideoSteps.open(R.id.llVideoJoint, VideoJointActivity.class, a, b);
        // Made after the first pick, so only the second picker can list it.
        File c = VideoSteps.clip("c.mp4", 1, 320, 240);
        RecyclerView strip = joint.findViewById(R.id.srVidJointList);
        // Highlights b before the add.
        clickChild(strip, 1, R.id.rlJointSel);

        joint.findViewById(R.id.ivMosAdd).performClick();
        // peek keeps the intent for next(). The request is kept so the reply can be matched to it.
        Intent request = shadowOf(joint).peekNextStartedActivityForResult().intent;
        SelAlbumActivity sel = TestKit.next(joint, SelAlbumActivity.class);
        VideoSteps.pick(sel, c);
        sel.findViewById(R.id.ivStartEdit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());
        // Delivers the picker's result as the answer to that exact request.
        shadowOf(joint).receiveResult(request, Activity.RESULT_OK, shadowOf(sel).getResultIntent());
        joint.findViewById(R.id.ivMosDel).performClick();
        // Delete removed nothing: the add cleared b's highlight.
        assertEquals(3, VideoJointActivity.listPath.size());

        // c is last and highlighted: move the second clip later, then the first, so c leads.
        clickChild(strip, 2, R.id.rlJointSel);
        // [a, b, c] becomes [a, c, b], then [c, a, b].
        clickChild(strip, 1, R.id.ivJointBot);
        clickChild(strip, 0, R.id.ivJointBot);
        // The moves cleared c's highlight, so all three clips remain.
        joint.findViewById(R.id.ivMosDel).performClick();
        assertEquals(3, VideoJointActivity.listPath.size());
        assertEquals(c.getPath(), VideoJointActivity.listPath.get(0));

        joint.findViewById(R.id.ivVideoSave).performClick();
        File out = VideoSteps.saved(joint);
        // 1 + 1.5 + 1 = 3.5 s, within 0.2 s.
        assertEquals(3.5, TestKit.probe(out.getPath(), "format=duration"), 0.2);
        // The output is 320 wide, which is c's width, while a and b are 160.
        assertEquals(320, TestKit.probe(out.getPath(), "stream=width"), 0);
    }

    /** Deleting the highlighted clip leaves the other, and a join of one is refused with LastVideo. */
    @Test
    public void fewerThanTwoClipsIsRefused() throws Exception {
        File a = VideoSteps.clip("a.mp4", 1, 160, 120);
        File b = VideoSteps.clip("b.mp4", 1, 160, 120);
        VideoJointActivity joint = VideoSteps.open(R.id.llVideoJoint, VideoJointActivity.class, a, b);
        // Item 1 is about to be deleted, so item 0 is the one that should remain.
        String kept = VideoJointActivity.listPath.get(0);
        clickChild(joint.findViewById(R.id.srVidJointList), 1, R.id.rlJointSel);
        joint.findViewById(R.id.ivMosDel).performClick();
        assertEquals(Collections.singletonList(kept), VideoJointActivity.listPath);

        joint.findViewById(R.id.ivVideoSave).performClick();
        assertTrue(TestKit.toastSays(joint, R.string.LastVideo));
        assertEquals(null, shadowOf(joint).peekNextStartedActivity());
    }

    /**
     * Lays out the strip first; without bound holders the lookup returns null and the click
     * throws.
     */
    private static void clickChild(RecyclerView strip, int pos, int id) {
        VideoSteps.layout(strip);
        strip.findViewHolderForAdapterPosition(pos).itemView.findViewById(id).performClick();
    }
}
