package app.resources;

import android.content.Context;

import app.prefs.SettingsStore;

/**
 * The SettingsStore that SettingsStore.getForPackage creates for one package name.
 */
public class PrefsStoreImpl extends SettingsStore {
    private final Context context;

    private final String name;

    public PrefsStoreImpl(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
