package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import wear.detection.SolvoRiaHelper;

public class SolvoRiaHelperProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new SolvoRiaHelper; the context is ignored.
        return new SolvoRiaHelper();
    }
}
