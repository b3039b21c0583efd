package router.providers;

import android.content.Context;

import detailservice.DetailPageServiceImpl;

public class DetailPageServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new DetailPageServiceImpl; the context is ignored.
        return new DetailPageServiceImpl();
    }
}
