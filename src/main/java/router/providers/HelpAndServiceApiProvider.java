package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;
import com.huawei.audiodevicekit.helpandservice.api.HelpAndServiceApi;

public class HelpAndServiceApiProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new HelpAndServiceApi; the context is ignored.
        return new HelpAndServiceApi();
    }
}
