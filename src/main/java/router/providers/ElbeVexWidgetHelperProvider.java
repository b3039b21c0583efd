package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import elbevex.helper.ElbeVexWidgetHelper;

public class ElbeVexWidgetHelperProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new ElbeVexWidgetHelper; the context is ignored.
        return new ElbeVexWidgetHelper();
    }
}
