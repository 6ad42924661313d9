/*
 * Tests the colour filter screen. Tapping a filter starts processing that sets the static savePath
 * and loads that file in the player. Saving then publishes to Movies, shows SavedSuccess and goes
 * home. The published first frame must differ clearly from the input's first frame. A savePath
 * left over from an earlier visit must not allow saving.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.TimeUnit;

import flc.ast.activity.VideoEffectActivity;
import mm.meitu.lanpu.R;

/** Kind 37: a colour filter over a video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoEffectActivityTest {

    @Test
    public void filteredVideoIsSaved() throws Exception {
        VideoEffectActivity editor = VideoSteps.edit(R.id.llVideoEffect, VideoEffectActivity.class);
        // Picks the filter at position 1 through the screen's data binding.
        VideoSteps.tap(editor.mDataBinding.rvEffect, 1);
        // Gives filtering up to 60 s to produce its file.
        TestKit.waitUntil(() -> !VideoEffectActivity.savePath.isEmpty(), 60000);
        ShadowVideoView player = Shadow.extract(editor.mDataBinding.videoView);
        assertEquals(VideoEffectActivity.savePath, player.getVideoPath());

        editor.findViewById(R.id.ivVideoSave).performClick();
        // Advances the main looper clock by a second, so delayed posts run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestKit.waitUntil(() -> VideoSteps.published() != null, 20000);
        TestKit.waitUntil(() -> TestKit.toastSays(editor, R.string.SavedSuccess), 5000);
        TestKit.next(editor, HomeActivity.class);
        // More than 30% of pixels must differ by over 64 in some channel.
        assertTrue(VideoSteps.changed(VideoSteps.frame(VideoSteps.published(), 0), VideoSteps.frame(VideoSteps.input, 0)) > 0.3);
    }

    /** A filter saved in an earlier visit does not count for this one. */
    @Test
    public void savingBeforeAFilterIsRefused() throws Exception {
        // Set before the screen opens, so only the screen's own reset can clear it.
        VideoEffectActivity.savePath = "/earlier/visit.mp4";
        VideoEffectActivity editor = VideoSteps.edit(R.id.llVideoEffect, VideoEffectActivity.class);
        editor.findViewById(R.id.ivVideoSave).performClick();
        assertTrue(TestKit.toastSays(editor, R.string.NotBeenProcessed));
    }
}
