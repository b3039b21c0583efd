package router.providers;

import android.content.Context;

import app.calrevel.CalreVelApiImpl;

public class CalreVelApiProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new CalreVelApiImpl; the context is ignored.
        return new CalreVelApiImpl();
    }
}
