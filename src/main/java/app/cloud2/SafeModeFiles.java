/*
 * Reports test or beta mode from marker files in the app's files directory, returning false when
 * no context is available yet.
 */
package app.cloud2;

import android.content.Context;

import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.io.File;

/**
 * 判断是否为测试版、测试局
 */
public class SafeModeFiles {
    public static boolean isBetaMode() {
        Context context = ContextUtils.getContext();
        if (context == null) {
            return false;
        }
        return FileUtils.isFileExists(
                context.getFilesDir() + File.separator + "AUDIO_RESOURCE_BETA_MODE.CONFIG");
    }

    /**
     * Looks for the same test marker file as BetaModeFiles; createEnvironment uses this class for
     * builds that are not internal.
     */
    public static boolean isTestMode() {
        Context context = ContextUtils.getContext();
        if (context == null) {
            return false;
        }
        return FileUtils.isFileExists(
                context.getFilesDir() + File.separator + "AUDIO_RESOURCE_TEST_MODE.CONFIG");
    }
}
