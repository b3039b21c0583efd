package router.providers;

import android.content.Context;

import routedservice.RoutedServiceImpl;

public class RoutedServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new RoutedServiceImpl; the context is ignored.
        return new RoutedServiceImpl();
    }
}
