/*
 * Implements the Cache plugin on Android SharedPreferences. Every call names a store (spName), and
 * getSp opens each store once, through SpManager.newSp, then keeps it in spMap for later calls.
 * Reads go straight to the store. Every write builds an editor, lets a lambda stage the change,
 * and commits it synchronously through commit, which logs a failure and reports it. Types
 * SharedPreferences lacks are mapped: a double is kept as its decimal string and a byte as an int.
 * Opening a store relies on SpManager.onCreate having set its creator first.
 */
package com.huawei.audiodevicekit.datarouter.manager.spproxy;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.cache.Cache;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Function;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SP缓存类
 *
 */
@SuppressLint("CommitPrefEdits")
@AutoSpi(Plugin.class)
public class SpCache implements Plugin<Cache>, Cache {
    private static final String TAG = "DataRouter_SpCache";

    /**
     * Store handles keyed by name and filled only by getSp, so each name is opened at most once
     * per instance.
     */
    private final Map<String, SharedPreferences> spMap = new ConcurrentHashMap<>();

    @Override
    public Map<String, Object> all(String spName) {
        return (Map<String, Object>) getSp(spName).getAll();
    }

    @Override
    public void clear(String spName) {
        commit(spName, "clear", SharedPreferences.Editor::clear);
    }

    @Override
    public boolean del(String spName, String key) {
        return commit(spName, "del", editor -> editor.remove(key));
    }

    @Override
    public boolean getBoolean(String spName, String key, boolean defaultValue) {
        return getSp(spName).getBoolean(key, defaultValue);
    }

    @Override
    public byte getByte(String spName, String key, byte defaultValue) {
        // Bytes are written with putInt, so the int read back is narrowed again: a stored -5
        // returns -5. The byte default is widened to int for the lookup.
        return (byte) getSp(spName).getInt(key, defaultValue);
    }

    @Override
    public double getDouble(String spName, String key, double defaultValue) {
        // Doubles are kept as strings, so the default is turned into text first and one parse
        // covers both cases: default 1.5 becomes "1.5" and parses back to 1.5. A stored string
        // that is not a number makes parseDouble throw NumberFormatException.
        return Double.parseDouble(getSp(spName).getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public float getFloat(String spName, String key, float defaultValue) {
        return getSp(spName).getFloat(key, defaultValue);
    }

    @Override
    public int getInteger(String spName, String key, int defaultValue) {
        return getSp(spName).getInt(key, defaultValue);
    }

    @Override
    public long getLong(String spName, String key, long defaultValue) {
        return getSp(spName).getLong(key, defaultValue);
    }

    @Override
    public String getString(String spName, String key, String defaultValue) {
        return getSp(spName).getString(key, defaultValue);
    }

    @Override
    public Set<String> keys(String spName) {
        return getSp(spName).getAll().keySet();
    }

    @NonNull
    @Override
    public Cache provide(@Nullable Cache self) {
        // The plugin hands out itself as the Cache and ignores whatever provider is passed in.
        return this;
    }

    @Override
    public void save(String spName, String key, String value) {
        commit(spName, "save string", editor -> editor.putString(key, value));
    }

    @Override
    public void save(String spName, String key, long value) {
        commit(spName, "save long", editor -> editor.putLong(key, value));
    }

    @Override
    public void save(String spName, String key, int value) {
        commit(spName, "save int", editor -> editor.putInt(key, value));
    }

    @Override
    public void save(String spName, String key, double value) {
        // Stored as text because SharedPreferences has no double type; getDouble parses it back.
        commit(spName, "save double", editor -> editor.putString(key, String.valueOf(value)));
    }

    @Override
    public void save(String spName, String key, float value) {
        commit(spName, "save float", editor -> editor.putFloat(key, value));
    }

    @Override
    public void save(String spName, String key, boolean value) {
        commit(spName, "save boolean", editor -> editor.putBoolean(key, value));
    }

    @Override
    public void save(String spName, String key, byte value) {
        commit(spName, "save byte", editor -> editor.putInt(key, value));
    }

    /**
     * Shared write path: it opens an editor on the named store, lets function stage the change,
     * then commit() writes synchronously and reports whether the write succeeded. Only del returns
     * that result; clear and the save overloads drop it, so for them a failure shows only in the
     * log.
     */
    private boolean commit(String spName, String type, Function<SharedPreferences.Editor, SharedPreferences.Editor> function) {
        SharedPreferences.Editor edit = getSp(spName).edit();
        SharedPreferences.Editor apply = function.apply(edit);
        boolean commit = apply.commit();
        if (!commit) {
            Plugin.get(Logger.class).e(TAG, "[%s][%sd]commit failed", spName, type);
        }
        return commit;
    }

    /**
     * synchronized makes the containsKey check and the put one step, so two threads asking for the
     * same new name do not both call newSp.
     */
    private synchronized SharedPreferences getSp(String spName) {
        if (!spMap.containsKey(spName)) {
            SharedPreferences sp = SpManager.getInstance().newSp(spName);
            spMap.put(spName, sp);
        }
        return spMap.get(spName);
    }
}
