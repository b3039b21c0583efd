package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.velvenex.VelveNexServiceImpl;

public class VelveNexServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new VelveNexServiceImpl; the context is ignored.
        return new VelveNexServiceImpl();
    }
}
