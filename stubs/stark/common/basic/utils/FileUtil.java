// Stand-in for the stark file helper, written from this app's callers.
package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class FileUtil {

    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v", "ts", "flv", "wmv", "mpg", "mpeg"));
    private static long lastStamp;

    /**
     * A new path <app files dir>/<dir>/<timestamp><suffix>, its folder created. The app files
     * dir is the external one when there is one.
     */
    public static String generateFilePath(String dir, String suffix) {
        return new File(workDir(dir), nextStamp() + suffix).getPath();
    }

    /** Like generateFilePath(dir, suffix), with the source file's base name before the timestamp. */
    public static String generateFilePath(String dir, String suffix, String srcPath) {
        String name = new File(srcPath).getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return new File(workDir(dir), name + "_" + nextStamp() + suffix).getPath();
    }

    /** Copies a picture to the public Pictures folder, or a video (by extension) to Movies. */
    public static String copyMediaToPublic(Context context, String path) {
        String ext = extension(path).toLowerCase(Locale.US);
        String type = VIDEO_EXTENSIONS.contains(ext) ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        return copyToPublic(context, path, type);
    }

    /**
     * Copies path into the public folder of the given type and lets the media scanner know.
     * Returns the new path, or null when the copy fails.
     */
    static String copyToPublic(Context context, String path, String type) {
        File src = new File(path);
        File dir = Environment.getExternalStoragePublicDirectory(type);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File dst = new File(dir, src.getName());
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{dst.getPath()}, null, null);
        return dst.getPath();
    }

    static String extension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    private static File workDir(String dir) {
        Context context = Utils.getApp();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, dir);
        folder.mkdirs();
        return folder;
    }

    /** The current time in ms, moved on by one when two paths are asked for in the same ms. */
    private static synchronized long nextStamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }
}
