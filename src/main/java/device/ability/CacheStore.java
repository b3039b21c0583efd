package device.ability;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Key-value cache kept in a private preferences file: strings, byte arrays (as Base64) and beans
 * (as JSON). One instance per file name.
 */
public final class CacheStore {
    private static final String TAG = "CacheStore";

    private static final String DEFAULT_FILE = "cache_store";

    private static final Map<String, CacheStore> STORES = new ConcurrentHashMap<>();

    private final SharedPreferences preferences;

    private CacheStore(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * The default cache.
     */
    public static CacheStore getInstance(Context context) {
        return getStore(context, DEFAULT_FILE);
    }

    /**
     * The cache kept in the named file.
     */
    public static CacheStore getStore(Context context, String fileName) {
        return STORES.computeIfAbsent(fileName, name -> new CacheStore(context.getApplicationContext(), name));
    }

    /**
     * The string stored under key; "" when there is none.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The bytes stored under key; null when there are none.
     */
    public byte[] get(String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            return Base64.decode(value, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "bad bytes under a key");
            return null;
        }
    }

    public void put(String key, byte[] value) {
        if (value == null) {
            remove(key);
            return;
        }
        preferences.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * The bean stored under key in the default cache; null when there is none or it does not parse.
     */
    public static <T> T getObject(String key, Class<T> type, Context context) {
        String json = getInstance(context).getString(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.jsonToObj(json, type);
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "bad json under a key");
            return null;
        }
    }

    /**
     * Stores the bean as JSON under key in the default cache.
     */
    public static void writeValue(String key, Object value, Context context) {
        getInstance(context).putString(key, GsonUtils.objToJson(value));
    }
}
