package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.router.SyncRouterServiceImpl;

public class SyncRouterServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new SyncRouterServiceImpl; the context is ignored.
        return new SyncRouterServiceImpl();
    }
}
