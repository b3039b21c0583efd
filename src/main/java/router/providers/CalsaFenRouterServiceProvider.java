package router.providers;

import android.content.Context;

import app.router.CalsaFenRouterServiceImpl;

public class CalsaFenRouterServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new CalsaFenRouterServiceImpl; the context is ignored.
        return new CalsaFenRouterServiceImpl();
    }
}
