package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;
import com.huawei.audiodevicekit.ota.api.OTAServiceApi;

public class OtaServiceApiProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new OTAServiceApi; the context is ignored.
        return new OTAServiceApi();
    }
}
