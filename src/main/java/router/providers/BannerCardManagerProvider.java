package router.providers;

import android.content.Context;

import app.bannercard.BannerCardManager;

public class BannerCardManagerProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new BannerCardManager; the context is ignored.
        return new BannerCardManager();
    }
}
