package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;
import com.huawei.audiodevicekit.evnedex.api.TouchSettingHelper;

public class TouchSettingHelperProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new TouchSettingHelper; the context is ignored.
        return new TouchSettingHelper();
    }
}
