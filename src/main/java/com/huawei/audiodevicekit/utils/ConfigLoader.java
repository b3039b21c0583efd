/*
 * Builds a typed configuration from a JSON file in the app assets and a second JSON file under the
 * app's files directory, both parsed with Gson into the given class when the loader is
 * constructed. loadConfig then returns the asset config alone, or the result of the supplied
 * ConfigMerger when both parsed. An empty path or JSON that is empty or fails to parse leaves that
 * side null instead of throwing. Construction reads the context from ContextUtils, whose
 * getContext throws IllegalStateException when no context has been set.
 */
package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;

import storage.AssetsUtils;
import storage.FileUtils2;

import java.io.File;

/**
 * 配置信息读取
 *
 */
public class ConfigLoader<T> {
    private static final String TAG = "";

    private final Class<T> configClass;
    private final ConfigMerger<T> merger;
    private final T appConfig;
    private final T externalConfig;

    public ConfigLoader(String localAssetPath, String externalFilePath, Class<T> clazz,
            ConfigMerger<T> merger) {
        this.configClass = clazz;
        this.merger = merger;
        // Both files are read and parsed once, here. The fields are final, so loadConfig never
        // sees later changes to either file.
        String assetJson = readAssetFile(localAssetPath);
        appConfig = parseConfig(assetJson);
        String localJson = readExternalFile(externalFilePath);
        externalConfig = parseConfig(localJson);
    }

    /**
     * 获取外部文件路径
     *
     * @return 文件路径
     */
    private String getAppExternalFilePath() {
        Context context = ContextUtils.getContext();
        if (context == null) {
            LogUtils.e(TAG, "getAppExternalFilePath Context is null");
            return "";
        }
        return FileUtils2.getFilesDirPath(context);
    }

    private T parseConfig(String json) {
        // Null or empty JSON and syntax errors both produce null, which loadConfig treats as a
        // missing config.
        if (!TextUtils.isEmpty(json)) {
            try {
                return GsonUtils.jsonToType(json, configClass);
            } catch (JsonSyntaxException jsonSyntaxException) {
                LogUtils.e(TAG, "Parse JSON error");
            }
        }
        return null;
    }

    private String readAssetFile(String localAssetPath) {
        if (TextUtils.isEmpty(localAssetPath)) {
            LogUtils.e(TAG, "Asset file path is null or empty");
            return null;
        }
        return AssetsUtils.readAssetString(ContextUtils.getContext(), localAssetPath);
    }

    private String readExternalFile(String externalFilePath) {
        if (TextUtils.isEmpty(externalFilePath)) {
            LogUtils.e(TAG, "External file path is null or empty");
            return null;
        }
        // The external path is relative to the app's files directory, e.g. "cfg/a.json" resolves
        // to <filesDir>/cfg/a.json.
        String filePath = getAppExternalFilePath() + File.separator + externalFilePath;
        LogUtils.d(TAG, "get ExternalFile config: ", filePath);
        return JsonFileUtils.readFile(filePath);
    }

    /**
     * load config
     *
     * @return config
     */
    public T loadConfig() {
        // The asset config is mandatory and the external one only overrides it; the merger gets
        // the asset config as its first argument.
        if (appConfig == null) {
            LogUtils.e(TAG, "Cannot read app config file!!!");
            return null;
        }
        if (externalConfig == null) {
            LogUtils.w(TAG, "only use local config");
            return appConfig;
        }
        return merger.merge(appConfig, externalConfig);
    }

    /**
     * ConfigMerger
     *
     * @param <T> config type
     */
    public interface ConfigMerger<T> {
        /**
         * Merge external config into local config
         *
         * @param baseConfig   local config
         * @param externalCfg external config
         * @return config
         */
        T merge(T baseConfig, T externalCfg);
    }
}
