package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import zendedex.ZendeDexWidgetHelper;

public class ZendeDexWidgetHelperProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new ZendeDexWidgetHelper; the context is ignored.
        return new ZendeDexWidgetHelper();
    }
}
