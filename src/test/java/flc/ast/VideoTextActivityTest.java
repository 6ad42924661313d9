package flc.ast;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import flc.ast.activity.VideoTextActivity;
import mm.meitu.lanpu.R;

/** Kind 35: text written over a video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTextActivityTest {

    @Test
    public void writtenTextIsInTheSavedVideo() throws Exception {
        VideoTextActivity editor = VideoSteps.edit(R.id.llVideoText, VideoTextActivity.class);
        editor.mDataBinding.etText.setText("HELLO");
        VideoSteps.tap(editor.mDataBinding.rvColor, 7);
        editor.findViewById(R.id.ivVideoSave).performClick();
        TestKit.waitUntil(editor::isFinishing, 60000);
        assertTrue(TestKit.toastSays(editor, R.string.save_succeed));
        File saved = VideoSteps.published();
        assertTrue(VideoSteps.changed(VideoSteps.frame(saved, 0), VideoSteps.frame(VideoSteps.input, 0)) > 0.002);
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        VideoTextActivity editor = VideoSteps.edit(R.id.llVideoText, VideoTextActivity.class);
        editor.findViewById(R.id.ivVideoSave).performClick();
        assertTrue(TestKit.toastSays(editor, R.string.please_input_text));
        assertTrue(ShadowToast.shownToastCount() == 1 && !editor.isFinishing());
    }
}
