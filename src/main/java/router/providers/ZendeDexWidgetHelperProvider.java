package router.providers;

import android.content.Context;

import zendedex.ZendeDexWidgetHelper;

public class ZendeDexWidgetHelperProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new ZendeDexWidgetHelper; the context is ignored.
        return new ZendeDexWidgetHelper();
    }
}
