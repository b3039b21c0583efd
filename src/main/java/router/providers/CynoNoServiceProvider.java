package router.providers;

import android.content.Context;

import eq.aisound.CynoNoServiceImpl;

public class CynoNoServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new CynoNoServiceImpl; the context is ignored.
        return new CynoNoServiceImpl();
    }
}
