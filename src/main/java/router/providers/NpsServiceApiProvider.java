package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import nps2.NpsServiceApi;

public class NpsServiceApiProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new NpsServiceApi; the context is ignored.
        return new NpsServiceApi();
    }
}
