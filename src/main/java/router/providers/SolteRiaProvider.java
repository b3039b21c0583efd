package router.providers;

import android.content.Context;

import app.soh.service.SolteRiaImpl;

public class SolteRiaProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new SolteRiaImpl; the context is ignored.
        return new SolteRiaImpl();
    }
}
