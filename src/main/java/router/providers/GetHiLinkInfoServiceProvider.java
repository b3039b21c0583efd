package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.router.GetHiLinkInfoServiceImpl;

public class GetHiLinkInfoServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new GetHiLinkInfoServiceImpl; the context is ignored.
        return new GetHiLinkInfoServiceImpl();
    }
}
