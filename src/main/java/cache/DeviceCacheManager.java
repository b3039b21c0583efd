package cache;

import storage.PreferenceStore;

/**
 * Per-device cache of feature settings JSON, kept in the app's preferences by mac and key.
 */
public final class DeviceCacheManager {
    private static final DeviceCacheManager INSTANCE = new DeviceCacheManager();

    private DeviceCacheManager() {
    }

    public static DeviceCacheManager getInstance() {
        return INSTANCE;
    }

    /** The cached JSON of a feature for a device (the personalised form for eyewear), or "". */
    public String getCacheJson(String mac, String key, boolean isGeneration) {
        return PreferenceStore.getInstance().getString(mac + "_" + key + (isGeneration ? "_generation" : ""), "");
    }

    /** Keeps the JSON of a feature for a device, as getCacheJson reads it. */
    public void putCacheJson(String mac, String key, boolean isGeneration, String json) {
        PreferenceStore.getInstance().putString(mac + "_" + key + (isGeneration ? "_generation" : ""), json);
    }
}
