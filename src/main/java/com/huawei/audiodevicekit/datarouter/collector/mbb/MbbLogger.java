/*
 * Wraps the logger plugin so that each level is written only when configuration properties allow
 * it. Every call first runs isLogEnable, which reads a global switch and then a per-level switch
 * from the Properties plugin. Only when both pass is the call passed on to the Logger plugin. The
 * Supplier overloads call the supplier only after the check passes, then send the text through the
 * plain overload, which checks again.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb;

import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Supplier;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MbbLogger implements Logger {
    /**
     * Maps each level name to its property key; "any" is the master switch, read before any
     * level-specific key.
     */
    private static final Map<String, String> LOG_LEVEL_KEY = new HashMap<String, String>() {
        {
            put("any", "datarouter.mbb.log.any.enable");
            put("info", "datarouter.mbb.log.info.enable");
            put("warn", "datarouter.mbb.log.warn.enable");
            put("error", "datarouter.mbb.log.error.enable");
            put("debug", "datarouter.mbb.log.debug.enable");
            put("verbose", "datarouter.mbb.log.verbose.enable");
        }
    };

    /**
     * Both collaborators are resolved from the plugin registry once, when the instance is
     * constructed.
     */
    private final Properties properties = Plugin.get(Properties.class);

    private final Logger logger = Plugin.get(Logger.class);

    @Override
    public void d(String tag, String msg, Object... args) {
        // Debug and verbose are off when their key is unset; info, warn and error are on when
        // unset.
        if (isLogEnable("debug", false)) {
            logger.d(tag, msg, args);
        }
    }

    @Override
    public void d(String tag, Supplier<String> supplier) {
        // A null supplier is skipped silently. supplier.get() runs only when debug is enabled, so
        // a message for a disabled level is never built.
        if (isLogEnable("debug", false) && supplier != null) {
            d(tag, supplier.get());
        }
    }

    @Override
    public void e(String tag, String msg, Object... args) {
        if (isLogEnable("error", true)) {
            logger.e(tag, msg, args);
        }
    }

    @Override
    public void e(String tag, Supplier<String> supplier) {
        if (isLogEnable("error", true) && supplier != null) {
            e(tag, supplier.get());
        }
    }

    @Override
    public void i(String tag, String msg, Object... args) {
        if (isLogEnable("info", true)) {
            logger.i(tag, msg, args);
        }
    }

    @Override
    public void i(String tag, Supplier<String> supplier) {
        if (isLogEnable("info", true) && supplier != null) {
            i(tag, supplier.get());
        }
    }

    @Override
    public void v(String tag, String msg, Object... args) {
        if (isLogEnable("verbose", false)) {
            logger.v(tag, msg, args);
        }
    }

    @Override
    public void v(String tag, Supplier<String> supplier) {
        if (isLogEnable("verbose", false) && supplier != null) {
            v(tag, supplier.get());
        }
    }

    @Override
    public void w(String tag, String msg, Object... args) {
        if (isLogEnable("warn", true)) {
            logger.w(tag, msg, args);
        }
    }

    @Override
    public void w(String tag, Supplier<String> supplier) {
        if (isLogEnable("warn", true) && supplier != null) {
            w(tag, supplier.get());
        }
    }

    @Override
    public void e(String tag, Throwable t, String msg, Object... args) {
        if (isLogEnable("error", true)) {
            logger.e(tag, t, msg, args);
        }
    }

    @Override
    public void e(String tag, Throwable t, Supplier<String> supplier) {
        if (isLogEnable("error", true) && supplier != null) {
            e(tag, t, supplier.get());
        }
    }

    @Override
    public void e(String tag, String msg, Throwable throwable, Object... args) {
        if (isLogEnable("error", true)) {
            logger.e(tag, msg, throwable, args);
        }
    }

    /**
     * The master key defaults to "true", so with no properties set the level's default decides:
     * "debug" falls back to "false" and is suppressed, while "error" falls back to "true" and is
     * logged. If the master key is "false" or "0", every level is off whatever its own key says.
     */
    private boolean isLogEnable(String key, boolean defaultValue) {
        if (isLogEnable(properties.get(LOG_LEVEL_KEY.get("any"), "true"))) {
            return isLogEnable(properties.get(LOG_LEVEL_KEY.get(key), "" + defaultValue));
        }
        return false;
    }

    /**
     * Only the exact strings "true" and "1" enable a level; null, empty, "TRUE", "yes" or any
     * other text counts as disabled.
     */
    private boolean isLogEnable(String value) {
        return !StringUtils.isEmpty(value)
            && !"false".equals(value)
            && !"0".equals(value)
            && ("true".equals(value) || "1".equals(value));
    }
}
