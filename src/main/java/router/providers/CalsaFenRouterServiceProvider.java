package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.router.CalsaFenRouterServiceImpl;

public class CalsaFenRouterServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new CalsaFenRouterServiceImpl; the context is ignored.
        return new CalsaFenRouterServiceImpl();
    }
}
