/*
 * Acts as both the Logger plugin and the Logger it provides. provide ignores any origin and
 * returns this instance, and every log method discards its arguments, so PluginLoader falls back
 * to a logger that writes nothing.
 */
package com.huawei.audiodevicekit.kitutils.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

public class DefaultLoggerPluginImpl implements Plugin<Logger>, Logger {
    @Override
    public int priority() {
        // Plugin groups are sorted by ascending priority and the first entry wins, so this largest
        // value ranks after any other Logger plugin.
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Logger provide(@Nullable Logger t) {
        return this;
    }

    @Override
    public void v(String tag, String format, Object... args) {
    }

    @Override
    public void d(String tag, String format, Object... args) {
    }

    @Override
    public void i(String tag, String format, Object... args) {
    }

    @Override
    public void w(String tag, String format, Object... args) {
    }

    @Override
    public void e(String tag, String format, Object... args) {
    }

    @Override
    public void e(String tag, String format, Throwable throwable, Object... args) {
    }

    @Override
    public void e(String tag, Throwable throwable, String format, Object... args) {
    }
}
