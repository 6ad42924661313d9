/*
 * Activity without a layout. onCreate picks a fresh file path in /myTemp and hands its Uri to the
 * camera app. onActivityResult turns the reply into RESULT_OK with that path or into
 * RESULT_CANCELED.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.UriUtil;

/**
 * Takes one photo or video (isVideo) with the device camera app into a new app file and returns its
 * path under "IMG_PATH".
 */
public class ShotActivity extends Activity {
    /**
     * Static, so the caller sets it before starting this screen; it chooses both the file suffix
     * and the capture action.
     */
    public static boolean isVideo = false;
    private static final int REQUEST_SHOT = 1;
    private String shotPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path is fixed before the camera starts and kept in shotPath, so the result carries
        // it back; the returned data intent is never read.
        shotPath = FileUtil.generateFilePath("/myTemp", isVideo ? ".mp4" : ".jpg");
        Intent intent = new Intent(isVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtil.path2Uri(this, shotPath));
        // The grants let the camera app write to and read from the Uri of the app's own file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_SHOT);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SHOT) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Intent result = new Intent();
            result.putExtra("IMG_PATH", shotPath);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
