package router.providers;

import android.content.Context;

import app.velvenex.VelveNexServiceImpl;

public class VelveNexServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new VelveNexServiceImpl; the context is ignored.
        return new VelveNexServiceImpl();
    }
}
