/*
 * Builds a product configuration for a model id from two JSON sources, a bundled asset and the
 * newest downloaded file known to the adapter, and picks one by comparing their update-time
 * strings. Both loaders fall back to a ProductConfig(false) object instead of null when their
 * source is missing, empty or unparsable, so chooseConfig can read flags and times without null
 * checks on the local side. getProductConfig runs the local load, the downloaded load and the
 * choice in that order; getLaunchDate reads only the bundled asset.
 */
package com.huawei.libappresource.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.JsonFileUtils;
import com.huawei.libappresource.bean.ProductConfig;
import com.huawei.libappresource.bean.ResourceFileInfo;

/**
 * Product config helper: load local json / download json, select config by rule.
 */
public class ProductConfigLoader {
    private static final String LOG_PREFIX_CONFIG = "ResourceApi_config";

    /**
     * Reads <modelId>.json from the app assets. A parsed bean is marked valid and local so callers
     * can tell it apart from a downloaded one. On JsonSyntaxException the assignment never
     * completes, so the initial ProductConfig(false) is returned.
     */
    private ProductConfig loadLocalConfig(CommonResourceAdapter adapter, String modelId) {
        ProductConfig result = new ProductConfig(false);
        if (adapter == null) {
            return result;
        }

        Context context = adapter.getContext();
        if (context == null) {
            return result;
        }

        // read local json
        String localConfig = JsonFileUtils.readAssetFile(context, modelId + ".json");
        if (TextUtils.isEmpty(localConfig)) {
            LogUtils.e(LOG_PREFIX_CONFIG,
                    "%s.json local productConfig not found",
                    String.valueOf(modelId));
        } else {
            try {
                // parse json to bean
                result = GsonUtils.jsonToObj(localConfig, ProductConfig.class);
                if (result == null) {
                    LogUtils.e(LOG_PREFIX_CONFIG,
                            "%s.json local productConfig parse error", String.valueOf(modelId));
                    return new ProductConfig(false);
                }
                // set valid flag true
                result.setValid(true);
                // set isLocal flag
                result.setLocal(true);
                Log.d(LOG_PREFIX_CONFIG, modelId + " local productConfig "
                        + "updateTime:" + result.getConfigUpdateTime() + " | "
                        + "" + "isLocal:" + result.isLocal());
            } catch (JsonSyntaxException e) {
                Log.d(LOG_PREFIX_CONFIG,
                        modelId + " local productConfig JsonSyntaxException");
            }
        }
        return result;
    }

    /**
     * When download is null or not valid, local is returned even if local itself failed to load;
     * local is never null here because loadLocalConfig always returns an object.
     */
    private ProductConfig chooseConfig(String modelId, ProductConfig download,
                                       ProductConfig local) {
        if (download == null || !download.isValid()) {
            LogUtils.i(LOG_PREFIX_CONFIG,
                    "%s ProductConfig use local cause download parse error", modelId);
            return local;
        }

        boolean isDownloadNewer = isDownloadNewer(download.getConfigUpdateTime(),
                local.getConfigUpdateTime());
        if (isDownloadNewer) {
            LogUtils.i(LOG_PREFIX_CONFIG,
                    "%s ProductConfig use download cause isDownloadNewer true", modelId);
            return download;
        } else {
            LogUtils.i(LOG_PREFIX_CONFIG,
                    "%s ProductConfig use local cause isDownloadNewer false", modelId);
            return local;
        }
    }

    /**
     * 比较本地和下载的时间戳，确定下载的资源是否更新。如果下载时间戳不早于本地时间戳，或本地时间戳为空而下载时间戳不为空，则返回true，否则返回false。
     *
     * @param downLoadConfigUpdate 下载资源的更新时间戳
     * @param localConfigUpdate    本地资源的更新时间戳
     */
    private boolean isDownloadNewer(String downLoadConfigUpdate,
                                    String localConfigUpdate) {
        // Starts true, so equal timestamps favour the download. The strings are compared with
        // compareTo: download "0002" against local "0001" gives a positive result and stays true,
        // while "0001" against "0002" turns it false.
        boolean isDownloadNewer = true;

        // An empty download time gives false whatever local holds; a non-empty download time with
        // an empty local time keeps true.
        if (TextUtils.isEmpty(downLoadConfigUpdate)
                || TextUtils.isEmpty(localConfigUpdate)) {
            if (TextUtils.isEmpty(downLoadConfigUpdate)) {
                isDownloadNewer = false;
            }
        } else {
            if (downLoadConfigUpdate.compareTo(localConfigUpdate) < 0) {
                isDownloadNewer = false;
            }
        }
        return isDownloadNewer;
    }

    /**
     * Package-private because ResourceDownloadManager reloads the downloaded config right after a
     * config download finishes. Unlike the local loader it does not set the local flag. It returns
     * the initial ProductConfig(false) when the adapter has no file info for modelId or the file
     * reads empty.
     */
    ProductConfig loadDownloadedConfig(CommonResourceAdapter adapter, String modelId) {
        ProductConfig result = new ProductConfig(false);
        ResourceFileInfo downloadResultNewest = adapter.getResourceFileInfo(modelId);
        if (downloadResultNewest == null) {
            return result;
        }

        // read download json file
        String downloadConfig = JsonFileUtils.readFile(downloadResultNewest.getFilePath());
        if (TextUtils.isEmpty(downloadConfig)) {
            return result;
        }

        try {
            // parse json to bean
            result = GsonUtils.jsonToObj(downloadConfig, ProductConfig.class);
            if (result == null) {
                return new ProductConfig(false);
            }
            // set valid flag true
            result.setValid(true);
            Log.d(LOG_PREFIX_CONFIG, modelId + " download productConfig "
                    + "updateTime:" + result.getConfigUpdateTime() + " | "
                    + "" + "isLocal:" + result.isLocal());
            return result;
        } catch (JsonSyntaxException e) {
            Log.d(LOG_PREFIX_CONFIG,
                    modelId + " download productConfig JsonSyntaxException");
        }
        return result;
    }

    /**
     * 获取产品的发布日期
     *
     * @param adapter 资源适配器
     * @param modelId 产品ID
     */
    public String getLaunchDate(CommonResourceAdapter adapter, String modelId) {
        ProductConfig configLoaded = loadLocalConfig(adapter, modelId);
        // A missing or unparsable bundled asset yields the fixed fallback string below rather than
        // null.
        if (configLoaded == null || !configLoaded.isValid()) {
            return "2020101010";
        }
        return configLoaded.getProductLaunchDate();
    }

    /**
     * 获取产品配置
     *
     * @param modelId 产品ID
     * @param adapter 资源适配器
     */
    public ProductConfig getProductConfig(String modelId, CommonResourceAdapter adapter) {
        // Both sources are read again on every call; nothing is cached between calls.
        ProductConfig localConfig = loadLocalConfig(adapter, modelId);
        ProductConfig downloadConfig = loadDownloadedConfig(adapter, modelId);
        return chooseConfig(modelId, downloadConfig, localConfig);
    }
}
