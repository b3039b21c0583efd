package router.providers;

import android.content.Context;

import com.huawei.audiodevicekit.syvaro.api.SyvaRoApi;

public class SyvaRoApiProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new SyvaRoApi; the context is ignored.
        return new SyvaRoApi();
    }
}
