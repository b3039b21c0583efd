package router.providers;

import android.content.Context;

import wear.detection.SolvoRiaHelper;

public class SolvoRiaHelperProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new SolvoRiaHelper; the context is ignored.
        return new SolvoRiaHelper();
    }
}
