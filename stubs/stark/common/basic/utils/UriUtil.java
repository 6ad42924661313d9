// Stand-in for the stark URI helper, written from this app's callers.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {

    /** A content URI for path, served by the app's FileProvider for sharing. */
    public static Uri path2Uri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
