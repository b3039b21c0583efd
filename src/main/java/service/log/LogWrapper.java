/*
 * Routes log calls to ServiceVerifyLog when the LogAdaptor class can be loaded, and to
 * android.util.Log otherwise; the choice is made once, when the shared INSTANCE is built.
 */
package service.log;

import android.util.Log;

/**
 * 对 日志操作的封装
 */
public class LogWrapper {
    public static final LogWrapper INSTANCE = new LogWrapper();

    private boolean logAdaptorAvailable;

    private LogWrapper() {
        // ServiceVerifyLog extends LogAdaptor, so it is touched only in the branches guarded by
        // this flag, which keeps the android.util.Log path working when that class is absent.
        try {
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            logAdaptorAvailable = true;
        } catch (ClassNotFoundException ignore) {
            logAdaptorAvailable = false;
        }
    }

    public void error(String tag, String msg) {
        if (logAdaptorAvailable) {
            ServiceVerifyLog.INSTANCE.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public void errorWithThrowable(String tag, String msg, Throwable throwable) {
        if (logAdaptorAvailable) {
            ServiceVerifyLog.INSTANCE.e(tag, msg, throwable);
        } else {
            Log.e(tag, msg, throwable);
        }
    }

    public void info(String tag, String msg) {
        if (logAdaptorAvailable) {
            ServiceVerifyLog.INSTANCE.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public void warn(String tag, String msg) {
        if (logAdaptorAvailable) {
            ServiceVerifyLog.INSTANCE.w(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }
}
