/*
 * Checks ratio cropping. A 320x240 clip is picked, play tells the view its size and calls the
 * prepared listener, the chip at position 2 is tapped, and ffprobe reads the saved width and
 * height, allowing 2 px.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import flc.ast.activity.VideoCutActivity;
import mm.meitu.lanpu.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoCutActivityTest {

    /** The 1:1 chip on a 320x240 clip: the saved video is the largest square, 240x240. */
    @Test
    public void savesTheFrameOfTheChosenRatio() throws Exception {
        File clip = VideoSteps.clip("cut.mp4", 1, 320, 240);
        VideoCutActivity cut = VideoSteps.open(R.id.llVideoCut, VideoCutActivity.class, clip);
        // Reports the 320x240 size before any chip is tapped.
        VideoSteps.play(cut, 320, 240);
        RecyclerView chips = cut.findViewById(R.id.srCorpList);
        VideoSteps.tap(chips, 2);

        cut.findViewById(R.id.ivVideoSave).performClick();
        File out = VideoSteps.saved(cut);
        assertEquals(240, TestKit.probe(out.getPath(), "stream=width"), 2);
        assertEquals(240, TestKit.probe(out.getPath(), "stream=height"), 2);
    }
}
