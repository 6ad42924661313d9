// Stand-in for the outside file-list filter, written from this app's callers: accepts video files by their extension.
package util;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class FileListType implements FileFilter {

    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "mkv", "avi", "mov", "webm", "flv", "wmv", "m4v", "ts", "mpg", "mpeg"));

    public FileListType() {
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && VIDEO.contains(MediaFileUtil.getExtension(file.getName()).toLowerCase(Locale.ROOT));
    }
}
