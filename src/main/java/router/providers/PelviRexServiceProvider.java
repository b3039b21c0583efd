package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.pelvirex.PelviRexService;

public class PelviRexServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new PelviRexService; the context is ignored.
        return new PelviRexService();
    }
}
