package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import fitting.service.VelreViaServiceImpl;

public class VelreViaServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new VelreViaServiceImpl; the context is ignored.
        return new VelreViaServiceImpl();
    }
}
