package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import resource.manager.AppResourceServiceImpl;

public class AppResourceServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new AppResourceServiceImpl; the context is ignored.
        return new AppResourceServiceImpl();
    }
}
