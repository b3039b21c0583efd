package com.huawei.audiodevicekit.kitutils.logger;

/**
 * Receives every log line, for example to write it to a file.
 */
public interface LogCallback {
    /**
     * @param level android.util.Log level
     * @param tag the full tag
     * @param msg the message
     */
    void logPrint(int level, String tag, String msg);
}
