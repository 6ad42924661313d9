// Stand-in for the outside storage path helper, written from this app's callers: the app's own files folder.
package util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class StoragePathUtil {

    /** The app's external files folder, or its internal files folder when there is no external storage. */
    public static String getBasePath() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return dir.getPath();
    }
}
