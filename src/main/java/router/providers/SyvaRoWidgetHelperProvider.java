package router.providers;

import android.content.Context;

import com.huawei.audiodevicekit.syvaro.api.SyvaRoWidgetHelper;

public class SyvaRoWidgetHelperProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new SyvaRoWidgetHelper; the context is ignored.
        return new SyvaRoWidgetHelper();
    }
}
