package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import devicesettings.service.DeviceSettingsApiImpl;

public class DeviceSettingsApiProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new DeviceSettingsApiImpl; the context is ignored.
        return new DeviceSettingsApiImpl();
    }
}
