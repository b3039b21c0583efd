package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import routedservice.RoutedServiceImpl;

public class RoutedServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new RoutedServiceImpl; the context is ignored.
        return new RoutedServiceImpl();
    }
}
