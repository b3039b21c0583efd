package com.huawei.audiodevicekit.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.List;

/**
 * APP Utils class
 *
 */
public class AppUtils {

    /**
     * Check whether current version is android 12 or later
     *
     * Android 12 = 31
     */
    public static final boolean isAndroid12OrLater = (Build.VERSION.SDK_INT > Build.VERSION_CODES.R);

    private static int commercialVersionFlag = -1;

    /**
     * Check whether smart learning is enabled.
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isSmartLearningEnabled(Context context) {
        // 1 enable,0 disable
        return (Settings.Global.getInt(context.getContentResolver(), "smartlearning_enabled", 0) == 1);
    }

    /**
     * Obtains the AppID.
     *
     * @param context the context
     * @return the app id
     */
    public static String getAppId(Context context) {
        String modifyflag = "";
        String keyAppId = "com.huawei.hms.client.appid";
        String key = getMetaDataValue(context, getPackageName(), keyAppId);
        if (!StringUtils.isEmpty(key) ) {
            modifyflag = key.replace("appid=", "");
        }
        return modifyflag;
    }

    /**
     * getMetaDataValue
     *
     * @param context     the context
     * @param packageName the packgename
     * @param keyName     the meta-data key
     * @return the meta-data value, or null
     */
    public static String getMetaDataValue(Context context, String packageName, String keyName) {
        String modifyflag = null;
        String key = keyName;
        // 获取Package manager实例
        PackageManager manager = context.getPackageManager();
        ApplicationInfo info;
        try {
            // 返回与给定的包名相关的所有的信息
            info = manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object obj = info.metaData.get(key);
                if (obj != null) {
                    modifyflag = obj.toString();
                    LogUtils.d("AppUtils", "getMetaDataValue packgename=" + getPackageName() + ",value =" + modifyflag);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d("AppUtils", "getMetaDataValue faild");
        }
        return modifyflag;
    }

    /**
     * Return the application's name
     *
     * @param context context
     * @return the application's name
     */
    public static String getAppName(Context context) {
        String name = "";
        if (context == null)
            return name;

        try {
            PackageManager packageManager = context.getPackageManager();
            name = String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));

        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.i("AppUtils", "getgetAppName >> e:%s", e.toString());
        }

        return name;
    }

    /**
     * getCurrentProcessName
     *
     * @param context context
     * @return current process name
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        Object object = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(object instanceof ActivityManager)) {
            return processName;
        }

        List<ActivityManager.RunningAppProcessInfo> processList =
                ((ActivityManager) object).getRunningAppProcesses();
        if (processList == null) {
            return processName;
        }
        for (ActivityManager.RunningAppProcessInfo process : processList) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }

    /**
     * getPackageName
     *
     * @return the packageName
     */
    public static String getPackageName() {
        Context context = ContextUtils.getContext();
        return context.getPackageName();
    }

    /**
     * Check whether current version is android 14 or later.
     *
     * @return boolean
     */
    public static boolean isAndroid14OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * Check whether App is foreground
     *
     * @return true if foreground or false
     */
    public static boolean isAppForeground() {
        return checkAppForeground(true);
    }

    public static boolean checkAppForeground(boolean debug) {
        Context context = ContextUtils.getContext();
        Object object = context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager manager = null;
        if (object instanceof ActivityManager) {
            manager = (ActivityManager) object;
        }
        if (manager == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> appProcessList = manager.getRunningAppProcesses();
        if (appProcessList == null || appProcessList.size() == 0) {
            return false;
        }
        String packageName = context.getPackageName();
        if (debug) {
            LogUtils.d("AppUtils", "isAppForeground-packageName: " + packageName);
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {

            if (TextUtils.equals(appProcess.processName, packageName)) {
                if (debug) {
                    LogUtils.d("AppUtils", "appProcesses-loop: " + appProcess.processName);
                    LogUtils.d("AppUtils", "importance: " + appProcess.importance);
                }
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Check if APP is installed
     *
     * @param appContext the APP Context
     * @param packageName the installed APP package name
     * @return true if the APP is installed
     */
    public static boolean isAppInstalled(Context appContext, String packageName) {
        if (appContext == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("AppUtils", "isAppInstalled NameNotFoundException");
        }
        return packageInfo != null;
    }

    /**
     * Is commercial vesion
     *
     * @return boolean
     */
    public static boolean isCommercialVersion() {
        if (commercialVersionFlag == -1) {
            Properties property = Plugin.get(Properties.class);
            commercialVersionFlag = property.isCommercialVersion() ? 1 : 0;
            LogUtils.i("AppUtils","isCommercialVersion %s", commercialVersionFlag);
        }
        return commercialVersionFlag == 1;
    }

    /**
     * Get version code.
     *
     * @param context Context
     * @return int
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return 0;
        }

        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) pkgInfo.getLongVersionCode();
            } else {
                versionCode = pkgInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Whether the AI assistant features (third-party large-model services) are restricted: they
     * are offered only in China mainland.
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isFeatureRestricted(Context context) {
        return RegionUtils.isRestrictedRegion(context);
    }

    /**
     * Whether weather warnings can be broadcast: they come from the domestic weather service.
     *
     * @return boolean
     */
    public static boolean isWarningAvailable() {
        return RegionUtils.isChinaRegion();
    }

    /**
     * Whether feedback can carry only the app log, not the device log: outside China mainland.
     *
     * @return boolean
     */
    public static boolean isOnlyAppLogSupported() {
        return RegionUtils.isOversea();
    }

    /**
     * Whether the app is left out of streaming log collection: a module hosted in another app
     * (Smart Life, Music, Health, Himalaya) does not stream logs.
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isExcluded(Context context) {
        return !ProductConfig2.getInstance().isExitProcessNeeded();
    }

    /**
     * Whether the app has been disabled (stopped) by the user in the system settings.
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isBlocked(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            return !info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("AppUtils", "isBlocked NameNotFoundException");
            return false;
        }
    }
}
