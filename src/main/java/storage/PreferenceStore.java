package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.audiodevicekit.utils.ContextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Typed reads and writes on one SharedPreferences file of the application. getInstance() gives the
 * default file, getInstance(name) a named one; each file has one instance. Callers that keep a
 * value secret pass keys (and values) they have already encrypted (KeyUtils, AddressConverter):
 * the store writes what it is given. Writes are applied in the background unless the caller asks
 * for a synchronous commit.
 */
public class PreferenceStore {
    private static final String DEFAULT_SUFFIX = "_preferences";

    private static final Map<String, PreferenceStore> INSTANCES = new ConcurrentHashMap<>();

    private final String name;

    private PreferenceStore(String name) {
        this.name = name;
    }

    /**
     * The store of the application's default preferences file.
     *
     * @return the store
     */
    public static PreferenceStore getInstance() {
        return getInstance(ContextUtils.getContext().getPackageName() + DEFAULT_SUFFIX);
    }

    /**
     * The store of the preferences file with the given name.
     *
     * @param name file name
     * @return the store
     */
    public static PreferenceStore getInstance(String name) {
        PreferenceStore store = INSTANCES.get(name);
        if (store == null) {
            INSTANCES.putIfAbsent(name, new PreferenceStore(name));
            store = INSTANCES.get(name);
        }
        return store;
    }

    /**
     * Writes a value by its runtime type (Integer, Boolean, String, Float, Long, a set of strings);
     * a value of any other type is written as its string form.
     *
     * @param preference the file
     * @param key key
     * @param value value
     */
    public static void writePreference(SharedPreferences preference, String key, Object value) {
        if (preference == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = preference.edit();
        putValue(editor, key, value);
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    private static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, String.valueOf(value));
        }
    }

    private SharedPreferences getPreferences() {
        return ContextUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void finish(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Writes a value by its runtime type, as writePreference does.
     *
     * @param key key
     * @param value value
     */
    public void put(String key, Object value) {
        writePreference(getPreferences(), key, value);
    }

    public boolean contains(String key) {
        return getPreferences().contains(key);
    }

    public void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * Removes every entry of this file.
     */
    public void clear() {
        clearAll(false);
    }

    /**
     * Removes every entry of this file.
     *
     * @param isCommit true to write the file before returning
     */
    public void clearAll(boolean isCommit) {
        finish(getPreferences().edit().clear(), isCommit);
    }

    /**
     * Drops the entry named by the key (its callers clear a device's cached state with it).
     *
     * @param key key
     */
    public void saveKey(String key) {
        remove(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * Same as getBoolean(key): false when the key was never written.
     *
     * @param key key
     * @return the value
     */
    public boolean readBoolean(String key) {
        return getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        putStringSync(key, value, false);
    }

    /**
     * Writes a string.
     *
     * @param key key
     * @param value value
     * @param isCommit true to write the file before returning
     */
    public void putStringSync(String key, String value, boolean isCommit) {
        finish(getPreferences().edit().putString(key, value), isCommit);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        putLong(key, value, false);
    }

    /**
     * Writes a long.
     *
     * @param key key
     * @param value value
     * @param isCommit true to write the file before returning
     */
    public void putLong(String key, long value, boolean isCommit) {
        finish(getPreferences().edit().putLong(key, value), isCommit);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return getPreferences().getStringSet(key, defValue);
    }

    public void putStringSet(String key, Set<String> value) {
        getPreferences().edit().putStringSet(key, value).apply();
    }
}
