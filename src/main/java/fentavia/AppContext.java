/*
 * Holds the Application for library code and a debug flag taken from it, which FentaViaLogger
 * reads to decide whether to log.
 */
package fentavia;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppContext {
    static boolean debugMode = false;
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void init(Application application) {
        if (application != null) {
            initDebugMode(application);
            AppContext.application = application;
        }
    }

    private static void initDebugMode(Application application) {
        // Only the first non-null init computes the flag, because init stores application after
        // this check.
        if (AppContext.application != null) {
            return;
        }
        try {
            // True when the app is built debuggable; if reading fails, the flag stays false.
            debugMode = 0 != (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        } catch (Exception e) {
        }
        Log.d("FentaViaCore", "fentavia is debug: " +debugMode);
    }
}
