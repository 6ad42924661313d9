// Stand-in for the outside media file helper, written from this app's callers: names, copies and lists files.
package util;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MediaFileUtil {

    /** The extension without the dot ("mp4"), or "" when the name has none. */
    public static String getExtension(String path) {
        if (path == null) return "";
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The last segment of the path, extension included. */
    public static String getFileName(String path) {
        if (path == null) return "";
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean copyFile(String src, String dst) {
        return copyFile(src, dst, false);
    }

    /** Copies src to dst (parent folders created); with deleteSrc the source is removed afterwards, a move. */
    public static boolean copyFile(String src, String dst, boolean deleteSrc) {
        File from = new File(src);
        File to = new File(dst);
        if (!from.isFile()) return false;
        if (from.getAbsolutePath().equals(to.getAbsolutePath())) return true;
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            return false;
        }
        if (deleteSrc) from.delete();
        return true;
    }

    /** The file at path, created as a folder when it does not exist yet. */
    public static File getFile(String path) {
        File file = new File(path);
        if (!file.exists()) file.mkdirs();
        return file;
    }

    /** The files of dir the filter accepts (sub-folders too when recursive), newest first. */
    public static List<File> loadList(File dir, FileFilter filter, boolean recursive) {
        List<File> result = new ArrayList<>();
        collect(dir, filter, recursive, result);
        Collections.sort(result, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return result;
    }

    private static void collect(File dir, FileFilter filter, boolean recursive, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) collect(file, filter, true, out);
            } else if (filter == null || filter.accept(file)) {
                out.add(file);
            }
        }
    }

    /** The size for display: "100B", "512.0KB", "12.3MB", "1.5GB". */
    public static String getFileSize(File file) {
        long size = file == null ? 0 : file.length();
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return String.format(Locale.US, "%.1fKB", size / 1024f);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.1fMB", size / (1024f * 1024));
        return String.format(Locale.US, "%.1fGB", size / (1024f * 1024 * 1024));
    }

    /** Renames the file to newName (a full file name) in the same folder. */
    public static boolean renameFile(String path, String newName) {
        File file = new File(path);
        File target = new File(file.getParentFile(), newName);
        if (!file.exists() || target.exists()) return false;
        return file.renameTo(target);
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
