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
        VideoEffectActivity editor = VidPick.open(R.id.llVideoEffect, VideoEffectActivity.class);
        VidPick.tap(editor.mDataBinding.rvEffect, 1);
        TestKit.waitUntil(() -> !VideoEffectActivity.savePath.isEmpty(), 60000);
        ShadowVideoView player = Shadow.extract(editor.mDataBinding.videoView);
        assertEquals(VideoEffectActivity.savePath, player.getVideoPath());

        editor.findViewById(R.id.ivVideoSave).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestKit.waitUntil(() -> VidPick.published() != null, 20000);
        TestKit.waitUntil(() -> VidPick.toastSays(editor, R.string.SavedSuccess), 5000);
        TestKit.next(editor, HomeActivity.class);
        assertTrue(VidPick.changed(VidPick.frame(VidPick.published(), 0), VidPick.frame(VidPick.input, 0)) > 0.3);
    }

    /** A filter saved in an earlier visit does not count for this one. */
    @Test
    public void savingBeforeAFilterIsRefused() throws Exception {
        VideoEffectActivity.savePath = "/earlier/visit.mp4";
        VideoEffectActivity editor = VidPick.open(R.id.llVideoEffect, VideoEffectActivity.class);
        editor.findViewById(R.id.ivVideoSave).performClick();
        assertTrue(VidPick.toastSays(editor, R.string.NotBeenProcessed));
    }
}
