package router.providers;

import android.content.Context;

import app.qualitymode.service.TorbeNixViewModeService;

public class TorbeNixViewModeServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new TorbeNixViewModeService; the context is ignored.
        return new TorbeNixViewModeService();
    }
}
