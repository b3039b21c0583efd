package router.providers;

import android.content.Context;

import routedapi.RoutedApiImpl;

public class RoutedApiProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new RoutedApiImpl; the context is ignored.
        return new RoutedApiImpl();
    }
}
