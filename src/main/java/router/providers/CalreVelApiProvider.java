package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.calrevel.CalreVelApiImpl;

public class CalreVelApiProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new CalreVelApiImpl; the context is ignored.
        return new CalreVelApiImpl();
    }
}
