package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;
import com.huawei.audiodevicekit.syvaro.api.SyvaRoWidgetHelper;

public class SyvaRoWidgetHelperProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new SyvaRoWidgetHelper; the context is ignored.
        return new SyvaRoWidgetHelper();
    }
}
