/*
 * Robolectric tests of the reverse-video screen. The first test switches to reversed mode and
 * waits for the static videoPath to leave the input file. It checks that the player follows each
 * mode switch, then saves and compares the saved first frame with two frames of the input. The
 * second test checks that saving is refused both before any reversal and after a reversal of a
 * deleted input fails.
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

import java.io.File;
import java.util.concurrent.TimeUnit;

import flc.ast.activity.VideoUpendActivity;
import mm.meitu.lanpu.R;

/** Kind 36: the video played backwards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoUpendActivityTest {

    @Test
    public void reversedVideoIsSaved() throws Exception {
        VideoUpendActivity editor = VideoSteps.edit(R.id.llVideoUpend, VideoUpendActivity.class);
        ShadowVideoView player = Shadow.extract(editor.findViewById(R.id.VideoShow));
        editor.findViewById(R.id.tvUpendMode).performClick();
        // videoPath is static and starts as the input's path, so it differs only once a reversal
        // has produced a new file.
        TestKit.waitUntil(() -> !VideoUpendActivity.videoPath.equals(VideoSteps.input.getPath()), 60000);
        assertEquals(VideoUpendActivity.videoPath, player.getVideoPath());
        editor.findViewById(R.id.tvNormalMode).performClick();
        // Normal mode must point the player back at the untouched input.
        assertEquals(VideoSteps.input.getPath(), player.getVideoPath());
        editor.findViewById(R.id.tvUpendMode).performClick();
        // This passes at once if normal mode left videoPath on the reversed file; otherwise it
        // waits for a new reversal.
        TestKit.waitUntil(() -> !VideoUpendActivity.videoPath.equals(VideoSteps.input.getPath()), 60000);

        editor.findViewById(R.id.ivVideoSave).performClick();
        TestKit.waitUntil(() -> VideoSteps.published() != null, 20000);
        // The screen closes a second after the copy is done, however long the copy takes.
        TestKit.waitUntil(() -> {
            // Each poll moves the paused main looper's clock on by a second, so delayed posts such
            // as the close can run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return editor.isFinishing();
        }, 20000);
        assertTrue(TestKit.toastSays(editor, R.string.save_succeed));
        File saved = VideoSteps.published();
        byte[] first = VideoSteps.frame(saved, 0);
        // The first saved frame must nearly match the input frame fetched with index -1 and
        // clearly differ from the input's first frame, so an unreversed copy fails the second
        // check.
        assertTrue(VideoSteps.changed(first, VideoSteps.frame(VideoSteps.input, -1)) < 0.01);
        assertTrue(VideoSteps.changed(first, VideoSteps.frame(VideoSteps.input, 0)) > 0.05);
    }

    /** Saving is refused before a reversal, and after one that failed because the file was gone. */
    @Test
    public void savingWithoutAReversedVideoIsRefused() throws Exception {
        VideoUpendActivity editor = VideoSteps.edit(R.id.llVideoUpend, VideoUpendActivity.class);
        editor.findViewById(R.id.ivVideoSave).performClick();
        assertTrue(TestKit.toastSays(editor, R.string.please_upend_video));
        // With the input deleted, the next reversal has nothing to read and must end in the
        // not_support_reverse toast.
        assertTrue(VideoSteps.input.delete());
        editor.findViewById(R.id.tvUpendMode).performClick();
        TestKit.waitUntil(() -> TestKit.toastSays(editor, R.string.not_support_reverse), 60000);
        editor.findViewById(R.id.ivVideoSave).performClick();
        assertTrue(TestKit.toastSays(editor, R.string.please_upend_video));
        // Two seconds of idling give any delayed close or copy time to run before checking that
        // nothing was published and the screen stayed open.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(!editor.isFinishing() && VideoSteps.published() == null);
    }
}
