package authcache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A cache kept in one private preferences file, named by the subclass.
 *
 */
public class PrefsStore {
    protected final SharedPreferences preferences;

    public PrefsStore(Context context, String cacheFileName) {
        preferences = context.getSharedPreferences(cacheFileName, Context.MODE_PRIVATE);
    }
}
