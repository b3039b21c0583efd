package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.discovery.DeviceDetailService;

public class DeviceDetailServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new DeviceDetailService; the context is ignored.
        return new DeviceDetailService();
    }
}
