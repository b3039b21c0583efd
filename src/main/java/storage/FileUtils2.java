/*
 * Single helper that yields the files directory path as a string, or "" when the context is null
 * or the path cannot be resolved.
 */
package storage;

import android.content.Context;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具类
 */
public final class FileUtils2 {
    /**
     * 获取应用files目录的规范路径，目录不存在时先创建
     *
     * @param context Context
     * @return 目录路径
     */
    public static String getFilesDirPath(Context context) {
        String dirPath = "";
        if (context != null) {
            File filesDir = context.getFilesDir();
            // The result of mkdirs is ignored, so the path is resolved even if creation failed.
            if (!filesDir.exists()) {
                filesDir.mkdirs();
            }
            try {
                // getCanonicalPath resolves links and relative parts, and can throw IOException.
                dirPath = filesDir.getCanonicalPath();
            } catch (IOException exception) {
                Plugin.get(Logger.class).e("FileUtils", "Failed to get canonical parent file path");
            }
        }

        return dirPath;
    }
}
