package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.soh.service.SolteRiaImpl;

public class SolteRiaProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new SolteRiaImpl; the context is ignored.
        return new SolteRiaImpl();
    }
}
