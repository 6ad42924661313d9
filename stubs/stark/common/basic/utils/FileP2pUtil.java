// Stand-in for the stark private-to-public file helper, written from this app's callers.
package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

public class FileP2pUtil {

    /** Copies a video from the app's own folders to the public Movies folder. Returns the new path, or null. */
    public static String copyPrivateVideoToPublic(Context context, String path) {
        return FileUtil.copyToPublic(context, path, Environment.DIRECTORY_MOVIES);
    }
}
