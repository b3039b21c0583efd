package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;
import com.huawei.audiodevicekit.fendaro.api.FendaRoApi;

public class FendaRoApiProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new FendaRoApi; the context is ignored.
        return new FendaRoApi();
    }
}
