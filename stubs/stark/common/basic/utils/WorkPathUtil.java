// Stand-in for the stark work path helper, written from this app's callers.
package stark.common.basic.utils;

import util.MediaFileUtil;

public class WorkPathUtil {

    /** A new path in the work folder with the source's extension, or .mp4 when it has none. */
    public static String generateVideoFilePath(String srcPath) {
        String ext = MediaFileUtil.getExtension(srcPath);
        return FileUtil.generateFilePath("/myTemp", ext.isEmpty() ? ".mp4" : "." + ext);
    }
}
