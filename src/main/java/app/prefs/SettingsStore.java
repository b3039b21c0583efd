/*
 * Keeps one settings store per package name, created on first request as a PrefsStoreImpl and
 * shared through a static map guarded by a lock.
 */
package app.prefs;

import android.content.Context;

import app.options.ServicesOptions;
import app.resources.PrefsStoreImpl;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class SettingsStore implements ServicesOptions {

    private static final Map<String, SettingsStore> instances = new HashMap<>();

    private static final Object lock = new Object();

    public static SettingsStore getForContext(Context context) {
        // The application context is used when there is one, and the package name comes from
        // whichever context is kept.
        Context appContext = context.getApplicationContext();
        if (appContext != null)
            context = appContext;
        return getForPackage(context, context.getPackageName());
    }

    public static SettingsStore getForPackage(Context context, String name) {
        // Lookup and insert share one lock, so two threads asking for the same name get the same
        // instance.
        synchronized (lock) {
            SettingsStore instance = instances.get(name);
            if (instance == null) {
                instance = new PrefsStoreImpl(context, name);
                instances.put(name, instance);
            }
            return instance;
        }
    }
}
