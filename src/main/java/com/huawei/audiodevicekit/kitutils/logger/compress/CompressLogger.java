package com.huawei.audiodevicekit.kitutils.logger.compress;

import com.huawei.audiodevicekit.kitutils.file.RotateFileAppender;

/**
 * Writes log calls in compressed form (a descriptor of the call site and its arguments); provided
 * through the plugin lookup.
 */
public interface CompressLogger {
    /**
     * Starts writing to the appender; a null appender stops writing.
     */
    void init(RotateFileAppender appender);

    /**
     * Stops writing.
     */
    void deInit();

    /**
     * Queues one log call.
     *
     * @param level the {@link CompressLogLevel} level
     * @param descriptor identifies the call site
     * @param args the arguments of the call
     */
    void log(int level, long descriptor, Object... args);
}
