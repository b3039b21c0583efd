package router.providers;

import android.content.Context;

import app.discovery.DeviceDetailService;

public class DeviceDetailServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new DeviceDetailService; the context is ignored.
        return new DeviceDetailService();
    }
}
