package router.providers;

import android.content.Context;

import com.huawei.audiodevicekit.fendaro.api.FendaRoApi;

public class FendaRoApiProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new FendaRoApi; the context is ignored.
        return new FendaRoApi();
    }
}
