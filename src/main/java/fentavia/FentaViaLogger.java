/*
 * Provides one shared logger with a fixed tag that writes to Logcat through a replaceable printer.
 * It logs only when the app is debuggable or the static switch is on. Messages are formatted with
 * String.format, and Throwable arguments are first turned into stack-trace text.
 */
package fentavia;

import android.util.Log;

import java.util.IllegalFormatException;

public class FentaViaLogger {
    private static final FentaViaLogger instance = new FentaViaLogger("FentaViaCore");
    private final String tag;
    private static boolean debugEnabled = false;
    /**
     * Static, so every logger shares one printer and one switch.
     */
    private static LogPrinter printer = new LogcatPrinter();

    private FentaViaLogger(String tag) {
        this.tag = tag;
    }

    private static String formatMessage(String message, Object... args) {
        if (args == null) {
            return message;
        }

        // Throwable arguments are replaced in the caller's own array, so error("failed: %s", ex)
        // prints the full stack trace where %s stands.
        for (int i = 0; i < args.length; ++i) {
            if (args[i] instanceof Throwable) {
                args[i] = Log.getStackTraceString((Throwable) args[i]);
            }
        }

        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            return message;
        }
    }

    public static FentaViaLogger getInstance() {
        return instance;
    }

    private static boolean isLoggable() {
        // debugEnabled starts false, so by default only debuggable builds log.
        return (AppContext.debugMode || debugEnabled) && printer != null;
    }

    public void debug(String message, Object... args) {
        if (message != null && isLoggable()) {
            printer.d(tag, formatMessage(message, args));
        }
    }

    public void error(String message, Object... args) {
        if (message != null && isLoggable()) {
            printer.e(tag, formatMessage(message, args));
        }
    }

    public void warn(String message, Object... args) {
        if (message != null && isLoggable()) {
            printer.w(tag, formatMessage(message, args));
        }
    }


    private static class LogcatPrinter implements LogPrinter {

        @Override
        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void w(String tag, String msg) {
            Log.w(tag, msg);
        }
    }

    public interface LogPrinter {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void w(String tag, String msg);
    }
}
