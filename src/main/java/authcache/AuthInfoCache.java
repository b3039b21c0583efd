/*
 * Keeps one lazily created PrefsStore over a fixed cache file name, handed out by a synchronized
 * getInstance.
 */
package authcache;

import android.content.Context;

/**
 * Caches auth info.
 *
 */
public class AuthInfoCache extends PrefsStore {
    private static AuthInfoCache cacheInstance;

    public AuthInfoCache(Context context, String cacheFileName) {
        super(context, cacheFileName);
    }

    /**
     * getInstance
     *
     * @param context context
     * @return AuthInfoCache
     */
    public static synchronized AuthInfoCache getInstance(Context context) {
        // The first caller's context builds the instance, and later calls ignore the context they
        // pass. The public constructor still allows separate instances with any file name.
        if (cacheInstance == null) {
            cacheInstance = new AuthInfoCache(context, "HwIDAuthInfo");
        }

        return cacheInstance;
    }
}
