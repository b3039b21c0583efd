package router.providers;

import android.content.Context;

import app.help.HelpServiceProvider;

public class HelpServiceRouteProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new HelpServiceProvider; the context is ignored.
        return new HelpServiceProvider();
    }
}
