package preference;

import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;

import storage.PreferenceStore;

/**
 * The last firmware version that a background check found for a headset, and when, kept as JSON
 * in the preferences under a per-headset key.
 */
public final class VersionCheckStore {
    private VersionCheckStore() {
    }

    /**
     * Stores the version with the current time.
     *
     * @param key per-headset key
     * @param version the version found
     */
    public static void saveVersion(String key, String version) {
        CachedVersion cachedVersion = new CachedVersion(version, System.currentTimeMillis());
        PreferenceStore.getInstance().putString(key, GsonUtils.objToJson(cachedVersion));
    }

    /**
     * A stored check: the version and the time in milliseconds.
     */
    public static class CachedVersion {
        private String version;

        private long time;

        public CachedVersion(String version, long time) {
            this.version = version;
            this.time = time;
        }

        public String getVersion() {
            return version;
        }

        public long getTime() {
            return time;
        }
    }
}
