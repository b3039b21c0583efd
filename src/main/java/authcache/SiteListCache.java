/*
 * Hands out a single PrefsStore over its own fixed cache file, built on first request. The private
 * constructor leaves getInstance as the only way to obtain it.
 */
package authcache;

import android.content.Context;

/**
 * Cache the site list
 *
 */
public class SiteListCache extends PrefsStore {
    private static SiteListCache cacheInstance;

    private SiteListCache(Context context, String cacheFileName) {
        super(context, cacheFileName);
    }
    public static synchronized SiteListCache getInstance(Context context) {
        if (cacheInstance == null) {
            // Every later caller gets this same instance, whatever context it passes.
            cacheInstance = new SiteListCache(context, "com.huawei.hwid.site_list_info");
        }
        return cacheInstance;
    }
}
