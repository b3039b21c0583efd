package router.providers;

import android.content.Context;

import app.router.SyncRouterServiceImpl;

public class SyncRouterServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new SyncRouterServiceImpl; the context is ignored.
        return new SyncRouterServiceImpl();
    }
}
