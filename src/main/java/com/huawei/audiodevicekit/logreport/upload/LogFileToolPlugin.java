/*
 * Registered through AutoSpi as a Plugin for FileTool; provide discards the origin it is handed
 * and builds a fresh LogFileTool on each call, so no instance is shared.
 */
package com.huawei.audiodevicekit.logreport.upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import tools.FileTool;

/**
 * Provides LogFileTool as the FileTool plugin.
 */
@AutoSpi(Plugin.class)
public class LogFileToolPlugin implements Plugin<FileTool> {
    @NonNull
    @Override
    public FileTool provide(@Nullable FileTool origin) {
        return new LogFileTool();
    }
}
