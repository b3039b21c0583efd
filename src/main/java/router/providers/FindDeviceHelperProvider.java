package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import evnelix.helper.FindDeviceHelper;

public class FindDeviceHelperProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new FindDeviceHelper; the context is ignored.
        return new FindDeviceHelper();
    }
}
