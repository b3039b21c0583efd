package router.providers;

import android.content.Context;

import audiochannel.AudioChannelService;

public class AudioChannelServiceProvider extends ServiceProxy {
    @Override
    public Object newInstance(Context context) {
        // Every call builds a new AudioChannelService; the context is ignored.
        return new AudioChannelService();
    }
}
