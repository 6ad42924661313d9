// Stand-in for the stark file helper, written from this app's callers.
package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

import util.FileListType;
import util.MediaFileUtil;
import util.StoragePathUtil;

public class FileUtil {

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
        String type = new FileListType().accept(new File(path)) ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        return copyToPublic(context, path, type);
    }

    /**
     * Copies path into the public folder of the given type and lets the media scanner know.
     * Returns the new path, or null when the copy fails.
     */
    static String copyToPublic(Context context, String path, String type) {
        File dst = new File(Environment.getExternalStoragePublicDirectory(type), new File(path).getName());
        if (!MediaFileUtil.copyFile(path, dst.getPath())) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{dst.getPath()}, null, null);
        return dst.getPath();
    }

    private static File workDir(String dir) {
        File folder = new File(StoragePathUtil.getBasePath(), dir);
        folder.mkdirs();
        return folder;
    }

    /** The current time in ms, moved on by one when two paths are asked for in the same ms. */
    private static synchronized long nextStamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }
}
