/*
 * Reads vendor system properties through SystemPropertiesEx and caches the results in static
 * fields, so later calls skip the property lookup. Package presence is checked through
 * PackageManager. isHwAiEngineInstalled is a fixed-name call to isPackageInstalled. If
 * SystemPropertiesEx is not on the device, the errors are caught, the caches stay unset, and each
 * check returns false and retries on the next call.
 */
package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.android.os.SystemPropertiesEx;

/**
 * SystemFeatureUtils
 *
 */
public class SystemFeatureUtils {
    private final static String TAG = "i1";
    /**
     * An empty string means the property has not been read yet. After a successful read it holds
     * the property value, or "false" when the property is absent.
     */
    private static String sEnableEverFeatureString = "";
    /**
     * -1 means not yet determined, 1 means zh language with CN region, and 0 means anything else.
     */
    private static int sRegionFlag = -1;

    /**
     * Check whether the ro.config.quicknote feature is enabled
     *
     * @return true if the feature is enabled
     */
    public static boolean isEverFeatureEnabled() {
        if (TextUtils.isEmpty(sEnableEverFeatureString)) {
            try {
                sEnableEverFeatureString = SystemPropertiesEx.get("ro.config.quicknote",
                        "false");
                LogUtils.d(TAG, "isEverFeatureConfigEnabled sEnableEverFeatureString : "
                        + sEnableEverFeatureString);
            } catch (NoClassDefFoundError error) {
                LogUtils.e(TAG, "SystemPropertiesEx can not found");
            }
        }

        // The match is exact and case-sensitive, so a property value of "TRUE" yields false.
        boolean isEverFeatureConfigEnabled = "true".equals(sEnableEverFeatureString);
        LogUtils.d(TAG, "isEverFeatureConfigEnabled isEverFeatureConfigEnabled : "
                + isEverFeatureConfigEnabled);

        return isEverFeatureConfigEnabled;
    }

    /**
     * 判断HiAiEngine服务是否安装完毕
     *
     * @return false hiai服务缺失 , ture 表示hiai服务安装完毕
     */
    public static boolean isHwAiEngineInstalled(Context context) {
        final String hwAiEnginePkgName = "com.huawei.hiai";
        boolean isInstalled = isPackageInstalled(context, hwAiEnginePkgName);

        LogUtils.d(TAG, "isHwAiEngineInstalled isInstalled : " + isInstalled);
        return isInstalled;
    }

    /**
     * 判断当前产品的地区和语言是否为中国国家
     *
     * @return false 非中国， ture 中国
     */
    public static boolean isChineseMainland() {
        if (sRegionFlag == -1) {
            try {
                String language = SystemPropertiesEx.get("ro.product.locale.language", "");
                String region = SystemPropertiesEx.get("ro.product.locale.region", "");
                LogUtils.d(TAG, "got current country and region : " + language + "_" + region);

                // Both comparisons ignore case. For example, "zh" with "cn" gives 1, "zh" with
                // "TW" gives 0, and the empty defaults give 0.
                if ("zh".equalsIgnoreCase(language) && "CN".equalsIgnoreCase(region)) {
                    sRegionFlag = 1;
                } else {
                    sRegionFlag = 0;
                }
            } catch (NoClassDefFoundError | NoSuchMethodError error) {
                // sRegionFlag stays -1, so this call returns false and the next call tries again.
                LogUtils.e(TAG, "SystemPropertiesEx can not found or No Such Method");
            }
        }
        return (sRegionFlag == 1);
    }

    /**
     * 判断对应的APK是否安装,true 安装，false 未安装
     *
     * @param context      Context for Audio Action
     * @param packageName  package name
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName) || context == null) {
            return false;
        }
        boolean result = false;
        try {
            // A package that is not installed throws NameNotFoundException instead of returning
            // null, which the catch turns into false.
            result = (context.getPackageManager().getApplicationInfo(packageName, 0) != null);
        } catch (PackageManager.NameNotFoundException e) {
            result = false;
        }
        return result;
    }
}
