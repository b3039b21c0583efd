package router.providers;

import android.content.Context;

import app.cynoria.AudioConnCenterService;

public class AudioConnCenterServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new AudioConnCenterService; the context is ignored.
        return new AudioConnCenterService();
    }
}
