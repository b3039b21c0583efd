package router.providers;

import android.content.Context;

import eq.aisound.CynoNoWidgetServiceImpl;

public class CynoNoWidgetServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new CynoNoWidgetServiceImpl; the context is ignored.
        return new CynoNoWidgetServiceImpl();
    }
}
