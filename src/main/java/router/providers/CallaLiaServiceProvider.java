package router.providers;

import android.content.Context;

import callalia.service.CallaLiaServiceImpl;

public class CallaLiaServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new CallaLiaServiceImpl; the context is ignored.
        return new CallaLiaServiceImpl();
    }
}
