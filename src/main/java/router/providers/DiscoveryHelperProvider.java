package router.providers;

import android.content.Context;

import app.discovery.DiscoveryHelper;

public class DiscoveryHelperProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new DiscoveryHelper; the context is ignored.
        return new DiscoveryHelper();
    }
}
