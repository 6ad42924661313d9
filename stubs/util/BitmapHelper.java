// Stand-in for the outside bitmap helper, written from this app's callers: load, snapshot and save bitmaps.
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class BitmapHelper {

    /** Longest side a decoded file keeps; larger images are sampled down by powers of two. */
    private static final int MAX_SIDE = 4096;

    public static Bitmap loadBitmap(String path) {
        if (path == null || path.isEmpty()) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (opts.outWidth / sample > MAX_SIDE || opts.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    /** Draws the view at its current size into an ARGB_8888 bitmap; null when the view has no size. */
    public static Bitmap getViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap to path (parent folders created); false when there is nothing to write or writing fails. */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() || path == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    /** Writes the bitmap into the device's public Pictures folder and has the media scanner index it; the path, or null. */
    public static String saveToAlbum(Bitmap bitmap, Bitmap.CompressFormat format) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String path = new File(dir, System.currentTimeMillis() + suffix(format)).getPath();
        if (!saveBitmap(bitmap, path, format)) return null;
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{path}, null, null);
        return path;
    }

    private static String suffix(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) return ".png";
        if (format == Bitmap.CompressFormat.JPEG) return ".jpg";
        return ".webp";
    }
}
