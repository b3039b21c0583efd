/*
 * Decides whether a product configuration file or a sub-model resource needs downloading, based on
 * local file state and the time since launch and since the last download.
 * isProductConfigNeedDownload asks for a download when no local record exists or the stored JSON
 * does not parse. Otherwise it compares "yyyyMMddHH" timestamps through daysBetween and lets
 * isIntervalElapsed apply a wait that grows with the time since launch. getDownloadVersion
 * compares the locally recorded version with the one in ProductConfig, and also downloads again
 * when the versions match but the configured size exceeds the local file by more than 50 KB.
 */
package com.huawei.libappresource.api;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.JsonFileUtils;
import com.huawei.libappresource.bean.ProductConfig;
import com.huawei.libappresource.bean.ResourceFileInfo;

import java.io.File;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import environment.EnvironmentType;

/**
 * 判断资源检查/下载频率
 */
public class FrequencyChecker {
    private static final String TAG = "ResourceApi_Frequency";

    // 判断两个日期间的天数，格式为yyyyMMddHH
    private int daysBetween(String smallDay, String bigDay) {
        // Returns -1 for empty or non-10-character input, which callers handle like any negative
        // difference.
        if (TextUtils.isEmpty(smallDay) || TextUtils.isEmpty(bigDay)) {
            return -1;
        }

        // 格式为yyyyMMddHH
        if (smallDay.length() != 10 || bigDay.length() != 10) {
            return -1;
        }
        // The result is smallDay minus bigDay, so it is positive when the first argument is later;
        // the hour digits are ignored.
        BigInteger year = (new BigInteger(smallDay.substring(0, 4)))
                .subtract(new BigInteger(bigDay.substring(0, 4)));
        BigInteger month = (new BigInteger(smallDay.substring(4, 6)))
                .subtract(new BigInteger(bigDay.substring(4, 6)));
        BigInteger day = (new BigInteger(smallDay.substring(6, 8)))
                .subtract(new BigInteger(bigDay.substring(6, 8)));
        // Uses 365-day years and 30-day months: a year difference of 1, month difference of -2 and
        // day difference of 5 give 365 - 60 + 5 = 310.
        return (365 * year.intValue() + 30 * month.intValue() + day.intValue());
    }

    /**
     * Returns whole kilobytes by integer division, so 2047 bytes gives 1; a missing path, a
     * directory or an empty string gives 0.
     */
    private long getFileSizeKb(String path) {
        if (TextUtils.isEmpty(path)) {
            LogUtils.w(TAG, "getFileSize filePath is null");
            return 0;
        }
        long size = 0;
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            size = file.length() / 1024;
            LogUtils.i(TAG, "getFileSize file:%s", size);
        }
        return size;
    }

    /**
     * Only a JsonSyntaxException makes the config illegal; an empty file also returns false, but a
     * null parse result still counts as legal.
     */
    private boolean isConfigLegal(String modelId, String filePath) {
        String product = JsonFileUtils.readFile(filePath);
        if (TextUtils.isEmpty(product)) {
            return false;
        }
        boolean isLegal = true;
        try {
            ProductConfig productConfig = GsonUtils.jsonToObj(product, ProductConfig.class);
            if (productConfig != null) {
                LogUtils.i(TAG, "%s.json config is exist and legal", modelId);
            }
        } catch (JsonSyntaxException e) {
            LogUtils.w(TAG, "%s.json config is illegal", modelId);
            isLegal = false;
        }
        return isLegal;
    }

    /**
     * Example: launched 100 days ago with the last download 2 days ago, 100 falls in the under-121
     * band, which needs at least 3 days, so the result is false.
     */
    private boolean isIntervalElapsed(int daysFromCurrentToLaunch, int daysFromCurrentToLastDownload) {
        // 当前日期早于启动日期
        if (daysFromCurrentToLaunch < 0) {
            // When the current date is earlier than launch, any positive gap since the last
            // download is enough.
            return daysFromCurrentToLastDownload > 0;
        }

        // A last download dated after now, or an unparseable download date, never triggers a
        // download once launched.
        if (daysFromCurrentToLastDownload < 0) {
            return false;
        }

        if (daysFromCurrentToLaunch < 31) { // 启动30天内，只有跨天才会下载
            return daysFromCurrentToLastDownload > 0;
        }

        if (daysFromCurrentToLaunch < 121) { // 启动30到120天内，3天内不再下载
            return daysFromCurrentToLastDownload >= 3;
        }

        if (daysFromCurrentToLaunch < 331) { // 启动120到330天内，一周内不再下载
            return daysFromCurrentToLastDownload >= 7;
        }
        // From 331 days after launch on, downloads are spaced at least 14 days apart.
        return daysFromCurrentToLastDownload >= 14;
    }

    private boolean isDownloadIntervalPassed(EnvironmentType environmentType, String currentDate, String laughDate,
                                             String lastUpdateTime, String downloadDate) {
        // Missing current, launch or download dates force a download; lastUpdateTime is not
        // checked here.
        if (TextUtils.isEmpty(currentDate) || TextUtils.isEmpty(laughDate) || TextUtils.isEmpty(downloadDate)) {
            return true;
        }

        int lastUpdateToCurrent = daysBetween(currentDate, lastUpdateTime);
        // Outside RELEASE, a last-update time later than now (or empty or malformed, which gives
        // -1) blocks the download.
        if (lastUpdateToCurrent < 0 && environmentType != EnvironmentType.RELEASE) {
            LogUtils.i(TAG, "daysBetweenCurrentAndLastUpdate:%s, not release env and current date is too early",
                    lastUpdateToCurrent);
            return false;
        }

        int daysFromCurrentToLaunch = daysBetween(currentDate, laughDate);
        int daysFromCurrentToLastDownload = daysBetween(currentDate, downloadDate);

        LogUtils.i(TAG, "daysBetweenCurrentAndLaunch:%s", daysFromCurrentToLaunch);
        LogUtils.i(TAG, "daysBetweenCurrentAndDownload:%s", daysFromCurrentToLastDownload);
        return isIntervalElapsed(daysFromCurrentToLaunch, daysFromCurrentToLastDownload);
    }

    /**
     * 判断产品配置文件是否需要下载
     * @param resourceAdapter 资源api
     * @param modelId 产品Id
     * @param launchDate 启动时间
     * @param lastUpdateTime 上次更新时间
     * @return 是否需要下载
     */
    public boolean isProductConfigNeedDownload(CommonResourceAdapter resourceAdapter, String modelId,
                                               String launchDate, String lastUpdateTime) {
        if (resourceAdapter == null) {
            return false;
        }

        boolean isNeedDownload; // 判断是否需要下载

        // No stored record for the model means the config has never been saved, so it is
        // downloaded right away.
        ResourceFileInfo info = resourceAdapter.getResourceFileInfo(modelId);
        if (info == null) { // 本地不存在本资源信息返回true
            return true;
        }

        // A config that fails to parse is downloaded again, whatever the interval rules say.
        isNeedDownload = !isConfigLegal(info.getModelId(), info.getFilePath());
        if (isNeedDownload) {
            return isNeedDownload;
        }

        // Format matches the 10-character "yyyyMMddHH" layout daysBetween requires.
        String currentDate = new SimpleDateFormat("yyyyMMddHH").format(new Date());
        String downloadTime = info.getDownloadTime();
        EnvironmentType environmentType = resourceAdapter.getEnvironmentType(resourceAdapter.getContext());
        isNeedDownload = isDownloadIntervalPassed(environmentType,
                currentDate, launchDate, lastUpdateTime, downloadTime);
        LogUtils.i(TAG, "%s%s isProductConfigNeedDownload:%s, currentDate:%s, launchDate:%s,"
                        + " lastUpdateTime:%s, downloadDate:%s, environmentType:%s",
                modelId, ".json", isNeedDownload, currentDate, launchDate, lastUpdateTime, downloadTime,
                environmentType.name());
        return isNeedDownload;
    }

    /**
     * 判断产品或子Model资源如果需要下载返回其版本号
     * @param resourceAdapter 资源api
     * @param modelId 产品Id
     * @param subModelId 子Model
     * @param productConfig 产品配置
     * @return 需要下载返回版本号，否则返回-1
     */
    public int getDownloadVersion(CommonResourceAdapter resourceAdapter, String modelId, String subModelId,
                                  ProductConfig productConfig) {
        // Returns -1 for no download, or the version to fetch.
        if (resourceAdapter == null) {
            return -1;
        }

        // newVersion starts at 0 and lastVersion at -1, so with no local record and no matching
        // bean the result is 0 and a download is requested.
        int newVersion = 0;
        int version = -1;
        int lastVersion = -1;
        ProductConfig.ResourceBean resourceBean = null;
        ResourceFileInfo info = resourceAdapter.queryResourceFileInfo(modelId, subModelId,
                modelId + "_" + subModelId + ".zip");
        if (info != null) {
            lastVersion = info.getResourceVersion();
        }

        if (productConfig != null) {
            Map<String, ProductConfig.ResourceBean> resourceBeanMap = productConfig.getResourceMap();
            // Only a config that lists this subModelId supplies a newer version; otherwise
            // newVersion stays 0.
            if (resourceBeanMap != null && resourceBeanMap.containsKey(subModelId)) {
                resourceBean = resourceBeanMap.get(subModelId);
                if (resourceBean != null) {
                    newVersion = resourceBean.getResourceVersion();
                }
                LogUtils.i(TAG, "%s | %s ResourceBean:%s", modelId, subModelId,
                        String.valueOf(resourceBean));
            }
        }
        LogUtils.i(TAG, "%s | %s lastVersion:%s, newVersion:%s", modelId, subModelId,
                lastVersion, newVersion);
        if (newVersion > lastVersion) { // 有新版需要下载
            version = newVersion;
        } else if (!TextUtils.equals("00000A", modelId)
                && !info.getFileName().contains(".json")) {
            // Reached when no newer version exists, the model id is not "00000A" and the stored
            // file is not JSON; it measures the local file on disk.
            String fileName = resourceAdapter.findResourceFile(modelId, subModelId, info.getFileName());
            long fileNameSize = getFileSizeKb(fileName);

            LogUtils.i(TAG, "%s | %s lastVersion:%s, newVersion:%s, fileName %s, fileNameSize %s", modelId,
                    subModelId, lastVersion, newVersion, fileName, fileNameSize);
            // The size check applies only when versions are equal and the bean's remark equals the
            // stored file name.
            if (newVersion == lastVersion && resourceBean != null
                    && TextUtils.equals(info.getFileName(), resourceBean.getResourceRemark())) {
                LogUtils.i(TAG, "%s | %s fileNameSize:%s, getResourceFileSizeKb:%s, fileName %s", modelId, subModelId,
                        fileNameSize, resourceBean.getResourceFileSizeKb(), fileName);
                // Example: configured 300 KB against 200 KB on disk differs by 100, more than 50,
                // so the same version is fetched again.
                if (resourceBean.getResourceFileSizeKb() - fileNameSize > 50) { // 版本号相同但是大小差值大于50Kb补偿下载
                    version = newVersion;
                }
            }
        }
        // -1 here means the local copy is current and no download is needed.
        return version;
    }
}
