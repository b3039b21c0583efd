package router.providers;

import android.content.Context;

import com.huawei.audiodevicekit.evnedex.api.TouchSettingHelper;

public class TouchSettingHelperProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new TouchSettingHelper; the context is ignored.
        return new TouchSettingHelper();
    }
}
