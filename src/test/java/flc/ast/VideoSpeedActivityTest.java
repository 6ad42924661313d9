/*
 * Checks the speed screen. The chip at position 4, 2x per the test's comment, is applied to a 3 s
 * clip. The saved file's container duration and its first audio stream's duration must both be 1.5
 * s, within 0.15 s.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import flc.ast.activity.VideoSpeedActivity;
import mm.meitu.lanpu.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoSpeedActivityTest {

    /** The 2x chip on a 3 s clip: the saved video lasts 1.5 s, sound included. */
    @Test
    public void savesAtTheChosenSpeed() throws Exception {
        File clip = VideoSteps.clip("speed.mp4", 3, 160, 120);
        VideoSpeedActivity speed = VideoSteps.open(R.id.llVideoSpeed, VideoSpeedActivity.class, clip);
        RecyclerView chips = speed.findViewById(R.id.srSpeedList);
        VideoSteps.tap(chips, 4);

        speed.findViewById(R.id.ivVideoSave).performClick();
        File out = VideoSteps.saved(speed);
        assertEquals(1.5, TestKit.probe(out.getPath(), "format=duration"), 0.15);
        // A separate ffprobe call, because probe always selects the video stream. This one reads
        // a:0 so the sound is checked too.
        assertEquals(1.5, Double.parseDouble(TestKit.run("ffprobe", "-v", "error", "-select_streams", "a:0",
                "-show_entries", "stream=duration", "-of", "default=nw=1:nk=1", out.getPath()).get(0)), 0.15);
    }
}
