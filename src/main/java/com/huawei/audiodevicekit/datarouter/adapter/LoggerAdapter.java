/*
 * Implements Logger on top of LogUtils. Info, warning and error calls pass the message and
 * arguments straight through. Verbose and debug format the message with String.format first and
 * log at debug level. The error overloads that take a Throwable log the message, then one summary
 * line each for the throwable, its suppressed entries and its cause chain, instead of a full stack
 * trace.
 */
package com.huawei.audiodevicekit.datarouter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

@AutoSpi(Plugin.class)
public class LoggerAdapter implements Plugin<Logger>, Logger {
    private String findTopMethod(final Throwable throwable) {
        final StackTraceElement[] elements = throwable.getStackTrace();

        if (elements.length == 0) {
            return "";
        }

        final StackTraceElement element = elements[0];
        if (element == null) {
            return "";
        }

        String className = element.getClassName();
        if (className.contains(".")) {
            final String[] parts = className.split("\\.");
            className = parts[parts.length - 1];
        }

        return ObjectUtils.format("[%s]%s.%s[%d]: %s", throwable.getClass().getSimpleName(), className,
            element.getMethodName(), element.getLineNumber(), throwable.getMessage());
    }

    private void printSimpleThrowable(final String tag, final Throwable throwable) {
        if (throwable == null) {
            return;
        }
        // An identity-based set records each throwable already printed. A suppressed entry equal
        // to the top throwable is therefore skipped, and a cause chain that loops back ends
        // instead of repeating.
        Set<Throwable> registry = Collections.newSetFromMap(new IdentityHashMap<>());
        registry.add(throwable);

        String currentMessage = findTopMethod(throwable);
        if (!StringUtils.isEmpty(currentMessage)) {
            LogUtils.e(tag, currentMessage);
        }
        // Skips any suppressed throwable already seen and goes on with the remaining suppressed
        // entries.
        for (Throwable suppressed : throwable.getSuppressed()) {
            if (!registry.contains(suppressed)) {
                currentMessage = findTopMethod(suppressed);
                if (!StringUtils.isEmpty(currentMessage)) {
                    LogUtils.e(tag, "at %s", currentMessage);
                }
                registry.add(suppressed);
            } else {
                continue;
            }
        }

        // Only the top throwable's suppressed entries are printed. The cause chain is then walked
        // until it ends or reaches a throwable already in the registry.
        Throwable currentThrowable = throwable.getCause();
        while (currentThrowable != null && !registry.contains(currentThrowable)) {
            currentMessage = findTopMethod(currentThrowable);
            if (!StringUtils.isEmpty(currentMessage)) {
                LogUtils.e(tag, "at %s", currentMessage);
            }
            registry.add(currentThrowable);
            currentThrowable = currentThrowable.getCause();
        }
    }

    @Override
    public void i(final String tag, final String msg, final Object... args) {
        LogUtils.i(tag, msg, args);
    }

    @Override
    public void v(final String tag, final String msg, final Object... args) {
        try {
            // Verbose and debug both go to LogUtils.d, so they share one output level.
            LogUtils.d(tag, String.format(msg, args));
        } catch (Exception e) {
            // If formatting fails, for instance on a specifier that does not match its argument,
            // the raw message and the arguments joined by commas are logged as an error instead of
            // throwing.
            LogUtils.e(tag, "[ErrorLogFormat][verbose]msg=%s, args=%s", msg,
                Streams.join(",", Streams.map(Arrays.asList(args), String::valueOf)));
        }
    }

    @Override
    public void d(final String tag, final String msg, final Object... args) {
        try {
            LogUtils.d(tag, String.format(msg, args));
        } catch (Exception e) {
            LogUtils.e(tag, "[ErrorLogFormat][debug]msg=%s, args=%s", msg,
                Streams.join(",", Streams.map(Arrays.asList(args), String::valueOf)));
        }
    }

    @Override
    public void w(final String tag, final String msg, final Object... args) {
        LogUtils.w(tag, msg, args);
    }

    @Override
    public void e(final String tag, final String msg, final Object... args) {
        LogUtils.e(tag, msg, args);
    }

    @NonNull
    @Override
    public Logger provide(@Nullable final Logger logger) {
        return this;
    }

    @Override
    public void e(final String tag, final Throwable throwable, final String msg, final Object... args) {
        LogUtils.e(tag, msg, args);
        printSimpleThrowable(tag, throwable);
    }

    @Override
    public void e(final String tag, final String msg, final Throwable throwable, final Object... args) {
        LogUtils.e(tag, msg, args);
        printSimpleThrowable(tag, throwable);
    }
}
