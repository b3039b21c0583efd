package router.providers;

import android.content.Context;

import nps2.NpsServiceApi;

public class NpsServiceApiProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new NpsServiceApi; the context is ignored.
        return new NpsServiceApi();
    }
}
