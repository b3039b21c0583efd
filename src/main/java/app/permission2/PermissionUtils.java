package app.permission2;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Reading the results of a runtime permission request.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * True when the result of one permission is "granted".
     */
    public static boolean isGrantedResult(int grantResult) {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the permission was refused and the system will not ask again (no rationale to show).
     */
    public static boolean isPermanentlyDenied(Activity activity, String permission, int grantResult) {
        return !isGrantedResult(grantResult) && !activity.shouldShowRequestPermissionRationale(permission);
    }
}
