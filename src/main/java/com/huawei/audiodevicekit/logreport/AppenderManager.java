/*
 * Manages file appenders for log reporting under a "log_report" directory inside the path
 * PathProvider supplies. Directory appenders are cached per path in a static map.
 * findOrCreateAppender gets or creates the directory appender, then reuses or creates the file
 * appender as its child. loadAllAppender rebuilds that cache from disk by parsing directory and
 * file names, flushAllAppenders flushes each cached directory appender, and removeAllAppender
 * closes them and empties the cache. The remaining helpers build paths, list upload tasks, delete
 * trees and mask the log root in log text.
 */
package com.huawei.audiodevicekit.logreport;

import android.content.Context;

import com.huawei.audiodevicekit.datarouter.base.DataRouterComponent;
import com.huawei.audiodevicekit.kitutils.file.AbstractFsAppender;
import com.huawei.audiodevicekit.kitutils.file.DirAppender;
import com.huawei.audiodevicekit.kitutils.file.FileAppender;
import com.huawei.audiodevicekit.kitutils.file.RotateFileAppender;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.logreport.appender.LogDir;
import com.huawei.audiodevicekit.logreport.appender.LogFile;
import com.huawei.audiodevicekit.logreport.appender.LogUploadDir;
import com.huawei.audiodevicekit.logreport.upload.UploadTask;

import storage.PathProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppenderManager {
    private static final String TAG = "DataReport_AppenderManager";

    /**
     * Keys are paths from getPath(context, dir). The concurrent map lets flushAllAppenders iterate
     * without the class lock while the synchronized methods add or clear entries.
     */
    private static final Map<String, DirAppender> dirAppenderMap = new ConcurrentHashMap<>();

    /**
     * For an appender directory named D, only its direct subdirectories whose names start with D
     * followed by "_" are considered. Each one LogDir.parseDir accepts becomes a task carrying its
     * product id, hashed SN and the directory itself, and names it rejects are logged and skipped.
     */
    public static List<UploadTask> loadAllUploadTasks(DirAppender appender) {
        File appenderFile = appender.path();
        File[] productDirs = appenderFile.listFiles(File::isDirectory);
        // listFiles returns null when the path is not a directory or cannot be read, which yields
        // an empty list.
        if (productDirs == null) {
            return Collections.emptyList();
        }

        List<UploadTask> tasks = new ArrayList<>();
        String appenderDirName = appenderFile.getName();
        String uploadDirPrefix = appenderDirName + "_";

        for (File productDir : productDirs) {
            String productDirName = productDir.getName();
            if (!productDirName.startsWith(uploadDirPrefix)) {
                continue;
            }

            LogDir uploadLogDir = LogDir.parseDir(productDirName);
            if (uploadLogDir == null) {
                Plugin.get(Logger.class).i(TAG, "parse dir failed:%s", productDirName);
                continue;
            }

            UploadTask task = new UploadTask();
            task.setProductId(uploadLogDir.getProductId());
            task.setShaSn(uploadLogDir.getShaSn());
            task.setFile(productDir);

            Plugin.get(Logger.class).w(TAG, "find file to upload:%s", productDir);
            tasks.add(task);
        }
        return tasks;
    }

    public static String getLogReportDir(Context context) {
        PathProvider properties = Plugin.get(PathProvider.class);
        return properties.getPath(context) + File.separator + "log_report";
    }

    /**
     * Not synchronized; a failing flush is logged and the loop goes on with the remaining
     * appenders.
     */
    public static void flushAllAppenders() {
        for (DirAppender appender : dirAppenderMap.values()) {
            try {
                appender.flush();
            } catch (IOException e) {
                Logger.logger().e(TAG, "flush appender failed: %s, cause: %s", appender.path(), e.getMessage());
            }
        }
    }

    /**
     * Returns null when the file is absent and creation is not allowed, or when building the
     * appender throws. A rotated LogFile gets an appending RotateFileAppender with the builder
     * values shown; any other file gets a plain appending FileAppender.
     */
    public static synchronized FileAppender findAppenderDirectly(Context context, LogDir dir, LogFile file,
        boolean isCreateIfNoExist) {
        String path = getPath(context, dir, file);

        if (!new File(path).exists() && !isCreateIfNoExist) {
            Plugin.get(Logger.class)
                .e(TAG, "findAppenderDirectly return null for file not exist and isCreateIfNoExist = false");
            return null;
        }
        try {
            if (file.isRotated()) {
                return RotateFileAppender.RotateFileAppenderBuilder
                    .builder(TAG, path)
                    .isAppend(true)
                    .maxSize(10)
                    .rotateSizeInMB(1)
                    .build();
            }
            return FileAppender.create(TAG, path, true);
        } catch (IOException e) {
            Plugin.get(Logger.class).e(TAG, e, "create appender failed: %s", path);
        }
        return null;
    }

    public static synchronized DirAppender findDirAppender(Context context, LogDir dir) {
        String path = getPath(context, dir);

        // A cache hit returns the same instance every time, so later callers share the appender
        // and its children.
        if (dirAppenderMap.containsKey(path)) {
            return dirAppenderMap.get(path);
        }
        try {
            // A new appender is cached and registered with UploadManager once per path. On
            // IOException nothing is cached, so the next call tries again.
            DirAppender appender = DirAppender.create(TAG, path, null);
            dirAppenderMap.put(path, appender);
            Plugin.get(DataRouterComponent.class, UploadManager.class).registerAppender(dir, appender);
            return appender;
        } catch (IOException e) {
            Plugin.get(Logger.class).e(TAG, e, "create dir appender failed: %s", String.valueOf(path));
        }
        return null;
    }

    public static synchronized FileAppender findOrCreateAppender(Context context, LogDir dir, LogFile file) {
        // A null directory appender means the file appender is never created, because it could not
        // be tracked as a child.
        DirAppender dirAppender = findDirAppender(context, dir);
        if (dirAppender == null) {
            return null;
        }

        String path = getPath(context, dir, file);
        // Children are looked up by full file path, and a newly created appender is added as a
        // child so the next call reuses it instead of opening the file again.
        if (dirAppender.contains(path)) {
            return dirAppender.getChild(path);
        }

        FileAppender appender = findAppenderDirectly(context, dir, file, true);
        if (appender != null) {
            dirAppender.addChild(appender);
        }
        return appender;
    }

    /**
     * Deletes depth-first, ignoring each child's result. If any child survives, the final delete
     * of the non-empty directory returns false.
     */
    public static boolean deleteFile(File file) {
        if (!file.exists()) {
            return true;
        }

        if (file.isFile()) {
            return file.delete();
        }

        File[] childFiles = file.listFiles();
        if (childFiles != null) {
            for (File child : childFiles) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * Does nothing when the log root or its listing is missing. Directories and files whose names
     * do not parse are skipped.
     */
    public static void loadAllAppender(Context context) {
        File logReportDir = new File(getLogReportDir(context));
        if (!logReportDir.exists()) {
            return;
        }

        File[] logDirs = logReportDir.listFiles(File::isDirectory);
        if (logDirs == null) {
            return;
        }

        for (File logDirectory : logDirs) {
            LogDir dir = LogDir.parseDir(logDirectory.getName());
            if (dir == null) {
                continue;
            }
            File[] files = logDirectory.listFiles(File::isFile);
            if (files == null) {
                continue;
            }
            for (File file : files) {
                LogFile logFile = LogFile.parseFile(file.getName());
                if (logFile == null) {
                    continue;
                }
                findOrCreateAppender(context, dir, logFile);
            }
            // Registers the cached or newly created directory appender for every parsed directory,
            // including one with no parsable files.
            DirAppender dirAppender = findDirAppender(context, dir);
            Plugin.get(DataRouterComponent.class, UploadManager.class).registerAppender(dir, dirAppender);
        }
    }

    /**
     * Gives the log root, then the directory name, joined by the separator, for example
     * <root>/log_report/<dirname>.
     */
    public static String getPath(Context context, LogDir dir) {
        return getLogReportDir(context) + File.separator + dir.dirname();
    }

    public static String getPath(Context context, LogDir dir, LogFile file) {
        return getLogReportDir(context) + File.separator + dir.dirname() + File.separator + file.filename();
    }

    public static String getPath(Context context, LogDir dir, LogUploadDir uploadDir, LogFile file) {
        // Same layout with the upload directory between the log directory and the file: root,
        // dirname, upload dirname, filename.
        List<String> list = Arrays.asList(getLogReportDir(context), dir.dirname(), uploadDir.dirname(), file.filename());
        return Streams.join(File.separator, list);
    }

    public static String getPath(Context context, LogDir dir, LogUploadDir uploadDir) {
        List<String> list = Arrays.asList(getLogReportDir(context), dir.dirname(), uploadDir.dirname());
        return Streams.join(File.separator, list);
    }

    public static String log(Context context, File path) {
        return path == null ? "" : log(context, path.toString());
    }

    public static String log(Context context, String path) {
        if (StringUtils.isEmpty(path)) {
            return "";
        }
        return path.replace(getLogReportDir(context), "***");
    }

    public static String log(Context context, AbstractFsAppender appender) {
        return appender == null ? "" : log(context, appender.toString());
    }

    /**
     * Integer division truncates, so 2047 bytes gives 1 and anything under 1024 bytes gives 0.
     */
    public static long sizeInKb(DirAppender dirAppender) {
        return dirAppender.size() / 1024;
    }

    /**
     * Every cached appender is closed and a failing close is only logged; the map is then cleared,
     * including entries whose close failed.
     */
    public static synchronized void removeAllAppender() {
        Streams.forEach(dirAppenderMap,
            appender -> {
                try {
                    appender.close();
                } catch (IOException e) {
                    Plugin.get(Logger.class)
                        .e(TAG, e, "close dir appender failed:%s", String.valueOf(appender));
                }
            });
        dirAppenderMap.clear();
    }
}
