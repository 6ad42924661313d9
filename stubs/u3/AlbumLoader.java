// Stand-in for the outside album loader, written from this app's callers: the device's images (type 1) or videos (type 2), newest first.
package u3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import util.FileListType;
import util.MediaFileUtil;

public class AlbumLoader {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "webp", "bmp", "gif", "heic", "heif"));

    /** The media store's entries of the type, merged with the files of that type in the public Pictures/Movies and DCIM folders. */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        boolean video = type == TYPE_VIDEO;
        Map<String, Long> found = new LinkedHashMap<>();
        queryStore(context, video, found);
        scan(Environment.getExternalStoragePublicDirectory(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), video, found);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), video, found);
        List<Map.Entry<String, Long>> entries = new ArrayList<>(found.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<SelectMediaEntity> list = new ArrayList<>();
        for (Map.Entry<String, Long> entry : entries) {
            SelectMediaEntity entity = new SelectMediaEntity();
            entity.setPath(entry.getKey());
            list.add(entity);
        }
        return list;
    }

    private static void queryStore(Context context, boolean video, Map<String, Long> found) {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || path.isEmpty()) continue;
                found.put(new File(path).getAbsolutePath(), cursor.getLong(1) * 1000);
            }
        } catch (RuntimeException e) {
            // No readable media store (e.g. permission refused): the folder scan below still runs.
        }
    }

    private static void scan(File dir, boolean video, Map<String, Long> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        FileListType videoFilter = new FileListType();
        for (File file : files) {
            if (file.isDirectory()) {
                if (!file.getName().startsWith(".")) scan(file, video, found);
            } else if (video ? videoFilter.accept(file) : isImage(file)) {
                String path = file.getAbsolutePath();
                if (!found.containsKey(path)) found.put(path, file.lastModified());
            }
        }
    }

    private static boolean isImage(File file) {
        return IMAGE.contains(MediaFileUtil.getExtension(file.getName()).toLowerCase(Locale.ROOT));
    }
}
