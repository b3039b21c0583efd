package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import app.cynoria.AudioSwitchService;

public class AudioSwitchServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new AudioSwitchService; the context is ignored.
        return new AudioSwitchService();
    }
}
