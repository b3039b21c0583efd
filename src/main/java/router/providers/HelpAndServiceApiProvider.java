package router.providers;

import android.content.Context;

import com.huawei.audiodevicekit.helpandservice.api.HelpAndServiceApi;

public class HelpAndServiceApiProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new HelpAndServiceApi; the context is ignored.
        return new HelpAndServiceApi();
    }
}
