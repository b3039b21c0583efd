package router.providers;

import android.content.Context;

import com.huawei.audiodevicekit.devicedetails.api.DeviceDetailsApiImpl;

public class DeviceDetailsApiProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new DeviceDetailsApiImpl; the context is ignored.
        return new DeviceDetailsApiImpl();
    }
}
