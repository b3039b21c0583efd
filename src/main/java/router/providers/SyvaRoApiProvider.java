package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;
import com.huawei.audiodevicekit.syvaro.api.SyvaRoApi;

public class SyvaRoApiProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new SyvaRoApi; the context is ignored.
        return new SyvaRoApi();
    }
}
