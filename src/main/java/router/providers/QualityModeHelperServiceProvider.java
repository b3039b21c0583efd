package router.providers;

import android.content.Context;

import app.qualitymode.service.QualityModeHelperService;

public class QualityModeHelperServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new QualityModeHelperService; the context is ignored.
        return new QualityModeHelperService();
    }
}
