package router.providers;

import android.content.Context;

import evnelix.helper.FindDeviceHelper;

public class FindDeviceHelperProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new FindDeviceHelper; the context is ignored.
        return new FindDeviceHelper();
    }
}
