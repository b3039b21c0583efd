/*
 * Keeps the prompt-tone config file and tone zip under the app files directory in step with the
 * versions published in the product config for key 00000A. checkToneConfig is the entry point. For
 * each file it compares presence and the published version with the version saved in
 * PreferenceStore, then asks AppResourceManager.updateResource for anything missing or newer. The
 * download listeners record a new version only on success, so a failed download leaves the saved
 * version behind and the next check tries again. Tone-download failures go through resetCalreVel.
 */
package app.audio.prompt;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.libappresource.bean.ProductConfig;
import com.huawei.libappresource.bean.ResourceFileInfo;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.prompt.StatusListener;
import contract.ResourceDownloadListener;
import resource.manager.AppResourceManager;
import storage.PreferenceStore;

public class CalreVelUtil {
    /**
     * Resource name of the tone zip, also used as its folder under 00000A, in the zip file name
     * and as the product-config key for its version.
     */
    private static final String PROMPT_TONE_PATH = "calreVel";
    /**
     * Resource name of the tone config, also used as its folder under 00000A and as the
     * product-config key for its version.
     */
    private static final String PROMPT_TONE_CONFIG_PATH = "calreVelConfig";


    /**
     * Removes the calreVel.zip resource through AppResourceManager; it starts no download.
     */
    public static void downloadPromptTonesRes() {
        AppResourceManager.getInstance().removeResource("00000A", PROMPT_TONE_PATH, "calreVel.zip");
    }

    /**
     * Returns true only for a non-empty path that passes FileUtils.validatePath against its
     * canonical form and exists on disk; if canonicalising throws, validation is skipped and
     * existence alone decides.
     */
    public static boolean isFileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File fileExists = new File(filePath);
        try {
            if (!FileUtils.validatePath(fileExists.getCanonicalPath(), filePath)) {
                return false;
            }
        } catch (IOException e) {
            LogUtils.w("CalreVelUtil", "checkFileIsExists IOException");
        }
        return fileExists.exists();
    }

    /**
     * 检查音频tone配置文件，并加载配置文件。
     *
     * @param listener 下载音频文档状态监听器
     */
    public static void checkToneConfig(StatusListener listener) {
        // Falls back to 1 when the product config has no entry, the same as the default saved
        // version, so a missing entry never re-downloads a file that exists.
        int toneConfigVersion = getResourceVersion(PROMPT_TONE_CONFIG_PATH, 1);
        if (!isFileExists(getToneConfigPath())) {
            downloadToneConfig(toneConfigVersion, listener);
            LogUtils.i("CalreVelUtil", "checkToneConfig configPath : %s", getToneConfigPath());
        } else {
            int savedVersion = PreferenceStore.getInstance().getInt("calreVelConfigVersion", 1);
            // Strictly greater: with saved version 2, published 3 triggers a download while
            // published 2 does nothing.
            if (toneConfigVersion > savedVersion) {
                downloadToneConfig(toneConfigVersion, listener);
            }
        }

        // The config check above runs on any network state; the tone zip is only checked and
        // fetched when NetworkUtils reports type 1.
        if (NetworkUtils.getNetworkType(ContextUtils.getContext()) != 1) {
            LogUtils.w("CalreVelUtil", "None network or Traffic");
            return;
        }
        int toneResourceVersion = getResourceVersion(PROMPT_TONE_PATH, 1);
        if (!isFileExists(getToneZipPath())) {
            LogUtils.i("CalreVelUtil", "checkToneConfig toneResultPath : %s", getToneZipPath());
            // No listener is passed, so tone downloads started here report only to the log.
            downloadToneResource(toneResourceVersion, null);
        } else {
            int savedVersion = PreferenceStore.getInstance().getInt("calreVelVersion", 1);
            if (toneResourceVersion > savedVersion) {
                // The old folder, zip included, goes first; if the new download fails, the missing
                // zip makes the next check download again.
                deleteRecursively(new File(getToneDirPath()));
                downloadToneResource(toneResourceVersion, null);
            }
        }
    }


    /**
     * Removes the tone resource through downloadPromptTonesRes, then reports onFailure with an
     * empty message if a listener was given.
     */
    private static void resetCalreVel(StatusListener listener) {
        downloadPromptTonesRes();
        if (listener != null) {
            listener.onFailure("");
        }
    }

    /**
     * 删除指定文件夹和其子文件
     *
     * @param wantDelFile 想要删除的文件
     */
    public static void deleteRecursively(File wantDelFile) {
        // Depth-first because File.delete does not remove a non-empty directory; delete results
        // are ignored, so a child that cannot be removed silently leaves its parent in place.
        if (wantDelFile == null) {
            return;
        }
        if (wantDelFile.isDirectory()) {
            // listFiles returns null on an I/O error; children are then skipped and the directory
            // delete below succeeds only if it is already empty.
            final File[] files = wantDelFile.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    deleteRecursively(file);
                }
            }
            wantDelFile.delete();
        } else {
            if (!wantDelFile.exists()) {
                LogUtils.d("CalreVelUtil", "Deletion failed.");
                return;
            }
            wantDelFile.delete();
        }
    }


    /**
     * 下载播报提示音音频资源。
     *
     * @param listener 下载文件状态监听器
     */
    public static void downloadToneResource(int resVersion, StatusListener listener) {
        AppResourceManager.getInstance().updateResource("00000A", PROMPT_TONE_PATH, true, new ResourceDownloadListener() {
            @Override
            public void onResourceFileGetSuccess(ResourceFileInfo filePath) {
                LogUtils.i("CalreVelUtil", "onResourceFileGetSuccess: %s", filePath.isValid());
                // An invalid file info is handled like a failed download: the resource is removed,
                // the listener gets onFailure and the saved version stays unchanged.
                if (!filePath.isValid()) {
                    resetCalreVel(listener);
                    return;
                }
                if (null != listener) {
                    listener.onStart();
                }

                // A non-positive version is never stored, so the saved value keeps its previous
                // number.
                if (resVersion > 0) {
                    PreferenceStore.getInstance().putInt("calreVelVersion", resVersion);
                }
            }

            @Override
            public void onResourceFileGetProgress(int max, int progress) {
                LogUtils.i("CalreVelUtil", "onResourceFileGetProgress : %s", progress);
                if (null != listener) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onResourceFileGetFail(String msg) {
                resetCalreVel(listener);
                LogUtils.i("CalreVelUtil", "onResourceFileGetFail");
            }

            @Override
            public void onResourceFileNotFound() {
                LogUtils.i("CalreVelUtil", "onResourceFileNotFound");
                // Removes the resource but, unlike the failure path, does not notify the listener.
                downloadPromptTonesRes();
            }
        });
    }

    /**
     * 下载播报提示音tone配置文档。
     *
     * @param listener 下载文件状态监听器
     */
    private static void downloadToneConfig(int resVersion, StatusListener listener) {
        // Unlike downloadToneResource, success here ignores whether the file info is valid, and
        // failure or not-found are only logged, so the listener only ever hears onStart.
        AppResourceManager.getInstance().updateResource("00000A", PROMPT_TONE_CONFIG_PATH,
                true, new ResourceDownloadListener() {
                    @Override
                    public void onResourceFileGetSuccess(ResourceFileInfo filePath) {
                        if (resVersion > 0) {
                            PreferenceStore.getInstance().putInt("calreVelConfigVersion", resVersion);
                        }
                        if (null != listener) {
                            listener.onStart();
                        }
                        LogUtils.i("CalreVelUtil", "onResourceFileGetSuccess");
                    }

                    @Override
                    public void onResourceFileGetProgress(int max, int progress) {
                        LogUtils.i("CalreVelUtil", "onResourceFileGetProgress : %s", progress);
                    }

                    @Override
                    public void onResourceFileGetFail(String msg) {
                        LogUtils.i("CalreVelUtil", "onResourceFileGetFail");
                    }

                    @Override
                    public void onResourceFileNotFound() {
                        LogUtils.i("CalreVelUtil", "onResourceFileNotFound");
                    }
                });
    }


    private static String getAppFilesDirPath() {
        Context context = ContextUtils.getContext();
        // Returns an empty string when there is no context, no files directory, or the canonical
        // path cannot be read.
        if (context == null) {
            LogUtils.i("CalreVelUtil", "getAppExternalFilePath context is null");
            return "";
        }
        String systemFileDirectoryPath = "";
        File oldStorageDir = context.getFilesDir();
        if (oldStorageDir == null) {
            LogUtils.w("CalreVelUtil", "getAppExternalFilePath filesDir is null");
            return "";
        }
        try {
            systemFileDirectoryPath = oldStorageDir.getCanonicalPath();
        } catch (IOException exception) {
            LogUtils.w("CalreVelUtil", "getAppExternalFilePath fail");
        }
        return systemFileDirectoryPath;
    }

    /**
     * Path shape: <filesDir>/00000A/calreVelConfig/tone_config.json.
     */
    private static String getToneConfigPath() {
        return getAppFilesDirPath()
                + File.separator
                + "00000A"
                + File.separator
                + PROMPT_TONE_CONFIG_PATH + File.separator + "tone_config.json";
    }

    public static String getToneDirPath() {
        // Parent folder of the tone zip, deleted whole before a newer version is fetched.
        return getAppFilesDirPath() + File.separator + "00000A" + File.separator + PROMPT_TONE_PATH;
    }

    /**
     * Path shape: <filesDir>/00000A/calreVel/00000A_calreVel.zip.
     */
    public static String getToneZipPath() {
        return getAppFilesDirPath() + File.separator + "00000A" + File.separator
                + PROMPT_TONE_PATH + File.separator + "00000A" + "_" + PROMPT_TONE_PATH + ".zip";
    }

    public static ProductConfig.ResourceBean getResourceBean(
            String resourceKey) {
        // Returns null when there is no product config for 00000A, it has no resource map, or the
        // map lacks the key.
        ProductConfig productConfig = AppResourceManager.getInstance().getProductConfig("00000A");
        if (productConfig == null) {
            return null;
        }
        Map<String, ProductConfig.ResourceBean> resourceMap = productConfig.getResourceMap();
        if (resourceMap == null) {
            return null;
        }
        return resourceMap.get(resourceKey);
    }


    public static int getResourceVersion(String key, int normalVersion) {
        ProductConfig.ResourceBean resourceBean = getResourceBean(key);
        if (resourceBean == null) {
            return normalVersion;
        }
        return resourceBean.getResourceVersion();
    }

    /**
     * Unlike the download paths, this dereferences listener with no null check; a missing config
     * file is only logged, otherwise the path is handed to the listener through onFailure.
     */
    public static void loadToneConfig(StatusListener listener) {
        String configPath = getToneConfigPath();
        boolean configPathExits = isFileExists(configPath);
        if (!configPathExits) {
            LogUtils.e("CalreVelUtil", "isFileExits configPath: %s", configPathExits);
            return;
        }
        listener.onFailure(configPath);
    }
}
