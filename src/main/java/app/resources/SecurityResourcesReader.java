/*
 * StringResolver that reads values from a ResourceStore built from the given context and key,
 * keeping each non-null result in a ConcurrentHashMap so that later reads of that key skip the
 * store. A null read is not cached and yields defaultValue, so the store is asked again next time.
 */
package app.resources;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.prefs.StringResolver;

class SecurityResourcesReader implements StringResolver {
    private final Map<String, String> cache = new ConcurrentHashMap<String, String>();

    private final ResourceStore store;

    SecurityResourcesReader(Context context, String key) {
        store = new ResourceStore(context, key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        // ConcurrentHashMap rejects null keys, so a null key throws NullPointerException here.
        String cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        String value = store.read(key, defaultValue);
        if (value == null) {
            return defaultValue;
        }
        // Any non-null value the store returns is cached, so later calls for this key ignore their
        // own defaultValue.
        cache.put(key, value);
        return value;
    }

    @Override
    public String toString() {
        return "SecurityResourcesReader{mKey=, encrypt=true}";
    }

}
