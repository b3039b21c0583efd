/*
 * Closes a Closeable, ignoring null and logging an IOException under the given name instead of
 * throwing it.
 */
package com.huawei.audiodevicekit.kitutils.utils;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.io.Closeable;
import java.io.IOException;

/**
 * 可关闭的流工具类
 */
public final class CloseableUtils {
    private static final String TAG = "CloseableUtils";

    /**
     * 易关闭的流工具方法
     *
     * @param closeable 可关闭的
     */
    public static void close(Closeable closeable, String closeableName) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is caught; runtime exceptions from close still propagate.
            closeable.close();
        } catch (IOException e) {
            Plugin.get(Logger.class).e(TAG, "%s close: IOException", String.valueOf(closeableName));
        }
    }

}
