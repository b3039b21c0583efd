package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.help.HelpServiceProvider;

public class HelpServiceRouteProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new HelpServiceProvider; the context is ignored.
        return new HelpServiceProvider();
    }
}
