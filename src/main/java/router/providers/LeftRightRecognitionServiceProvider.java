package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.leftright.service.LeftRightRecognitionService;

public class LeftRightRecognitionServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new LeftRightRecognitionService; the context is ignored.
        return new LeftRightRecognitionService();
    }
}
