/*
 * Exposes the app's files-directory path through the PathProvider interface. It registers itself
 * through AutoSpi as a Plugin whose provide step hands back this same object.
 */
package com.huawei.audiodevicekit.storage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import storage.FileUtils2;
import storage.PathProvider;

@AutoSpi(Plugin.class)
public class FileInterfaceImpl implements Plugin<PathProvider>, PathProvider {

    /**
     * 获取文件存储路径.
     *
     * @param context Context.
     * @return File path.
     */
    @Override
    public String getPath(Context context) {
        return FileUtils2.getFilesDirPath(context);
    }

    @NonNull
    @Override
    public PathProvider provide(@Nullable PathProvider instance) {
        // The passed-in instance, which may be null, is ignored.
        return this;
    }
}
