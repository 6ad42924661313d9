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
        VideoTextActivity editor = VidPick.open(R.id.llVideoText, VideoTextActivity.class);
        editor.mDataBinding.etText.setText("HELLO");
        VidPick.tap(editor.mDataBinding.rvColor, 7);
        editor.findViewById(R.id.ivVideoSave).performClick();
        TestKit.waitUntil(editor::isFinishing, 60000);
        assertTrue(VidPick.toastSays(editor, R.string.save_succeed));
        File saved = VidPick.published();
        assertTrue(VidPick.changed(VidPick.frame(saved, 0), VidPick.frame(VidPick.input, 0)) > 0.002);
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        VideoTextActivity editor = VidPick.open(R.id.llVideoText, VideoTextActivity.class);
        editor.findViewById(R.id.ivVideoSave).performClick();
        assertTrue(VidPick.toastSays(editor, R.string.please_input_text));
        assertTrue(ShadowToast.shownToastCount() == 1 && !editor.isFinishing());
    }
}
