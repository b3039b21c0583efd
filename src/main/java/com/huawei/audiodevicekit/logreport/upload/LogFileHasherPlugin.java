/*
 * Registered through AutoSpi as a Plugin for FileHasher; provide ignores the origin it is handed
 * and returns a new LogFileTool on every call.
 */
package com.huawei.audiodevicekit.logreport.upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import common.FileHasher;

/**
 * Provides LogFileTool as the FileHasher plugin.
 */
@AutoSpi(Plugin.class)
public class LogFileHasherPlugin implements Plugin<FileHasher> {
    @NonNull
    @Override
    public FileHasher provide(@Nullable FileHasher origin) {
        return new LogFileTool();
    }
}
