package router.providers;

import android.content.Context;

import com.huawei.audiodevicekit.ota.api.OTAServiceApi;

public class OtaServiceApiProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new OTAServiceApi; the context is ignored.
        return new OTAServiceApi();
    }
}
