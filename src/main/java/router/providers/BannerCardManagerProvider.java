package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.bannercard.BannerCardManager;

public class BannerCardManagerProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new BannerCardManager; the context is ignored.
        return new BannerCardManager();
    }
}
