package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.discovery.DiscoveryHelper;

public class DiscoveryHelperProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new DiscoveryHelper; the context is ignored.
        return new DiscoveryHelper();
    }
}
