package com.huawei.audiodevicekit.utils;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.audiodevicekit.kitutils.logger.LogCallback;
import com.huawei.audiodevicekit.kitutils.logger.compress.EnableCompressLog;

import java.util.Locale;

/**
 * Calls to e, i and w pass through the compress-log annotation; d and v do not carry it.
 */
@EnableCompressLog
public final class LogUtils {
    /**
     * Goes before every message piece, and between the tag and the version in the final tag.
     */
    private static final String DIVIDE_MARK = "--";

    /**
     * Until init is called, debug mode is on, so verbose, debug and info go to Logcat as well as
     * to the callback.
     */
    private static boolean sIsDebug = true;

    private static String sPrefix = "";

    private static String sVersionName = "";

    private static LogCallback sLogCallback;

    private LogUtils() {
    }

    /**
     * Puts the separator before each piece: ("a", "b") gives "--a--b". A null array gives "" and a
     * null piece gives "--null".
     */
    private static String combineLogMsg(String... logs) {
        if (logs == null) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (String log : logs) {
            result.append(DIVIDE_MARK).append(log);
        }

        return result.toString();
    }

    /**
     * debug级别日志输出
     *
     * @param tag 标签
     * @param msg 消息
     */
    public static void d(String tag, String... msg) {
        // Outside debug mode, only the callback receives debug output and Logcat gets nothing.
        if (!sIsDebug) {
            logPrint(Log.DEBUG, generateTag(tag), combineLogMsg(msg));
            return;
        }
        log(Log.DEBUG, tag, msg);
    }

    /**
     * error级别输出
     *
     * @param tag       标签
     * @param format    格式
     * @param arguments 可变参数
     */
    @EnableCompressLog
    public static void e(String tag, String format, Object... arguments) {
        // Errors reach Logcat whatever the debug flag is.
        log(Log.ERROR, tag, String.format(format, arguments));
    }

    /**
     * A non-empty tag is used as given. An empty one is replaced by the caller's class, method and
     * line.
     */
    private static String generateTag(String tag) {
        String resultTag = tag;
        if (!TextUtils.isEmpty(tag)) {
            resultTag = tag;
        } else {
            // This takes the first frame outside this class, so the logging methods themselves are
            // skipped whatever the call depth is.
            StackTraceElement caller = null;
            for (StackTraceElement element : new Throwable().getStackTrace()) {
                if (!LogUtils.class.getName().equals(element.getClassName())) {
                    caller = element;
                    break;
                }
            }
            if (caller == null) {
                // Without a usable frame, the empty tag is returned with no prefix or version.
                return tag;
            }
            String callerClazzName = caller.getClassName();
            if (!TextUtils.isEmpty(callerClazzName)) {
                // Only the simple name is kept: "com.example.Foo" becomes "Foo", which gives for
                // example "Foo#run#42".
                callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
                resultTag = String.format(Locale.ROOT, "%s#%s#%d", callerClazzName, caller.getMethodName(),
                        caller.getLineNumber());
            }
        }

        // Example: prefix "App", tag "Main" and version "1.2" give "App[Main--1.2]".
        return sPrefix + "[" + resultTag + DIVIDE_MARK + sVersionName + "]";
    }

    /**
     * info级别输出
     *
     * @param tag       标签
     * @param format    格式
     * @param arguments 可变参数
     */
    @EnableCompressLog
    public static void i(String tag, String format, Object... arguments) {
        if (!sIsDebug) {
            logPrint(Log.INFO, generateTag(tag), String.format(format, arguments));
            return;
        }
        log(Log.INFO, tag, String.format(format, arguments));
    }

    /**
     * 初始化日志前缀、版本号与调试开关；非调试模式下verbose、debug和info日志只交给回调
     *
     * @param prefix 日志前缀
     * @param clientVersion 版本号
     * @param isDebug 是否为调试模式
     */
    public static void init(String prefix, String clientVersion, boolean isDebug) {
        // Nulls are stored as empty strings, so the tag never contains "null".
        sPrefix = prefix == null ? "" : prefix;
        sVersionName = clientVersion == null ? "" : clientVersion;
        sIsDebug = isDebug;
    }

    /**
     * 初始化日志支持
     *
     * @param callback 日志回调
     */
    public static void initLogCallback(LogCallback callback) {
        sLogCallback = callback;
    }

    /**
     * The same text goes to both Logcat and the callback.
     */
    private static void log(int level, String tag, String... log) {
        String finalTag = generateTag(tag);
        Log.println(level, finalTag, combineLogMsg(log));
        logPrint(level, finalTag, combineLogMsg(log));
    }

    private static void logPrint(int level, String tag, String msg) {
        // The field is read once, so a concurrent initLogCallback(null) cannot clear it between
        // the check and the call.
        LogCallback callback = sLogCallback;
        if (callback != null) {
            callback.logPrint(level, tag, msg);
        }
    }

    /**
     * verbose级别日志输出
     *
     * @param tag 标签
     * @param msg 消息
     */
    public static void v(String tag, String... msg) {
        if (!sIsDebug) {
            logPrint(Log.VERBOSE, generateTag(tag), combineLogMsg(msg));
            return;
        }
        log(Log.VERBOSE, tag, msg);
    }

    /**
     * 警告级别输出
     *
     * @param tag       标签
     * @param format    格式
     * @param arguments 可变参数
     */
    @EnableCompressLog
    public static void w(String tag, String format, Object... arguments) {
        // Warnings reach Logcat whatever the debug flag is.
        log(Log.WARN, tag, String.format(format, arguments));
    }

    private static void writeE(String tag, Throwable tos, String format, Object... arguments) {
        String msg = String.format(format, arguments);
        // Logcat receives the stack trace, but the callback gets only the formatted message.
        Log.e(generateTag(tag), msg, tos);
        logPrint(Log.ERROR, generateTag(tag), msg);
    }

    /**
     * error级别输出
     *
     * @param tag       标签
     * @param tos       异常
     * @param format    格式
     * @param arguments 可变参数
     */
    @EnableCompressLog
    public static void e(String tag, Throwable tos, String format, Object... arguments) {
        writeE(tag, tos, format, arguments);
    }

    /**
     * error级别输出
     *
     * @param tag       标签
     * @param format    格式
     * @param tos       异常
     * @param arguments 可变参数
     */
    @EnableCompressLog
    public static void e(String tag, String format, Throwable tos, Object... arguments) {
        writeE(tag, tos, format, arguments);
    }
}
