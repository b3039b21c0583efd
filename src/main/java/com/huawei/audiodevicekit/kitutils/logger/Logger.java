/*
 * Logging interface looked up through Plugin.get, with printf-style methods for each level, tagged
 * by the caller. Each Supplier overload calls supplier.get() at once and hands the text on to its
 * level method as the only argument of a "%s" format, so the message is never used as the format
 * itself.
 */
package com.huawei.audiodevicekit.kitutils.logger;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

/**
 * Logger, provided through the plugin lookup.
 */
public interface Logger {
    /**
     * The registered logger.
     */
    static Logger logger() {
        return Plugin.get(Logger.class);
    }

    void v(String tag, String format, Object... args);

    void d(String tag, String format, Object... args);

    void i(String tag, String format, Object... args);

    void w(String tag, String format, Object... args);

    void e(String tag, String format, Object... args);

    /**
     * The two error overloads with a Throwable differ only in where it sits; the Supplier variant
     * below forwards to the one that takes the Throwable before the format.
     */
    void e(String tag, String format, Throwable throwable, Object... args);

    void e(String tag, Throwable throwable, String format, Object... args);

    /**
     * The supplier runs on every call, before the level method is reached, so building the text is
     * not skipped for any level.
     */
    default void v(String tag, Supplier<String> supplier) {
        v(tag, "%s", supplier.get());
    }

    default void d(String tag, Supplier<String> supplier) {
        d(tag, "%s", supplier.get());
    }

    default void i(String tag, Supplier<String> supplier) {
        i(tag, "%s", supplier.get());
    }

    default void w(String tag, Supplier<String> supplier) {
        w(tag, "%s", supplier.get());
    }

    default void e(String tag, Supplier<String> supplier) {
        e(tag, "%s", supplier.get());
    }

    default void e(String tag, Throwable throwable, Supplier<String> supplier) {
        e(tag, throwable, "%s", supplier.get());
    }
}
