package router.providers;

import android.content.Context;

import app.cynoria.AudioSwitchService;

public class AudioSwitchServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new AudioSwitchService; the context is ignored.
        return new AudioSwitchService();
    }
}
