/*
 * Names an upload directory after a parsed LogDir plus a timestamp, appended to the base directory
 * name as yyyyMMddHHmmssSSS.
 */
package com.huawei.audiodevicekit.logreport.appender;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.DateUtils;

import java.io.File;

/**
 * 日志上传目录，格式为LogDir目录名_time
 *
 */
public class LogUploadDir extends LogDir {
    private static final String TAG = "DataReport_LogUploadDir";
    private final long time;

    public LogUploadDir(LogDir logDir, long time) {
        this(logDir.getProductId(), logDir.getVersion(), logDir.getShaSn(), time);
    }

    public LogUploadDir(String productId, String version, String shaSn, long time) {
        super(productId, version, shaSn);
        this.time = time;
    }

    /**
     * Logs and returns null when the file name is not a valid LogDir name; otherwise copies its
     * product id, version and hashed SN.
     */
    public static LogUploadDir from(File file, long time) {
        LogDir logDir = LogDir.parseDir(file.getName());
        if (logDir == null) {
            Plugin.get(Logger.class).e(TAG, "%s is not valid", file.getName());
            return null;
        }
        return new LogUploadDir(logDir, time);
    }

    /**
     * 生成日志上传目录名
     *
     * @return LogDir目录名_time
     */
    @Override
    public String dirname() {
        // Millisecond precision gives a 17-digit suffix, so uploads of the same directory at
        // different milliseconds get distinct names.
        String timeString = DateUtils.timestampToString(time, "yyyyMMddHHmmssSSS");
        return super.dirname() + "_" + timeString;
    }

    public long getTime() {
        return time;
    }
}
