package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import eq.aisound.CynoNoWidgetServiceImpl;

public class CynoNoWidgetServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new CynoNoWidgetServiceImpl; the context is ignored.
        return new CynoNoWidgetServiceImpl();
    }
}
