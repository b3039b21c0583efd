package router.providers;

import android.content.Context;

import com.didi.drouter.store.a_2;

import audiochannel.AudioChannelService;

public class AudioChannelServiceProvider implements a_2 {
    @Override
    public Object a(Context context) {
        // Every call builds a new AudioChannelService; the context is ignored.
        return new AudioChannelService();
    }
}
