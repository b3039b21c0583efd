package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import detailservice.DetailPageServiceImpl;

public class DetailPageServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new DetailPageServiceImpl; the context is ignored.
        return new DetailPageServiceImpl();
    }
}
