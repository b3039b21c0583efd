package router.providers;

import android.content.Context;

import app.leftright.service.LeftRightRecognitionService;

public class LeftRightRecognitionServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new LeftRightRecognitionService; the context is ignored.
        return new LeftRightRecognitionService();
    }
}
