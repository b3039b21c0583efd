package router.providers;

import android.content.Context;

import devicesettings.service.DeviceSettingsApiImpl;

public class DeviceSettingsApiProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new DeviceSettingsApiImpl; the context is ignored.
        return new DeviceSettingsApiImpl();
    }
}
