package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import callalia.service.CallaLiaServiceImpl;

public class CallaLiaServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new CallaLiaServiceImpl; the context is ignored.
        return new CallaLiaServiceImpl();
    }
}
