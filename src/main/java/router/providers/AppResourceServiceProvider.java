package router.providers;

import android.content.Context;

import resource.manager.AppResourceServiceImpl;

public class AppResourceServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new AppResourceServiceImpl; the context is ignored.
        return new AppResourceServiceImpl();
    }
}
