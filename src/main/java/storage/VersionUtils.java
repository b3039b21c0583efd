/*
 * Gathers version helpers around one process-wide version string that setVersion stores and
 * getCleanVersion reads back with its marker stripped. Others read the app's compile SDK level by
 * reflection or a package's version name from PackageManager, and trim HarmonyOS version strings.
 * Per-device HOTA records are VersionCheckResult2 objects kept as JSON in PreferenceStore, keyed
 * by the Bluetooth MAC itself, so updateHotaVersion and clearValue touch the same entry.
 */
package storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.lang.reflect.Field;
import java.util.Locale;

public class VersionUtils {
    private static final String TAG = "VersionUtils";

    /**
     * Shared static state with no synchronization; it stays null until setVersion runs, so
     * getVersion and getCleanVersion return null before that.
     */
    private static String version;

    /**
     * Writes an empty string under the same MAC key that updateHotaVersion uses, replacing any
     * stored record.
     */
    public static void clearValue(String mac) {
        PreferenceStore.getInstance().putString(mac, "");
    }

    public static int getCompileSdkVersion(Context context) {
        // Fallback returned when the reflective read fails, for example if ApplicationInfo has no
        // public compileSdkVersion field.
        int version1 = Build.VERSION_CODES.S;
        try {
            ApplicationInfo applicationInfo = context.getApplicationContext()
                    .getApplicationInfo();
            @SuppressLint("DiscouragedPrivateApi")
            Field field = applicationInfo.getClass()
                    .getField("compileSdkVersion");
            field.setAccessible(true);
            version1 = field.getInt(applicationInfo);
            LogUtils.d(TAG, "compileSdkVersion = " + version1);
        } catch (NoSuchFieldException e) {
            LogUtils.e(TAG, "getCompileSdkVersion:NoSuchFieldException error");
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "getCompileSdkVersion:IllegalAccessException error");
        }

        return version1;
    }

    /**
     * Only the first matching marker is handled, but every occurrence of it is removed: "V1.2.3"
     * gives "1.2.3", while "SmartAudio-PG V1.0" gives "V1.0" because the V branches are then
     * skipped.
     */
    public static String getCleanVersion() {
        String cleanVersion = getVersion();
        if (!TextUtils.isEmpty(cleanVersion)) {
            if (cleanVersion.contains("SmartAudio-PG ")) {
                cleanVersion = cleanVersion.replace("SmartAudio-PG ", "");
            } else if (cleanVersion.contains("V")) {
                cleanVersion = cleanVersion.replace("V", "");
            } else if (cleanVersion.contains("V".toLowerCase(Locale.ROOT))) {
                cleanVersion = cleanVersion.replace("V".toLowerCase(Locale.ROOT), "");
            } else {
                LogUtils.d(TAG, "version = " + cleanVersion);
            }
        }

        return cleanVersion;
    }

    public static String getVersionName(Context context, String pkg) {
        String versionInfo = "";

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(pkg, 0);
            if (packageInfo != null) {
                versionInfo = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, "PackageManager.NameNotFoundException error");
        }

        return versionInfo;
    }

    /**
     * An unset flag makes its cut happen: with both false, "HarmonyOS 2.0(1)" loses "(1)" and then
     * its first nine characters, the length of "HarmonyOS", giving " 2.0" with its leading space.
     */
    public static String formatHarmonyVersion(String version2, boolean cutPrefix, boolean cutSuffix) {
        if (!TextUtils.isEmpty(version2) && version2.contains("HarmonyOS")) {
            if (!cutSuffix) {
                int suffixStart = version2.indexOf("(");
                if (suffixStart >= 0) {
                    version2 = version2.substring(0, suffixStart);
                }
            }

            // The second contains check stops substring(9) from running when the suffix cut
            // already removed the word.
            if (!cutPrefix && version2.contains("HarmonyOS")) {
                version2 = version2.substring(9);
            }
        }

        return version2;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version2) {
        version = version2;
    }

    /**
     * Read-modify-write of the JSON record under btMac: an entry that deserializes to null starts
     * a fresh record, and only the timestamp and HOTA version are replaced.
     */
    public static void updateHotaVersion(String btMac, String hotaVersion) {
        if (TextUtils.isEmpty(btMac)) {
            LogUtils.d(TAG, "updateCheckVersionResult SHA256 FAILED");
        } else if (TextUtils.isEmpty(hotaVersion)) {
            LogUtils.d(TAG, "hotaVersion is empty");
        } else {
            String oldStr = PreferenceStore.getInstance().getString(btMac, "");
            VersionCheckResult2 versionCheckResult = (VersionCheckResult2) GsonUtils.jsonToType(oldStr, new com.google.gson.reflect.TypeToken<VersionCheckResult2>() {}.getType());
            if (versionCheckResult == null) {
                versionCheckResult = new VersionCheckResult2();
            }

            versionCheckResult.setTimestamp(System.currentTimeMillis());
            versionCheckResult.setHotaVersion(hotaVersion);
            PreferenceStore.getInstance().putString(btMac, GsonUtils.objToJson(versionCheckResult));
        }
    }

    /**
     * Gson maps the two package-private fields to JSON by name, so renaming them breaks records
     * already stored.
     */
    public static class VersionCheckResult2 {
        long timestamp;

        String hotaVersion;

        public long getTimestamp() {
            return this.timestamp;
        }

        public String getHotaVersion() {
            return this.hotaVersion;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setHotaVersion(String hotaVersion) {
            this.hotaVersion = hotaVersion;
        }
    }
}
