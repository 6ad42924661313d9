// Stand-in for the stark asset helper, written from this app's callers.
package stark.common.basic.utils;

public class AssetUtil {

    /** A URI for Glide to load the asset dir/name. */
    public static String getFilePath(String dir, String name) {
        return "file:///android_asset/" + dir + "/" + name;
    }
}
