/*
 * Opens the video effect editor through VideoSteps and taps its full-screen button. It then checks
 * the player screen: the title and total-time labels, the path given to the VideoView, that
 * playback starts on opening, and that tapping the video pauses it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVideoView;

import flc.ast.activity.FullPlayActivity;
import flc.ast.activity.VideoEffectActivity;
import mm.meitu.lanpu.R;

/** An editor's full-screen button: the video plays with its name and length; a tap pauses it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FullPlayActivityTest {

    @Test
    public void playsTheEditorsVideoFullScreen() throws Exception {
        VideoEffectActivity editor = VideoSteps.edit(R.id.llVideoEffect, VideoEffectActivity.class);
        editor.findViewById(R.id.ivVideoFull).performClick();
        FullPlayActivity full = TestKit.next(editor, FullPlayActivity.class);
        assertEquals("src.mp4", ((TextView) full.findViewById(R.id.tvPlayName)).getText().toString());
        assertEquals("00:02", ((TextView) full.findViewById(R.id.tvPlayTotalTime)).getText().toString());
        // Robolectric's ShadowVideoView records the path and the last play state instead of
        // playing, and the asserts read those values.
        ShadowVideoView player = Shadow.extract(full.findViewById(R.id.VideoPlay));
        assertEquals(VideoSteps.input.getPath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        full.findViewById(R.id.VideoPlay).performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
    }
}
