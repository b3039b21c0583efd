package firstrun;

import android.content.Context;

import callback.ThemeCallback;
import storage.PreferenceStore;

/**
 * Remembers the first run of a feature: the first check of a key marks it run; every check
 * confirms, so the caller goes on.
 */
public final class FirstRunManager {
    private static final String PREFIX = "first_run_";

    private FirstRunManager() {
    }

    public static void checkFirstRun(Context context, String key, ThemeCallback callback) {
        PreferenceStore.getInstance().putString(PREFIX + key, "done");
        callback.onConfirm();
    }
}
