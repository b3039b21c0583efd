package router.providers;

import android.content.Context;

import app.router.GetHiLinkInfoServiceImpl;

public class GetHiLinkInfoServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new GetHiLinkInfoServiceImpl; the context is ignored.
        return new GetHiLinkInfoServiceImpl();
    }
}
