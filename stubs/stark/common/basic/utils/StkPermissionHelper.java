// Stand-in for the stark permission helper, written from this app's callers; the request goes through utilcodex's PermissionUtils.
package stark.common.basic.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;

public class StkPermissionHelper {

    /** Stands for reading and writing the user's pictures and videos. */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public static Request permission(String permission) {
        return new Request(permission);
    }

    /** The Android permissions that name stands for. */
    static String[] androidPermissions(String name) {
        if (ACCESS_IMAGE_VIDEO.equals(name)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            }
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[]{name};
    }

    public static class Request {
        private final String permission;
        private String desc;
        private ACallback callback;

        Request(String permission) {
            this.permission = permission;
        }

        /** Text shown to the user before the system asks for the permission. */
        public Request reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Request callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            PermissionUtils utils = PermissionUtils.permission(androidPermissions(permission));
            if (!TextUtils.isEmpty(desc)) {
                utils.explain((activity, denied, shouldRequest) -> new AlertDialog.Builder(activity)
                        .setMessage(desc)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (d, w) -> shouldRequest.start(true))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> shouldRequest.start(false))
                        .show());
            }
            utils.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if (callback != null) callback.onGranted();
                }

                @Override
                public void onDenied() {
                    if (callback != null) callback.onDenied();
                }
            }).request();
        }
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
