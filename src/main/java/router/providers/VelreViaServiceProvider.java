package router.providers;

import android.content.Context;

import fitting.service.VelreViaServiceImpl;

public class VelreViaServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new VelreViaServiceImpl; the context is ignored.
        return new VelreViaServiceImpl();
    }
}
