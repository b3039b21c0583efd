/*
 * Detects test or beta mode by checking for marker files in the app's files directory; unlike
 * SafeModeFiles it does not check for a null context first.
 */
package app.cloud2;

import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.io.File;

/**
 * 通过配置文件判断是否为测试版、测试局
 */
public class BetaModeFiles {
    public static boolean isBetaMode() {
        return FileUtils.isFileExists(
                ContextUtils.getContext().getFilesDir() + File.separator + "AUDIO_RESOURCE_BETA_MODE.CONFIG");
    }

    public static boolean isTestMode() {
        return FileUtils.isFileExists(
                ContextUtils.getContext().getFilesDir() + File.separator + "AUDIO_RESOURCE_TEST_MODE.CONFIG");
    }
}
