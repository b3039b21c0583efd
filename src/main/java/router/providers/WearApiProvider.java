package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;
import com.huawei.audiodevicekit.wearsetting.api.WearApi;

public class WearApiProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new WearApi; the context is ignored.
        return new WearApi();
    }
}
