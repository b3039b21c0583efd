/*
 * Static helpers that take a Context and answer device and app questions: whether Bluetooth is on,
 * whether this app holds a permission, and an installed package's version name. Two thin wrappers
 * around android.util.Log are included. The Bluetooth and permission checks return false rather
 * than throwing when the context, adapter or package manager is missing. The version lookup logs
 * and returns an empty string for an unknown package.
 */
package app.aam2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AamSdkUtils {
    /**
     * Returns true only when the context is non-null, a default adapter exists and it reports
     * enabled. A SecurityException from the adapter query counts as disabled.
     */
    public static boolean isBluetoothEnabled(Context context) {
        if (context == null) {
            return false;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean enabled = false;
        if (adapter == null) {
            return false;
        }
        try {
            if (adapter.isEnabled()) {
                enabled = true;
            }
            return enabled;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * The check runs against this app's own package name, so it answers only for the calling app.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        // A missing PackageManager counts as denied.
        if (packageManager == null || packageManager.checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Looks up packageName through the context's PackageManager. An unknown package is logged and
     * yields an empty string, and so does a null PackageInfo.
     */
    public static String getAppVersionName(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 16384);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            logError("AamSdkUtils", "getPackageInfo NameNotFoundException");
        }
        return "";
    }

    public static void logError(String tag, String msg) {
        Log.println(Log.ERROR, tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.println(Log.INFO, tag, msg);
    }
}
