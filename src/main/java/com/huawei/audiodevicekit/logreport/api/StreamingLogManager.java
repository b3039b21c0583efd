/*
 * Decides whether streaming log output is enabled. The stored isJoinExperienceProgram preference
 * (false when unset) must be true, the build must be a beta, and AppUtils must not exclude the
 * current context.
 */
package com.huawei.audiodevicekit.logreport.api;

import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.AppContext;

import storage.PreferenceStore;

/**
 * 流式打印日志管理类
 *
 */
public class StreamingLogManager {
    private static final String TAG = "StreamingLogManager";

    public static boolean checkSupportStreamingLog() {
        boolean isBetaVersion = Plugin.get(Properties.class).isBetaVersion();
        boolean isSupportStreamingLog = PreferenceStore.getInstance().getBoolean("isJoinExperienceProgram", false)
            && isBetaVersion && !AppUtils.isExcluded(AppContext.getContext());
        // The result is recomputed and logged on every call; nothing is cached.
        LogUtils.i(TAG, "checkSupportStreamingLog = %s", isSupportStreamingLog);
        return isSupportStreamingLog;
    }
}
