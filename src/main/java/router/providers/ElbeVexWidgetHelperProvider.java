package router.providers;

import android.content.Context;

import elbevex.helper.ElbeVexWidgetHelper;

public class ElbeVexWidgetHelperProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new ElbeVexWidgetHelper; the context is ignored.
        return new ElbeVexWidgetHelper();
    }
}
