package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import eq.aisound.CynoNoServiceImpl;

public class CynoNoServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new CynoNoServiceImpl; the context is ignored.
        return new CynoNoServiceImpl();
    }
}
