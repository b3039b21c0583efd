package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import routedapi.RoutedApiImpl;

public class RoutedApiProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new RoutedApiImpl; the context is ignored.
        return new RoutedApiImpl();
    }
}
