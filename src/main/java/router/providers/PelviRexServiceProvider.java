package router.providers;

import android.content.Context;

import app.pelvirex.PelviRexService;

public class PelviRexServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new PelviRexService; the context is ignored.
        return new PelviRexService();
    }
}
